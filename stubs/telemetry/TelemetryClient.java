// Stands in for the GMS client-telemetry client.
package telemetry;

import com.google.android.gms.common.internal.g_2;

public class TelemetryClient extends g_2 {
}
