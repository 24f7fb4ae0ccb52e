// Stands in for the GMS base binder proxy: parcels with its interface token, one-way calls.
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class zaa {
    public final IBinder remote;
    public final String descriptor;

    public zaa(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel zaa() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public void zad(int code, Parcel data) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // Rethrown unchecked here; the GMS class lets RemoteException propagate checked.
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
        }
    }
}
