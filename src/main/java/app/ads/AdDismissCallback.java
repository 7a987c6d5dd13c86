package app.ads;

import editing.ActionHandler;

import admob.FullScreenCallback;

import android.app.Activity;

import com.bumptech.glide.c_2;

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
        // When showing fails, the flow proceeds without clearing c_2.b, reloading or decrementing
        // c_2.a.
        ActionHandler adCallback = (ActionHandler) ad.listener;
        adCallback.proceed();
    }

    @Override
    public final void onDismissed() {
        // On dismissal c_2.b is cleared, a reload starts and c_2.a drops by one, all before the
        // flow proceeds; ad.listener must be an ActionHandler.
        c_2.b = null;
        AsyncRunner.initAds(out);
        c_2.a--;
        ActionHandler adCallback = (ActionHandler) ad.listener;
        adCallback.proceed();
    }
}
