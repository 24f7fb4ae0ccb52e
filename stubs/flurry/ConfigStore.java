// Stands in for the Flurry per-scope value store.
package flurry;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigStore {
    public final Map<ConfigScope, Map<String, ConfigValue>> values = new LinkedHashMap<>();
}
