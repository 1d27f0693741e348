package lynx.remix.camera;

import android.graphics.Bitmap;

import kik.core.interfaces.IStorage;

import rx.Observable;

/**
 * The in-chat camera as the camera screen's presenter drives it: preview, zoom, focus, flash, switching cameras,
 * taking photos and recording videos, and handing what was captured on as a content message.
 */
public interface CameraProvider {
    void zoomToValue(int zoom);
    int getMaxZoom();
    int getCurrentZoom();
    void focusOnTouch(float x, float y);
    void enterTorchMode();
    void resetFlashMode();
    boolean isBackCamera();
    int getLastRecordedCameraOrientation();
    int getHeight();
    int getWidth();
    void destroyCamera();
    Observable<Bitmap> attemptTakePhoto();
    void attemptStartRecordingVideo(String outputPath);
    void stopVideoRecording();
    int swapClicked();
    boolean hasFrontFacingCamera();
    boolean hasBackFacingCamera();
    boolean isUsingFrontFacingCamera();
    int getFlashModeCount();
    int getPictureTakeAttempts();
    void orientationChanged(int orientation);
    void preparePhotoForContentMessage(IStorage storage, Bitmap bitmap);
    void prepareVideoForContentMessage(String path, String previewPath, IStorage storage);
    String initFlashSettings(String flashMode);
    String onLightningClicked();
    boolean shouldShowFlash();
    String getMixpanelFlashMode();
    void onResume();
    void onPause();
    void showCamera();
    int initSelectCameraSettings(int cameraId);
    int getLastRecordedTime();
}
