package lynx.remix.camera;

import android.hardware.Camera;
import android.view.View;

import java.io.IOException;

/**
 * The part of the preview binders that does not depend on the kind of surface: the camera waiting for a surface,
 * starting the preview once both exist, and telling when the surface goes away.
 */
public abstract class CameraPreviewManager implements CameraPreviewBinder {

    /** Told when the preview's surface is destroyed (the camera must then be released). */
    public interface SurfaceDestroyedListener {
        void onSurfaceDestroyed();
    }

    private final View previewView;
    private final SurfaceDestroyedListener surfaceDestroyedListener;
    /** The listener that the preview view gets for touches (taps that focus), if any. */
    protected View.OnTouchListener _focusTouchListener;
    private Camera camera;
    private boolean surfaceCreated;

    protected CameraPreviewManager(View previewView, SurfaceDestroyedListener surfaceDestroyedListener) {
        this.previewView = previewView;
        this.surfaceDestroyedListener = surfaceDestroyedListener;
    }

    /** Puts the listener on the preview view. */
    public void setFocusTouchListener(View.OnTouchListener listener) {
        _focusTouchListener = listener;
        previewView.setOnTouchListener(listener);
    }

    /** Hands the camera's preview the surface. */
    protected abstract void attachSurface(Camera camera) throws IOException;

    @Override
    public synchronized void bindCameraPreview(Camera camera) {
        this.camera = camera;
        startPreview();
    }

    @Override
    public synchronized void onCameraReleased() {
        camera = null;
    }

    @Override
    public synchronized boolean isSurfaceCreated() {
        return surfaceCreated;
    }

    protected synchronized void onSurfaceCreated() {
        surfaceCreated = true;
        startPreview();
    }

    protected void onSurfaceGone() {
        synchronized (this) {
            surfaceCreated = false;
        }
        if (surfaceDestroyedListener != null) {
            surfaceDestroyedListener.onSurfaceDestroyed();
        }
    }

    private void startPreview() {
        if (camera == null || !surfaceCreated) {
            return;
        }
        try {
            attachSurface(camera);
            camera.startPreview();
        } catch (IOException e) {
            throw new RuntimeException("the camera can't use the preview surface", e);
        }
    }
}
