/*
 * A Runnable that, for kind 16, opens MainScreen and then finishes the splash. Finishing after
 * startActivity removes the splash from the back stack, so back does not return to it. Other kinds
 * do nothing.
 */
package runnables;

import android.content.Intent;

import com.tormefen.jokerfaceeditor.Activities.MainScreen;
import com.tormefen.jokerfaceeditor.Admob.SplashActivity;

public final class ActivityTask implements Runnable {
    public final int kind;
    public final SplashActivity activity;

    public ActivityTask(int kind, SplashActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Kind 16 opens MainScreen and finishes the splash.
     */
    @Override
    public final void run() {
        if (kind == 16) {
            activity.startActivity(new Intent(activity, MainScreen.class));
            activity.finish();
        }
    }
}
