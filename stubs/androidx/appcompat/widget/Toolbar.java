// Stands in for appcompat's Toolbar: its menu view, menu hooks and menu callback.
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

import menu.MenuCallback;
import view.MenuHook;

public class Toolbar {
    public final MenuView a = new MenuView();
    public final MenuHost T = new MenuHost();
    public MenuCallback e0;

    public static class MenuView {
        public l_2 G;
    }

    public static class MenuHost {
        public final CopyOnWriteArrayList<MenuHook> b = new CopyOnWriteArrayList<>();
    }
}
