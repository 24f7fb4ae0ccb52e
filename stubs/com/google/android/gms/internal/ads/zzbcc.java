// Stands in for the Google Mobile Ads SDK's flag definition (a key into adconfig.ConfigRegistry).
package com.google.android.gms.internal.ads;

public class zzbcc {
    /** The value the flag has when none was put. */
    public final Object defaultValue;

    public zzbcc(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
