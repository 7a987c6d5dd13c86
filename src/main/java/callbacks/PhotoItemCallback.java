/*
 * Handles a tap on a saved picture. For kind 1 it turns the Uri into a file path and opens
 * CreatePhotoViewActivity with it; other kinds do nothing.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.tormefen.jokerfaceeditor.Activities.CreatePhotoViewActivity;

public final class PhotoItemCallback {
    public final int kind;
    public final Activity activity;

    public PhotoItemCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Kind 1 opens the picture in CreatePhotoViewActivity, which is given the picture's file path:
     * a file Uri's own path, or the MediaStore row's _data column.
     */
    public final void onItemClick(Uri uri) {
        if (kind != 1) {
            return;
        }
        // A file Uri already carries its path. Any other scheme replaces this value below.
        String path = uri.getPath();
        // A content Uri has no usable file path, so the path is read from the _data column. A
        // missing cursor or an empty result leaves the path null.
        if (!"file".equals(uri.getScheme())) {
            try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
                path = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
            }
        }
        Intent intent = new Intent(activity, CreatePhotoViewActivity.class);
        intent.putExtra("uriImage", path);
        activity.startActivity(intent);
    }
}
