package app.ads;

import admob.AdLoadError;

import android.util.Log;

import com.bumptech.glide.c_2;

import interstitial.FullScreenAd;
import interstitial.InterstitialLoadCallback;

/**
 * Keeps the loaded ad in c_2.b; a failed load sets it back to null, so no earlier ad stays there.
 */
public final class AdCounterCallback extends InterstitialLoadCallback {

    @Override
    public final void onLoaded(Object obj) {
        FullScreenAd fullInterstitialAd = (FullScreenAd) obj;
        Log.d("Firebase", "Counter : " + c_2.a);
        c_2.b = fullInterstitialAd;
    }

    @Override
    public final void onLoadFailed(AdLoadError loadAdError) {
        c_2.b = null;
    }
}
