// Stands in for a callback type that the merged class carries with no method of its own.
package callbacks;

public interface Callback {
}
