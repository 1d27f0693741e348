/*
 * An RxJava Action1 that loads each received drawable resource id into the ImageView given to
 * create.
 */
package com.fenterex.util;

import android.widget.ImageView;

import rx.functions.Action1;

final class ImageResourceAction implements Action1 {
    private final ImageView imageView;

    private ImageResourceAction(ImageView imageView) {
        this.imageView = imageView;
    }

    static Action1 create(ImageView imageView) {
        return new ImageResourceAction(imageView);
    }

    @Override
    public void call(Object resId) {
        // The cast unboxes an Integer, so a null value throws NullPointerException.
        this.imageView.setImageResource((int) resId);
    }
}
