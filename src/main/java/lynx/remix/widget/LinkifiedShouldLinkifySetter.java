/*
 * call() casts its argument to Boolean and forwards it to setShouldLinkify on the
 * LinkifiedTextView that of() captured in a final field.
 */
package lynx.remix.widget;

import rx.functions.Action1;

final class LinkifiedShouldLinkifySetter implements Action1 {
  private final LinkifiedTextView target;

  private LinkifiedShouldLinkifySetter(final LinkifiedTextView target) {
    this.target = target;
  }

  static Action1 of(final LinkifiedTextView target) {
    return new LinkifiedShouldLinkifySetter(target);
  }

  @Override public void call(final Object data) {
    target.setShouldLinkify((Boolean) data);
  }
}
