package com.elrorel.kik.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.elrorel.kik.VideoController;

/**
 * Turns touches on the video view into taps (told to the video listener) and flings (which end a
 * drag like a release does).
 */
class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final Context mContext;
    private final VideoController.VideoViewListener mListener;
    private final VideoView mVideoView;

    VideoGestureListener(Context context, VideoController.VideoViewListener listener, VideoView videoView) {
        mContext = context;
        mListener = listener;
        mVideoView = videoView;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (mListener != null) {
            mListener.onSingleTap(e.getX(), e.getY());
            return true;
        }
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        mVideoView.fling(Math.round(velocityX));
        return true;
    }
}
