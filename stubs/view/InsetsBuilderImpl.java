// Stands in for androidx.core's WindowInsetsCompat.BuilderImpl.
package view;

import androidx.core.graphics.Insets;

public abstract class InsetsBuilderImpl {
    public abstract void setSystemWindowInsets(Insets insets);

    public abstract WindowInsetsWrapper build();
}
