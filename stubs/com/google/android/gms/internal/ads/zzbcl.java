// Stands in for the Google Mobile Ads SDK's flag constants.
package com.google.android.gms.internal.ads;

public class zzbcl {
    /** Boolean: retry the signal WebView initialization. */
    public static final zzbcc zzjB = new zzbcc();
    /** Integer: the most retries. */
    public static final zzbcc zzjC = new zzbcc();
}
