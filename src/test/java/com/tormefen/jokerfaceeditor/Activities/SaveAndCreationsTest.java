/*
 * Robolectric tests for the screens after saving. save_pictures shows the picture the editor
 * stored as Base64 under preferences "Hello"/"picture" and writes it into MediaStore.
 * MyCreatePhotosActivity's list query fails in onCreate, and CreatePhotoViewActivity offers a
 * delete dialog. Saved creations are real rows in Robolectric's MediaStore with a file behind
 * them, read back through savedRow. openSavedCreation must run before askDelete, because it sets
 * the shared view field.
 */
package com.tormefen.jokerfaceeditor.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import adapters.PhotosAdapter;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.Images.Media;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import callbacks.PhotoItemCallback;
import com.tormefen.jokerfaceeditor.R;
import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveAndCreationsTest {
    // A 1x1 PNG as Base64, the form the editor stores under "Hello"/"picture".
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";
    Application app = RuntimeEnvironment.getApplication();
    /**
     * The viewer under test; only openSavedCreation sets it, so askDelete throws a
     * NullPointerException if called first.
     */
    CreatePhotoViewActivity view;

    @Before
    public void reset() {
        new MainScreenTest().resetStatics();
    }

    save_pictures savePictures() {
        // The picture is committed before the activity is built, so it is there whenever the
        // screen reads it.
        app.getSharedPreferences("Hello", 0).edit().putString("picture", PNG).commit();
        return Robolectric.buildActivity(save_pictures.class).setup().get();
    }

    /**
     * Reads the relative_path and _data columns of one MediaStore row; a count other than one
     * fails the test, and the try block closes the cursor.
     */
    String[] savedRow(Uri uri) {
        try (Cursor c = app.getContentResolver().query(uri,
                new String[]{"relative_path", "_data"}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            return new String[]{c.getString(0), c.getString(1)};
        }
    }

    @Test
    public void saveButtonWritesPictureToGallery() {
        save_pictures a = savePictures();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView shown = a.findViewById(R.id.saved_image);
        assertEquals(1, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        ((ViewGroup) shown.getParent()).getChildAt(1).performClick();
        // The click above hits the save button, the second child of the image's parent. One click
        // must leave exactly one gallery row under Pictures/<app name> whose file is not empty.
        String[] row = savedRow(Media.EXTERNAL_CONTENT_URI);
        assertEquals("Pictures/" + a.getString(R.string.app_name), row[0]);
        assertTrue(new File(row[1]).length() > 0);
        assertEquals("Saved to gallery", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensMainScreen() {
        save_pictures a = savePictures();
        a.onBackPressed();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void deniedStorageToasts() {
        save_pictures a = savePictures();
        String[] perm = {"android.permission.READ_EXTERNAL_STORAGE"};
        // Request code 23 with result 0 (granted) shows no toast. An empty result array, as a
        // cancelled request gives, and -1 (denied) both show the denial toast.
        a.onRequestPermissionsResult(23, perm, new int[]{0});
        assertNull(ShadowToast.getLatestToast());
        a.onRequestPermissionsResult(23, perm, new int[0]);
        assertEquals("Storage permission denied.", ShadowToast.getTextOfLatestToast());
        // Cleared so the last check sees a new toast rather than the one from the empty-results
        // case.
        ShadowToast.reset();
        a.onRequestPermissionsResult(23, perm, new int[]{-1});
        assertEquals("Storage permission denied.", ShadowToast.getTextOfLatestToast());
    }

    // The query's column is the code's hidden text (blank); MediaStore refuses it in onCreate.
    @Test
    public void myCreationsQueryIsRefusedAndBackGoesHome() {
        ActivityController<MyCreatePhotosActivity> c = Robolectric.buildActivity(MyCreatePhotosActivity.class);
        // create() is expected to throw; the message shows the select with no column.
        try {
            c.create();
            fail();
        } catch (SQLiteException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("SELECT  FROM files"));
        }
        MyCreatePhotosActivity a = c.get();
        // The back button still works after the failed onCreate, so the layout and its click
        // listener are set up before the query runs.
        a.findViewById(2131231008).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    // A MediaStore row as the save writes it, opened through PhotoItemCallback as the list does.
    File openSavedCreation() throws Exception {
        ContentValues v = new ContentValues();
        v.put("_display_name", "t.png");
        v.put("relative_path", "Pictures/" + app.getString(R.string.app_name));
        // Insert creates the row; writing the PNG bytes through the returned URI gives it a real
        // file under _data.
        Uri uri = app.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, v);
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            out.write(Base64.decode(PNG, 0));
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback's click passes the file path from _data, not the content URI, as the
        // uriImage extra.
        new PhotoItemCallback(1, host).onItemClick(uri);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CreatePhotoViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(savedRow(uri)[1], next.getStringExtra("uriImage"));
        view = Robolectric.buildActivity(CreatePhotoViewActivity.class, next).setup().get();
        // Returned so the delete tests can check the file itself.
        return new File(savedRow(uri)[1]);
    }

    Dialog askDelete() {
        ImageView shown = view.findViewById(R.id.photo);
        assertEquals(1, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        view.findViewById(R.id.delete).performClick();
        // The dialog is found as the latest one shown.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    @Test
    public void creationOpensAndYesDeletesIt() throws Exception {
        File f = openSavedCreation();
        // Yes removes the file, shows a toast, and finishes the viewer with RESULT_OK.
        askDelete().findViewById(R.id.yes).performClick();
        assertFalse(f.exists());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(view).getResultCode());
        assertTrue(view.isFinishing());
    }

    @Test
    public void noOnlyClosesTheDialog() throws Exception {
        File f = openSavedCreation();
        Dialog d = askDelete();
        // No only dismisses the dialog: the file and the viewer remain.
        d.findViewById(R.id.no).performClick();
        assertFalse(d.isShowing());
        assertTrue(f.exists());
        assertFalse(view.isFinishing());
    }

    @Test
    public void photoCellClickOpensFilePath() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<Uri> uris = new ArrayList<>();
        // The file need not exist, because clicking the cell only forwards the file URI's path,
        // /x/y.png, as the uriImage extra.
        uris.add(Uri.fromFile(new File("/x/y.png")));
        PhotosAdapter adapter = new PhotosAdapter(host, uris, new PhotoItemCallback(1, host));
        RecyclerView.ViewHolder h = adapter.createViewHolder(new FrameLayout(host), 0);
        adapter.bindViewHolder(h, 0);
        h.itemView.performClick();
        assertEquals("/x/y.png", shadowOf(host).getNextStartedActivity().getStringExtra("uriImage"));
    }
}
