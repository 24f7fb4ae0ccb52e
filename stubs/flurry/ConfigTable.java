// Stands in for the Flurry defaults table.
package flurry;

import java.util.HashMap;
import java.util.Map;

public class ConfigTable {
    public final Map<String, ConfigValue> entries = new HashMap<>();
}
