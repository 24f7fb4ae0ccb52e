// Stands in for the deferred runnables of the menu popup and measurement SDKs, merged by kind.
package menu;

import android.os.Bundle;

import app.bridge.ConfigDispatcher;
import measurement.MeasurementHost;

public class PendingAction implements Runnable {
    private final ConfigDispatcher owner;
    private final Object a, b, c;
    private final int kind;

    public PendingAction(ConfigDispatcher owner, Object a, Object b, Object c, int kind) {
        this.owner = owner;
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 18) {
            // Logs the event: app id, name, params.
            ((MeasurementHost) owner.target).service.events.logInternal((String) a, (String) b, (Bundle) c);
        } else {
            // Closes the popup after the hovered one (a), then performs the item (b) on the hovered menu (c).
            if (a != null) {
                ((CascadingPopup) owner.target).showing.remove(a);
            }
            ((MenuModel) c).performItemAction((MenuEntry) b);
        }
    }
}
