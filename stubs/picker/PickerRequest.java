// Stand-in for the image picker library (not served): asks the host's camera or gallery app for a
// picture, for a result.
package picker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import source.ImageSource;

public final class PickerRequest {
    public final Activity activity;
    public ImageSource source = ImageSource.GALLERY;
    /**
     * Never read, so no crop runs, unlike the picker library.
     */
    public boolean crop;

    public PickerRequest(Activity activity) {
        this.activity = activity;
    }

    public void start(int requestCode) {
        Intent intent = source == ImageSource.CAMERA
                ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, requestCode);
    }
}
