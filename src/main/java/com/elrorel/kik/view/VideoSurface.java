/*
 * Hosts video rendering in an OpenGL ES 2.0 surface that is either translucent and placed above
 * the window or opaque, depending on the transparent XML attribute. Construction configures the
 * EGL context and installs a VideoRenderer. When the renderer reports activation, the local
 * participant's client id is registered with the native client and the listener is told rendering
 * is Ready. MediaBroker rendering is enabled at setup and resume and disabled at pause, and
 * touches are consumed only over a participant.
 */
package com.elrorel.kik.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.elrorel.kik.R;
import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.VideoController;
import com.elrorel.kik.media.MediaBroker;
import com.elrorel.kik.media.NativeRoundsVidyoClient;

public class VideoSurface extends GLSurfaceView implements VideoRenderer.OnRRenderer {

    private static final String TAG = "VideoSurface";
    protected VideoRenderer mRenderer;
    private VideoController.VideoViewListener mVideoViewListener;
    /**
     * Read from the transparent styleable attribute; it stays false for views built in code with
     * the one-argument constructor.
     */
    private boolean mIsTransparent;

    public VideoSurface(Context context) {
        super(context);
        init(context);
    }

    public VideoSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray style = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VideoSurface, 0, 0);

        try {
            // Must be read before init, because setupRenderer chooses the surface format and
            // z-order from this flag.
            mIsTransparent = style.getBoolean(R.styleable.VideoSurface_transparent, false);
        } finally {
            style.recycle();
        }
        init(context);
    }

    public void setVideoListener(VideoController.VideoViewListener videoViewListeners) {
        mVideoViewListener = videoViewListeners;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        super.surfaceChanged(holder, format, w, h);
        // Reapplies the z-order chosen in setupRenderer each time the surface size or format
        // changes.
        setZOrderBaseOnTransparency();
    }

    void setupRenderer() {

        // GLSurfaceView requires the client version and config chooser to be set before
        // setRenderer, so this order must be kept.
        setEGLContextClientVersion(2);
        if (isTransparent()) {
            setZOrderOnTop(true);
            // Requests 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and no
            // stencil; the opaque branch sets alpha to 0.
            setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            getHolder().setFormat(PixelFormat.TRANSLUCENT);
        } else {
            setZOrderMediaOverlay(false);
            setEGLConfigChooser(8, 8, 8, 0, 16, 0);
            getHolder().setFormat(PixelFormat.OPAQUE);
        }
        setPreserveEGLContextOnPause(true);


        mRenderer = new VideoRenderer(getContext());
        mRenderer.setOnRRenderer(this);

        setRenderer(mRenderer);

        MediaBroker.INSTANCE.enableRendering(this, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when no participant lies under the point leaves the touch unconsumed, so
        // views beneath can handle it.
        return VideoController.hasParticipant(event.getX(), event.getY());
    }

    public boolean isTransparent() {
        return mIsTransparent;
    }

    protected void init(Context context) {
        setupRenderer();
    }

    @Override
    public void rendererActivated() {
        String clientId = VideoAppModule.localParticipant().clientId();
        NativeRoundsVidyoClient.R3DStartConferenceUserIdString(clientId);
        NativeRoundsVidyoClient.R3DSetBackground(clientId);
        NativeRoundsVidyoClient.R3DAddMuteIcons(clientId);
        NativeRoundsVidyoClient.R3DAddClientIcons(clientId);

        // If no listener has been set by this point, the Ready state is never delivered.
        if (mVideoViewListener != null) {
            mVideoViewListener.onRenderingStateChange(VideoController.RenderingState.Ready);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopRendering();
    }

    @Override
    public void onResume() {
        super.onResume();
        startRendering();
    }

    public void stopRendering() {
        MediaBroker.INSTANCE.enableRendering(this, false);
    }

    public void startRendering() {
        MediaBroker.INSTANCE.enableRendering(this, true);
    }

    private void setZOrderBaseOnTransparency() {
        if (isTransparent()) {
            setZOrderOnTop(true);
        } else {
            setZOrderMediaOverlay(false);
        }
    }
}
