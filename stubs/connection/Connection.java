// Stands in for the Realtime Database PersistentConnection: auth state and the actions it sends.
package connection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import repo.LogWrapper;

public class Connection {
    public final LogWrapper logger = new LogWrapper("Connection");
    /** Each action sent, in order. */
    public final List<String> sent = new ArrayList<>();
    public String authToken;
    public boolean connected;

    public boolean isConnected() {
        return connected;
    }

    public void sendAuth(boolean restoreState) {
        sendAction("auth", restoreState, Collections.singletonMap("cred", authToken), null);
    }

    public void sendAction(String action, boolean isSensitive, Map data, Object onComplete) {
        sent.add(action);
    }
}
