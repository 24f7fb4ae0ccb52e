// Stands in for the Realtime Database's ChildKey; RESERVED is the priority key.
package snapshot;

public class ChildKey {
    public static final ChildKey RESERVED = new ChildKey(".priority");
    public final String name;

    public ChildKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChildKey && name.equals(((ChildKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
