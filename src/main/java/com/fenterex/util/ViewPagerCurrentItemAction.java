/*
 * Rx action that selects the ViewPager page at each emitted Integer index through setCurrentItem;
 * a null value fails when unboxed.
 */
package com.fenterex.util;

import android.support.v4.view.ViewPager;

import rx.functions.Action1;

final class ViewPagerCurrentItemAction implements Action1 {
  private final ViewPager target;

  private ViewPagerCurrentItemAction(ViewPager target) {
    this.target = target;
  }

  static Action1 create(ViewPager target) {
    return new ViewPagerCurrentItemAction(target);
  }

  @Override public void call(Object value) {
    target.setCurrentItem((int) value);
  }
}
