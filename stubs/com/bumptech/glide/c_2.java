// Stand-in for the ad SDK's shared statics: the counter, the loaded interstitial, the banner and the native ad view.
package com.bumptech.glide;

import ads.AdBannerController;

import com.google.android.gms.ads.nativead.NativeAdView;

import interstitial.FullScreenAd;

public final class c_2 {
    public static int a;
    public static FullScreenAd b;
    public static AdBannerController c;
    public static NativeAdView d;
}
