// Stands in for androidx.core's WindowInsetsCompat.BuilderImpl.
package view;

import graphics.EdgeInsets;

public abstract class InsetsBuilderImpl {
    public abstract void setSystemWindowInsets(EdgeInsets insets);

    public abstract WindowInsetsWrapper build();
}
