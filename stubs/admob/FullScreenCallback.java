// Stand-in for the ad SDK's full-screen content callback.
package admob;

public abstract class FullScreenCallback {
    public void onShowFailed() {
    }

    public void onDismissed() {
    }
}
