// Stand-in for the ad SDK's interstitial ad (plain stand-in: loads at once on the main looper,
// shows nothing and reports the ad dismissed).
package interstitial;

import admob.FullScreenCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class FullScreenAd {
    public FullScreenCallback callback;

    public static void load(Context context, InterstitialLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onLoaded(new FullScreenAd()));
    }

    public void setFullScreenContentCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onDismissed();
        }
    }
}
