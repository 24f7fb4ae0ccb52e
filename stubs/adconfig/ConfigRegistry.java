// Stands in for the Google Mobile Ads SDK's flag-value registry; the caller puts each flag's value.
package adconfig;

import java.util.HashMap;

import com.google.android.gms.internal.ads.zzbcc;

public class ConfigRegistry {
    public static final ConfigRegistry INSTANCE = new ConfigRegistry();
    public final Flags flags = new Flags();

    public static class Flags extends HashMap<zzbcc, Object> {
        public Object zza(zzbcc flag) {
            return get(flag);
        }
    }
}
