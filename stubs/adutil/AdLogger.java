// Stands in for the Google Mobile Ads SDK's client log helper.
package adutil;

import android.util.Log;

public class AdLogger {
    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void logInfo(String message) {
        Log.i("Ads", message);
    }
}
