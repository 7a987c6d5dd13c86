/*
 * Header callback for ImageDecoder that runs once the image size and type are known and before
 * pixels are decoded. It applies DecoderUtils.configureDecoder and then requires a mutable result
 * through BitmapDecodeHelper.
 */
package dalbevan.ui.handlers;

import android.graphics.ImageDecoder;

import decoding.DecoderUtils;

/**
 * Handles header decoding for mutable bitmap creation.
 */
public final class MutableHeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {

    public final int mode;

    public MutableHeaderDecodedListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source src) {
        // Every mode value leads to the same two calls in the same order.
        switch (mode) {
            case 0:
                DecoderUtils.configureDecoder(decoder);
                BitmapDecodeHelper.makeMutable(decoder);
                break;
            default:
                DecoderUtils.configureDecoder(decoder);
                BitmapDecodeHelper.makeMutable(decoder);
                break;
        }
    }
}
