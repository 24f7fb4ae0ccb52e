// Stands in for the Flurry config defaults.
package flurry;

public class ConfigDefaults {
    public ConfigTable table = new ConfigTable();
}
