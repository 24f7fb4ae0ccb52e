// Stands in for androidx.core's WindowInsetsCompat over the platform insets.
package view;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsWrapper {
    private final WindowInsets insets;

    public WindowInsetsWrapper(WindowInsets insets) {
        this.insets = insets;
    }

    /**
     * The view is ignored; WindowInsetsCompat copies root insets from an attached view.
     */
    public static WindowInsetsWrapper fromPlatform(View view, WindowInsets insets) {
        return new WindowInsetsWrapper(insets);
    }

    public WindowInsets toPlatform() {
        return insets;
    }

    public int left() {
        return insets.getSystemWindowInsetLeft();
    }

    public int top() {
        return insets.getSystemWindowInsetTop();
    }

    public int right() {
        return insets.getSystemWindowInsetRight();
    }

    public int bottom() {
        return insets.getSystemWindowInsetBottom();
    }
}
