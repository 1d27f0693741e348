/*
 * Rx action that jumps its RecyclerView to each emitted adapter position without animation; the
 * value must be a non-null Integer.
 */
package com.fenterex.util;

import android.support.v7.widget.RecyclerView;

import rx.functions.Action1;

final class RecyclerViewScrollAction implements Action1 {
  private final RecyclerView target;

  private RecyclerViewScrollAction(RecyclerView target) {
    this.target = target;
  }

  static Action1 create(RecyclerView target) {
    return new RecyclerViewScrollAction(target);
  }

  @Override public void call(Object value) {
    target.scrollToPosition((int) value);
  }
}
