// Stands in for a load state at a given level.
package viewstate;

public class LeveledState extends LoadState {
    public LeveledState(int level) {
        super(level);
    }
}
