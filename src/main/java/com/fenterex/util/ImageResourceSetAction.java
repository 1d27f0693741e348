/*
 * An RxJava Action1 that sets each emitted resource id as the image of one bound ImageView.
 */
package com.fenterex.util;

import android.widget.ImageView;

import rx.functions.Action1;

final class ImageResourceSetAction implements Action1 {
    private final ImageView imageView;

    private ImageResourceSetAction(ImageView view) {
        this.imageView = view;
    }

    static Action1 create(ImageView view) {
        return new ImageResourceSetAction(view);
    }

    @Override
    public void call(Object resId) {
        // Unboxing the Integer throws on a null value.
        this.imageView.setImageResource((Integer) resId);
    }
}
