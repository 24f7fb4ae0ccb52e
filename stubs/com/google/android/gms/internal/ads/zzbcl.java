// Stands in for the Google Mobile Ads SDK's flag constants.
package com.google.android.gms.internal.ads;

public class zzbcl {
    /** Boolean: retry the signal WebView initialization. Off by default: this stand-in's choice, the real default is not known here. */
    public static final zzbcc zzjB = new zzbcc(false);
    /** Integer: the most retries. 3 by default: this stand-in's choice, the real default is not known here. */
    public static final zzbcc zzjC = new zzbcc(3);
}
