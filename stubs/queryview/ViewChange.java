// Stands in for Firestore's DocumentViewChange.
package queryview;

import model.Document;

/**
 * Lacks Firestore's value-based equals.
 */
public class ViewChange {
    public final ViewChangeType type;
    public final Document document;

    public ViewChange(ViewChangeType type, Document document) {
        this.type = type;
        this.document = document;
    }
}
