/*
 * Cancelable task that flags the holder's video view to show a hint on returning to bubble, then
 * animates it to full screen.
 */
package com.elrorel.kik;

final class FullScreenHintTask extends Concurrency.CancelableTask {

    final VideoController.ModeHolder holder;

    FullScreenHintTask(VideoController.ModeHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void execute() {
        holder.videoController.mVideoView.setShouldShowHintWhenBackToBubble(true);
        holder.videoController.mVideoView.animateToFullScreenAutomatically();
    }
}
