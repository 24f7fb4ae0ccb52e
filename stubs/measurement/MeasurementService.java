// Stands in for the measurement SDK's component hub.
package measurement;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class MeasurementService {
    public final LogReporter reporter = new LogReporter();
    public final MeasurementPrefs prefs = new MeasurementPrefs();
    public final MeasurementUtils utils;
    public final Events events = new Events();

    public MeasurementService(Context context) {
        utils = new MeasurementUtils(context, reporter);
    }

    public static void checkReporter(LogReporter reporter) {
        checkComponent(reporter);
    }

    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static class Events {
        /** Each event as {origin, name, params}, in the order logged. */
        public final List<Object[]> logged = new ArrayList<>();

        /**
         * Only appends to logged, where the SDK would process and store the event.
         */
        public void logInternal(String origin, String name, Bundle params) {
            logged.add(new Object[]{origin, name, params});
        }
    }
}
