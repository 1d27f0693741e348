/*
 * An RxJava Action1 that sets each value it receives as the bitmap of the ImageView it was created
 * with.
 */
package com.fenterex.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import rx.functions.Action1;

final class ImageBitmapAction2 implements Action1 {
    private final ImageView imageView;

    private ImageBitmapAction2(ImageView imageView) {
        this.imageView = imageView;
    }

    static Action1 create(ImageView imageView) {
        return new ImageBitmapAction2(imageView);
    }

    @Override
    public void call(Object bitmap) {
        // The cast throws ClassCastException for any value that is not a Bitmap.
        this.imageView.setImageBitmap((Bitmap) bitmap);
    }
}
