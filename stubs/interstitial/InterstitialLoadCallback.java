// Stand-in for the ad SDK's interstitial load callback.
package interstitial;

import admob.AdLoadError;

public abstract class InterstitialLoadCallback {
    public void onLoaded(Object ad) {
    }

    public void onLoadFailed(AdLoadError error) {
    }
}
