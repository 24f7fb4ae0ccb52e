// Stands in for androidx.core's ViewCompat static state.
package view;

import java.util.WeakHashMap;

public class ViewCompatState {
    public static final WeakHashMap<Object, Object> tags = new WeakHashMap<>();
}
