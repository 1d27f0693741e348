/*
 * Rx action that sets the color of links in its TextView from each emitted Integer color; a null
 * value fails when unboxed.
 */
package com.fenterex.util;

import android.widget.TextView;

import rx.functions.Action1;

final class TextViewLinkColorAction implements Action1 {
  private final TextView target;

  private TextViewLinkColorAction(TextView target) {
    this.target = target;
  }

  static Action1 create(TextView target) {
    return new TextViewLinkColorAction(target);
  }

  @Override public void call(Object value) {
    target.setLinkTextColor((int) value);
  }
}
