// Stands in for the Realtime Database TrackedQuery.
package tracking;

/**
 * Lacks the SDK's field-wise equals and hashCode.
 */
public class TrackedQuery {
    public final long id;
    public final Object spec;
    public final long lastUse;
    public final boolean complete;
    public final boolean active;

    public TrackedQuery(long id, Object spec, long lastUse, boolean complete, boolean active) {
        this.id = id;
        this.spec = spec;
        this.lastUse = lastUse;
        this.complete = complete;
        this.active = active;
    }
}
