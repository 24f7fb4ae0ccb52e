// Stands in for the Flurry config lookup chain (its store and defaults).
package flurry;

public class ConfigResolver {
    public final ConfigDefaults defaults;
    public final ConfigStore store;

    public ConfigResolver(int unused, ConfigDefaults defaults, ConfigStore store) {
        this.defaults = defaults;
        this.store = store;
    }
}
