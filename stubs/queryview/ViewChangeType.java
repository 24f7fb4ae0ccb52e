// Stands in for Firestore's DocumentViewChange.Type.
package queryview;

public enum ViewChangeType {
    REMOVED, ADDED, MODIFIED, METADATA
}
