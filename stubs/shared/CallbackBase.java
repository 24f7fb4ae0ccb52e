// Stands in for androidx.webkit's WebMessageCallbackCompat (the app overrides onMessage) and Firestore's Assert.fail.
package shared;

import webkitcompat.ProxyHandle;
import webmessage.MessagePayload;

public class CallbackBase {
    public void onMessage(ProxyHandle port, MessagePayload message) {
    }

    public static void fail(String format, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }
}
