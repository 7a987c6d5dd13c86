// Stand-in for the ad SDK's start-up (plain stand-in: records that it ran).
package adsetup;

import android.content.Context;

public final class MobileAdsInit {
    private static final MobileAdsInit INSTANCE = new MobileAdsInit();
    public boolean initialized;

    public static MobileAdsInit instance() {
        return INSTANCE;
    }

    public void initialize(Context context, Object listener) {
        // The listener is never called, unlike the ad SDK.
        initialized = true;
    }
}
