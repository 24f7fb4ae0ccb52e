// Stands in for the Flurry logger.
package flurry;

import android.util.Log;

public class FlurryLog {
    public static void error(String message) {
        Log.e("FlurryAgent", message);
    }
}
