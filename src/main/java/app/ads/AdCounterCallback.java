package app.ads;

import admob.AdLoadError;

import android.util.Log;

import ads.SharedAds;

import interstitial.FullScreenAd;
import interstitial.InterstitialLoadCallback;

/**
 * Keeps the loaded ad in SharedAds.interstitial; a failed load sets it back to null, so no earlier
 * ad stays there.
 */
public final class AdCounterCallback extends InterstitialLoadCallback {

    @Override
    public final void onLoaded(Object obj) {
        FullScreenAd fullInterstitialAd = (FullScreenAd) obj;
        Log.d("Firebase", "Counter : " + SharedAds.counter);
        SharedAds.interstitial = fullInterstitialAd;
    }

    @Override
    public final void onLoadFailed(AdLoadError loadAdError) {
        SharedAds.interstitial = null;
    }
}
