// Stands in for the idle load state (a Kotlin object).
package viewstate;

public final class IdleState extends LoadState {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
        super(0);
    }
}
