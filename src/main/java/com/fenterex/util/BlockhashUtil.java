/*
 * Computes a hex blockhash string for an image, either from a file decoded to an ARGB_8888 bitmap
 * or from a raw pixel array. The file path copies the bitmap's pixels into a byte buffer and hands
 * them to the pixel-array overload. That overload turns the hash bytes into an upper-case string.
 * A decode failure, running out of memory or an empty hash result gives null.
 */
package com.fenterex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

import javax.annotation.Nullable;

import lynx.remix.util.LogUtils;

public class BlockhashUtil {
    @Nullable
    public static String getContentBlockhashHex(File imageFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 stores 4 bytes per pixel, so for example a 100x50 image fills 20000 bytes.
        // That is the layout the pixel overload receives.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap b = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

        if(null != b) {
            final int byteCount = b.getByteCount();
            try {
                final ByteBuffer buffer = ByteBuffer.allocate(byteCount);
                b.copyPixelsToBuffer(buffer);

                return getContentBlockhashHex(buffer.array(), b.getWidth(), b.getHeight());
            } catch (OutOfMemoryError ignored) {
            }
        }

        return null;
    }

    @Nullable
    public static String getContentBlockhashHex(byte[] pixels, int width, int height) {
        if(null != pixels) {
            final KikHash.BlockhashResult hashResult = KikHash.blockhashInHex(16, pixels, width, height);
            if(null != hashResult && null != hashResult.data){
                try {
                    // The hash bytes are read as UTF-8 text and upper-cased, so hex letters come
                    // out as A–F.
                    return new String(hashResult.data, "UTF-8").toUpperCase();
                } catch (UnsupportedEncodingException e) {
                    LogUtils.throwOrSilent(e);
                }
            }
        }

        return null;
    }
}
