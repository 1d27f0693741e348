/*
 * Coordinates the in-chat camera: it sits between a CameraProvider, which drives the hardware, and
 * the icon bar, camera and preview-result views, and moves through a PreviewState as photos are
 * taken and videos recorded. setCameraProvider must be called before attachViewsAndHandlers,
 * because attaching already asks the provider to pick the camera. After that the views are driven
 * by lifecycle calls, by camera callbacks such as cameraAttached and endRecording, and by the
 * click, drag and pinch handlers. Zoom, focus and shutter flags are shared across these paths and
 * feed the Mixpanel events. Counters kept in IStorage hide the instruction text after three sent
 * videos and stop the zoom hint after three zoomed videos.
 */
package lynx.remix.chat.presentation;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.OrientationEventListener;

import com.fenterex.storage.IClientStorage;
import com.zenlafen.remix.Mixpanel;

import java.util.UUID;

import kik.core.interfaces.IStorage;

import lynx.remix.camera.CameraProvider;
import lynx.remix.chat.fragment.CameraFragment;
import lynx.remix.chat.fragment.ICameraTools;
import lynx.remix.chat.view.CameraIconBarView;
import lynx.remix.chat.view.CameraView;
import lynx.remix.chat.view.PreviewResultsView;
import lynx.remix.util.CameraUtils;
import lynx.remix.util.LogUtils;

