package lynx.remix.chat.presentation;

import android.support.annotation.NonNull;

import lynx.remix.camera.CameraProvider;
import lynx.remix.chat.fragment.CameraFragment;
import lynx.remix.chat.fragment.ICameraTools;
import lynx.remix.chat.view.CameraIconBarView;
import lynx.remix.chat.view.CameraView;
import lynx.remix.chat.view.PreviewResultsView;

/**
 * Drives the in-chat camera: the camera fragment attaches its views to it, and the camera provider reports
 * the camera's state (attached, stopped, errors, snapshots, video recording) to it.
 */
public interface CameraPresenter {
    void onActive();

    void attachViewsAndHandlers(CameraIconBarView iconBarView, @NonNull CameraView cameraView,
            @NonNull PreviewResultsView previewResultsView, ICameraTools cameraTools,
            CameraFragment.CameraOrientationChangeListener orientationListener);

    void detachViews();

    void onResume();

    void onPause();

    void orientationChanged(int roundedOrientation);

    void setCameraProvider(@NonNull CameraProvider cameraProvider);

    boolean isInReadyState();

    void takePhotoWithNullCamera();

    void photoAttempt();

    void onSnapshotError();

    void cameraAttached();

    void cameraStopped();

    void errored();

    void autoFocusStarted();

    void sendUpToFragment(boolean shouldForwardPicture);

    void videoTooShort();

    void resetVideoProgressViews();

    void onVideoTick(int seconds);

    void onRecording();

    void endRecording();
}
