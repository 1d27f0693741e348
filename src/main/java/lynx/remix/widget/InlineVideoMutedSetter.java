/*
 * Each Boolean arriving at call() becomes a setMuted call on the InlineVideoPlayerView held in the
 * final target field.
 */
package lynx.remix.widget;

import rx.functions.Action1;

final class InlineVideoMutedSetter implements Action1 {
  private final InlineVideoPlayerView target;

  private InlineVideoMutedSetter(final InlineVideoPlayerView target) {
    this.target = target;
  }

  static Action1 of(final InlineVideoPlayerView target) {
    return new InlineVideoMutedSetter(target);
  }

  @Override public void call(final Object data) {
    target.setMuted((Boolean) data);
  }
}
