// Stand-in for the ad SDK's request parcel factory: the request itself is the parcel here.
package adclient;

import android.content.Context;

public final class RequestParcelFactory {
    public static AdRequestData create(Context context, AdRequestData data) {
        return data;
    }
}
