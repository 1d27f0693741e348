/*
 * An RxJava Action1 that applies each received color int to the text of one bound TextView.
 */
package com.fenterex.util;

import android.widget.TextView;

import rx.functions.Action1;

final class TextColorAction implements Action1 {
    private final TextView textView;

    private TextColorAction(TextView textView) {
        this.textView = textView;
    }

    static Action1 create(TextView textView) {
        return new TextColorAction(textView);
    }

    @Override
    public void call(Object o) {
        // Unboxing means a null value throws.
        this.textView.setTextColor((int) o);
    }
}
