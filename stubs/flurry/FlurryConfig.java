// Stands in for the Flurry FlurryConfig singleton; its values are held in memory.
package flurry;

public class FlurryConfig {
    private static FlurryConfig shared;
    public ConfigStore store = new ConfigStore();
    public ConfigDefaults defaults = new ConfigDefaults();
    public ConfigResolver resolver;

    public static synchronized FlurryConfig obtain() {
        if (shared == null) {
            shared = new FlurryConfig();
        }
        return shared;
    }

    public void ensureLoaded() {
    }
}
