// Stand-in for the ad SDK's shared statics: the counter, the loaded interstitial, the banner and the native ad view.
package ads;

import com.google.android.gms.ads.nativead.NativeAdView;

import interstitial.FullScreenAd;

public final class SharedAds {
    public static int counter;
    public static FullScreenAd interstitial;
    public static AdBannerController banner;
    public static NativeAdView nativeAdView;
}
