// Stand-in for the shared static that carries the picked picture to the editor.
package picker;

import android.graphics.Bitmap;

public final class PickedImage {
    public static Bitmap bitmap;
}
