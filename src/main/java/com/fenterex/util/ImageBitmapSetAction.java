/*
 * An RxJava Action1, made only through create, that shows each emitted Bitmap in one fixed
 * ImageView.
 */
package com.fenterex.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import rx.functions.Action1;

final class ImageBitmapSetAction implements Action1 {
    private final ImageView imageView;

    private ImageBitmapSetAction(ImageView view) {
        this.imageView = view;
    }

    static Action1 create(ImageView view) {
        return new ImageBitmapSetAction(view);
    }

    @Override
    public void call(Object bitmap) {
        // Casting fails for any value that is not a Bitmap.
        this.imageView.setImageBitmap((Bitmap) bitmap);
    }
}
