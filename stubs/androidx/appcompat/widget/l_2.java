// Stands in for appcompat's ActionMenuPresenter (whether its overflow menu shows).
package androidx.appcompat.widget;

public class l_2 {
    public boolean overflowShowing;

    public boolean k() {
        return overflowShowing;
    }
}
