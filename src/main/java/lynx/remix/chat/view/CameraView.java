/*
 * Defines the contract for the camera preview view. It receives a CameraPresenter, shows or hides
 * the camera and instruction texts, takes raw touch coordinates and orientation changes, and
 * reports scale gestures, focus taps and double taps through the nested listener interface.
 */
package lynx.remix.chat.view;

import android.support.annotation.NonNull;

import lynx.remix.chat.presentation.CameraPresenter;

public interface CameraView {
    void setCameraPresenter(@NonNull CameraPresenter cameraPresenter);

    void showCamera();

    void hideCamera();

    void onResume();

    void onTouch(float rawX, float rawY);

    void fadeTapToFocusView();

    void setCameraClickListener(CameraClickListeners clickListeners);

    void orientationChanged(int newOrientaion);

    void hideInstructionText();

    void showInstructionText();

    void showZoomInstructionText();

    public interface CameraClickListeners {

        void onScale(float v, int i);

        void onScaleComplete();

        boolean onTouchToFocusClick(float rawX, float rawY);

        void cameraFrameDoubleTapped();
    }
}
