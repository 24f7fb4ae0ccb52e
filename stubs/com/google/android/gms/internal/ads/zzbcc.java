// Stands in for the Google Mobile Ads SDK's flag definition (a key into adconfig.ConfigRegistry).
package com.google.android.gms.internal.ads;

public class zzbcc {
}
