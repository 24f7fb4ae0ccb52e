// Stands in for the Google Mobile Ads SDK's flag-value registry: a flag's value is the one put, else its default.
package adconfig;

import java.util.HashMap;

import com.google.android.gms.internal.ads.zzbcc;

public class ConfigRegistry {
    public static final ConfigRegistry INSTANCE = new ConfigRegistry();
    public final Flags flags = new Flags();

    public static class Flags extends HashMap<zzbcc, Object> {
        public Object zza(zzbcc flag) {
            return getOrDefault(flag, flag.defaultValue);
        }
    }
}
