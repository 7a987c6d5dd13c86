// Stand-in for the ad SDK's built ad request.
package adclient;

import java.util.ArrayList;
import java.util.List;

public final class AdRequestData {
    public final List<String> entries;

    public AdRequestData(AdRequestBuilder builder) {
        this.entries = new ArrayList<>(builder.entries);
    }
}
