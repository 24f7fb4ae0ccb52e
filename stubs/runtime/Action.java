// Stands in for a Runnable-like action interface.
package runtime;

public interface Action extends Runnable {
}
