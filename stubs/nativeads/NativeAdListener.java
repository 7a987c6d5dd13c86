// Stand-in for the ad SDK's native ad loaded callback.
package nativeads;

import com.google.android.gms.ads.nativead.NativeAd;

public interface NativeAdListener {
    void populateNativeAd(NativeAd nativeAd);
}
