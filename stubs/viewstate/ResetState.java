// Stands in for the reset load state.
package viewstate;

public class ResetState extends LoadState {
    public ResetState() {
        super(0);
    }
}
