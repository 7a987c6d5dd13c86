// Stand-in for the ad SDK's native ad loader: its context and the service that loads requests.
package loader;

import adclient.LoaderBinder;

import android.content.Context;

public final class NativeLoader {
    public final Context context;
    public final LoaderBinder service;

    public NativeLoader(Context context, LoaderBinder service) {
        this.context = context;
        this.service = service;
    }
}
