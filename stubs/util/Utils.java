// Stands in for the misc helpers of the ads and Realtime Database SDKs (body encoding, state checks).
package util;

import android.util.Base64;

public class Utils {
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
