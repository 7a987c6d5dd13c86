// Stand-in for the ad SDK's native ad loaded callback.
package nativeads;

import com.google.android.gms.internal.ads.Xb;

public interface NativeAdListener {
    void populateNativeAd(Xb nativeAd);
}
