// Stands in for the Realtime Database auth TokenChangeListener.
package repo;

public interface TokenChangeListener {
    void onTokenChanged(String token);
}
