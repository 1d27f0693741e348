/*
 * Defines the contract for the bar of camera controls. The implementer shows or hides the flash,
 * swap, preview, live and recording controls, rotates them when orientation changes, and reports
 * where the shutter sits. User actions travel back through the nested listener interface.
 */
package lynx.remix.chat.view;

import android.graphics.PointF;

public interface CameraIconBarView {

    void setClickListeners(CameraBarClickListeners clickListeners);

    void showFlash();

    void showFlash(String mode);

    void hideFlash();

    void showSwapCameraButton();

    void hideSwapCameraButton();

    void showPreviewView();

    void showLiveView();

    void orientationChanged(float oldOrientation, float newOrientation);

    int getHeight();

    void disableShutterAndFlash();

    void enableShutterAndFlash();

    void onVideoTick(int second);

    void resetVideoProgressViews();

    void showRecordingViews();

    void showErrorView();

    void enableSwapButton(boolean isRearCamera);

    void disableSwapButton();

    PointF getShutterButtonPosition();

    int getShutterButtonRight();

    /**
     * The fromButton and isTapped flags tell the receiver whether an action came from the
     * on-screen shutter or from a hardware key.
     */
    public interface CameraBarClickListeners {
        void onSwapClickedFromButton();

        void shutterOnTouch(boolean isTapped);

        void onShutterLongClicked(boolean fromButton, boolean isMusicPlaying);

        void onRetakeClicked();

        void onUsePhotoClicked();

        void endVideoRecording();

        void onLightningClicked();

        void draggingFromShutterButton(float newDragY);
    }
}
