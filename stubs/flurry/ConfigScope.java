// Stands in for the Flurry config scope; current is the one in force, if any.
package flurry;

public class ConfigScope {
    public static ConfigScope current;
}
