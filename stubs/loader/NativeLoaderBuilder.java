// Stand-in for the ad SDK's native ad loader builder.
package loader;

import adclient.LoaderBinder;

import admob.AdEventListener;

import android.content.Context;

public final class NativeLoaderBuilder {
    public final Context context;
    public final String unitId;
    public final LoaderBinder binder = new LoaderBinder();

    public NativeLoaderBuilder(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public NativeLoaderBuilder withListener(AdEventListener listener) {
        binder.adListener = listener;
        return this;
    }

    /**
     * Drops unitId; the SDK's real builder hands it to the loader.
     */
    public NativeLoader build() {
        return new NativeLoader(context, binder);
    }
}
