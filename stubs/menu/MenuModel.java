// Stands in for appcompat's MenuBuilder (the item actions it performed).
package menu;

import java.util.ArrayList;
import java.util.List;

public class MenuModel {
    public final List<MenuEntry> performed = new ArrayList<>();

    public void performItemAction(MenuEntry item) {
        performed.add(item);
    }
}
