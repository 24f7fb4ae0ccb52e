// Stands in for Firestore's MutableDocument (its key).
package model;

public class MutableDocument implements Document {
    public final DocumentKey key;

    public MutableDocument(DocumentKey key) {
        this.key = key;
    }
}
