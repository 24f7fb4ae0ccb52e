// Stands in for the final load state.
package viewstate;

public class FinalState extends LoadState {
    public FinalState(int level) {
        super(level);
    }
}
