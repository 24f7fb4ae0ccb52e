// Stands in for androidx.core's WindowInsetsCompat.BuilderImpl20 (before API 29).
package view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class InsetsBuilderBase extends InsetsBuilderImpl {
    private WindowInsets insets;

    public InsetsBuilderBase(WindowInsetsWrapper insets) {
        this.insets = insets.toPlatform();
    }

    @Override
    public void setSystemWindowInsets(Insets edges) {
        // No null check; androidx skips the replace when platform insets are null.
        insets = insets.replaceSystemWindowInsets(edges.left, edges.top, edges.right, edges.bottom);
    }

    @Override
    public WindowInsetsWrapper build() {
        return new WindowInsetsWrapper(insets);
    }
}