public class CameraPresenterImpl implements CameraPresenter,
        CameraIconBarView.CameraBarClickListeners, CameraView.CameraClickListeners {
    /**
     * Read once when the class loads, then used both to show or hide the swap button and to decide
     * whether a double tap swaps cameras.
     */
    private final static int cameraCount = CameraUtils.getNumberOfCameras();
    private final Mixpanel mixpanel;
    private final IStorage storage;
    private final IClientStorage clientStorage;

    /**
     * Starts as ORIENTATION_UNKNOWN (-1), so the first orientationChanged call sees a negative old
     * value and sends the "Camera Tray Opened" event.
     */
    private int orientation = OrientationEventListener.ORIENTATION_UNKNOWN;

    /**
     * Last angle the icon bar was rotated to; it becomes the start angle of the next rotation
     * animation.
     */
    private int iconBarRotation;
    private boolean tappedToFocusDuringRecording = false;
    private boolean tappedToFocusDuringPreview = false;
    private boolean zoomedDuringRecording = false;
    private boolean zoomedDuringPreview = false;
    /**
     * Zoom level captured when recording starts; drag zoom adds to it, and resetZoom sets it back
     * to 0.
     */
    private int startZoom = 0;
    /**
     * Whole seconds of the last recording, set in endRecording and set to -1 after sending;
     * addVideoProperties reports it only when positive.
     */
    private int videoLengthSeconds;
    private PreviewState state = PreviewState.PREVIEW_STOPPED;
    private float scaleFactor = 0;
    private CameraProvider cameraProvider;
    private CameraIconBarView iconBarView;
    private CameraView cameraView;
    /**
     * photoCaptured and videoRecorded mark that a result is on screen; while either is set,
     * updateFlash hides the flash control, and videoRecorded also makes shutter taps do nothing.
     */
    private boolean photoCaptured;
    private boolean videoRecorded;
    private PreviewResultsView previewResultsView;
    private ICameraTools cameraTools;
    /**
     * A new random UUID for each recording; it keys the temp file path and the cache entry for
     * that video.
     */
    private String videoId;
    private boolean physicalShutter;
    private boolean musicPlaying;
    /**
     * True from onShutterLongClicked until endRecording; it enables drag zoom, blocks pinch zoom
     * and decides which tap-to-focus flag a tap sets.
     */
    private boolean recording;
    private CameraFragment.CameraOrientationChangeListener orientationListener;

    public CameraPresenterImpl(@NonNull Mixpanel mixpanel, @NonNull IStorage storage,
                               @NonNull IClientStorage clientStorage) {
        this.mixpanel = mixpanel;
        this.storage = storage;
        this.clientStorage = clientStorage;
    }

    @Override
    public void onActive() {

    }

    /**
     * Registers this presenter as listener on the views, sets the swap button and instruction
     * text, then loads the saved camera choice (-1 when none is stored), lets the provider choose
     * the camera from it, and writes the chosen value back for the next open.
     */
    @Override
    public void attachViewsAndHandlers(CameraIconBarView iconBarView, @NonNull CameraView cameraView,
            @NonNull PreviewResultsView previewResultsView, ICameraTools cameraTools,
            CameraFragment.CameraOrientationChangeListener orientationListener) {
        this.iconBarView = iconBarView;
        this.iconBarView.setClickListeners(this);
        this.cameraView = cameraView;
        this.cameraView.setCameraPresenter(this);
        this.cameraView.setCameraClickListener(this);
        this.previewResultsView = previewResultsView;
        this.cameraTools = cameraTools;
        this.orientationListener = orientationListener;

        updateSwapButton();
        updateInstructionText();
        int savedSettings = storage.getInteger(
                "lynx.remix.chat.fragment.CameraFragment.SelectCameraPreference",
                -1);
        int cameraSettings = cameraProvider.initSelectCameraSettings(savedSettings);

        storage.putInteger(
                "lynx.remix.chat.fragment.CameraFragment.SelectCameraPreference",
                cameraSettings);
    }

    /**
     * The camera is released through the provider before the icon bar and tools references are
     * dropped.
     */
    @Override
    public void detachViews() {
        cameraProvider.destroyCamera();
        iconBarView = null;
        cameraTools = null;
        iconBarView = null;
    }

    @Override
    public void onResume() {
        if (orientationListener != null) {
            orientationListener.enable();
        }

        cameraView.onResume();

        cameraProvider.onResume();

        previewResultsView.onResume();
    }

    @Override
    public void onPause() {
        cameraProvider.onPause();

        // The result view is paused only while a recorded video is on screen.
        if (videoRecorded) {
            previewResultsView.onPause();
        }

        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    /**
     * Sets PREVIEWING without touching the camera, so isInReadyState reports true afterwards.
     */
    @Override
    public void takePhotoWithNullCamera() {
        state = PreviewState.PREVIEWING;
    }

    @Override
    public boolean isInReadyState() {
        return state == PreviewState.PREVIEWING || state == PreviewState.ABOUT_TO_TAKE_PICTURE;
    }

    /**
     * Sends "Photo Taken" with camera properties, then enters TAKING_PICTURE, which makes
     * isInReadyState false and stops camera swaps.
     */
    @Override
    public void photoAttempt() {
        sendEvent(addCameraProperties(mixpanel.track("Photo Taken")));
        state = PreviewState.TAKING_PICTURE;
    }

    /**
     * Accepts null because addCameraProperties and addVideoProperties return null when they are
     * given null.
     */
    private void sendEvent(Mixpanel.MixpanelEvent event) {
        if (event != null) {
            event.forwardToAugmentum().send();
        }
    }

    @Override
    public void orientationChanged(int roundedOrientation) {
        // The old value must be saved first, since handleOrientationForIconBar overwrites
        // orientation.
        final int oldOrientation = orientation;
        handleOrientationForIconBar(roundedOrientation);
        cameraProvider.orientationChanged(roundedOrientation);
        cameraView.orientationChanged(roundedOrientation);
        previewResultsView.orientationChanged(roundedOrientation);

        if (oldOrientation < 0) { // opened the camera tray
            mixpanel.track("Camera Tray Opened")
                    .put("Has Front Facing", cameraProvider.hasFrontFacingCamera())
                    .put("Has Flash", cameraProvider.getFlashModeCount() > 1)
                    .put("Is Landscape", isLandscape())
                    .put("Has Permission", true)
                    .forwardToAugmentum()
                    .send();
        }
    }

    /**
     * Rounds against the current orientation, then turns 90 and 270 around by 180 so the icons
     * counter-rotate; for example 90 becomes 270. A result of 180 is ignored, so the bar is never
     * turned upside down.
     */
    public void handleOrientationForIconBar(int roundedOrientation) {
        roundedOrientation = CameraUtils.roundOrientation(roundedOrientation, orientation);
        if (roundedOrientation != 0 && roundedOrientation != 180) {
            roundedOrientation = (roundedOrientation + 180) % 360;
        }

        // If the Orientation changed, rotate and persist.
        if (roundedOrientation != 180 && orientation != roundedOrientation) {

            orientation = roundedOrientation;
            float start = iconBarRotation;
            float end = roundedOrientation;

            // Takes the short way round: from 270 to 0 it animates to 360, and from 0 to 270 it
            // animates to -90, so each turn is 90° and not 270°. The stored iconBarRotation keeps
            // the value in 0–359.
            if ((start == 270) && (end == 0)) {
                end = 360;
            } else if ((start == 0) && (end == 270)) {
                end = -90;
            }

            iconBarView.orientationChanged(start, end);

            iconBarRotation = roundedOrientation;
        }
    }

    /**
     * Gives the tools the error, then restores the live-view controls: shutter, flash if the
     * provider wants it, and swap button.
     */
    @Override
    public void onSnapshotError() {
        cameraTools.onSnapshotError();
        iconBarView.enableShutterAndFlash();
        iconBarView.showLiveView();
        if (cameraProvider.shouldShowFlash()) {
            iconBarView.showFlash();
        }

        updateSwapButton();
    }

    /**
     * Enters PREVIEWING and restores the stored flash mode through the provider. Shutter and flash
     * are enabled, and the mode stored again, only when the provider returns a non-null mode.
     */
    @Override
    public void cameraAttached() {
        state = PreviewState.PREVIEWING;

        iconBarView.enableSwapButton(cameraProvider.isBackCamera());

        String flashModeFromStorage = storage.getString(
                "lynx.remix.chat.fragment.CameraFragment.FlashPreference");
        String flashMode = cameraProvider.initFlashSettings(flashModeFromStorage);
        if (flashMode != null) {
            iconBarView.enableShutterAndFlash();
        }

        updateFlash(flashMode);

        if (flashMode != null) {
            storage.putString(
                    "lynx.remix.chat.fragment.CameraFragment.FlashPreference",
                    flashMode);
        }
    }

    @Override
    public void cameraStopped() {
        state = PreviewState.PREVIEW_STOPPED;
    }

    private void resetToPreview() {
        cameraView.showCamera();
        cameraProvider.showCamera();
        previewResultsView.hidePhotoPreview();
        previewResultsView.hideVideoPreview();
        previewResultsView.hidePreviews();

        updateInstructionText();
    }

    @Override
    public void errored() {
        cameraTools.setErrorCoverVisible(true);
        iconBarView.showErrorView();
    }

    @Override
    public void sendUpToFragment(boolean shouldForwardPicture) {
        // Picks the photo or video event, then resets videoLengthSeconds and zoomedDuringPreview
        // so the next capture's events start clean, and only then hands off to the tools.
        if (shouldForwardPicture) {
            sendEvent(addCameraProperties(mixpanel.track("Camera Photo Sent")));
        } else {
            sendEvent(addVideoProperties(mixpanel.track("Camera Video Sent")));
        }

        videoLengthSeconds = -1;
        zoomedDuringPreview = false;
        cameraTools.alertChatOfContentAndFinish();
    }

    @Override
    public void setCameraProvider(@NonNull CameraProvider cameraProvider) {
        this.cameraProvider = cameraProvider;
    }

    @Override
    public void autoFocusStarted() {
        cameraView.fadeTapToFocusView();
    }

    /**
     * Treated like a failed snapshot: the tools are told, any preview is hidden and the live-view
     * controls come back.
     */
    @Override
    public void videoTooShort() {
        cameraTools.onVideoTooShort();
        previewResultsView.hidePhotoPreview();
        iconBarView.enableShutterAndFlash();
        iconBarView.showLiveView();
        if (cameraProvider.shouldShowFlash()) {
            iconBarView.showFlash();
        }

        updateSwapButton();
    }

    @Override
    public void resetVideoProgressViews() {
        iconBarView.resetVideoProgressViews();
    }

    @Override
    public void onVideoTick(int seconds) {
        iconBarView.onVideoTick(seconds);
    }

    @Override
    public void onRecording() {
        iconBarView.showRecordingViews();
        showZoomInstructionIfNeeded();
    }

    @Override
    public void endRecording() {
        recording = false;
        videoRecorded = true;
        // Length is computed before addVideoProperties so "Video Length" is included; 4500 ms
        // gives 4 s by integer division, while 800 ms gives 0, which is not reported.
        videoLengthSeconds = cameraProvider.getLastRecordedTime() / 1000;
        cameraProvider.resetFlashMode();
        cameraView.hideCamera();
        previewResultsView.showVideoPreview(clientStorage.getTempFilePathForVideoId(videoId),
                cameraProvider.getLastRecordedCameraOrientation(),
                cameraProvider.getHeight(),
                cameraProvider.getWidth(),
                false);
        iconBarView.showPreviewView();

        Mixpanel.MixpanelEvent event = addVideoProperties(mixpanel.track("Video Recorded"));
        if (event != null) {
            event.put("Music Playing", musicPlaying);
        }
        sendEvent(event);

        // The zoomed-videos counter only grows when the drag zoom went past the starting level
        // during this recording, and it limits how often the zoom hint appears.
        if (zoomedDuringRecording) {
            incrementVideosZoomed();
        }
        resetZoom();
    }

    /**
     * Builds on addCameraProperties; the preview tap and zoom keys are written a second time with
     * the same values, next to the recording ones.
     */
    private Mixpanel.MixpanelEvent addVideoProperties(
            @Nullable Mixpanel.MixpanelEvent mixpanelEvent) {
        if (mixpanelEvent == null) {
            return null;
        }

        mixpanelEvent = addCameraProperties(mixpanelEvent);

        if (videoLengthSeconds > 0) {
            mixpanelEvent.put("Video Length", videoLengthSeconds);
        }

        mixpanelEvent.put("Tapped To Focus During Preview", tappedToFocusDuringPreview);
        mixpanelEvent.put("Tapped To Focus During Recording", tappedToFocusDuringRecording);
        mixpanelEvent.put("Zoomed During Preview", zoomedDuringPreview);
        mixpanelEvent.put("Zoomed During Recording", zoomedDuringRecording);
        return mixpanelEvent;
    }

    /**
     * Has no effect while a recorded video is shown. Shutter and flash are disabled at once, but a
     * photo is attempted only from PREVIEWING, which first moves to ABOUT_TO_TAKE_PICTURE.
     */
    @Override
    public void shutterOnTouch(boolean isPhysicalShutter) {
        physicalShutter = isPhysicalShutter;
        if (!videoRecorded) {
            iconBarView.disableShutterAndFlash();
            if (state == PreviewState.PREVIEWING) {
                state = PreviewState.ABOUT_TO_TAKE_PICTURE;
                cameraProvider.attemptTakePhoto().subscribe(bitmap -> {
                    iconBarView.showPreviewView();
                    iconBarView.enableShutterAndFlash();
                    previewResultsView.showPhotoPreview(bitmap);
                    cameraView.hideCamera();

                    photoCaptured = true;
                }, throwable -> {
                    onSnapshotError();
                    cameraTools.setErrorCoverVisible(true);
                    iconBarView.hideFlash();
                    iconBarView.hideSwapCameraButton();
                    LogUtils.logException(throwable);
                });
            }
        }
    }

    @Override
    public void endVideoRecording() {
        cameraProvider.stopVideoRecording();
    }

    @Override
    public void onLightningClicked() {
        // A null result is not stored, but it is still passed on to the icon bar.
        String updatedFlash = cameraProvider.onLightningClicked();

        if (updatedFlash != null) {
            storage.putString(
                    "lynx.remix.chat.fragment.CameraFragment.FlashPreference",
                    updatedFlash);
        }

        iconBarView.showFlash(updatedFlash);
    }

    @Override
    public void onSwapClickedFromButton() {
        swapCamera(false);
    }

    private void swapCameraFromDoubleTap() {
        swapCamera(true);
    }

    /**
     * Zoom is reset and the swap button disabled before switching. The "From" and "To" labels are
     * read before and after swapClicked, so they show the real switch, and the new camera id
     * becomes the stored preference.
     */
    private void swapCamera(boolean wasDoubleTap) {

        // if we are in the middle of doing something, like taking a picture, swapping wouldn't be
        // good...
        if (state != PreviewState.PREVIEWING) {
            return;
        }

        resetZoom();
        cameraView.fadeTapToFocusView();
        iconBarView.disableSwapButton();

        String fromCamera = cameraProvider.isBackCamera() ? "Rear" : "Front";
        int cameraId = cameraProvider.swapClicked();

        storage.putInteger("lynx.remix.chat.fragment.CameraFragment.SelectCameraPreference",
                cameraId);
        String toCamera = cameraProvider.isBackCamera() ? "Rear" : "Front";

        trackCameraSwitch(wasDoubleTap, fromCamera, toCamera);
    }

    private void trackCameraSwitch(boolean wasDoubleTap, String fromCamera, String toCamera) {
        mixpanel.track("Camera Switched")
                .put("From Camera", fromCamera)
                .put("To Camera", toCamera)
                .put("Was Double Tap", wasDoubleTap)
                .forwardToAugmentum()
                .send();
    }

    /**
     * Clears the per-capture focus, result and zoom state so the next photo or video is tracked
     * from scratch, then returns the views to the live preview.
     */
    @Override
    public void onRetakeClicked() {
        tappedToFocusDuringRecording = false;
        tappedToFocusDuringPreview = false;
        iconBarView.showLiveView();
        if (cameraProvider.shouldShowFlash()) {
            iconBarView.showFlash();
        } else {
            iconBarView.hideFlash();
        }

        updateSwapButton();
        photoCaptured = false;
        videoRecorded = false;

        resetZoom();
        resetToPreview();
    }

    @Override
    public void onUsePhotoClicked() {
        // The sent-videos counter grows only until it reaches 3 (2 becomes 3, then it stays). The
        // temp path is read before resetVideoPreview clears the preview, and the video is cached
        // under the same videoId.
        if (videoRecorded) {
            if (!isVideoLimitReached()) {
                int videosSent = storage.getInteger("kik.num-videos-sent", 0);
                storage.putInteger("kik.num-videos-sent", videosSent + 1);
            }
            String path = clientStorage.getTempFilePathForVideoId(videoId);

            resetVideoPreview();
            clientStorage.putVideoInCache(videoId, path);

            cameraProvider.prepareVideoForContentMessage(path, videoId, storage);
        } else {
            Bitmap bitmap = previewResultsView.getProcessedBitmap();

            cameraProvider.preparePhotoForContentMessage(storage, bitmap);
        }
    }

    private void resetVideoPreview() {
        previewResultsView.hidePhotoPreview();
        videoRecorded = false;
        previewResultsView.hideVideoPreview();
        updateInstructionText();
    }

    /**
     * Starts a recording: clears the zoom flag, records the starting zoom and the shutter and
     * music inputs, turns on the torch, and records to a temp file under a new videoId. Flash,
     * swap button and instruction text are hidden while it runs.
     */
    @Override
    public void onShutterLongClicked(boolean isPhysicalShutter, boolean isMusicPlaying) {
        zoomedDuringRecording = false;
        recording = true;
        startZoom = cameraProvider.getCurrentZoom();
        physicalShutter = isPhysicalShutter;
        musicPlaying = isMusicPlaying;
        cameraProvider.enterTorchMode();
        videoId = UUID.randomUUID().toString();
        cameraProvider.attemptStartRecordingVideo(clientStorage.getTempFilePathForVideoId(videoId));

        iconBarView.hideFlash();
        iconBarView.hideSwapCameraButton();
        cameraView.hideInstructionText();
        showZoomInstructionIfNeeded();
    }

    @Override
    public void draggingFromShutterButton(float horizontalDistanceChange) {
        if (!recording) {
            return;
        }

        // Only zooming beyond the level at record start counts as zoomed during recording.
        int newZoom = fingerCoordinatesToZoomValue(horizontalDistanceChange);

        if (newZoom > startZoom) {
            zoomedDuringRecording = true;
        }

        cameraProvider.zoomToValue(newZoom);
    }

    private void resetZoom() {
        cameraProvider.zoomToValue(0);
        startZoom = 0;
    }

    /**
     * A rightward (positive) drag returns startZoom. A leftward drag is taken as a fraction of a
     * span, capped at 1: in landscape the width right of the shutter button, in portrait half the
     * height minus the icon bar. Example: height 1600, bar 200 gives a span of 600; a drag of -300
     * gives 0.5; with max zoom 40 and start 10 the result is 10+20=30, capped at 40.
     */
    protected int fingerCoordinatesToZoomValue(float horizontalDistanceChange) {
        if (horizontalDistanceChange > 0) {
            return startZoom; // don't zoom backwards
        }

        float ratioDragDistanceToScreenDistance;
        if (isLandscape()) {
            float threeQuarterFingerSpace = cameraProvider.getWidth() - iconBarView.getShutterButtonRight();
            ratioDragDistanceToScreenDistance = Math.min(1.0f,
                    Math.abs(horizontalDistanceChange) / threeQuarterFingerSpace);
        } else {
            float swipeZoomSpan = cameraProvider.getHeight() / 2 - iconBarView.getHeight();
            ratioDragDistanceToScreenDistance = Math.min(1.0f,
                    Math.abs(horizontalDistanceChange) / swipeZoomSpan);
        }

        int zoomValue =
                startZoom + Math.round(cameraProvider.getMaxZoom() * ratioDragDistanceToScreenDistance);
        return Math.min(cameraProvider.getMaxZoom(), zoomValue);
    }

    /**
     * Clamps computeZoomDelta's result into the range 0 to max zoom.
     */
    int scaleToZoom(float scale, int currentZoom) {
        int delta = computeZoomDelta(scale, currentZoom);

        int proposedZoom = Math.min(delta, cameraProvider.getMaxZoom());
        return Math.max(0, proposedZoom);
    }

    boolean isVideoLimitReached() {
        int videosSent = storage.getInteger("kik.num-videos-sent", 0);

        return videosSent >= 3;
    }

    /**
     * The hint shows only while recording and while fewer than three zoomed videos have been
     * counted.
     */
    boolean canShowZoomInstruction() {
        return recording && getVideosZoomedCount() < 3;
    }

    private int getVideosZoomedCount() {
        return storage.getInteger(
                "kik.chat.video.videos-zoomed", 0);
    }

    private void incrementVideosZoomed() {
        storage.putIncrementedInt(
                "kik.chat.video.videos-zoomed");
    }

    private void showZoomInstructionIfNeeded() {
        if (canShowZoomInstruction()) {
            cameraView.showZoomInstructionText();
        }
    }

    private void updateInstructionText() {
        if (isVideoLimitReached()) {
            cameraView.hideInstructionText();
        } else {
            cameraView.showInstructionText();
        }
    }

    private void updateSwapButton() {
        if (cameraCount > 1) {
            iconBarView.showSwapCameraButton();
        } else {
            iconBarView.hideSwapCameraButton();
        }
    }

    /**
     * Hidden when there is no flash mode or when a photo or video result is on screen.
     */
    private void updateFlash(String flash) {
        if (flash != null && !photoCaptured && !videoRecorded) {
            iconBarView.showFlash(flash);
        } else {
            iconBarView.hideFlash();
        }
    }

    /**
     * Returns null for null input; otherwise adds the device, camera, flash, orientation, attempt
     * and shutter properties to the same event and returns it.
     */
    private Mixpanel.MixpanelEvent addCameraProperties(
            @Nullable Mixpanel.MixpanelEvent mixpanelEvent) {
        if (mixpanelEvent == null) {
            return null;
        }
        mixpanelEvent.put("Has Front Facing", cameraProvider.hasFrontFacingCamera())
                .put("Is Front Facing", cameraProvider.isUsingFrontFacingCamera())
                .put("Has Flash", cameraProvider.getFlashModeCount() > 1)
                .put("Flash Mode", cameraProvider.getMixpanelFlashMode())
                .put("Is Landscape", isLandscape())
                .put("Attempts", cameraProvider.getPictureTakeAttempts())
                .put("Tapped To Focus During Preview", tappedToFocusDuringPreview)
                .put("Zoomed During Preview", zoomedDuringPreview)
                .put("Physical Shutter", physicalShutter);
        return mixpanelEvent;
    }

    /**
     * Focus is only requested when the front-facing camera is not in use; true is returned in
     * every case.
     */
    @Override
    public boolean onTouchToFocusClick(float x, float y) {
        if (!cameraProvider.isUsingFrontFacingCamera()) {
            cameraProvider.focusOnTouch(x, y);
            cameraView.onTouch(x, y);
            if (recording) {
                tappedToFocusDuringRecording = true;
            } else {
                tappedToFocusDuringPreview = true;
            }
        }
        return true;
    }

    @Override
    public void cameraFrameDoubleTapped() {
        if (cameraCount > 1) {
            swapCameraFromDoubleTap();
        }
    }

    @Override
    public void onScale(float scaleFactor, int currentZoom) {
        // Pinch zoom is ignored while recording, where drag zoom is used, and for factors smaller
        // than 0.01 in size.
        if (recording) {
            return;
        }

        if (Math.abs(scaleFactor) < 0.01f) {
            return;
        }

        int newZoomValue = scaleToZoom(scaleFactor, currentZoom);

        cameraProvider.zoomToValue(newZoomValue);
        // Any result above 0 marks the capture as zoomed during preview.
        if (newZoomValue > 0) {
            zoomedDuringPreview = true;
        }
        this.scaleFactor = scaleFactor;
    }

    @Override
    public void onScaleComplete() {
        scaleFactor = 0;
    }

    /**
     * orientation holds the flipped icon-bar value, but 90 and 270 only trade places under that
     * flip, so the check is unaffected.
     */
    public boolean isLandscape() {
        return orientation == 270 || orientation == 90;
    }

    /**
     * Negative scales shrink in proportion to the current zoom: zoom 20 with scale -0.25 gives
     * 20-10=10. Positive scales add a fixed step: zoom 20 with scale 0.4 gives 26. The int cast
     * truncates.
     */
    static int computeZoomDelta(float scale, int zoom) {
        return scale < 0 ? (int) (zoom + (zoom * 2) * scale) : (int) (zoom + 15 * scale);
    }

    /**
     * isInReadyState and swapCamera read these states to decide whether a capture or swap may
     * begin.
     */
    private enum PreviewState {
        PREVIEWING, PREVIEW_STOPPED, SWITCHING, ABOUT_TO_TAKE_PICTURE, TAKING_PICTURE
    }
}
