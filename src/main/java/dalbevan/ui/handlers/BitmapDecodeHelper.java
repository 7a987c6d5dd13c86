/*
 * Asks the given ImageDecoder to return a mutable bitmap.
 */
package dalbevan.ui.handlers;

import android.graphics.ImageDecoder;

public abstract class BitmapDecodeHelper {

    public static void makeMutable(ImageDecoder decoder) {
        decoder.setMutableRequired(true);
    }
}
