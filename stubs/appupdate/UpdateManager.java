// Stand-in for the Play update service (plain stand-in: answers "no update available").
package appupdate;

import android.app.Activity;

import tasks.CompletionSource;

public final class UpdateManager {
    public CompletionSource getUpdateInfo() {
        CompletionSource info = new CompletionSource();
        info.trySetResult(new UpdateInfo(1, null));
        return info;
    }

    public void startUpdateFlow(UpdateInfo info, Activity activity, UpdateOptions options) {
        activity.startActivity(info.intentFor(options));
    }
}
