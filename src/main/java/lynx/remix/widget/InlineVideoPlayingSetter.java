/*
 * Relays each Boolean passed to call() into setPlaying on one InlineVideoPlayerView, which of()
 * fixes when the object is built.
 */
package lynx.remix.widget;

import rx.functions.Action1;

final class InlineVideoPlayingSetter implements Action1 {
  private final InlineVideoPlayerView target;

  private InlineVideoPlayingSetter(final InlineVideoPlayerView target) {
    this.target = target;
  }

  static Action1 of(final InlineVideoPlayerView target) {
    return new InlineVideoPlayingSetter(target);
  }

  @Override public void call(final Object data) {
    target.setPlaying((Boolean) data);
  }
}
