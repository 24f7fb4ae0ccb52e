// Stands in for a sealed load-state base (Kotlin); level orders the leveled states.
package viewstate;

public abstract class LoadState {
    public final int level;

    protected LoadState(int level) {
        this.level = level;
    }
}
