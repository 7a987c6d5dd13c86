// Stand-in for the ad SDK's loaded native ad: its assets (null when the ad lacks one) and delegate.
package com.google.android.gms.internal.ads;

public final class Xb {
    public final g9 a = new g9();
    public final xj c;
    private final String headline;
    private final String body;
    private final String callToAction;
    private final String price;
    private final Double stars;
    private final String store;
    private final String advertiser;

    public Xb(String headline, String body, String callToAction, xj icon, String price, Double stars,
              String store, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.c = icon;
        this.price = price;
        this.stars = stars;
        this.store = store;
        this.advertiser = advertiser;
    }

    public String a() {
        return body;
    }

    public String b() {
        return headline;
    }

    public String e() {
        return advertiser;
    }

    public String f() {
        return callToAction;
    }

    public String g() {
        return price;
    }

    public Double h() {
        return stars;
    }

    public String i() {
        return store;
    }
}
