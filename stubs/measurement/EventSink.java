// Stands in for the measurement SDK's event listener.
package measurement;

import android.os.Bundle;

public interface EventSink {
    void onEvent(String appId, String name, Bundle params);
}
