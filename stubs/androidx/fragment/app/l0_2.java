// Stands in for the fragment library's MenuProvider, which asks its owner to refresh the menu.
package androidx.fragment.app;

import view.MenuHook;

public class l0_2 implements MenuHook {
    public final Owner a = new Owner();

    public static class Owner {
        public int menuRefreshes;

        public void t() {
            menuRefreshes++;
        }
    }
}
