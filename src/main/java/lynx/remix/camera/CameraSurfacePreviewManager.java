package lynx.remix.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/** Shows the camera's preview on a SurfaceView; the preview starts on the handler's thread once the surface exists. */
public class CameraSurfacePreviewManager extends CameraPreviewManager implements SurfaceHolder.Callback {

    private final SurfaceHolder holder;
    private final Handler handler;

    public CameraSurfacePreviewManager(SurfaceView surfaceView, Handler handler, SurfaceDestroyedListener surfaceDestroyedListener) {
        super(surfaceView, surfaceDestroyedListener);
        this.handler = handler;
        holder = surfaceView.getHolder();
        holder.addCallback(this);
    }

    /** The surface that a video recorder shows its preview on. */
    public Surface getSurface() {
        return holder.getSurface();
    }

    @Override
    protected void attachSurface(Camera camera) throws IOException {
        camera.setPreviewDisplay(holder);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        handler.post(this::onSurfaceCreated);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        onSurfaceGone();
    }
}
