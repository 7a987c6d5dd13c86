// Stand-in for the ad SDK's native ad options parcel (plain stand-in: the options are not read).
package com.google.android.gms.internal.ads;

public final class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int version, boolean returnUrlsForImageAssets, int imageOrientation,
                                 boolean multipleImages, int adChoicesPlacement, Object videoOptions,
                                 boolean customMuteThisAd, int mediaAspectRatio, int swipeGestureDirection,
                                 boolean tapsAllowed, int bindToMediaView) {
    }
}
