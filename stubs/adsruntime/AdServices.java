// Stands in for the Google Mobile Ads SDK's service locator (its crash reporter).
package adsruntime;

import android.util.Log;

public class AdServices {
    public static final AdServices INSTANCE = new AdServices();
    public final CrashReporter crashReporter = new CrashReporter();

    public static class CrashReporter {
        public void zzw(Throwable error, String where) {
            Log.w("Ads", where, error);
        }
    }
}
