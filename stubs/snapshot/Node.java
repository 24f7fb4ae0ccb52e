// Stands in for the Realtime Database's Node.
package snapshot;

public class Node {
}
