/*
 * Builds a camera control bar from a layout: a shutter, retake, use-photo, swap and flash buttons,
 * and a video timer, all bound through ButterKnife. Button taps, shutter touches and long clicks,
 * and volume keys are turned into calls on the CameraBarClickListeners given to setClickListeners.
 * Every one of these handlers dereferences that listener, so it must be set before the user can
 * interact. isRecordingVideo is set on a shutter long click and cleared on release, and it decides
 * whether a release ends a recording or counts as a photo tap. The show methods switch between
 * live-capture and photo-preview control sets.
 */
package lynx.remix.chat.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.AudioManager;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import jalbetro.camera.video.progress.VideoProgressHelper;

import lynx.remix.R;
import lynx.remix.util.VideoUtils;
import lynx.remix.util.ViewUtils;
import lynx.remix.widget.ArcImageView;
import lynx.remix.widget.RobotoTextView;

public class CameraIconBarViewImpl extends FrameLayout implements CameraIconBarView {

    @BindView(R.id.shutter_button)
    protected ArcImageView _shutterButton;

    @BindView(R.id.retake_photo_button)
    protected View _retakeButton;

    @BindView(R.id.swap_camera_button)
    protected ImageView _swapCameraButton;

    @BindView(R.id.lighting_button)
    protected ImageView _lightningButton;

    @BindView(R.id.use_photo_button)
    protected RobotoTextView _usePhotoButton;

    @BindView(R.id.video_timer)
    protected TextView _videoTime;

    /**
     * Duration in milliseconds for both the rotation animations and the shutter press-scale
     * animations.
     */
    public static final int CAMERA_ANIMATON_TIME = 300;

    private CameraBarClickListeners clickListeners;

    /**
     * Set only by the shutter's long click. A volume-key recording is not tracked here; onKeyUp
     * ends it through isLongPressed instead.
     */
    private boolean isRecordingVideo;

    /**
     * Cleared on the first volume-key down (repeat count 0) and set by onKeyLongPress. onKeyUp
     * reads it to choose between ending a recording and a tap.
     */
    private boolean isLongPressed;

    /**
     * May be null if the system service is unavailable; isMusicActive checks for that before use.
     */
    private AudioManager audioManager;

    public CameraIconBarViewImpl(Context context) {
        super(context);
        initView(context);
    }

