/*
 * Applies each value from an RxJava stream as the alpha of one fixed View, made only through
 * create.
 */
package com.fenterex.util;

import android.view.View;

import rx.functions.Action1;

final class ViewAlphaSetAction implements Action1 {
    private final View view;

    private ViewAlphaSetAction(final View view) {
        this.view = view;
    }

    static Action1 create(View view) {
        return new ViewAlphaSetAction(view);
    }

    @Override
    public void call(Object alpha) {
        // Only a boxed Float passes this cast.
        this.view.setAlpha((float) alpha);
    }
}
