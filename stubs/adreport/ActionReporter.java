// Stands in for the Google Mobile Ads SDK's CSI action reporter.
package adreport;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.internal.ads.zzdsb;

public class ActionReporter {
    /** Logs the action and its parameters as one event, keyed "action" and by each pair's name. */
    public static void logAction(zzdsb logger, String action, Pair... params) {
        Map<String, String> event = new HashMap<>();
        event.put("action", action);
        for (Pair param : params) {
            event.put((String) param.first, (String) param.second);
        }
        logger.events.add(event);
    }
}
