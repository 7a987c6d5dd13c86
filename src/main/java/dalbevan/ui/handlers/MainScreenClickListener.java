/*
 * Routes a MainScreen button press by the type fixed at construction. Types 0 and 1 start a
 * cropping image pick from the camera or the gallery, type 2 opens this app's store listing, and
 * every other type runs an ActionHandler on an AsyncRunner. The listener keeps only the screen and
 * the type, so it carries no state between presses.
 */
package dalbevan.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tormefen.jokerfaceeditor.Activities.MainScreen;

import editing.ActionHandler;
import tasks.AsyncRunner;
import picker.PickerRequest;
import source.ImageSource;

/**
 * Multi-purpose click listener for MainScreen button interactions.
 * The action performed depends on the type.
 */
public final class MainScreenClickListener implements View.OnClickListener {
    
    public final int type;
    public final MainScreen screen;
    
    public MainScreenClickListener(MainScreen screen, int type) {
        this.type = type;
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // Without permissions no pick starts on this press; the screen is asked to request
                // them instead.
                if (screen.hasPermissions()) {
                    PickerRequest request = new PickerRequest(screen);
                    request.source = ImageSource.CAMERA;
                    request.crop = true;
                    // Camera and gallery picks pass different request codes to start, 103 here and
                    // 102 in the gallery branch.
                    request.start(103);
                } else {
                    screen.requestPermissions();
                }
                break;
            case 1:
                if (screen.hasPermissions()) {
                    PickerRequest request = new PickerRequest(screen);
                    request.source = ImageSource.GALLERY;
                    request.crop = true;
                    request.start(102);
                } else {
                    screen.requestPermissions();
                }
                break;
            case 2:
                try {
                    // The package name builds a store link to this app, and setPackage limits the
                    // intent to the store app. If startActivity throws ActivityNotFoundException,
                    // the catch opens the browser link instead.
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + screen.getPackageName()));
                    intent.setPackage("com.android.vending");
                    screen.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Fall back to the web store page when the store app is missing
                    screen.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + screen.getPackageName())));
                }
                break;
            default:
                // Any type other than 0, 1 or 2 lands here, negatives included; the screen goes
                // both to the handler and to execute.
                new AsyncRunner(14, new ActionHandler(19, screen)).execute(screen);
                break;
        }
    }
}
