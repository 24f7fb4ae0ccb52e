// Stands in for kotlinx.coroutines' NULL surrogate.
package flowinternal;

import marker.Sentinel;

public class NullMarkers {
    public static final Sentinel NULL_VALUE = new Sentinel();
}
