// Stands in for the GMS BaseGmsClient: the service it is bound to.
package com.google.android.gms.common.internal;

public class g_2 {
    public Object service;

    public Object getService() {
        return service;
    }
}
