/*
 * Tests the three callbacks SplashActivity wires up: the update listener, the failure logger and
 * the splash timer. setUp first clears the shared statics through MainScreenTest, then builds a
 * fully started SplashActivity to launch from.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import appupdate.UpdateInfo;
import appupdate.UpdateManager;
import com.tormefen.jokerfaceeditor.Activities.MainScreen;
import com.tormefen.jokerfaceeditor.Activities.MainScreenTest;
import com.tormefen.jokerfaceeditor.Admob.SplashActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import results.VoidResult;

@RunWith(RobolectricTestRunner.class)
public class SplashUpdateCallsTest {
    private SplashActivity splash;

    @Before
    public void setUp() {
        new MainScreenTest().resetStatics();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void updateFlowStartsOnlyForAvailability2WithIntent() {
        UpdateFlowListener listener = new UpdateFlowListener(new UpdateManager(), splash);
        Intent flow = new Intent("update.FLOW");
        // Availability 2 without an intent, and availability 1 with one, should start nothing and
        // log nothing under Update. Only availability 2 with an intent starts the flow, and every
        // call returns VoidResult.VALUE.
        assertSame(VoidResult.VALUE, listener.apply(new UpdateInfo(2, null)));
        assertSame(VoidResult.VALUE, listener.apply(new UpdateInfo(1, flow)));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("Update").isEmpty());
        assertSame(VoidResult.VALUE, listener.apply(new UpdateInfo(2, flow)));
        assertEquals("update.FLOW", shadowOf(splash).getNextStartedActivity().getAction());
    }

    @Test
    public void updateFailureOnlyLogs() {
        new UpdateFailureListener(0).onFailure(new Exception("offline"));
        // A failure should only be logged under tag Update, with the exception message appended.
        assertEquals("Failed to check for updates: offline", ShadowLog.getLogsForTag("Update").get(0).msg);
    }

    @Test
    public void splashTimerFinishOpensMainScreenAfter5s() {
        // onFinish is called directly instead of waiting the 3000 ms. The idle steps show
        // MainScreen starting exactly 5000 ms later and not at 4999, after which the splash is
        // finishing.
        new SplashTimer(splash, 3000).onFinish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
