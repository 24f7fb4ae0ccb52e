// Stands in for a Flurry config entry.
package flurry;

public class ConfigValue {
    public final String value;

    public ConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value;
    }
}
