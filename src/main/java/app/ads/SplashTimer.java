/*
 * Counts down for the given number of milliseconds with one-second ticks that do nothing; when it
 * ends, an ActivityTask for the splash activity is posted to the main thread five seconds later.
 */
package app.ads;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.tormefen.jokerfaceeditor.Admob.SplashActivity;

import runnables.ActivityTask;

public final class SplashTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashTimer(SplashActivity splashActivity, long n) {
        super(n, 1000L);
        this.activity = splashActivity;
    }

    @Override
    public final void onFinish() {
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityTask(16, activity), 5000L);
    }

    @Override
    public final void onTick(long n) {
    }
}
