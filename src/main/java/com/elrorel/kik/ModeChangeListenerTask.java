package com.elrorel.kik;

import com.elrorel.kik.view.VideoView;

/**
 * Keeps the video in bubble mode: bubble changes go to holder.onVideoModeChangedToBubble(), and any change to full mode is
 * sent straight back to bubble.
 */
final class ModeChangeListenerTask implements Runnable {

    final VideoController.ModeHolder holder;

    ModeChangeListenerTask(VideoController.ModeHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.videoController.mVideoView.setModeChangeListener(new VideoView.IOnVideoModeChangeListener() {
            @Override
            public final void onVideoModeChangedToBubble() {
                holder.onVideoModeChangedToBubble();
            }

            @Override
            public final void onVideoModeChangedToFull() {
                // Reverting here means full mode lasts only as long as the animation while this
                // listener is set.
                holder.videoController.mVideoView.animateToBubbleVideoMode(true);
            }
        });

        // Switch back to bubble mode if the video is currently shown full screen
        if (holder.videoController.mVideoView.isInFullVideoMode()) {
            holder.videoController.mVideoView.animateToBubbleVideoMode(true);
        }
    }
}
