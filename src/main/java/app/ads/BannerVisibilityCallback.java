/*
 * Makes the given layout visible when the ad listener reports a load, and also when it reports a
 * failure, so the layout ends up shown after either outcome.
 */
package app.ads;

import admob.AdEventListener;
import admob.AdLoadError;

import android.view.View;
import android.widget.LinearLayout;

public final class BannerVisibilityCallback extends AdEventListener {

    public final LinearLayout layout;

    public BannerVisibilityCallback(LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onLoaded() {
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadFailed(AdLoadError error) {
        layout.setVisibility(View.VISIBLE);
    }
}
