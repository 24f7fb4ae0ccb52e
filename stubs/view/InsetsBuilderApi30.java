// Stands in for androidx.core's WindowInsetsCompat.BuilderImpl30.
package view;

public class InsetsBuilderApi30 extends InsetsBuilderApi29 {
    public InsetsBuilderApi30(WindowInsetsWrapper insets) {
        super(insets);
    }
}
