/*
 * Robolectric tests that drive PhotoEditScreen the way a user reaches it. openEditor grants
 * permissions, starts the main screen, feeds it a gallery result, and builds the editor from the
 * intent the main screen started. The tests then click through the real views and check the
 * editor's state: the SharedAds banner and interstitial, PickedImage.bitmap, the canvas's
 * removedBin lists, toasts and started intents. Because the ad and picture state is static, each
 * test first runs MainScreenTest's reset. Most steps are followed by a looper idle so posted work
 * has run before anything is asserted.
 */
package com.tormefen.jokerfaceeditor.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ads.AdBannerController;

import app.ads.AdDismissCallback;
import app.ui.listeners.EditCanvas;

import ads.SharedAds;
import picker.PickedImage;
import com.tormefen.jokerfaceeditor.R;

import editing.ActionHandler;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import tasks.AsyncRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditScreenTest {

    /**
     * Reuses the main-screen tests' reset, since this class opens the editor through MainScreen
     * and asserts on the same statics, such as SharedAds.counter.
     */
    @Before
    public void resetStatics() {
        new MainScreenTest().resetStatics();
    }

    /** The editor as a gallery pick on the main screen opens it. */
    static ActivityController<PhotoEditScreen> openEditor() {
        MainScreenTest.grantPermissions();
        MainScreen main = MainScreenTest.start();
        // Result code -1 is Activity.RESULT_OK. The editor is then built from the exact intent the
        // main screen started, so it receives whatever that pick put into it.
        MainScreenTest.pick(main, 2131230966, -1, new Intent().setData(MainScreenTest.pictureUri()));
        ActivityController<PhotoEditScreen> controller =
                Robolectric.buildActivity(PhotoEditScreen.class, shadowOf(main).getNextStartedActivity()).setup();
        // setup() only runs the lifecycle; idling afterwards lets posted main-looper work finish
        // before callers assert on views or statics.
        idle();
        return controller;
    }

    /**
     * Runs the main-looper tasks that are already due but does not move the clock, so delayed work
     * needs idleFor, as in the back-press test.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the tool grid, picks the tool at position tool, then picks the first sticker of its
     * list. The idles let each RecyclerView lay out its rows, since getChildAt only sees laid-out
     * children.
     */
    static View addSticker(PhotoEditScreen screen, int tool) {
        screen.findViewById(2131231246).performClick();
        idle();
        screen.toolRecycler.getChildAt(tool).performClick();
        idle();
        screen.stickerRecycler.getChildAt(0).performClick();
        // removedBin's fields are read as raw collections, hence the casts; the undo test shows
        // views is the list of added stickers, so its last element is the one this call added.
        ArrayList<?> added = (ArrayList<?>) screen.photoEditor.editCanvas.removedBin.views;
        return (View) added.get(added.size() - 1);
    }

    @Test
    public void editorShowsThePictureAndRunsTheBanner() {
        ActivityController<PhotoEditScreen> controller = openEditor();
        PhotoEditScreen screen = controller.get();
        ImageView source = screen.photoEditorView.getSource();
        assertSame(PickedImage.bitmap, ((BitmapDrawable) source.getDrawable()).getBitmap());

        LinearLayout bannerContainer = screen.findViewById(2131230837);
        assertSame(SharedAds.banner, bannerContainer.getChildAt(0));
        assertEquals(View.VISIBLE, bannerContainer.getVisibility());
        controller.pause();
        assertTrue(SharedAds.banner.paused);
        controller.resume();
        assertFalse(SharedAds.banner.paused);
        // A second editor is opened while the first is still alive, so both have shown the one
        // shared banner.
        ActivityController<PhotoEditScreen> newer = openEditor();
        controller.pause().stop().destroy();
        // Destroying the older editor must leave the banner running for the newer one.
        assertFalse(SharedAds.banner.destroyed);
        AdBannerController banner = SharedAds.banner;
        newer.pause().stop().destroy();
        // Only destroying the newest editor destroys the banner and clears the static field.
        assertTrue(banner.destroyed);
        assertNull(SharedAds.banner);
    }

    @Test
    public void toolsFillTheGridWithAFreshListEachTime() {
        PhotoEditScreen screen = openEditor().get();
        screen.findViewById(2131231246).performClick();
        idle();
        List<String> names = new ArrayList<>();
        for (adapters.ToolItem item : screen.toolItems) {
            names.add(item.name);
        }
        // The tool order is fixed: grid child i is the i-th name here, which the count loop below
        // relies on.
        assertEquals(Arrays.asList("Face", "Animal", "Text", "Mask", "Emoji"), names);
        assertEquals(View.VISIBLE, screen.toolRecycler.getVisibility());

        // Expected sticker counts per tool in that order; for example, clicking child 4 (Emoji)
        // fills the adapter with 29 items.
        int[] counts = {24, 16, 22, 17, 29};
        for (int i = 0; i < counts.length; i++) {
            screen.toolRecycler.getChildAt(i).performClick();
            assertEquals(counts[i], screen.stickerAdapter.getItemCount());
        }
        ArrayList<?> emoji = screen.itemList;
        screen.toolRecycler.getChildAt(4).performClick();
        // Clicking a tool again builds a new item list rather than refilling the old one, yet with
        // the same 29 entries.
        assertNotSame(emoji, screen.itemList);
        assertEquals(29, screen.stickerAdapter.getItemCount());
    }

    @Test
    public void aStickerIsCentredDraggedAndClosedOntoTheRedoStack() {
        PhotoEditScreen screen = openEditor().get();
        View sticker = addSticker(screen, 0);
        EditCanvas canvas = screen.photoEditor.editCanvas;
        assertSame(screen.photoEditorView, sticker.getParent());
        int[] rules = ((RelativeLayout.LayoutParams) sticker.getLayoutParams()).getRules();
        // The sticker starts centred in the editor view through a layout rule, not through its
        // translation.
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertNotNull(((ImageView) ((ViewGroup) sticker).getChildAt(0)).getDrawable());
        // Picking a sticker hides the sticker list again.
        assertEquals(View.GONE, screen.stickerRecycler.getVisibility());

        // Down at (10, 10), then move to (40, 30). The sticker moves by the difference, 30 by 20,
        // so translation follows the finger's travel, not its absolute position.
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 40, 30, 0));
        assertEquals(30f, sticker.getTranslationX(), 0f);
        assertEquals(20f, sticker.getTranslationY(), 0f);

        View close = ((ViewGroup) sticker).getChildAt(1);
        close.performClick();
        // removedBin.extra is the redo stack; closing a sticker detaches it and pushes it there.
        Stack<?> redo = (Stack<?>) canvas.removedBin.extra;
        assertNull(sticker.getParent());
        assertSame(sticker, redo.peek());
        // A second click on the close button of an already detached sticker must not push it
        // twice.
        close.performClick();
        assertEquals(1, redo.size());
    }

    @Test
    public void undoAndRedoMoveTheLastSticker() {
        PhotoEditScreen screen = openEditor().get();
        View undo = screen.findViewById(2131231321);
        View redo = screen.findViewById(2131231165);
        // Undo and redo on empty stacks must do nothing rather than fail.
        undo.performClick();
        redo.performClick();

        View sticker = addSticker(screen, 1);
        ArrayList<?> added = (ArrayList<?>) screen.photoEditor.editCanvas.removedBin.views;
        // Undo detaches the last sticker and removes it from the added list.
        undo.performClick();
        assertNull(sticker.getParent());
        assertTrue(added.isEmpty());
        // The second undo finds the list empty, so the following redo restores the one sticker.
        undo.performClick();
        redo.performClick();
        assertSame(screen.photoEditorView, sticker.getParent());
        assertEquals(1, added.size());
        // The redo stack is empty now, so a further redo still leaves one sticker.
        redo.performClick();
        assertEquals(1, added.size());
    }

    @Test
    public void backTwiceWithinTwoSecondsOpensTheMainScreen() {
        PhotoEditScreen screen = openEditor().get();
        // Made visible so the first back press can be seen to hide it.
        screen.stickerRecycler.setVisibility(View.VISIBLE);
        screen.onBackPressed();
        // The first press only hides the sticker list and shows the hint toast.
        assertEquals(View.GONE, screen.stickerRecycler.getVisibility());
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        screen.onBackPressed();
        // A second press within the window opens the main screen.
        assertEquals(MainScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // 2100 ms is just past the two-second window, so the next press counts as a first press
        // again. Clearing started activities keeps the earlier MainScreen intent out of the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        shadowOf(screen).clearNextStartedActivities();
        screen.onBackPressed();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void galleryButtonPicksOrAsksForWhatIsMissing() {
        PhotoEditScreen screen = openEditor().get();
        // With READ_MEDIA_IMAGES denied, the gallery button asks for that permission alone, with
        // request code 112, instead of opening the picker.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        screen.findViewById(2131231108).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(112, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES), Arrays.asList(request.requestedPermissions));

        MainScreenTest.grantPermissions();
        shadowOf(screen).clearNextStartedActivities();
        // Once permissions are granted, the same button starts ACTION_PICK for result 102.
        screen.findViewById(2131231108).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(102, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // A 16 by 12 picture replaces the source, seen by its width of 16.
        shadowOf(screen).receiveResult(pick.intent, -1, new Intent().setData(MainScreenTest.pictureUri(16, 12)));
        assertEquals(16, ((BitmapDrawable) screen.photoEditorView.getSource().getDrawable()).getBitmap().getWidth());
        // RESULT_OK with no data and RESULT_OK with a URI to a missing file both give "Image not
        // found"; any other result code, here 64, gives "Unknown Error!".
        shadowOf(screen).receiveResult(pick.intent, -1, new Intent());
        assertEquals("Image not found", ShadowToast.getTextOfLatestToast());
        shadowOf(screen).receiveResult(pick.intent, 64, null);
        assertEquals("Unknown Error!", ShadowToast.getTextOfLatestToast());
        shadowOf(screen).receiveResult(pick.intent, -1, new Intent().setData(Uri.fromFile(new File("missing.png"))));
        assertEquals("Image not found", ShadowToast.getTextOfLatestToast());
    }

    /**
     * NATIVE graphics mode makes drawing into bitmaps produce real pixels, which the saved-picture
     * scan below needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveShowsTheInterstitialThenStoresThePicture() {
        PhotoEditScreen screen = openEditor().get();
        addSticker(screen, 2);
        idle();
        // Idling first lets the interstitial load, so the save takes the ad path.
        assertNotNull(SharedAds.interstitial);
        ((ViewGroup) screen.findViewById(R.id.top_bar)).getChildAt(3).performClick();
        // The save button, the top bar's fourth child, shows and consumes the interstitial. It
        // also sets the counter to -1, stores the picture under preferences "Hello"/"picture", and
        // starts save_pictures.
        assertNull(SharedAds.interstitial);
        assertEquals(-1, SharedAds.counter);
        String picture = screen.getSharedPreferences("Hello", 0).getString("picture", "");
        assertFalse(picture.isEmpty());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(save_pictures.class.getName(), next.getComponent().getClassName());
        // After the show, another interstitial is loaded for the next save.
        idle();
        assertNotNull(SharedAds.interstitial);

        save_pictures saved = Robolectric.buildActivity(save_pictures.class, next).setup().get();
        // The saved bitmap is as wide as the editor view, so the save draws the view at its own
        // size.
        assertEquals(screen.photoEditorView.getWidth(), saved.savedBitmap.getWidth());
        // The scan checks every pixel, so its cost grows with width times height.
        for (int x = 0; x < saved.savedBitmap.getWidth(); x++) {
            for (int y = 0; y < saved.savedBitmap.getHeight(); y++) {
                assertNotEquals(Color.RED, saved.savedBitmap.getPixel(x, y));
            }
        }
        assertNotNull(((ImageView) saved.findViewById(2131230946)).getDrawable());

        // Calls the ad callback's show-failed path directly. The interstitial and counter stay as
        // they are, and the screen still goes on to start an activity.
        new AdDismissCallback(new AsyncRunner(14, new ActionHandler(20, screen)), screen).onShowFailed();
        assertNotNull(SharedAds.interstitial);
        assertEquals(-1, SharedAds.counter);
        assertNotNull(shadowOf(screen).getNextStartedActivity());

        // With no interstitial loaded, save goes straight to save_pictures and leaves the counter
        // at -1.
        SharedAds.interstitial = null;
        screen.save(null);
        assertEquals(save_pictures.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(-1, SharedAds.counter);
    }
}
