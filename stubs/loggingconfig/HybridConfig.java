// Stands in for the logging client's config root.
package loggingconfig;

public class HybridConfig {
    public MethodSettings methodSettings;
}
