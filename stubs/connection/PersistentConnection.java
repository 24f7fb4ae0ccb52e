// Stands in for the Realtime Database PersistentConnection's App Check side (same connection as Connection).
package connection;

import java.util.Collections;

public class PersistentConnection extends Connection {
    public String appCheckToken;

    public void sendAppCheckToken(boolean restoreState) {
        sendAction("appcheck", restoreState, Collections.singletonMap("token", appCheckToken), null);
    }
}
