// Stand-in for the ad SDK's native ad loader service (plain stand-in: loads a test ad at once on
// the main looper and never reaches a network).
package adclient;

import admob.AdEventListener;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.NativeAdListenerAdapter;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;

import java.util.ArrayList;

public final class LoaderBinder {
    public final ArrayList<NativeAdListenerAdapter> listeners = new ArrayList<>();
    public NativeAdOptionsParcel options;
    public AdEventListener adListener;

    public void addNativeAdListener(NativeAdListenerAdapter listener) throws RemoteException {
        listeners.add(listener);
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        this.options = options;
    }

    /**
     * The request is ignored and every load succeeds, so onLoadFailed is never called; a real SDK
     * load can fail and report it.
     */
    public void loadAd(AdRequestData request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (NativeAdListenerAdapter listener : listeners) {
                listener.onAdLoaded(new NativeAd("Test ad", "A stand-in native ad", "Open", null, null, null, null,
                        null));
            }
            if (adListener != null) {
                adListener.onLoaded();
            }
        });
    }
}
