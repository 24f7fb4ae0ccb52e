// Stands in for androidx.core's OnApplyWindowInsetsListener.
package view;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApply(View view, WindowInsetsWrapper insets);
}
