package lynx.remix.camera;

import android.hardware.Camera;

/** Shows a camera's preview on a view's surface. */
public interface CameraPreviewBinder {
    /** Shows the camera's preview, at once or as soon as the surface exists. */
    void bindCameraPreview(Camera camera);

    /** The camera is released: the surface must not use it any more. */
    void onCameraReleased();

    boolean isSurfaceCreated();
}
