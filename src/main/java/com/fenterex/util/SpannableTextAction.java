/*
 * An RxJava Action1 that puts each received SpannableString, spans included, into the TextView
 * passed to create.
 */
package com.fenterex.util;

import android.text.SpannableString;
import android.widget.TextView;

import rx.functions.Action1;

final class SpannableTextAction implements Action1 {
    private final TextView textView;

    private SpannableTextAction(TextView textView) {
        this.textView = textView;
    }

    static Action1 create(TextView textView) {
        return new SpannableTextAction(textView);
    }

    @Override
    public void call(Object o) {
        // Plain Strings or other CharSequences fail this cast, even though setText would accept
        // them.
        this.textView.setText((SpannableString) o);
    }
}
