/*
 * Launches the app the way the launcher would, resolving each activity class from its intent's
 * component, so the dump follows whatever the manifest and the splash choose. It follows at most
 * one hop. The 9 seconds of simulated time are past the point where, per LaunchTest, the splash
 * starts the main screen. Each screen's content view is walked depth-first, one line per view,
 * indented by depth.
 */
package com.tormefen.jokerfaceeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric is the host here. Starts the launcher intent, idles through the splash
 * and prints each screen it reaches. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        print(start(launch));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        // Null if nothing was started in that time, in which case only the first screen is
        // printed.
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) {
            print(start(next));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Activity start(Intent intent) {
        try {
            // asSubclass throws ClassCastException if the component is not an Activity; a missing
            // class is rethrown unchecked.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        // Idles first so posted layout and text changes appear in the dump.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        // Views without an id print none. An id that is not a resource, such as one from
        // View.generateViewId, makes getResourceEntryName throw Resources.NotFoundException.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // INVISIBLE and GONE both print as hidden.
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + shown);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
