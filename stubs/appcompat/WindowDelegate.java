// Stands in for appcompat's AppCompatDelegateImpl status guard.
package appcompat;

import android.graphics.Rect;

import view.WindowInsetsWrapper;

public class WindowDelegate {
    /** While the action mode bar shows, its status guard takes the top inset. */
    public boolean guardShowing;

    public int updateTopInset(Rect rect, WindowInsetsWrapper insets) {
        return guardShowing ? 0 : insets.top();
    }
}
