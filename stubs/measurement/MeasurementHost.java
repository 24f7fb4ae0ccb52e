// Stands in for the measurement SDK's app-level host; its worker runs on the main looper.
package measurement;

import android.os.Handler;
import android.os.Looper;

public class MeasurementHost {
    public final MeasurementService service;
    private final Handler worker = new Handler(Looper.getMainLooper());

    public MeasurementHost(MeasurementService service) {
        this.service = service;
    }

    public Handler zzl() {
        return worker;
    }
}
