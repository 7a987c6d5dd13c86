// Stand-in for the ad SDK's native ad listener adapter: hands a loaded ad to its listener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import nativeads.NativeAdListener;

public final class NativeAdListenerAdapter {
    public final int kind;
    public final NativeAdListener listener;

    public NativeAdListenerAdapter(int kind, NativeAdListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    public void onAdLoaded(NativeAd nativeAd) {
        listener.populateNativeAd(nativeAd);
    }
}
