/*
 * Rx action that enables or disables the tip button of its KinMessageTippingLayout from each
 * emitted Boolean; a null value fails when unboxed.
 */
package com.fenterex.util;

import lynx.remix.widget.KinMessageTippingLayout;

import rx.functions.Action1;

final class TippingLayoutTipButtonAction implements Action1 {
  private final KinMessageTippingLayout target;

  private TippingLayoutTipButtonAction(KinMessageTippingLayout target) {
    this.target = target;
  }

  static Action1 create(KinMessageTippingLayout target) {
    return new TippingLayoutTipButtonAction(target);
  }

  @Override public void call(Object value) {
    target.setTipButtonEnabled((boolean) value);
  }
}
