/*
 * Forwards each File delivered to call() to setFile on the InlineVideoPlayerView that of() bound;
 * other argument types fail the cast.
 */
package lynx.remix.widget;

import java.io.File;

import rx.functions.Action1;

final class InlineVideoFileSetter implements Action1 {
  private final InlineVideoPlayerView target;

  private InlineVideoFileSetter(final InlineVideoPlayerView target) {
    this.target = target;
  }

  static Action1 of(final InlineVideoPlayerView target) {
    return new InlineVideoFileSetter(target);
  }

  @Override public void call(final Object data) {
    target.setFile((File) data);
  }
}
