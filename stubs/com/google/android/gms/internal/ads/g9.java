// Stand-in for the ad SDK's native ad delegate: destroying it is recorded.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class g9 {
    public boolean destroyed;

    public void p() throws RemoteException {
        destroyed = true;
    }

    public void v() throws RemoteException {
        destroyed = true;
    }
}
