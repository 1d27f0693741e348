/*
 * Binds the camera preview to a TextureView's SurfaceTexture, which it holds from when the texture
 * is available until it is destroyed and hands to the camera in attachSurface. The superclass
 * starts the preview only once both camera and surface exist.
 */
package lynx.remix.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

import java.io.IOException;

/** Shows the camera's preview on a TextureView. */
public class CameraTexturePreviewManager extends CameraPreviewManager implements TextureView.SurfaceTextureListener {

    private SurfaceTexture surfaceTexture;

    public CameraTexturePreviewManager(TextureView textureView, SurfaceDestroyedListener surfaceDestroyedListener) {
        super(textureView, surfaceDestroyedListener);
        textureView.setSurfaceTextureListener(this);
        // A view that is already available does not call onSurfaceTextureAvailable again, so the
        // texture is taken here.
        if (textureView.isAvailable()) {
            surfaceTexture = textureView.getSurfaceTexture();
            onSurfaceCreated();
        }
    }

    @Override
    protected void attachSurface(Camera camera) throws IOException {
        camera.setPreviewTexture(surfaceTexture);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        surfaceTexture = surface;
        onSurfaceCreated();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // onSurfaceGone runs before the field is cleared, so the listener can release the camera
        // first; returning true lets the view release the texture.
        onSurfaceGone();
        surfaceTexture = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
