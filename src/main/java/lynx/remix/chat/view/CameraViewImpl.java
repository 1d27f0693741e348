/*
 * Hosts the camera preview and turns touches on it into camera actions. After inflating and
 * binding the layout, `initialize` picks the preview widget by platform level and inserts it into
 * the clip frame. It then builds a `CameraProviderImpl` around that widget, with callbacks that
 * flash the cover white and fade the focus marker. Touches go through one listener: a
 * single-finger lift means tap-to-focus, two fingers mean pinch zoom, and a double tap goes to the
 * click listeners. The click listeners are used without a null check, so `setCameraClickListener`
 * must run before touches arrive. `orientationChanged` moves the instruction text to the edge
 * matching the device rotation.
 */
package lynx.remix.chat.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenterex.sdkutils.DeviceVersion;
import com.zenlafen.remix.animation.ColorFade;

import lynx.remix.R;
import lynx.remix.camera.CameraProviderImpl;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.presentation.CameraPresenter;
import lynx.remix.util.CameraUtils;
import lynx.remix.util.KikAnimationUtil;
import lynx.remix.util.ViewUtils;
import lynx.remix.widget.AspectRatioView;
import lynx.remix.widget.CameraPreviewView;
import lynx.remix.widget.ICSCameraPreviewView;
import lynx.remix.widget.RotatableTextView;

public class CameraViewImpl extends FrameLayout implements CameraView {

    /**
     * Sixteen dips converted to pixels. It is the gap between the instruction text and whichever
     * screen edge the text is anchored to.
     */
    public static final int HELP_TEXT_MARGIN_PX = KikApplication.dipToPixels(16);

    /**
     * Starting color of the cover fade that `onResume` plays.
     */
    private static final int coverColor = KikApplication
            .getColorFromResource(R.color.camera_cover_color);
    /**
     * The preview widget is added at index 0 of this frame, beneath its other children.
     */
    @BindView(R.id.camera_clip_frame)
    protected FrameLayout _clipFrame;
    @BindView(R.id.camera_touch_focus)
    protected FrameLayout _touchFocusImage;
    @BindView(R.id.camera_preview_cover)
    protected View _cameraCover;
    @BindView(R.id.video_instruction_text)
    protected RotatableTextView _videoInstructionText;
    /**
     * Set when a pinch begins and cleared by the next single-finger lift. Without it, a pinch
     * would end with a tap-to-focus. Both touch listeners share it.
     */
    boolean zoomGestureActive = false;
    private CameraClickListeners clickListeners;
    private Activity activity;
    /**
     * Last rotation applied to the instruction text, one of 0, 90 or 270, starting at 0. It is
     * also the previous value handed to `roundOrientation`.
     */
    private int orientation = 0;
    private CameraProviderImpl cameraProvider;
    /**
     * Kept so `onMeasure` can match the cover's height to the preview.
     */
    private View previewView;

    public CameraViewImpl(Context context) {
        super(context);
        initialize(context);
    }