    public CameraIconBarViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CameraIconBarViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = 21)
    public CameraIconBarViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated into this frame before ButterKnife.bind, so every bound id can be
        // found.
        inflate(context, R.layout.camera_icon_bar, this);
        ButterKnife.bind(this);
        _shutterButton.setOnTouchListener(shutterTouchListener);
        // The long click swaps the shutter background, reports a touch-origin long press along
        // with the current music state, and marks recording as started. Returning true consumes
        // the long click.
        _shutterButton.setOnLongClickListener(view -> {
            view.setBackgroundResource(R.drawable.shutter_inactive);
            clickListeners.onShutterLongClicked(false, isMusicActive());
            isRecordingVideo = true;
            return true;
        });
        _lightningButton.setOnClickListener(view -> clickListeners.onLightningClicked());
        _swapCameraButton.setOnClickListener(view -> clickListeners.onSwapClickedFromButton());
        _retakeButton.setOnClickListener(view -> clickListeners.onRetakeClicked());
        _usePhotoButton.setOnClickListener(view -> clickListeners.onUsePhotoClicked());
        // Taking focus is what lets onKeyDown and onKeyUp receive the volume keys, because key
        // events go to the focused view.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        _shutterButton.setArcStartDegree(270.0f);

        audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
    }

    public void setClickListeners(CameraBarClickListeners clickListeners) {
        this.clickListeners = clickListeners;
    }

    public void showFlash() {
        ViewUtils.setVisible(_lightningButton);
    }

    /**
     * Example: "auto", "off" and "on" each pick an icon. Any other string, such as "torch", makes
     * the button gone again right after showFlash made it visible.
     */
    public void showFlash(String flashMode) {
        showFlash();
        if (flashMode.equals("auto")) {
            _lightningButton.setImageResource(R.drawable.ic_flash_auto_black_24_px);
        } else if (flashMode.equals("off")) {
            _lightningButton.setImageResource(R.drawable.ic_flash_off_white_24_px);
        } else if (flashMode.equals("on")) {
            _lightningButton.setImageResource(R.drawable.ic_flash_on_white_24_px);
        } else {
            ViewUtils.setGoneAndCancelClicks(_lightningButton);
        }
    }

    public void hideFlash() {
        ViewUtils.setGoneAndCancelClicks(_lightningButton);
    }

    public void showSwapCameraButton() {
        ViewUtils.setVisible(_swapCameraButton);
    }

    public void hideSwapCameraButton() {
        ViewUtils.setGoneAndCancelClicks(_swapCameraButton);
    }

    /**
     * Preview mode shows only use-photo and retake. Resetting the sweep to 0 clears any recording
     * progress drawn on the shutter arc.
     */
    public void showPreviewView() {
        ViewUtils.setVisible(_usePhotoButton, _retakeButton);
        ViewUtils.setGoneAndCancelClicks(_shutterButton, _lightningButton, _swapCameraButton,
                _videoTime);
        _shutterButton.setSweepAngle(0);
    }

    /**
     * Restores the shutter and hides the preview controls and timer. Flash and swap are left as
     * they are and must be shown through their own methods.
     */
    public void showLiveView() {
        _shutterButton.setSweepAngle(0);
        ViewUtils.setVisible(_shutterButton);
        ViewUtils.setGoneAndCancelClicks(_usePhotoButton, _retakeButton, _videoTime);
    }


    public void disableShutterAndFlash() {
        ViewUtils.setDisabled(_shutterButton, _lightningButton);
    }

    public void enableShutterAndFlash() {
        ViewUtils.setEnabled(_shutterButton, _lightningButton);
    }

    @Override
    public void enableSwapButton(boolean isRearCamera) {
        if(isRearCamera) {
            _swapCameraButton.setImageResource(R.drawable.ic_camera_rear_black_24_px);
        } else {
            _swapCameraButton.setImageResource(R.drawable.ic_camera_front_black_24_px);
        }
        ViewUtils.setEnabled(_swapCameraButton);
    }

    @Override
    public void disableSwapButton() {
        ViewUtils.setDisabled(_swapCameraButton);
    }

    @Override
    public void orientationChanged(float oldOrientation, float newOrientation) {
        rotateButtons(oldOrientation, newOrientation);
    }

    /**
     * All six controls rotate from the old angle to the new one in parallel over 300 ms. For
     * example, 0 to 90 turns each of them a quarter turn.
     */
    private void rotateButtons(float oldOrientation, float newOrientation) {
        final AnimatorSet animatorSet = new AnimatorSet();
        final ObjectAnimator flashAnimator =
                ObjectAnimator.ofFloat(_lightningButton, View.ROTATION, oldOrientation,
                        newOrientation);
        final ObjectAnimator swapCameraButtonAnimator =
                ObjectAnimator.ofFloat(_swapCameraButton, View.ROTATION, oldOrientation,
                        newOrientation);
        final ObjectAnimator usePhotoAnimator =
                ObjectAnimator.ofFloat(_usePhotoButton, View.ROTATION, oldOrientation,
                        newOrientation);
        final ObjectAnimator retakePhotoAnimator =
                ObjectAnimator.ofFloat(_retakeButton, View.ROTATION, oldOrientation,
                        newOrientation);
        final ObjectAnimator shutterAnimator =
                ObjectAnimator.ofFloat(_shutterButton, View.ROTATION, oldOrientation,
                        newOrientation);
        final ObjectAnimator timerAnimator =
                ObjectAnimator.ofFloat(_videoTime, View.ROTATION, oldOrientation,
                        newOrientation);
        animatorSet.playTogether(flashAnimator, swapCameraButtonAnimator, usePhotoAnimator,
                retakePhotoAnimator, shutterAnimator, timerAnimator);
        animatorSet.setDuration(CAMERA_ANIMATON_TIME);
        animatorSet.start();
    }

    @Override
    public void showRecordingViews() {
        ViewUtils.setVisible(_videoTime);
    }

    @Override
    public void onVideoTick(int second) {
        VideoProgressHelper.updateShutterProgress(_shutterButton, second);
        _videoTime.setText(VideoUtils.stringForTime(second));
    }

    @Override
    public void resetVideoProgressViews() {
        _videoTime.setText("00:00");
    }

    @Override
    public void showErrorView() {
        ViewUtils.setGoneAndCancelClicks(this);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (isVolumeKey(keyCode)) {
            if (event.getRepeatCount() == 0) {
                isLongPressed = false;
            }
            event.startTracking();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        if (isVolumeKey(keyCode)) {
            if (isLongPressed) {
                clickListeners.endVideoRecording();
            } else {
                clickListeners.shutterOnTouch(true);
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        isLongPressed = true;
        if (isVolumeKey(keyCode)) {
            clickListeners.onShutterLongClicked(true, isMusicActive());
            return true;
        }
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public PointF getShutterButtonPosition() {
        return new PointF(_shutterButton.getX(), _shutterButton.getY());
    }

    @Override
    public int getShutterButtonRight() {
        return _shutterButton.getRight();
    }

    private boolean isMusicActive() {
        return audioManager != null && audioManager.isMusicActive();
    }

    /**
     * With the shutter gone, as in preview mode, volume keys fall through to the default key
     * handling.
     */
    private boolean isVolumeKey(int keyCode) {
        return (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)
                && ViewUtils.isVisible(_shutterButton);
    }

    /**
     * touchBounds and movedOutside are recorded per gesture: they are reset on each ACTION_DOWN
     * and read on the matching move, up and cancel events.
     */
    private final OnTouchListener shutterTouchListener = new OnTouchListener() {
        private Rect touchBounds;
        private boolean movedOutside = false;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                // The bounds are in parent coordinates, while event x and y are relative to the
                // view, so the move check adds the view's left and top. Example: for a button with
                // left 200 and right 300, a touch at x 120 maps to 320, which falls outside the
                // bounds.
                touchBounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                movedOutside = false;
                // Each animation starts from the current scale, so a press that interrupts the
                // release animation grows smoothly to 1.2 over 300 ms.
                final ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, view.getScaleX(), 1.2f);
                final ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, view.getScaleY(), 1.2f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(CAMERA_ANIMATON_TIME);
                animatorSet.playTogether(scaleX, scaleY);
                animatorSet.start();
            } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                // Report the drag and remember once the touch has left the button bounds.
                clickListeners.draggingFromShutterButton(motionEvent.getY());
                if (!touchBounds.contains(view.getLeft() + (int) motionEvent.getX(), view.getTop() + (int) motionEvent.getY())) {
                    movedOutside = true;
                }
            }

            // Do nothing just turn off the button
            final boolean cancelTouch = motionEvent.getAction() == MotionEvent.ACTION_CANCEL;
            final boolean upTouch = motionEvent.getAction() == MotionEvent.ACTION_UP;
            // Both up and cancel shrink the button back to scale 1, whatever the touch did.
            if (cancelTouch || upTouch) {
                final ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, view.getScaleX(), 1f);
                final ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, view.getScaleY(), 1f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(CAMERA_ANIMATON_TIME);
                animatorSet.playTogether(scaleX, scaleY);
                animatorSet.start();
            }
            // Cancel ends a recording like a release. A recording always ends on release even after dragging
            // out, but a photo is taken only on release if the finger stayed inside.
            if ((upTouch || cancelTouch) && (!movedOutside || isRecordingVideo)) {
                view.setBackgroundResource(R.xml.new_camera_shutter_circle_selector);
                // A photo tap is reported only on up and never on cancel. Clearing
                // isRecordingVideo after ending a recording makes the next release count as a
                // photo tap again.
                if (!isRecordingVideo) {
                    if (upTouch) {
                        clickListeners.shutterOnTouch(false);
                    }
                } else {
                    clickListeners.endVideoRecording();
                    isRecordingVideo = false;
                }
            }
            // Let the view handle the event so that long clicks still fire.
            return view.onTouchEvent(motionEvent);
        }
    };
}
