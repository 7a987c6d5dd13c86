// Stand-in for the Play update service's update info: availability and the update flow's intent.
package appupdate;

import android.content.Intent;

public final class UpdateInfo {
    public final int availability;
    public final Intent intent;

    public UpdateInfo(int availability, Intent intent) {
        this.availability = availability;
        this.intent = intent;
    }

    public Intent intentFor(UpdateOptions options) {
        return intent;
    }
}
