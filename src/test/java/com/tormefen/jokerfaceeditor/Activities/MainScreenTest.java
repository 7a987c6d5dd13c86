/*
 * Drives MainScreen under Robolectric. resetStatics clears the shared ad and picked-image statics
 * before each test. start builds the screen and drains its permission request. pictureUri
 * registers a generated PNG behind a content Uri, so camera and gallery results can be fed back
 * through pick. Views are found by raw resource ids.
 */
package com.tormefen.jokerfaceeditor.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.SharedAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import picker.PickedImage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import tasks.AsyncRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Public so that other test classes can call it. Statics live on between tests in the same
     * JVM, so a leftover interstitial or bitmap would change the results.
     */
    @Before
    public void resetStatics() {
        SharedAds.counter = 0;
        SharedAds.interstitial = null;
        SharedAds.banner = null;
        SharedAds.nativeAdView = null;
        PickedImage.bitmap = null;
        AsyncRunner.currentNativeAd = null;
    }

    static void grantPermissions() {
        // Grants the camera and image-reading permissions on the application, so the screen's
        // permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES);
    }

    static MainScreen start() {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        // Runs work posted during setup before the test inspects anything.
        shadowOf(Looper.getMainLooper()).idle();
        // Draining leaves no stale started-for-result intent for pick to pick up by mistake.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // the permission request of onCreate
        }
        return screen;
    }

    /** A PNG, as the camera or gallery app hands it back. */
    static Uri pictureUri() {
        return pictureUri(8, 6);
    }

    /**
     * Compresses a blank ARGB bitmap of the given size to PNG and registers it on the content
     * resolver, so opening the Uri yields those bytes. The size goes into the Uri, so pictureUri()
     * gives picked8.png for an 8 by 6 image.
     */
    static Uri pictureUri(int width, int height) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://pictures/picked" + width + ".png");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /**
     * Clicks the button, takes the intent it started for a result, and delivers resultCode and
     * data back. The request is returned so later results can be fed to the same request.
     */
    static Intent pick(MainScreen screen, int button, int resultCode, Intent data) {
        screen.findViewById(button).performClick();
        ShadowActivity shadow = shadowOf(screen);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(request, resultCode, data);
        return request;
    }

    @Test
    public void startRequestsPermissionsLoadsAdsAndDestroysTheNativeAd() {
        MainScreen screen = start();

        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // onCreate should ask for permissions with request code 112, camera first.
        assertEquals(112, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        assertNotNull(SharedAds.interstitial);

        FrameLayout frame = screen.findViewById(2131230957);
        NativeAdView adView = (NativeAdView) frame.getChildAt(0);
        assertSame(SharedAds.nativeAdView, adView);
        assertEquals("Test ad", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals(View.GONE, adView.getIconView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getPriceView().getVisibility());
        assertEquals(View.VISIBLE, adView.getBodyView().getVisibility());

        // onDestroy must destroy the native ad, which the test sees through the view's delegate.
        screen.onDestroy();
        assertTrue(adView.delegate.destroyed);
    }

    @Test
    public void cameraAsksForPermissionsThenTakesAUriOrABitmap() {
        MainScreen screen = start();
        // Without granted permissions, the camera button only requests both permissions and starts
        // nothing.
        screen.findViewById(2131230859).performClick();
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertEquals(2, shadowOf(screen).getLastRequestedPermission().requestedPermissions.length);

        grantPermissions();
        // -1 is Activity.RESULT_OK. With a Uri in the data, the image is decoded from that Uri, so
        // it is 8 pixels wide.
        Intent request = pick(screen, 2131230859, -1, new Intent().setData(pictureUri()));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        assertEquals(PhotoEditScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(8, PickedImage.bitmap.getWidth());

        Bitmap thumbnail = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        // A result that carries only a "data" extra bitmap, as a camera thumbnail does, is used as
        // is: it is the same object.
        shadowOf(screen).receiveResult(request, -1, new Intent().putExtra("data", thumbnail));
        assertSame(thumbnail, PickedImage.bitmap);
        assertNotNull(shadowOf(screen).getNextStartedActivity());

        // Cleared so the next check sees only what the empty result starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // With neither a Uri nor an extra, the screen shows a toast and opens no editor.
        shadowOf(screen).receiveResult(request, -1, new Intent());
        assertEquals("Camera image not found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void galleryPickOpensTheEditorOrToastsWhyNot() {
        grantPermissions();
        MainScreen screen = start();
        Intent request = pick(screen, 2131230966, -1, new Intent().setData(pictureUri()));
        assertEquals(Intent.ACTION_PICK, request.getAction());
        assertEquals(PhotoEditScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(6, PickedImage.bitmap.getHeight());

        shadowOf(screen).receiveResult(request, -1, new Intent());
        assertEquals("Image not found", ShadowToast.getTextOfLatestToast());
        // Result code 64 is treated as an error: the screen toasts the "extra.error" text, or
        // "Unknown Error!" when there is no data.
        shadowOf(screen).receiveResult(request, 64, new Intent().putExtra("extra.error", "No picture app"));
        assertEquals("No picture app", ShadowToast.getTextOfLatestToast());
        shadowOf(screen).receiveResult(request, 64, null);
        assertEquals("Unknown Error!", ShadowToast.getTextOfLatestToast());
        // A file Uri pointing to a file that does not exist gives the same toast as having no Uri.
        shadowOf(screen).receiveResult(request, -1, new Intent().setData(Uri.fromFile(new File("missing.png"))));
        assertEquals("Image not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheStorePage() {
        MainScreen screen = start();
        // The first click targets the store app by its package.
        screen.findViewById(2131231159).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals("market://details?id=com.tormefen.jokerfaceeditor", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());

        Intent page = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.tormefen.jokerfaceeditor"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers a browser for the web page and makes the shadow require that started intents
        // resolve. The store-app intent then fails, and the screen falls back to the page.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(page, browser);
        shadowOf(screen.getApplication()).checkActivities(true);
        screen.findViewById(2131231159).performClick();
        assertEquals(page.getData(), shadowOf(screen).getNextStartedActivity().getData());
    }

    @Test
    public void myCreationsShowsTheInterstitialThenOpensTheList() {
        MainScreen screen = start();
        // The interstitial loaded at start is shown on click. The list opens within the click, the
        // interstitial slot is emptied and the counter is -1. Idling then loads the next
        // interstitial.
        screen.findViewById(2131231183).performClick();
        assertEquals(MyCreatePhotosActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(SharedAds.interstitial);
        assertEquals(-1, SharedAds.counter);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(SharedAds.interstitial);
    }

    @Test
    public void backAsksBeforeQuitting() {
        MainScreen screen = start();
        // Back shows the Close App confirmation instead of finishing.
        screen.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Close App", shadowOf(dialog).getTitle().toString());
        assertFalse(screen.isFinishing());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());

        // The negative button dismisses the dialog and keeps the screen open. The idle lets the
        // dismissal run.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A second back press followed by the positive button finishes the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
