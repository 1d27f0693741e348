/*
 * An RxJava Action1 that sets each received float as the alpha of the View given to create.
 */
package com.fenterex.util;

import android.view.View;

import rx.functions.Action1;

final class ViewAlphaAction implements Action1 {
    private final View view;

    private ViewAlphaAction(final View view) {
        this.view = view;
    }

    static Action1 create(final View view) {
        return new ViewAlphaAction(view);
    }

    @Override
    public void call(final Object alpha) {
        // The value must be a Float; an Integer or a Double fails the cast.
        this.view.setAlpha((float) alpha);
    }
}
