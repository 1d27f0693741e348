/*
 * Drives the legacy android.hardware.Camera API for a capture screen: it finds the front and back
 * cameras, opens and configures the selected one, binds its preview to a TextureView or
 * SurfaceView, and reports each state change to a CameraPresenter. Photos run as an Rx chain that
 * focuses first, then calls takePicture, decodes the JPEG, crops it to the part of the preview
 * visible in the container, and rotates or mirrors it. Video hands the unlocked camera to a
 * MediaRecorder and uses a countdown timer to report progress and stop at the limit. Rotation
 * fields captured at shutter or record time are read again later when the photo is prepared for a
 * message. setPresenter must be called before the camera is opened (onResume, showCamera,
 * swapClicked), because attaching, releasing and capturing all call the presenter without a null
 * check.
 */
package lynx.remix.camera;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.common.collect.Lists;
import com.fenterex.sdkutils.DeviceVersion;
import com.fenterex.util.ImageUtil;

import jalbetro.tweaks.video.recording.VideoRecordingTweaks;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.IStorage;

import lynx.remix.VideoContentProvider;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.presentation.CameraPresenter;
import lynx.remix.internal.platform.PlatformHelper;
import lynx.remix.util.CameraUtils;
import lynx.remix.util.LogUtils;
import lynx.remix.util.VideoUtils;
import lynx.remix.util.ViewUtils;
import lynx.remix.video.CropInfoHolder;
import lynx.remix.widget.AspectRatioView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;

public class CameraProviderImpl implements CameraProvider {
    private static final Logger logger = LoggerFactory.getLogger("CameraFragment");


    /**
     * Length of the recording countdown in milliseconds; when the timer finishes,
     * stopVideoRecording is called.
     */
    public static final int MAX_VIDEO_TIME = 15 * 1000; //milliseconds
    /**
     * Upper bound for the chosen video size, and also the bound passed when choosing the picture
     * size.
     */
    public static final int MAX_VIDEO_DIMENSION = 1280;
    /**
     * Lower bound passed to CameraUtils.getOptimalVideoSize.
     */
    public static final int MIN_VIDEO_DIMENSION = 480;
    /**
     * Candidate flash modes in cycling order; queryFlashModes keeps this order and drops modes the
     * camera lacks, so the flash button steps auto, off, on.
     */
    private final static List<String> flashModes = Arrays.asList(Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_ON);

    private CountDownTimer _videoTimer;
    /**
     * Stays -1 until the first timer tick of a recording.
     */
    private int _lastRecordedTime = -1;
    /**
     * True only between a successful recorder start and stopVideoRecording; surface destruction
     * and onPause check it to decide whether a recorder must be released.
     */
    private boolean _recording = false;
    /**
     * Set when a tap-to-focus run starts and cleared by the focus callbacks or when recording
     * stops.
     */
    private boolean _autoFocusInProgress = false;
    /**
     * Last rounded device orientation from orientationChanged; 0 until the first update, and never
     * set to 180.
     */
    private int _deviceOrientation;

    private final AspectRatioView _aspectRatioView;
    private final View _previewView;
    private final Activity _activity;
    private CameraPreviewBinder _previewBinder;
    private MediaRecorder _mediaRecorder;
    private Camera _camera;
    private int _pictureTakeAttempts;
    private int _videoRotation;
    private String _flashMode;
    private final FrameLayout _container;
    private CameraPresenter _presenter;
    /**
     * -1 means no camera is configured; releaseCamera resets it to -1.
     */
    private int _displayOrientation = -1;
    private int _photoRotation;
    private Camera.AutoFocusCallback _autoFocusListener;
    /**
     * Video size picked by configureParameters; when non-null it becomes the MediaRecorder video
     * size.
     */
    private Camera.Size _optimalVideoSize = null;
    private int _recordedOrientation;
    /**
     * Camera ids stay -1 when no camera of that facing was found; findCameras fills them once.
     */
    private int _frontCameraId = -1;
    private int _backCameraId = -1;

    /**
     * Index of the camera currently in use, or -1 before one is selected.
     */
    private int _currentCameraId = -1;
    private final Camera.ShutterCallback shutterCallback;

    private int flashModeCount;
    /**
     * Position in availableFlashModes; only the remainder modulo flashModeCount is used.
     */
    private int _flashIndex = 0;

    private List<String> availableFlashModes = new ArrayList<>();
    private boolean flashAvailable;

    /**
     * Shared callback for tap-to-focus; on success it cancels the focus run, which releases the
     * lens lock, before clearing the in-progress flag and forwarding the result to the listener
     * given at construction.
     */
    private final Camera.AutoFocusCallback _autoFocusCallback = (success, camera) -> {
        if (success) {
            cancelAutoFocus();
        }
        _autoFocusInProgress = false;

        if (_autoFocusListener != null) {
            _autoFocusListener.onAutoFocus(success, camera);
        }
    };

