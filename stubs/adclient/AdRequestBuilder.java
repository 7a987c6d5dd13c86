// Stand-in for the ad SDK's request builder: the request's keyword entries.
package adclient;

import java.util.ArrayList;

public final class AdRequestBuilder {
    public final ArrayList<String> entries = new ArrayList<>();
}
