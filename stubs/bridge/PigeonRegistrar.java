// Stands in for a Flutter Pigeon ProxyApiRegistrar.
package bridge;

public class PigeonRegistrar {
}
