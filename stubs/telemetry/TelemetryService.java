// Stands in for the GMS client-telemetry service proxy.
package telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public class TelemetryService extends zaa {
    public TelemetryService(IBinder remote) {
        super(remote, "telemetry.TelemetryService");
    }
}