    /**
     * Chooses a preview binder by the concrete view type; any other view leaves _previewBinder
     * null. findCameras runs here, so front and back ids are known before the first open, but the
     * camera itself is only opened later through onResume, showCamera or swapClicked.
     */
    public CameraProviderImpl(View previewView, Activity activity, AspectRatioView aspectRatioView, FrameLayout container, Camera.ShutterCallback
            shutterCallback, Camera.AutoFocusCallback autoFocusListener) {
        _activity = activity;

        if (previewView instanceof TextureView) {
            _previewBinder = new CameraTexturePreviewManager((TextureView) previewView, new CameraPreviewManager.SurfaceDestroyedListener() {
                @Override
                public void onSurfaceDestroyed() {
                    // The recorder holds the unlocked camera while recording, so it is stopped and
                    // released before the camera goes away.
                    if (_recording) {
                        try {
                            releaseMediaRecorder();
                        } catch (Throwable e) {
                            LogUtils.throwOrLog(e);
                        }
                    }
                    releaseCamera();
                }
            }) {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    // The focus touch listener is installed before the superclass reacts to the
                    // new surface texture.
                    setFocusTouchListener(_focusTouchListener);
                    super.onSurfaceTextureAvailable(surface, width, height);
                }
            };

        } else if (previewView instanceof SurfaceView) {
            final SurfaceView surfaceView = (SurfaceView) previewView;
            _previewBinder = new CameraSurfacePreviewManager(surfaceView, new Handler(), new CameraPreviewManager.SurfaceDestroyedListener() {
                @Override
                public void onSurfaceDestroyed() {
                    // The SurfaceView path releases only the camera; it does not check for an
                    // active recording.
                    releaseCamera();
                }
            }) {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    setFocusTouchListener(_focusTouchListener);
                    super.surfaceCreated(holder);
                }
            };
        }

        findCameras();

        _previewView = previewView;
        _aspectRatioView = aspectRatioView;
        _container = container;
        this.shutterCallback = shutterCallback;
        _autoFocusListener = autoFocusListener;
    }

    private void openCamera() {
        // A null result from CameraUtils.openCamera is handled by attachCamera.
        attachCamera(CameraUtils.openCamera(_currentCameraId));
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @SuppressLint("NewApi")
    private void disableShutterSound(Camera camera, Camera.CameraInfo info) {
        if (DeviceVersion.atLeast(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            if (info.canDisableShutterSound) {
                camera.enableShutterSound(false);
            }
        }
    }

    /**
     * With a null camera it releases any camera still held, or reports an error when none was
     * held. Otherwise it stores the camera, applies sizes and orientation, notifies the presenter,
     * sets continuous focus and binds the preview; a runtime failure in the last two steps reports
     * an error but leaves the camera stored.
     */
    private void attachCamera(Camera camera) {
        if (camera == null) {
            if (_camera != null) {
                _camera.release();
                _camera = null;
            } else {
                _presenter.errored();
            }

            return;
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        // Reads info for _currentCameraId, so that id must match the camera just opened.
        Camera.getCameraInfo(_currentCameraId, info);

        disableShutterSound(camera, info);

        _camera = camera;
        configureParameters();
        _presenter.cameraAttached();

        try {
            setContinuousFocus();
            _previewBinder.bindCameraPreview(_camera);
        } catch (RuntimeException e) {
            _presenter.errored();
        }
    }

    /**
     * Switches to FOCUS_MODE_AUTO when the camera supports it so a following autoFocus call can
     * run; parameter failures are only logged.
     */
    private void setAutoFocusMode() {
        try {
            final Camera.Parameters params = _camera.getParameters();
            final List<String> supportedFocusModes = params.getSupportedFocusModes();
            if (supportedFocusModes == null) {
                return;
            }

            if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }

            _camera.setParameters(params);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    private void restartCamera() {
        // Opens the camera for the current id, then reruns selection with that same id: a
        // non-negative id is kept, otherwise the back camera is preferred over the front.
        openCamera();

        initSelectCameraSettings(_currentCameraId);
    }

    /**
     * No-op without a camera; otherwise restarts the preview and reapplies sizes and orientation,
     * which is needed after takePicture has stopped the preview.
     */
    private void resumePreview() {
        if (_camera == null) {
            return;
        }

        _camera.startPreview();
        configureParameters();
        _presenter.cameraAttached();
    }

    /**
     * Order matters: the presenter is told first, the preview is stopped and the binder detached
     * before the native camera is released, and the display orientation is reset so the next
     * configuration recomputes it.
     */
    private void releaseCamera() {
        if (_camera != null) {
            _presenter.cameraStopped();
            _camera.stopPreview();
            _previewBinder.onCameraReleased();
            _camera.release();
            _camera = null;
            _displayOrientation = -1;
        }
    }

    /**
     * Cancels only when a camera and a live preview surface exist; a native failure is logged at
     * debug level and ignored.
     */
    private void cancelAutoFocus() {
        if (_camera != null && _previewBinder != null && _previewBinder.isSurfaceCreated()) {
            try {
                _camera.cancelAutoFocus();
            } catch (RuntimeException e) {
                logger.debug("Native cancelfocus failed for camera");
            }
        }
    }

    /**
     * A mode the camera does not list, or a camera without a flash mode list, is silently skipped;
     * parameter failures are logged.
     */
    private void setFlashMode(String flashMode) {
        if (_camera != null) {
            try {
                final Camera.Parameters params = _camera.getParameters();
                if (params != null) {
                    if (params.getSupportedFlashModes() == null || !params.getSupportedFlashModes().contains(flashMode)) {
                        return;
                    }
                    params.setFlashMode(flashMode);
                    _camera.setParameters(params);
                }
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
    }

    /**
     * Returns the members of flashModes that the camera supports, in flashModes order. Example: a
     * camera listing off, on and torch yields off, on. An empty list comes back when there is no
     * camera, reading parameters fails, or the camera lists no flash modes.
     */
    private List<String> queryFlashModes() {
        final List<String> modes = new ArrayList<>();

        if (_camera == null) {
            return modes;
        }

        List<String> camFlashModes = null;

        try {
            camFlashModes = _camera.getParameters().getSupportedFlashModes();
        } catch (RuntimeException ignored) {
        }

        if (camFlashModes == null) {
            return modes;
        }

        for (String mode : flashModes) {
            if (camFlashModes.contains(mode)) {
                modes.add(mode);
            }
        }
        return modes;
    }

    /**
     * Maps the region of the preview that is visible inside the container to bitmap pixels.
     * Example in portrait: bitmap 1280x960, preview view 720x960, container 720x720, view at top
     * 0: scale 1280/960 gives crop of ceil(1.333*240)=320 along the bitmap's x and 0 along y, so
     * the result is a 960x960 crop at origin (0,0).
     */
    private CropInfoHolder computeCropInfo(int actualWidth,
                                           int actualHeight,
                                           boolean inLandscape) {

        final int onScreenWidth = _previewView.getWidth();
        final int onScreenHeight = _previewView.getHeight();
        final int clipWidth = _container.getWidth();
        final int clipHeight = _container.getHeight();

        int cropHeightActual;
        int cropWidthActual;

        // Both scale factors divide by the on-screen height: in landscape bitmap height spans
        // screen height, in portrait bitmap width does.
        double deltaImageWidth = (double) actualHeight / (double) onScreenHeight;
        double deltaImageHeight = (double) actualWidth / (double) onScreenHeight;

        if (inLandscape) {
            cropHeightActual = (int) Math.ceil(deltaImageWidth * (onScreenHeight - clipHeight));
            cropWidthActual = (int) Math.ceil(deltaImageWidth * (onScreenWidth - clipWidth));
        } else {
            cropHeightActual = (int) Math.ceil(deltaImageHeight * (onScreenHeight - clipHeight));
            cropWidthActual = (int) Math.ceil(deltaImageHeight * (onScreenWidth - clipWidth));
        }

        // A container larger than the preview would give a negative trim, which is floored at
        // zero.
        cropHeightActual = cropHeightActual < 0 ? 0 : cropHeightActual; //for edge case where clip dim > preview dim
        cropWidthActual = cropWidthActual < 0 ? 0 : cropWidthActual;

        /* top and left offset will be negative if the preview view is partly hidden
           while rendering preview. column/row cropping will need to be offset
           by that hidden area to prevent error in desired resulting crop */
        final int leftOffset = Math.abs(Math.min(0, _previewView.getLeft()));
        final int topOffset = Math.abs(Math.min(0, _previewView.getTop()));

        // Hidden offsets are expressed as fractions of the on-screen size so they can be rescaled
        // to bitmap pixels.
        final double topOffsetRatio = (double) topOffset / (double) onScreenHeight;
        final double leftOffsetRatio = (double) leftOffset / (double) onScreenWidth;

        final int xOffsetActual;
        final int yOffsetActual;
        final int cropWidth, cropHeight;

        if (inLandscape) {
            xOffsetActual = (int) (leftOffsetRatio * actualWidth);
            yOffsetActual = (int) (topOffsetRatio * actualHeight);
            cropWidth = actualWidth - cropWidthActual;
            cropHeight = actualHeight - cropHeightActual;
        } else {
            // In portrait the bitmap axes are swapped relative to the screen, so the screen's top
            // offset and vertical trim apply to bitmap x, and the left offset and horizontal trim
            // to bitmap y.
            xOffsetActual = (int) (topOffsetRatio * actualWidth);
            yOffsetActual = (int) (leftOffsetRatio * actualHeight);
            cropWidth = actualWidth - cropHeightActual;
            cropHeight = actualHeight - cropWidthActual;
        }


        final Point cropSize = new Point(cropWidth, cropHeight);
        final Point actualSize = new Point(actualWidth, actualHeight);
        final Point textureCropInfo = new Point(xOffsetActual, yOffsetActual);

        return new CropInfoHolder(actualSize, cropSize, textureCropInfo);
    }

    @Override
    public void zoomToValue(int zoom) {
        try {
            if (canZoom()) {
                final Camera.Parameters params = _camera.getParameters();
                params.setZoom(ViewUtils.clamp(zoom, 0, params.getMaxZoom()));
                _camera.setParameters(params);
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @Override
    public int getMaxZoom() {
        if (canZoom()) {
            return _camera.getParameters().getMaxZoom();
        }

        return -1;
    }

    @Override
    public int getCurrentZoom() {
        if (canZoom()) {
            return _camera.getParameters().getZoom();
        }

        return -1;
    }

    @Override
    public void focusOnTouch(float x, float y) {
        if (_previewBinder.isSurfaceCreated()) {
            try {
                if (_camera != null) {
                    cancelAutoFocus();

                    final Rect regionRect = computeFocusRect(x, y);
                    final Camera.Parameters parameters = _camera.getParameters();
                    final List<String> supportedFocusModes = parameters.getSupportedFocusModes();

                    if (supportedFocusModes != null) {
                        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                        }
                    }

                    if (parameters.getMaxNumFocusAreas() > 0) {
                        List<Camera.Area> focusAreas = Lists.newArrayList(new Camera.Area(regionRect, 1000));
                        parameters.setFocusAreas(focusAreas);
                    }

                    if (parameters.getMaxNumMeteringAreas() > 0) {
                        List<Camera.Area> meteringAreas = Lists.newArrayList(new Camera.Area(regionRect, 1000));
                        parameters.setMeteringAreas(meteringAreas);
                    }

                    _camera.setParameters(parameters);
                    _autoFocusInProgress = true;
                    _camera.autoFocus(_autoFocusCallback);
                }
            } catch (RuntimeException e) {
                LogUtils.logException(e);
            }
        }
    }

    @Override
    public void enterTorchMode() {
        if (!isCameraAvailable()) {
            return;
        }

        final boolean enableTorch = Camera.Parameters.FLASH_MODE_ON.equals(_flashMode) && _currentCameraId == _backCameraId && _camera.getParameters().getSupportedFlashModes().contains
                (Camera.Parameters.FLASH_MODE_TORCH);

        if (enableTorch) {
            setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        }
    }


    @Override
    public void resetFlashMode() {
        if (_flashMode != null) {
            setFlashMode(_flashMode);
        }
    }

    /**
     * Builds a 200 px square centred on the touch in container coordinates and maps it to the
     * camera's -1000..1000 area space, clamped to ±999. Example: container 1000x1000, touch
     * (500,500) gives -200,-200,200,200; a touch at (0,0) gives left -1200, clamped to -999.
     */
    private Rect computeFocusRect(float x, float y) {
        final int areaSize = 200;

        final Rect touchRect = new Rect(
            (int) (x - areaSize / 2),
            (int) (y - areaSize / 2),
            (int) (x + areaSize / 2),
            (int) (y + areaSize / 2)
        );

        /* need to figure out normalized coordinates for focus area in (-1000, 1000)*/
        final int focusLeft = touchRect.left * 2000 / _container.getWidth() - 1000;
        final int focusTop = touchRect.top * 2000 / _container.getHeight() - 1000;
        final int focusRight = touchRect.right * 2000 / _container.getWidth() - 1000;
        final int focusBottom = touchRect.bottom * 2000 / _container.getHeight() - 1000;

        final int boundedFocusLeft = ViewUtils.clamp(focusLeft, -999, 999);
        final int boundedFocusTop = ViewUtils.clamp(focusTop, -999, 999);
        final int boundedFocusRight = ViewUtils.clamp(focusRight, -999, 999);
        final int boundedFocusBottom = ViewUtils.clamp(focusBottom, -999, 999);

        return new Rect(boundedFocusLeft, boundedFocusTop, boundedFocusRight, boundedFocusBottom);
    }

    //some helper functions

    public
    @Override
    int getLastRecordedTime() {
        return _lastRecordedTime;
    }

    private boolean isCameraAvailable() {
        // getParameters can throw when the camera is in a failed state; that is logged and treated
        // as unavailable.
        try {
            return _camera != null && _camera.getParameters() != null;
        } catch (RuntimeException e) {
            LogUtils.logException(e);
        }

        return false;
    }

    private boolean canZoom() {
        return isCameraAvailable() && _camera.getParameters().isZoomSupported();
    }

    @Override
    public boolean isBackCamera() {
        // Also true when neither id is set, since both are then -1.
        return _currentCameraId == _backCameraId;
    }

    @Override
    public int getLastRecordedCameraOrientation() {
        return _recordedOrientation;
    }

    @Override
    public int getHeight() {
        return _previewView.getHeight();
    }

    @Override
    public int getWidth() {
        return _previewView.getWidth();
    }

    /**
     * Releases on a new thread so the caller does not wait on the native release; the presenter's
     * cameraStopped call therefore runs on that thread.
     */
    @Override
    public void destroyCamera() {
        final Thread cameraCleaner = new Thread(new Runnable() {
            public void run() {
                releaseCamera();
            }
        });

        cameraCleaner.start();
    }

    /**
     * Computes the display orientation for rotation 0; on devices before Jelly Bean the preview is
     * stopped first so setDisplayOrientation can apply.
     */
    private void configureParameters() {
        if (_camera == null) {
            return;
        }

        _displayOrientation = CameraUtils.getDisplayOrientation(CameraUtils.getOrientationToDisplayRotation(0), _currentCameraId);
        if (DeviceVersion.lessThan(android.os.Build.VERSION_CODES.JELLY_BEAN)) {
            _camera.stopPreview();
        }

        _camera.setDisplayOrientation(_displayOrientation);
        final Camera.Parameters parameters = _camera.getParameters();
        // Starting aspect ratio; it stays 4:3 when the camera lists neither video nor preview
        // sizes.
        double aspectRatio = 4.0 / 3.0;
        List<Camera.Size> suportedVideoSizes = parameters.getSupportedVideoSizes();
        if (suportedVideoSizes == null) {
            suportedVideoSizes = parameters.getSupportedPreviewSizes();
        }

        if (suportedVideoSizes != null) {
            // The chosen video size sets the aspect ratio for preview and picture; without one,
            // the camcorder profile's frame shape is used.
            final Camera.Size optimalVideoSize = CameraUtils.getOptimalVideoSize(suportedVideoSizes, aspectRatio, MAX_VIDEO_DIMENSION, MIN_VIDEO_DIMENSION);

            if (optimalVideoSize != null) {
                aspectRatio = (double) optimalVideoSize.width / (double) optimalVideoSize.height;
                this._optimalVideoSize = optimalVideoSize;
            } else {
                final CamcorderProfile profile = getCamcorderProfile(_currentCameraId);
                aspectRatio = (double) profile.videoFrameWidth / (double) profile.videoFrameHeight;
            }
        }

        // Preview size follows the video aspect ratio, and the picture size then follows the
        // preview's aspect ratio within MAX_VIDEO_DIMENSION.
        final Camera.Size previewSize = CameraUtils.getOptimalPreviewSize(_activity, parameters.getSupportedPreviewSizes(), aspectRatio);
        parameters.setPreviewSize(previewSize.width, previewSize.height);

        final List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();
        final double previewAspectRatio = (double) previewSize.width / (double) previewSize.height;
        final Camera.Size optimalPictureSize = CameraUtils.getOptimalPictureSize(_activity, supportedPictureSizes, MAX_VIDEO_DIMENSION, previewAspectRatio);

        if (optimalPictureSize != null) {
            parameters.setPictureSize(optimalPictureSize.width, optimalPictureSize.height);
        }

        // Preview dimensions start swapped and are unswapped when the display orientation is 90 or
        // 270.
        int previewHeight = previewSize.width;
        int previewWidth = previewSize.height;

        if (_displayOrientation % 180 != 0) {
            previewHeight = previewSize.height;
            previewWidth = previewSize.width;
        }

        final DisplayMetrics metrics = _previewView.getResources().getDisplayMetrics();
        // Height is screen width scaled by the preview ratio. Example: preview 1280x720 at
        // orientation 90 on a 1080 px wide screen gives 1080/720*1280 = 1920; at orientation 0 it
        // gives 1080/1280*720 = 607.
        final int height = (int) ((((float) metrics.widthPixels) / previewHeight) * previewWidth);
        final int width = metrics.widthPixels;

        _aspectRatioView.setAspectRatioDimensions(width, height);

        // The fps range is applied only when CameraUtils returns one.
        final int[] fpsRange = CameraUtils.getPhotoPreviewFpsRange(parameters.getSupportedPreviewFpsRange());

        if (fpsRange != null) {
            parameters.setPreviewFpsRange(fpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX], fpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
        }

        _camera.setParameters(parameters);
    }

    private void rebindPreview() {
        // Reattaches the current camera to the preview surface after parameters change.
        if (_previewBinder != null) {
            _previewBinder.bindCameraPreview(_camera);
        }
    }

    @Override
    public Observable<Bitmap> attemptTakePhoto() {
        if (_camera == null) {
            return Observable.error(new Exception("Camera is Null"));
        }

        final Action1<Emitter<Void>> focus = s -> {
            // Callback used only by this photo path: it notifies the listener, clears the flag and
            // lets the capture step proceed whether focus succeeded or not.
            final Camera.AutoFocusCallback cbk = (success, camera) -> {
                _autoFocusListener.onAutoFocus(success, camera);

                _autoFocusInProgress = false;
                s.onNext(null);
            };

            final String focusMode = _camera.getParameters().getFocusMode();

            List<Camera.Area> areas = null;
            try {
                // A NumberFormatException while reading focus areas leaves areas null and falls
                // through to the focus mode checks.
                areas = _camera.getParameters().getFocusAreas();
            } catch (NumberFormatException e) {
            }

            // Existing focus areas mean tap-to-focus already ran, so capture proceeds at once;
            // auto mode runs a focus pass; continuous-picture mode is switched to auto first; any
            // other mode skips focusing.
            if ((areas != null) && areas.size() > 0) {
                s.onNext(null);
            } else if (Camera.Parameters.FOCUS_MODE_AUTO.equals(focusMode)) {
                _camera.autoFocus(cbk);
            } else if (Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE.equals(focusMode)) {
                setAutoFocusMode();
                _camera.autoFocus(cbk);
            } else {
                s.onNext(null);
            }
        };

        final Action1<Emitter<Bitmap>> snap = s -> {
            final Camera.PictureCallback pictureTakenCallback = (data, camera1) -> {
                // The camera may have been released while the JPEG was being delivered.
                if (_camera != null) {
                    cancelAutoFocus();
                }

                Bitmap bitmap = null;
                Bitmap resultBitmap = null;
                OutOfMemoryError oomThrown = null;

                if (data != null) {
                    // Each pixel budget in CameraUtils.MAX_NUM_PIXELS is tried in order; the loop
                    // stops at the first that decodes and crops without running out of memory.
                    for (int iteration = 0; iteration < CameraUtils.MAX_NUM_PIXELS.length; iteration++) {
                        bitmap = CameraUtils.makeBitmap(data, CameraUtils.MAX_NUM_PIXELS[iteration]);

                        if (bitmap != null) {
                            final CropInfoHolder cropInfo = computeCropInfo(
                                bitmap.getWidth(),
                                bitmap.getHeight(),
                                KikApplication.inLandscapeOrientation()
                            );

                            final Point cropSize = cropInfo.getCropSize();

                            // Rotation and front-camera mirroring use the crop width measured
                            // before rotation.
                            final Matrix matrix = createPictureMatrix(cropSize.x);

                            try {
                                final Point cropOrigin = cropInfo.getCropOrigin();

                                resultBitmap = Bitmap.createBitmap(
                                    bitmap,
                                    cropOrigin.x,
                                    cropOrigin.y,
                                    cropSize.x,
                                    cropSize.y,
                                    matrix,
                                    true
                                );

                                break;
                            } catch (OutOfMemoryError e) {
                                oomThrown = e;
                            }
                        }
                    }
                } else {
                    LogUtils.logException(new Exception("Null data returned from onPictureTaken"));
                }

                // On failure the last OutOfMemoryError is logged, the presenter is told, and the
                // preview is restarted since takePicture stopped it.
                if (resultBitmap == null) {
                    if (oomThrown != null) {
                        LogUtils.logException(oomThrown);
                    }

                    reportSnapshotError();
                    resumePreview();
                } else {
                    s.onNext(resultBitmap);
                }
            };

            s.setCancellation(() -> {

            });

            // If the presenter is not ready, takePicture does nothing and this emitter never
            // emits.
            takePicture(pictureTakenCallback);
        };

        return Observable.create(focus, Emitter.BackpressureMode.BUFFER)
            .flatMap(v -> Observable.create(snap, Emitter.BackpressureMode.BUFFER));
    }

    private CamcorderProfile getCamcorderProfile(int cameraId) {
        // Uses the 480p profile when the camera has one, else the highest-quality profile.
        return CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_480P) ?
            CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P) :
            CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH);
    }

    /**
     * Counts as a capture attempt in the same counter as photos. Focus mode is set before the
     * camera is stopped and unlocked for the recorder, then sources, orientation hint and profile
     * are set before the bitrate and size overrides, as MediaRecorder requires profile values to
     * be overridden after setProfile.
     */
    @Override
    public void attemptStartRecordingVideo(String outputPath) {
        if (_camera == null) {
            return;
        }

        _pictureTakeAttempts++;
        try {
            final CamcorderProfile camcorderProfile = getCamcorderProfile(_currentCameraId);
            final Camera.Parameters parameters = _camera.getParameters();
            final Camera.Size previewSize = parameters.getPreviewSize();

            final boolean videoSizeNotSupported = parameters.getSupportedVideoSizes() == null;

            if (parameters.getSupportedFocusModes() != null && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }

            _camera.setParameters(parameters);

            _mediaRecorder = new MediaRecorder();
            _camera.stopPreview();
            _camera.unlock();

            _mediaRecorder.setCamera(_camera);
            _mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            _mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // Device orientation is recorded now so later consumers see the orientation at record
            // start.
            _recordedOrientation = _deviceOrientation;

            _photoRotation = getJpegRotation(_currentCameraId, 0);
            _videoRotation = getVideoRotation(_photoRotation, true, _currentCameraId, _deviceOrientation);

            _mediaRecorder.setOrientationHint(_videoRotation);
            _mediaRecorder.setProfile(camcorderProfile);

            // Caps the profile's video bitrate at 960000 bits per second.
            if (960000 < camcorderProfile.videoBitRate) {
                _mediaRecorder.setVideoEncodingBitRate(960000);
            }

            // Only the SurfaceView binder exposes a Surface to use as the recorder's preview
            // display.
            if (_previewBinder instanceof CameraSurfacePreviewManager) {
                _mediaRecorder.setPreviewDisplay(((CameraSurfacePreviewManager) _previewBinder).getSurface());
            }

            // Prefers the size chosen in configureParameters; otherwise, on Jelly Bean and later
            // with no video size list, the preview size is used.
            if (_optimalVideoSize != null) {
                _mediaRecorder.setVideoSize(_optimalVideoSize.width, _optimalVideoSize.height);
            } else if (videoSizeNotSupported && DeviceVersion.atLeast(Build.VERSION_CODES.JELLY_BEAN)) {
                _mediaRecorder.setVideoSize(previewSize.width, previewSize.height);
            }

            _mediaRecorder.setOutputFile(outputPath);
            VideoRecordingTweaks.applyRecorderSettings(_mediaRecorder);
            // Ticks every 10 ms for MAX_VIDEO_TIME and stops recording when it finishes.
            _videoTimer = new CountDownTimer(MAX_VIDEO_TIME, 10) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Elapsed time is the tweak's maximum minus time remaining, floored at 0.
                    // Example: maximum 15000 with 14000 left reports 1000.
                    _lastRecordedTime = (int) Math.max(0, VideoRecordingTweaks.getMaxRecordingTime() - millisUntilFinished);
                    _presenter.onVideoTick(_lastRecordedTime);
                }

                @Override
                public void onFinish() {
                    stopVideoRecording();
                }
            };

            // Hitting the recorder's duration or file-size limit also stops recording.
            _mediaRecorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
                    LogUtils.logToCustomLogs("Media Recorder failed with errorCode: " + what);
                    stopVideoRecording();
                }
            });

            _mediaRecorder.prepare();
            _mediaRecorder.start();
            _videoTimer.start();

            _recording = true;
            _presenter.onRecording();
        } catch (RuntimeException e) {
            // Any setup failure frees the recorder, relocks the camera and reports a snapshot
            // error.
            abortRecordingSetup();
            _presenter.onSnapshotError();
        } catch (IOException e) {
            logger.debug("Something went wrong preparing video recording: " + e.toString());
            abortRecordingSetup();
            _presenter.onSnapshotError();
        }
    }

    /**
     * Resets and releases a partly set up recorder, then relocks the camera and restarts its
     * preview; failures there are only logged.
     */
    private void abortRecordingSetup() {
        if (_mediaRecorder != null) {
            _mediaRecorder.reset();
            _mediaRecorder.release();
            _mediaRecorder = null;
        }
        if (_camera != null) {
            try {
                _camera.lock();
                _camera.startPreview();
            } catch (RuntimeException e) {
                LogUtils.logException(e);
            }
        }
    }

    @Override
    public void stopVideoRecording() {
        _recording = false;
        if (_videoTimer != null) {
            _videoTimer.cancel();
        } else {
            try {
                throw new IllegalStateException("_videoTimer was null");
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }

        // A focus run still going is cancelled and the presenter's autoFocusStarted is called.
        if (_autoFocusInProgress) {
            cancelAutoFocus();
            _autoFocusInProgress = false;
            _presenter.autoFocusStarted();
        }

        try {
            if (_mediaRecorder != null) {
                releaseMediaRecorder();
                if (_camera != null) {
                    // The camera is relocked and reconnected after the recorder released it.
                    _camera.lock();
                    _camera.reconnect();
                    //turns off flash when video recording is done
                    if (Camera.Parameters.FLASH_MODE_ON.equals(_flashMode)) {
                        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    }
                }
            }

            _presenter.resetVideoProgressViews();
            _presenter.endRecording();
        } catch (RuntimeException e) {
            //video too short exception
            _presenter.videoTooShort();
        } catch (Throwable e) {
            //snapshot error
            _presenter.onSnapshotError();
        }
    }

    /**
     * Without a camera the presenter is told and nothing is captured.
     */
    private void takePicture(Camera.PictureCallback callback) {
        if (_camera == null) {
            _presenter.takePhotoWithNullCamera();
            logger.debug("Attempting to take a snapshot with a null camera!");
            return;
        }

        // Captures only when the presenter is ready, with the shutter callback, no raw callback
        // and this JPEG callback.
        if (_presenter.isInReadyState()) {
            beginPhotoAttempt();

            _camera.takePicture(shutterCallback, null, callback);
        }
    }

    @Override
    public int swapClicked() {
        if ((_currentCameraId == _frontCameraId) && _backCameraId >= 0) {
            _currentCameraId = _backCameraId;
        } else {
            _currentCameraId = _frontCameraId;
        }

        releaseCamera();

        openCamera();

        return _currentCameraId;
    }

    /**
     * Rotates by the rotation captured at shutter time; for the front camera it mirrors
     * horizontally and shifts right by the crop width so the image stays in positive coordinates.
     */
    private Matrix createPictureMatrix(int cropSizeX) {
        int rotation = _photoRotation;
        final Matrix matrix = new Matrix();
        matrix.postRotate(rotation);

        if (isUsingFrontFacingCamera()) {
            matrix.postScale(-1, 1);
            matrix.postTranslate(cropSizeX, 0);
        }

        return matrix;
    }

    private void reportSnapshotError() {
        _presenter.onSnapshotError();
    }

    @Override
    public boolean hasFrontFacingCamera() {
        return _frontCameraId > -1;
    }

    @Override
    public boolean hasBackFacingCamera() {
        return _backCameraId > -1;
    }

    @Override
    public boolean isUsingFrontFacingCamera() {
        return hasFrontFacingCamera() && (_currentCameraId == _frontCameraId);
    }

    @Override
    public int getFlashModeCount() {
        return flashModeCount;
    }

    @Override
    public int getPictureTakeAttempts() {
        return _pictureTakeAttempts;
    }

    /**
     * Shares the attempt counter with video, and captures photo and video rotations at the moment
     * of the shot.
     */
    private void beginPhotoAttempt() {
        _pictureTakeAttempts++;

        _photoRotation = getJpegRotation(_currentCameraId, 0);
        _videoRotation = getVideoRotation(_photoRotation, true, _currentCameraId, _deviceOrientation);

        _presenter.photoAttempt();
    }

    private int getJpegRotation(int cameraId, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        return CameraUtils.getJpegRotation(info, orientation);
    }

    /**
     * When the flag is true, photoRotation is ignored and the rotation is computed for the given
     * orientation; both callers here pass true.
     */
    private int getVideoRotation(int photoRotation, boolean otherAttribute, int cameraId, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        return otherAttribute ?
            CameraUtils.getJpegRotation(info, orientation) :
            photoRotation;
    }

    @Override
    public void orientationChanged(int orientation) {
        final int lastDeviceOrientation = _deviceOrientation;
        final int roundedOrientation = CameraUtils.roundOrientation(orientation, lastDeviceOrientation);

        if (roundedOrientation == 180) {
            return;
        }

        _deviceOrientation = roundedOrientation;

        if (lastDeviceOrientation - _deviceOrientation != 0 && (_deviceOrientation == 90 || _deviceOrientation == 270)) {
            if (KikApplication.inLandscapeOrientation()) {
                configureParameters();
                rebindPreview();
            }
        }
    }

    @Override
    public void preparePhotoForContentMessage(IStorage storage, Bitmap bitmap) {
        if (bitmap != null) {
            final Matrix matrix = createContentMatrix();

            if (matrix != null) {
                try {
                    bitmap = Bitmap.createBitmap(
                        bitmap,
                        0, 0,
                        bitmap.getWidth(),
                        bitmap.getHeight(),
                        matrix,
                        true
                    );
                } catch (OutOfMemoryError e) {
                    LogUtils.logException(e);
                }
            }

            final byte[] image = ImageUtil.convertImage(bitmap, Bitmap.CompressFormat.JPEG, 100);
            final ContentMessage message =
                PlatformHelper.inst().getCameraContentMessage(_activity, image, true, storage);

            PlatformHelper.inst().setPendingMessage(message, true);
            _presenter.sendUpToFragment(true);
        }
    }

    @Override
    public void prepareVideoForContentMessage(String path, String previewPath, IStorage storage) {
        writeVideoToStorage(path, storage);
        sendPendingMessage(
            PlatformHelper.inst().getVideoContentMessage(
                _activity,
                path,
                VideoUtils.getVideoDuration(path),
                previewPath
            )
        );
    }

    private void writeVideoToStorage(String videoPath, IStorage storage) {
        final Uri contentUri = VideoContentProvider.getUriFromFilepath(videoPath);

        final File file = new File(contentUri.getPath());
        storage.writeToExternal(file);
    }

    private void sendPendingMessage(ContentMessage message) {
        PlatformHelper.inst().setPendingMessage(message, true);
        _presenter.sendUpToFragment(false);
    }

    /**
     * Returns null when no extra rotation is needed. The angle is the video rotation minus the
     * photo rotation, reversed for the front camera. Example: video 0, photo 90 gives -90 on the
     * back camera and (360+90)%360 = 90 on the front.
     */
    private Matrix createContentMatrix() {
        Matrix matrix = null;

        if (_videoRotation != _photoRotation) {
            matrix = new Matrix();
            int rotation = _videoRotation - _photoRotation;

            if (isUsingFrontFacingCamera()) {
                rotation = (360 - rotation) % 360;
            }

            matrix.postRotate(rotation);
        }

        return matrix;
    }

    private void setFrontCameraId(int frontCameraId) {
        // Only the first camera of each facing is kept; findCameras walks ids upward, so the
        // lowest id wins.
        if (_frontCameraId == -1) {
            _frontCameraId = frontCameraId;
        }
    }

    private void setBackCameraId(int backCameraId) {
        if (_backCameraId == -1) {
            _backCameraId = backCameraId;
        }
    }

    @Override
    public String initFlashSettings(String flashMode) {
        availableFlashModes = queryFlashModes();
        flashModeCount = availableFlashModes.size();
        flashAvailable = (flashModeCount > 0) &&
            (
                (flashModeCount != 1) ||
                    !(Camera.Parameters.FLASH_MODE_OFF.equals(availableFlashModes.get(0)))
            );

        if (flashAvailable) {
            if (flashMode != null && availableFlashModes.contains(flashMode)) {
                _flashIndex = availableFlashModes.indexOf(flashMode);
                _flashMode = flashMode;
            } else {
                _flashIndex = 0;
                _flashMode = availableFlashModes.get(0);
            }

            setFlashMode(_flashMode);

            return _flashMode;
        }

        return null;
    }

    @Override
    public String onLightningClicked() {
        if (availableFlashModes == null || availableFlashModes.size() < 1) {
            return null;
        }

        _flashIndex++;
        final int index = (flashModeCount == 0) ? 0 : (_flashIndex % flashModeCount);
        _flashMode = availableFlashModes.get(index);

        setFlashMode(_flashMode);

        return _flashMode;
    }

    @Override
    public boolean shouldShowFlash() {
        return flashAvailable;
    }

    @Override
    public String getMixpanelFlashMode() {
        return flashModeToMixpanelProperty(_flashMode);
    }

    /**
     * Maps a flash mode to an analytics label; null, off, torch and any other value map to "Off".
     */
    public String flashModeToMixpanelProperty(String flash) {
        if (flash == null) {
            return "Off";
        } else if (flash.equals(Camera.Parameters.FLASH_MODE_ON)) {
            return "On";
        } else if (flash.equals(Camera.Parameters.FLASH_MODE_AUTO)) {
            return "Auto";
        } else {
            return "Off";
        }
    }

    private void findCameras() {
        // Cameras whose info cannot be read are skipped.
        final int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

            try {
                Camera.getCameraInfo(i, cameraInfo);

                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    setFrontCameraId(i);
                } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    setBackCameraId(i);
                }
            } catch (RuntimeException ignored) {
            }
        }
    }

    @Override
    public void onResume() {
        restartCamera();
    }

    @Override
    public void onPause() {
        if (_camera != null) {
            releaseCamera();
        }

        if (_recording) {
            try {
                releaseMediaRecorder();
            } catch (Throwable e) {
                LogUtils.throwOrLog(e);
            }
        }
    }

    @Override
    public void showCamera() {
        resumePreview();

        if (_camera != null) {
            try {
                _camera.startPreview();
            } catch (RuntimeException e) {
                _presenter.errored();
            }
        } else {
            openCamera();
        }
    }

    @Override
    public int initSelectCameraSettings(int cameraId) {
        if ((_frontCameraId != -1 || _backCameraId != -1)) {
            if (cameraId >= 0) {
                _currentCameraId = cameraId;
            } else {
                if (_backCameraId != -1) {
                    _currentCameraId = _backCameraId;
                } else {
                    _currentCameraId = _frontCameraId;
                }
            }
        } else {
            return -1;
        }

        return _currentCameraId;
    }

    /**
     * stop may throw, but the finally block still resets, releases and clears the recorder before
     * the exception reaches the caller.
     */
    private void releaseMediaRecorder() throws Throwable {
        if (_mediaRecorder != null) {
            try {
                _mediaRecorder.stop();
            } finally {
                _mediaRecorder.reset();
                _mediaRecorder.release();
                _mediaRecorder = null;
            }
        }
    }

    /**
     * Cancels any pending focus run, then prefers continuous-picture focus, falling back to auto;
     * parameter failures are logged.
     */
    private void setContinuousFocus() {
        if (_camera == null) {
            return;
        }

        cancelAutoFocus();
        try {
            final Camera.Parameters params = _camera.getParameters();
            final List<String> supportedFocusModes = params.getSupportedFocusModes();

            if (supportedFocusModes == null) {
                return;
            }

            if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }

            _camera.setParameters(params);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Must be called before the camera is opened, since attaching, releasing and capturing call
     * the presenter directly.
     */
    public void setPresenter(CameraPresenter presenter) {
        _presenter = presenter;
    }

}
