// Stand-in for the ad SDK's native ad delegate: destroying it is recorded.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class NativeAdDelegate {
    public boolean destroyed;

    public void destroy() throws RemoteException {
        destroyed = true;
    }
}
