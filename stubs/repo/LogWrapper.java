// Stands in for the Realtime Database LogWrapper (debug lines of a component).
package repo;

import android.util.Log;

import java.util.Arrays;

public class LogWrapper {
    public final String component;

    public LogWrapper(String component) {
        this.component = component;
    }

    public void debug(Throwable error, String message, Object... meta) {
        Log.d(component, meta.length == 0 ? message : message + " " + Arrays.toString(meta), error);
    }
}
