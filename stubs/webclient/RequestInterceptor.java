// Stands in for androidx.webkit's ServiceWorkerClientCompat, which the app subclasses.
package webclient;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public abstract class RequestInterceptor {
    public abstract WebResourceResponse shouldInterceptRequest(WebResourceRequest request);
}
