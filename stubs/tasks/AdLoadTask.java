// Stand-in for the ad SDK's background load task: loads the request through the loader's service.
package tasks;

import adclient.AdRequestData;
import adclient.RequestParcelFactory;

import adutil.AdLogger;

import android.os.RemoteException;

import loader.NativeLoader;

public final class AdLoadTask implements Runnable {
    public final NativeLoader loader;
    public final AdRequestData request;

    public AdLoadTask(NativeLoader loader, AdRequestData request, int kind, boolean background) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.service.loadAd(RequestParcelFactory.create(loader.context, request));
        } catch (RemoteException e) {
            AdLogger.error("Failed to load ad.", e);
        }
    }
}
