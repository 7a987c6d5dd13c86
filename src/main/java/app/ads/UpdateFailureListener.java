/*
 * Logs the message of the exception from a failed update check under the Update tag; the stored
 * code is not read here.
 */
package app.ads;

import android.util.Log;

import tasks.FailureListener;

public final class UpdateFailureListener implements FailureListener {
    public final int code;

    public UpdateFailureListener(int code) {
        this.code = code;
    }

    @Override
    public void onFailure(Exception exc) {
        Log.e("Update", "Failed to check for updates: " + exc.getMessage());
    }
}
