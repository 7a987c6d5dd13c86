/*
 * Gates actions behind the interstitial and offers two static helpers: initAds starts an
 * interstitial load with an AdCounterCallback, and adSize computes banner dimensions.
 * currentNativeAd is a shared static slot that tests reset between runs.
 */
package tasks;

import android.app.Activity;
import android.util.DisplayMetrics;

import ads.AdSize;
import ads.SharedAds;

import app.ads.AdCounterCallback;
import app.ads.AdDismissCallback;

import com.google.android.gms.ads.nativead.NativeAd;

import editing.ActionHandler;

import interstitial.FullScreenAd;

/**
 * Runs an action behind the interstitial: a loaded interstitial is shown first and the action
 * proceeds when it closes; with none loaded the action proceeds at once.
 */
public final class AsyncRunner {
    public static NativeAd currentNativeAd;
    public final int kind;
    public final Object listener;

    public AsyncRunner(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    public final void execute(Activity activity) {
        FullScreenAd ad = SharedAds.interstitial;
        if (ad != null) {
            // The dismiss callback gets this runner and the activity. It is set before show so
            // that no dismissal event is missed.
            ad.setFullScreenContentCallback(new AdDismissCallback(this, activity));
            ad.show(activity);
        } else {
            ((ActionHandler) listener).proceed();
        }
    }

    public static void initAds(Activity activity) {
        FullScreenAd.load(activity, new AdCounterCallback());
    }

    /**
     * The anchored banner size for the screen's width in dp.
     */
    public static AdSize adSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Pixels divided by density give dp, so 1080 px at density 3.0 gives a banner of 360 by 50
        // dp. The cast drops any fraction.
        return new AdSize((int) (metrics.widthPixels / metrics.density), 50);
    }
}