    public CameraViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public CameraViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    @RequiresApi(api = 21)
    public CameraViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    /**
     * `ButterKnife.bind` must run right after inflation because the preview branch below adds its
     * widget into `_clipFrame`. The context is later cast to `Activity`, so any other context
     * fails with a `ClassCastException`.
     */
    private void initialize(Context context) {
        inflate(context, R.layout.camera_view, this);
        ButterKnife.bind(this);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        final View previewView;
        final AspectRatioView aspectRatioView;

        // On platform level 16 and above the `ICS` preview widget is used; below that, the older
        // `CameraPreviewView`. Either widget serves both as the view and as the aspect-ratio view
        // handed to the provider.
        if (DeviceVersion.atLeast(16)) {
            final ICSCameraPreviewView cameraPreviewView = (ICSCameraPreviewView) inflater
                            .inflate(R.layout.ics_camera_preview, _clipFrame, false);
            previewView = cameraPreviewView;
            aspectRatioView = cameraPreviewView;

            DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
            // The width is set to the shorter screen side, for example 1080 on a 1080x1920
            // display, so it is the same in portrait and landscape.
            int smallestSize = displaymetrics.widthPixels < displaymetrics.heightPixels ? displaymetrics.widthPixels : displaymetrics.heightPixels;
                cameraPreviewView.getLayoutParams().width = smallestSize;

            this.previewView = previewView;
            _clipFrame.addView(this.previewView, 0);
        } else {
            final CameraPreviewView cameraPreviewView = (CameraPreviewView) inflater
                            .inflate(R.layout.camera_preview, _clipFrame, false);
            previewView = cameraPreviewView;
            aspectRatioView = cameraPreviewView;

            this.previewView = previewView;
            _clipFrame.addView(this.previewView, 0);
        }

        // `onDown` returns true so the outer listener reports `ACTION_DOWN` as handled. Without
        // that the view would not receive the rest of the gesture, and double taps could not be
        // seen.
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                clickListeners.cameraFrameDoubleTapped();
                return true;
            }
        });

        
        // `startDistance` of -1.0 means no pinch is in progress. `onTouch` always returns false,
        // and the outer listener returns the gesture detector's result instead.
        final View.OnTouchListener listener = new OnTouchListener() {

            private double startDistance = -1.0;
            private int initialZoom = 0;

            // Takes the straight-line distance between pointers 0 and 1 as the baseline, e.g.
            // (0,0) and (300,400) give 500. It also snapshots the provider's current zoom so later
            // scales are measured against it.
            private void recordPinchStart(MotionEvent event) {
                MotionEvent.PointerCoords point0 = new MotionEvent.PointerCoords();
                event.getPointerCoords(0, point0);

                MotionEvent.PointerCoords point1 = new MotionEvent.PointerCoords();
                event.getPointerCoords(1, point1);

                startDistance = Math.sqrt(Math.pow(point0.x - point1.x, 2) + Math.pow(point0.y - point1.y, 2));
                initialZoom = cameraProvider.getCurrentZoom();
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A pinch starts when a second finger goes down. It can also start on any
                // two-pointer event while no baseline exists, which covers a pinch that was reset
                // while two fingers stayed down.
                if ((event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN
                     || startDistance == -1.0) && event.getPointerCount() == 2) {

                    //Two pointer pinch start - set baseline pinch distance
                    zoomGestureActive = true;
                    recordPinchStart(event);
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                           && event.getPointerCount() >= 2 && startDistance != -1.0) {

                    //Two pointer pinch zoom - find new distance, base our zoom level on the change
                    //between new and old
                    MotionEvent.PointerCoords point0 = new MotionEvent.PointerCoords();
                    event.getPointerCoords(0, point0);
                    MotionEvent.PointerCoords point1 = new MotionEvent.PointerCoords();
                    event.getPointerCoords(1, point1);

                    double newDistance = Math.sqrt(Math.pow(point0.x - point1.x, 2) + Math.pow(point0.y - point1.y, 2));
                    // The scale is the change relative to the starting distance, not the last
                    // event. With a baseline of 500, a distance of 750 gives 0.5 and 250 gives
                    // -0.5. That is why the starting zoom is sent with it.
                    float scale = (float)(newDistance-startDistance)/(float)startDistance;

                    //Pass the relative scale and the starting zoom level to the listener
                    clickListeners.onScale(scale, initialZoom);

                } else if ((event.getActionMasked() == MotionEvent.ACTION_UP
                           || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP)
                           && event.getPointerCount() < 3) {
                    //We're off the screen or lifted all fingers except maybe one - kill the scale
                    startDistance = -1.0;
                    // The pointer count still includes the finger being lifted. Lifting one of two
                    // fingers (count 2) ends the pinch, but lifting one of three (count 3) keeps
                    // it going.
                    clickListeners.onScaleComplete();
                }
                return false;
            }
        };

        this.activity = (Activity)context;
        // The first callback flashes the cover white. The second ignores its coordinates and fades
        // the focus marker with 250.
        this.cameraProvider = new CameraProviderImpl(previewView, activity, aspectRatioView, _clipFrame, () -> KikAnimationUtil.flashViewBackground(_cameraCover, Color.WHITE),
                (x, y) -> KikAnimationUtil.fadeViewAway(_touchFocusImage, 250));

        // A single-finger lift either ends a pinch by clearing the flag or asks for focus at the
        // touch point. Every event then goes to the pinch listener, and the gesture detector
        // decides the return value.
        this.setOnTouchListener((View v, MotionEvent event) -> {
            if (event.getPointerCount() == 1 && event.getActionMasked() == MotionEvent.ACTION_UP){
                if (zoomGestureActive){
                    zoomGestureActive = false;
                } else {
                    clickListeners.onTouchToFocusClick(event.getX(), event.getY());
                }
            }
            listener.onTouch(v, event);
            return detector.onTouchEvent(event);
        });
    }

    @Override
    public void setCameraClickListener(CameraClickListeners listeners) {
        clickListeners = listeners;
    }

    @Override
    public void onResume() {
        // Fades the cover's background from `coverColor` over 300.
        KikAnimationUtil.fadeViewBackgroundColor(_cameraCover, coverColor,
                ColorFade.FadeDirection.FROM, 300);
    }

    @Override
    public void showCamera() {
        ViewUtils.setVisible(this);
    }

    @Override
    public void hideCamera() {
        // The focus marker becomes gone while this view only becomes invisible, so the camera
        // keeps its layout space.
        ViewUtils.setGoneAndCancelClicks(_touchFocusImage);
        ViewUtils.setInvisibleAndCancelClicks(this);
    }

    @Override
    public void showInstructionText() {
        showInstructionRes(R.string.desc_video_instruction);
    }

    @Override
    public void hideInstructionText() {
        ViewUtils.setGoneAndCancelClicks(_videoInstructionText);
    }

    @Override
    public void showZoomInstructionText() {
        showInstructionRes(R.string.desc_zoom_instruction);
    }

    /**
     * Both instruction methods share this one text view, so showing one instruction replaces the
     * other.
     */
    private void showInstructionRes(int id) {
        _videoInstructionText.setText(id);
        ViewUtils.setVisible(_videoInstructionText);
    }

    @Override
    public void setCameraPresenter(@NonNull CameraPresenter adapter) {
        // Wires both directions, so the presenter and the provider can each reach the other.
        cameraProvider.setPresenter(adapter);
        adapter.setCameraProvider(cameraProvider);

    }

    @Override
    public void onTouch(float x, float y) {
        // Centres the focus marker on the touch point, shifted by this view's left and top. With a
        // 100x100 bitmap at x=400, y=300 and left = top = 0, the margins are left 350 and top 250.
        final LayoutParams lp = (LayoutParams) _touchFocusImage.getLayoutParams();
        // The cast requires the `touchfocus` resource to be a bitmap; its size is used only for
        // centring.
        BitmapDrawable bmd = (BitmapDrawable) this.getResources().getDrawable(R.drawable.touchfocus);
        int width = bmd.getBitmap().getWidth();
        int height = bmd.getBitmap().getHeight();
        final int margin = 250;
        lp.leftMargin = (int) x + getLeft() - width / 2;
        lp.topMargin = (int) y + getTop() - height / 2;
        // Negative right and bottom margins of 250 widen the space the frame allows the marker, so
        // it is not squeezed near the right or bottom edge.
        lp.rightMargin = -1*margin;
        lp.bottomMargin = -1*margin;
        _touchFocusImage.setLayoutParams(lp);
        _touchFocusImage.bringToFront();
        ViewUtils.setVisible(_touchFocusImage);
    }

    @Override
    public void fadeTapToFocusView() {
        // Fades only when the marker is showing, so no fade plays on a marker that is already
        // hidden.
        if (ViewUtils.isVisible(_touchFocusImage)){
            KikAnimationUtil.fadeViewAway(_touchFocusImage, 250);
        }
    }

    @Override
    public void orientationChanged(int newOrientation) {
        // Keeps 0 and 180 as they are and swaps 90 with 270, e.g. a rounded 90 becomes 270. A
        // result of 180 is ignored, and so is an unchanged rotation, leaving the layout as it was.
        final int roundedOrientation = CameraUtils.roundOrientation(newOrientation, orientation);
        int rotation = (roundedOrientation == 0 || roundedOrientation == 180)
                        ? roundedOrientation
                        : (roundedOrientation + 180) % 360;
        if (rotation != 180 && this.orientation != rotation) {
            this.orientation = rotation;
            if (activity != null) {
                LayoutParams layout = (LayoutParams)_videoInstructionText.getLayoutParams();
                // At rotation 0 the text runs horizontally, centred along the bottom edge.
                if (rotation == 0) {
                    _videoInstructionText.setIsVerticalAndIsTopToBottom(false, false);
                    layout.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    layout.rightMargin = layout.leftMargin = 0;
                    layout.bottomMargin = HELP_TEXT_MARGIN_PX;
                    _videoInstructionText.setLayoutParams(layout);
                } else if (rotation == 90) {
                    // At rotation 90 the text is vertical, reads top to bottom, and sits centred
                    // on the left edge.
                    _videoInstructionText.setIsVerticalAndIsTopToBottom(true, true);
                    layout.bottomMargin = layout.rightMargin = 0;
                    layout.leftMargin = HELP_TEXT_MARGIN_PX;
                    layout.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                    _videoInstructionText.setLayoutParams(layout);
                } else if (rotation == 270) {
                    // At rotation 270 the text is vertical, reads in the other direction, and sits
                    // centred on the right edge.
                    _videoInstructionText.setIsVerticalAndIsTopToBottom(true, false);
                    layout.bottomMargin = layout.leftMargin = 0;
                    layout.rightMargin = HELP_TEXT_MARGIN_PX;
                    layout.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                    _videoInstructionText.setLayoutParams(layout);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the preview's height from the last layout pass, so the cover matches what the
        // preview measured before this pass.
        _cameraCover.getLayoutParams().height = previewView.getHeight();
    }
}
