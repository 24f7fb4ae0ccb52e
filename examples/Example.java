/*
 * Reads three config keys through the ConfigDispatcher singleton after seeding default and scoped
 * values. It then builds a two-key keyset through a ConfigDispatcher that wraps a KeyListBuilder
 * and makes the second key primary. The initialized flag and both value maps are set before any
 * lookup. The second key's id is read back from the builder's list so it can be passed to
 * setPrimaryKey.
 */
import app.bridge.ConfigDispatcher;
import flurry.ConfigScope;
import flurry.ConfigValue;
import flurry.FlurryConfig;
import flurry.FlurryState;
import java.util.HashMap;
import java.util.Map;
import keys.KeyList;
import keys.KeyListBuilder;
import keys.KeyParams;
import keys.PrefixType;
import keyset.KeyHandle;

/** A config lookup and a keyset with two keys and a primary, through ConfigDispatcher. */
public class Example {
    public static void main(String[] args) throws Exception {
        FlurryState.initialized.set(true);
        FlurryConfig flurry = FlurryConfig.obtain();
        flurry.defaults.table.entries.put("theme", new ConfigValue("light"));
        // Only the defaults hold "font", so its lookup prints serif.
        flurry.defaults.table.entries.put("font", new ConfigValue("serif"));
        Map<String, ConfigValue> scope = new HashMap<>();
        // The scoped "theme" takes precedence over the default light value, so it prints dark.
        scope.put("theme", new ConfigValue("dark"));
        flurry.store.values.put(new ConfigScope(), scope);
        ConfigDispatcher config = ConfigDispatcher.getInstance();
        // "size" is in neither map, so its line shows the fallback argument.
        for (String key : new String[]{"theme", "font", "size"}) {
            System.out.println(key + " = " + config.getConfigString(key, "(fallback)"));
        }

        KeyListBuilder builder = new KeyListBuilder();
        ConfigDispatcher manager = new ConfigDispatcher(builder, 0);
        manager.addKey(new KeyParams("AES", PrefixType.TINK));
        manager.addKey(new KeyParams("HmacSHA256", PrefixType.RAW));
        // Index 1 is the second key added, the HMAC key.
        int second = ((KeyList) builder.b).getKey(1).getKeyId();
        manager.setPrimaryKey(second);
        KeyHandle handle = manager.getKeysetHandle();
        System.out.println("keys: " + handle.keyset.getKeyCount() + ", primary: " + handle.keyset.primaryKeyId
                + " (the second key: " + (handle.keyset.primaryKeyId == second) + ")");
    }
}
