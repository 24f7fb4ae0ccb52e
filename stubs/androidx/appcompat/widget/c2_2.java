// Stands in for appcompat's MenuItemHoverListener.
package androidx.appcompat.widget;

import android.view.MenuItem;

import menu.MenuEntry;
import menu.MenuModel;

public interface c2_2 {
    void e(MenuModel menu, MenuEntry item);

    void h(MenuModel menu, MenuItem item);
}
