// Stands in for the measurement SDK's utils component (its context and reporter).
package measurement;

import android.content.Context;

public class MeasurementUtils {
    private final Context context;
    private final LogReporter reporter;

    public MeasurementUtils(Context context, LogReporter reporter) {
        this.context = context;
        this.reporter = reporter;
    }

    public Context zza() {
        return context;
    }

    public LogReporter zzj() {
        return reporter;
    }
}
