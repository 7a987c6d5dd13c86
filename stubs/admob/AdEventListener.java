// Stand-in for the ad SDK's ad listener.
package admob;

public abstract class AdEventListener {
    public void onLoaded() {
    }

    public void onLoadFailed(AdLoadError error) {
    }
}
