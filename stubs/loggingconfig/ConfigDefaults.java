// Stands in for the logging client's config defaults.
package loggingconfig;

public class ConfigDefaults {
}
