/*
 * Casts each value given to call() to Integer and passes it to setSeekTo on the
 * InlineVideoPlayerView supplied to of().
 */
package lynx.remix.widget;

import rx.functions.Action1;

final class InlineVideoSeekSetter implements Action1 {
  private final InlineVideoPlayerView target;

  private InlineVideoSeekSetter(final InlineVideoPlayerView target) {
    this.target = target;
  }

  static Action1 of(final InlineVideoPlayerView target) {
    return new InlineVideoSeekSetter(target);
  }

  @Override public void call(final Object data) {
    target.setSeekTo((Integer) data);
  }
}
