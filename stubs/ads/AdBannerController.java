// Stand-in for the ad SDK's banner view (plain stand-in: the load result is posted to the main
// looper, so a listener set right after loadAd hears it; no network is reached).
package ads;

import admob.AdEventListener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdBannerController extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    public AdEventListener adListener;
    public boolean paused;
    public boolean destroyed;

    public AdBannerController(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(BannerRequest request) {
        // The request is ignored and a successful load is always reported, whereas a banner from
        // the ad SDK can also report a load failure.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onLoaded();
            }
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
