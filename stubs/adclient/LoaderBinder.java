// Stand-in for the ad SDK's native ad loader service (plain stand-in: loads a test ad at once on
// the main looper and never reaches a network).
package adclient;

import admob.AdEventListener;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.F9;
import com.google.android.gms.internal.ads.V8;
import com.google.android.gms.internal.ads.Xb;

import java.util.ArrayList;

public final class LoaderBinder {
    public final ArrayList<F9> listeners = new ArrayList<>();
    public V8 options;
    public AdEventListener adListener;

    public void addNativeAdListener(F9 listener) throws RemoteException {
        listeners.add(listener);
    }

    public void setNativeAdOptions(V8 options) throws RemoteException {
        this.options = options;
    }

    public void loadAd(AdRequestData request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (F9 listener : listeners) {
                listener.onAdLoaded(new Xb("Test ad", "A stand-in native ad", "Open", null, null, null, null, null));
            }
            if (adListener != null) {
                adListener.onLoaded();
            }
        });
    }
}
