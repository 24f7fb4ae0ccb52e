// Stands in for the measurement SDK's persisted flags.
package measurement;

import java.util.concurrent.atomic.AtomicBoolean;

public class MeasurementPrefs {
    public final AtomicBoolean deferredLinkFetched = new AtomicBoolean();
}
