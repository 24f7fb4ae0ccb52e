// Stands in for the Google Mobile Ads SDK's shaded Guava FutureCallback.
package com.google.android.gms.internal.ads;

public interface zzgcd {
    void zza(Throwable error);

    void zzb(Object result);
}
