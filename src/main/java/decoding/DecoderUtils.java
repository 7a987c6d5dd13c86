/*
 * A static helper that sets the allocator of an ImageDecoder. It must be called before the decode
 * happens to take effect.
 */
package decoding;

import android.graphics.ImageDecoder;

public final class DecoderUtils {

    /**
     * Decodes into software memory, so the bitmap can be drawn on and read back.
     */
    public static void configureDecoder(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
