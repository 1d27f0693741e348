/*
 * Rx action that passes each emitted value, cast to a Guava Optional, to setBackgroundImage on its
 * target; the cast is raw, so the Optional's contents are not checked here.
 */
package com.fenterex.util;

import com.google.common.base.Optional;

import lynx.remix.widget.ConvoThemeStyleableImageBackground;

import rx.functions.Action1;

final class ConvoBackgroundImageAction implements Action1 {
  private final ConvoThemeStyleableImageBackground target;

  private ConvoBackgroundImageAction(ConvoThemeStyleableImageBackground target) {
    this.target = target;
  }

  static Action1 create(ConvoThemeStyleableImageBackground target) {
    return new ConvoBackgroundImageAction(target);
  }

  @Override public void call(Object value) {
    target.setBackgroundImage((Optional) value);
  }
}
