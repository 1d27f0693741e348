/*
 * Rx action that switches its ProgressBar between indeterminate and determinate mode from each
 * emitted Boolean; a null value fails when unboxed.
 */
package com.fenterex.util;

import android.widget.ProgressBar;

import rx.functions.Action1;

final class ProgressBarIndeterminateAction implements Action1 {
  private final ProgressBar target;

  private ProgressBarIndeterminateAction(ProgressBar target) {
    this.target = target;
  }

  static Action1 create(ProgressBar target) {
    return new ProgressBarIndeterminateAction(target);
  }

  @Override public void call(Object value) {
    target.setIndeterminate((boolean) value);
  }
}
