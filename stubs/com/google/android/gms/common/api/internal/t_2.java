// Stands in for the GMS RemoteCall (client, completion source).
package com.google.android.gms.common.api.internal;

public interface t_2 {
    void accept(Object client, Object completion);
}
