// Stands in for appcompat's CascadingMenuInfo.
package menu;

public class PopupInfo {
    public final MenuModel menu;

    public PopupInfo(MenuModel menu) {
        this.menu = menu;
    }
}
