/*
 * Runs one of three actions chosen by kind. activity is cast to the screen each action needs: kind
 * 20 requires a PhotoEditScreen and the default branch requires a save_pictures. Kind 20 hands the
 * edited picture to save_pictures as Base64 PNG in shared preferences. The default branch writes
 * savedBitmap to the public pictures collection, through MediaStore from Android 10 (Q) up and
 * through a plain file below that.
 */
package editing;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.tormefen.jokerfaceeditor.Activities.MyCreatePhotosActivity;
import com.tormefen.jokerfaceeditor.Activities.PhotoEditScreen;
import com.tormefen.jokerfaceeditor.Activities.save_pictures;
import com.tormefen.jokerfaceeditor.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The action that runs after the interstitial. 19 opens the creations list, 20 stores the edited
 * picture and opens save_pictures, 21 saves save_pictures' picture to the gallery.
 */
public final class ActionHandler {
    public final int kind;
    public final Activity activity;

    public ActionHandler(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void proceed() {
        switch (kind) {
            case 19:
                activity.startActivity(new Intent(activity, MyCreatePhotosActivity.class));
                break;
            case 20: {
                PhotoEditScreen screen = (PhotoEditScreen) activity;
                screen.photoEditor.editCanvas.reset();
                View view = screen.photoEditorView;
                // The snapshot takes the view's current size at 4 bytes per pixel, so 1080 by 1080
                // is about 4.7 MB. A view that has not been laid out has width 0, and createBitmap
                // throws for that.
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                // The picture is stored under key "picture" in the "Hello" preferences. apply
                // writes to disk later, but the in-memory value is visible at once to the
                // save_pictures screen started next.
                screen.getSharedPreferences("Hello", Activity.MODE_PRIVATE).edit()
                        .putString("picture", Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT))
                        .apply();
                screen.startActivity(new Intent(screen, save_pictures.class));
                break;
            }
            default: {
                Bitmap bitmap = ((save_pictures) activity).savedBitmap;
                // The name comes from the clock in milliseconds, and the same name is used by both
                // storage branches.
                String name = "IMG_" + System.currentTimeMillis() + ".png";
                try {
                    OutputStream out;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                        // RELATIVE_PATH places the file under Pictures/ in a folder named by
                        // app_name. insert returns the new row's Uri, which is then opened for
                        // writing.
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + activity.getString(R.string.app_name));
                        ContentResolver resolver = activity.getContentResolver();
                        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        out = resolver.openOutputStream(uri);
                    } else {
                        // Below Q the folder is built under the public Pictures directory from
                        // app_root_folder_name. mkdirs returns false when the folder already
                        // exists, and that result is ignored.
                        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                                activity.getString(R.string.app_root_folder_name));
                        folder.mkdirs();
                        out = new FileOutputStream(new File(folder, name));
                    }
                    // try-with-resources closes the stream from whichever branch opened it, also
                    // when compress throws.
                    try (OutputStream stream = out) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    }
                    Toast.makeText(activity, "Saved to gallery", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(activity, "Save failed", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
