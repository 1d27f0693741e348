package com.elrorel.kik.view;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the conference scene on a VideoSurface. The scene itself (participants' tiles and icons)
 * is held by the media client; this renderer owns the GL surface's life and tells its owner when
 * a surface is ready to draw on.
 */
public class VideoRenderer implements GLSurfaceView.Renderer {

    public interface OnRRenderer {
        /** A GL surface was created; the scene can be set up now. */
        void rendererActivated();
    }

    private final Context mContext;
    private OnRRenderer mOnRRenderer;
    private int mWidth;
    private int mHeight;

    public VideoRenderer(Context context) {
        mContext = context;
    }

    public void setOnRRenderer(OnRRenderer onRRenderer) {
        mOnRRenderer = onRRenderer;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        if (mOnRRenderer != null) {
            mOnRRenderer.rendererActivated();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mWidth = width;
        mHeight = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }
}
