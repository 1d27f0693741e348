/*
 * Rx action that applies each emitted IStyle to its styleable view through addStyleToView; a value
 * of any other type fails the cast with ClassCastException.
 */
package com.fenterex.util;

import com.fenterex.content.themes.IStyleableView;

import kik.core.themes.items.IStyle;

import rx.functions.Action1;

final class StyleableViewStyleAction implements Action1 {
  private final IStyleableView target;

  private StyleableViewStyleAction(IStyleableView target) {
    this.target = target;
  }

  static Action1 create(IStyleableView target) {
    return new StyleableViewStyleAction(target);
  }

  @Override public void call(Object value) {
    target.addStyleToView((IStyle) value);
  }
}
