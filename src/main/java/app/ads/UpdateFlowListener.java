/*
 * Receives the update info from an update check and, when its availability equals 2 and an intent
 * exists for update options of type 1, starts the update flow from the splash activity. Errors
 * while starting the flow are logged rather than thrown, and the shared void result is returned in
 * every case.
 */
package app.ads;

import android.util.Log;

import appupdate.UpdateInfo;
import appupdate.UpdateManager;
import appupdate.UpdateOptions;

import com.tormefen.jokerfaceeditor.Admob.SplashActivity;

import functions.Func1;

import results.VoidResult;

public final class UpdateFlowListener implements Func1 {

    public final UpdateManager updateManager;
    public final SplashActivity activity;

    public UpdateFlowListener(UpdateManager updateManager, SplashActivity activity) {
        this.updateManager = updateManager;
        this.activity = activity;
    }

    @Override
    public final Object apply(Object o) {
        UpdateInfo info = (UpdateInfo) o;
        if (info.availability == 2) {
            if (info.intentFor(new UpdateOptions(1)) != null) {
                try {
                    updateManager.startUpdateFlow(info, activity, new UpdateOptions(1));
                } catch (Exception e) {
                    Log.e("Update", "Error starting update flow: " + e.getMessage());
                }
            }
        }
        return VoidResult.VALUE;
    }
}
