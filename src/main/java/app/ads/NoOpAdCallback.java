/*
 * Listens for ad events and ignores load failures, doing nothing in response.
 */
package app.ads;

import admob.AdEventListener;
import admob.AdLoadError;

public final class NoOpAdCallback extends AdEventListener {

    @Override
    public final void onLoadFailed(AdLoadError loadAdError) {
    }
}
