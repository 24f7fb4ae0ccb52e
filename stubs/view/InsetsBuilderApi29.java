// Stands in for androidx.core's WindowInsetsCompat.BuilderImpl29 (the platform builder).
package view;

import android.graphics.Insets;
import android.view.WindowInsets;

import graphics.EdgeInsets;

public class InsetsBuilderApi29 extends InsetsBuilderImpl {
    private final WindowInsets.Builder builder;

    public InsetsBuilderApi29(WindowInsetsWrapper insets) {
        builder = new WindowInsets.Builder(insets.toPlatform());
    }

    @Override
    public void setSystemWindowInsets(EdgeInsets edges) {
        builder.setSystemWindowInsets(Insets.of(edges.left, edges.top, edges.right, edges.bottom));
    }

    @Override
    public WindowInsetsWrapper build() {
        return new WindowInsetsWrapper(builder.build());
    }
}
