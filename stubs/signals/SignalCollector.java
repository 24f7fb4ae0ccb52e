// Stands in for the Google Mobile Ads SDK's signal generator (its WebView start state).
package signals;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.gms.internal.ads.zzdsb;

public class SignalCollector {
    public final zzdsb eventLogger = new zzdsb();
    public final AtomicInteger retryCount = new AtomicInteger();
    public final AtomicBoolean webViewReady = new AtomicBoolean();
    /** Times the WebView initialization was started. */
    public int initializations;

    public void initializeWebView() {
        initializations++;
    }
}
