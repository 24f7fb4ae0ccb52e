// Stands in for the Google Mobile Ads SDK's CSI event logger: each logged action with its parameters.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class zzdsb {
    public final List<Map<String, String>> events = new ArrayList<>();
}
