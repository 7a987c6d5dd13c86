package app.ads;

import editing.ActionHandler;

import admob.FullScreenCallback;

import android.app.Activity;

import ads.SharedAds;

import tasks.AsyncRunner;

public final class AdDismissCallback extends FullScreenCallback {

    public final AsyncRunner ad;
    public final Activity out;

    public AdDismissCallback(AsyncRunner ad, Activity out) {
        this.ad = ad;
        this.out = out;
    }

    @Override
    public final void onShowFailed() {
        // When showing fails, the flow proceeds without clearing SharedAds.interstitial, reloading
        // or decrementing SharedAds.counter.
        ActionHandler adCallback = (ActionHandler) ad.listener;
        adCallback.proceed();
    }

    @Override
    public final void onDismissed() {
        // On dismissal SharedAds.interstitial is cleared, a reload starts and SharedAds.counter
        // drops by one, all before the flow proceeds; ad.listener must be an ActionHandler.
        SharedAds.interstitial = null;
        AsyncRunner.initAds(out);
        SharedAds.counter--;
        ActionHandler adCallback = (ActionHandler) ad.listener;
        adCallback.proceed();
    }
}
