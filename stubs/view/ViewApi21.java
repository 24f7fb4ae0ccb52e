// Stands in for androidx.core's ViewCompat.Api21Impl.
package view;

import android.view.View;
import android.view.WindowInsets;

public class ViewApi21 {
    public static WindowInsets dispatch(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}
