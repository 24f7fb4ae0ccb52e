// Stands in for the Realtime Database's view Change (event type, child and nodes).
package events;

import snapshot.ChildKey;
import snapshot.Node;

public class Change {
    public final int eventType;
    public final Node node;
    public final ChildKey childKey;
    public final ChildKey prevName;
    public final Node oldNode;

    public Change(int eventType, Node node, ChildKey childKey, ChildKey prevName, Node oldNode) {
        this.eventType = eventType;
        this.node = node;
        this.childKey = childKey;
        this.prevName = prevName;
        this.oldNode = oldNode;
    }

    @Override
    public String toString() {
        return "Change: " + eventType + " " + childKey;
    }
}
