// Stands in for the logging client's base config builder.
package loggingconfig;

public class BaseConfigBuilder {
    public final Object parent;
    public Object primary;
    public Object secondary;
    public boolean enabled;
    public ConfigDefaults defaults;

    public BaseConfigBuilder(Object parent) {
        this.parent = parent;
    }
}
