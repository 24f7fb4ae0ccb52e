// Stands in for the Realtime Database App Check token-change listener.
package sync;

public interface TokenListener {
    void refreshAppCheckToken(String token);
}
