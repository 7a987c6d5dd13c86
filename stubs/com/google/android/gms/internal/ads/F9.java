// Stand-in for the ad SDK's native ad listener adapter: hands a loaded ad to its listener.
package com.google.android.gms.internal.ads;

import nativeads.NativeAdListener;

public final class F9 {
    public final int kind;
    public final NativeAdListener listener;

    public F9(int kind, NativeAdListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    public void onAdLoaded(Xb nativeAd) {
        listener.populateNativeAd(nativeAd);
    }
}
