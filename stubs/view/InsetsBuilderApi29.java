// Stands in for androidx.core's WindowInsetsCompat.BuilderImpl29 (the platform builder).
package view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class InsetsBuilderApi29 extends InsetsBuilderImpl {
    private final WindowInsets.Builder builder;

    /**
     * Null platform insets reach the builder here; androidx starts an empty one instead.
     */
    public InsetsBuilderApi29(WindowInsetsWrapper insets) {
        builder = new WindowInsets.Builder(insets.toPlatform());
    }

    @Override
    public void setSystemWindowInsets(Insets edges) {
        builder.setSystemWindowInsets(android.graphics.Insets.of(edges.left, edges.top, edges.right, edges.bottom));
    }

    @Override
    public WindowInsetsWrapper build() {
        return new WindowInsetsWrapper(builder.build());
    }
}
