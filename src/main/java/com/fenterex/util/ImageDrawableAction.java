/*
 * An RxJava Action1 bound to one ImageView, where each call shows the received Drawable in it.
 */
package com.fenterex.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import rx.functions.Action1;

final class ImageDrawableAction implements Action1 {
    private final ImageView imageView;

    private ImageDrawableAction(ImageView imageView) {
        this.imageView = imageView;
    }

    static Action1 create(ImageView imageView) {
        return new ImageDrawableAction(imageView);
    }

    @Override
    public void call(Object drawable) {
        // Any value that isn't a Drawable throws ClassCastException here.
        this.imageView.setImageDrawable((Drawable) drawable);
    }
}
