// Stand-in for the ad SDK's banner ad view.
package ads;

import android.content.Context;

public final class AdBanner extends AdBannerController {
    public AdBanner(Context context) {
        super(context);
    }
}
