// Stands in for Firestore's Document.
package model;

public interface Document {
}
