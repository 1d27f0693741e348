/*
 * Rx action that scrolls its RecyclerView to each emitted adapter position with an animation
 * through smoothScrollToPosition; the value must be a non-null Integer.
 */
package com.fenterex.util;

import android.support.v7.widget.RecyclerView;

import rx.functions.Action1;

final class RecyclerViewSmoothScrollAction implements Action1 {
  private final RecyclerView target;

  private RecyclerViewSmoothScrollAction(RecyclerView target) {
    this.target = target;
  }

  static Action1 create(RecyclerView target) {
    return new RecyclerViewSmoothScrollAction(target);
  }

  @Override public void call(Object value) {
    target.smoothScrollToPosition((int) value);
  }
}
