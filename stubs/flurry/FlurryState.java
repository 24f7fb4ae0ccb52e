// Stands in for the Flurry SDK state.
package flurry;

import java.util.concurrent.atomic.AtomicBoolean;

public class FlurryState {
    public static final AtomicBoolean initialized = new AtomicBoolean();
}
