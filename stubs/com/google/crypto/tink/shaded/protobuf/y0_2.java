// Stands in for the R8-outlined static helpers (log-and-concatenate, stripped listener call) shared by the three classes.
package com.google.crypto.tink.shaded.protobuf;

import android.util.Log;

public final class y0_2 {
    /** Logs prefix + detail as an error under tag. */
    public static void q(String prefix, String detail, String tag) {
        Log.e(tag, prefix + detail);
    }

    /** The outlined call on a listener whose implementation was stripped: it has nothing to do. */
    public static void p(Object listener) {
    }
}
