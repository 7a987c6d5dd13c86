// Stand-in for the ad SDK's loaded native ad: its assets (null when the ad lacks one) and delegate.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.ads.NativeAdDelegate;

public final class NativeAd {
    public final NativeAdDelegate delegate = new NativeAdDelegate();
    public final Image icon;
    private final String headline;
    private final String body;
    private final String callToAction;
    private final String price;
    private final Double stars;
    private final String store;
    private final String advertiser;

    public NativeAd(String headline, String body, String callToAction, Image icon, String price, Double stars,
                    String store, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.price = price;
        this.stars = stars;
        this.store = store;
        this.advertiser = advertiser;
    }

    public String getBody() {
        return body;
    }

    public String getHeadline() {
        return headline;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getPrice() {
        return price;
    }

    public Double getStarRating() {
        return stars;
    }

    public String getStore() {
        return store;
    }

    /** An image asset: its drawable. */
    public static final class Image {
        /**
         * Holds only a drawable, whereas the ad SDK's image also gives a URI and a scale.
         */
        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }
}
