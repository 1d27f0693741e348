/*
 * A FrameLayout that shows either a still image or a looping video preview over the camera screen.
 * showVideoPreview reads the video's size from its metadata, then rotates, scales and shifts the
 * texture view to fit before playing. Two flags link the lifecycle to headphone events:
 * videoPreviewVisible lets an unplug mute the music stream, and musicMutedByHeadphones makes
 * onPause undo that mute and onResume reapply it. Registration with HeadphoneUnpluggedReceiver
 * happens when a video is shown; both hide methods remove it.
 */
package lynx.remix.chat.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IStorage;

import lynx.remix.HeadphoneUnpluggedReceiver;
import lynx.remix.R;
import lynx.remix.VideoContentProvider;
import lynx.remix.sdkutils.HeadphoneUnpluggedListener;
import lynx.remix.util.DaggerUtil;
import lynx.remix.util.DeviceUtils;
import lynx.remix.util.KikAnimationUtil;
import lynx.remix.util.LogUtils;
import lynx.remix.util.ViewUtils;
import lynx.remix.widget.AspectRatioImageView;
import lynx.remix.widget.KikTextureVideoView;

public class PreviewResultsViewImpl
        extends FrameLayout
        implements PreviewResultsView, HeadphoneUnpluggedListener {

    @BindView(R.id.camera_preview_image)
    protected AspectRatioImageView _previewImage;
    @BindView(R.id.video_preview_view)
    protected KikTextureVideoView _videoView;

    @Inject
    protected IAbManager _abManager;
    @Inject
    protected IStorage _storage;

    /**
     * Holds the last bitmap passed to showPhotoPreview and is returned as-is by
     * getProcessedBitmap. It is null until then, and hidePhotoPreview doesn't clear it.
     */
    private Bitmap                processedBitmap;
    private int                   orientation;
    private boolean               videoPreviewVisible;
    /**
     * Set only by headphonesUnplugged while a video is visible; cleared by both hide methods.
     */
    private boolean               musicMutedByHeadphones;

    public PreviewResultsViewImpl(final Context context) {
        super(context);
        processedBitmap = null;
        orientation = 0;
        videoPreviewVisible = false;
        musicMutedByHeadphones = false;

        initView(context);
    }

    public PreviewResultsViewImpl(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        processedBitmap = null;
        orientation = 0;
        videoPreviewVisible = false;
        musicMutedByHeadphones = false;

        initView(context);
    }

    public PreviewResultsViewImpl(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        processedBitmap = null;
        orientation = 0;
        videoPreviewVisible = false;
        musicMutedByHeadphones = false;

        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PreviewResultsViewImpl(final Context context, final AttributeSet attrs, final int defStyle, final int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        processedBitmap = null;
        orientation = 0;
        videoPreviewVisible = false;
        musicMutedByHeadphones = false;

        initView(context);
    }

    private void initView(final Context context) {
        inflate(context, R.layout.camera_preview_views, this);
        ButterKnife.bind(this);
        DaggerUtil.getCoreComponent(context).inject(this);
    }

    @Override
    public void onPause() {
        _videoView.pause();
        // Music is unmuted only if this view muted it, so pausing leaves other mute states alone.
        if (musicMutedByHeadphones) {
            DeviceUtils.unmuteMusicStream();
        }
    }

    @Override
    public void orientationChanged(final int newOrientation) {
        orientation = newOrientation;
    }

    @Override
    public void hidePreviews() {
        ViewUtils.setGoneAndCancelClicks(this, _videoView, _previewImage);
    }

    @Override
    public void showVideoPreview(@NonNull final String sourcePath, int rotation, final int previewWidth, final int previewHeight, final boolean muteUponPlay) {

        videoPreviewVisible = true;
        // The flag and the listener are set first, so headphonesUnplugged and onResume treat the
        // video as showing.
        HeadphoneUnpluggedReceiver.inst().registerListener(this);

        final Uri uri = VideoContentProvider.getUriFromFilepath(sourcePath);

        // Returns without setting the URI or playing when the metadata read threw.
        if (!applyVideoTransform(rotation, previewWidth, previewHeight, uri)) {
            return;
        }

        // Muting is applied as zero volume on both channels once the player is prepared, together
        // with looping.
        final float previewVolume = muteUponPlay ? 0.0f : 1.0f;
        _videoView.setVideoURI(uri);
        _videoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            mp.setVolume(previewVolume, previewVolume);
        });

        _videoView.requestFocus();
        _videoView.play();
        KikAnimationUtil.fadeViewIntoVisible(this, 150);
        ViewUtils.setVisible(_videoView);
    }

    /**
     * Returns false only when the metadata read throws a RuntimeException, which is logged. A
     * missing width or height leaves both at 0, and the transform still runs.
     */
    private boolean applyVideoTransform(int rotation, int previewWidth, int previewHeight, Uri uri) {
        float extraRawW = 0;
        float extraRawH = 0;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(_videoView.getContext(), uri);

            String wStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String hStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            if (wStr != null && hStr != null) {
                extraRawW = Float.parseFloat(wStr);
                extraRawH = Float.parseFloat(hStr);

                // swap if needed
                if (extraRawW > extraRawH) {
                    float tmp = extraRawW;
                    extraRawW = extraRawH;
                    extraRawH = tmp;
                }
            }

        } catch (RuntimeException e) {
            LogUtils.throwOrLog(e);
            return false;
        } finally {
            try {
                // release runs on every path, including the early return from the catch.
                retriever.release();
            } catch (Exception ignored) {
                // Nothing further to release.
            }
        }

        float scale = 1;
        int cropFix = 0;

        if (rotation == 0 || rotation == 180) {
            // Unrotated or upside-down video keeps its portrait-ordered size.
            _videoView.setVideoDimensions(extraRawW, extraRawH);
        } else {
            // texture dimensions are up to the rotation
            if (extraRawH > extraRawW) {
                // After the swap, H ≥ W, so the scale is at least 1. For 1080×1920 it is about
                // 1.78; equal sides keep 1.
                scale = extraRawH / extraRawW;
            }

            _videoView.setVideoDimensions(extraRawH, extraRawW);

            // The cast binds to the first previewHeight only, so the product is computed in float
            // and can't overflow an int. For previewWidth 1080 and previewHeight 1920, meHeight ≈
            // 3413.3 and cropFix = 1166. If previewWidth is 0 the quotient is infinite and cropFix
            // becomes Integer.MAX_VALUE; if both are 0 it is NaN and cropFix is 0.
            float meHeight = (float) previewHeight * previewHeight / previewWidth;
            cropFix = (int) ((meHeight - previewWidth) / 2.0f);
        }

        // 90 gives -90 and 270 gives -270. 180 gives -180, because -180 ≠ 180; only a rotation of
        // -180 gives 0.
        _videoView.setRotation(-rotation != 180 ? -rotation : 0);
        _videoView.setScaleX(scale);
        _videoView.setScaleY(scale);
        // Lifts the view by cropFix pixels; for rotations 0 and 180 this is 0.
        _videoView.setTranslationY(-cropFix);
        return true;
    }

    @Override
    public void onResume() {
        if (musicMutedByHeadphones) {
            // Reapplies the mute that onPause lifted, then resumes playback only if a video is
            // still meant to be showing.
            DeviceUtils.muteMusicStream();
        }
        if (videoPreviewVisible) {
            _videoView.play();
        }
    }

    @Override
    public void hideVideoPreview() {
        videoPreviewVisible = false;
        _videoView.pause();
        ViewUtils.setGoneAndCancelClicks(_videoView);

        HeadphoneUnpluggedReceiver.inst().removeListener(this);
        musicMutedByHeadphones = false;
        // Unmutes unconditionally, even when the headphones never muted the stream.
        DeviceUtils.unmuteMusicStream();
    }

    @Override
    public void showPhotoPreview(final Bitmap bitmap) {
        _previewImage.setImageBitmap(bitmap);
        processedBitmap = bitmap;
        ViewUtils.setVisible(this, _previewImage);
    }

    @Override
    public void hidePhotoPreview() {
        ViewUtils.setGoneAndCancelClicks(_previewImage);
        // Same listener removal and unmute as hideVideoPreview, even when no video was shown.
        HeadphoneUnpluggedReceiver.inst().removeListener(this);
        musicMutedByHeadphones = false;
        DeviceUtils.unmuteMusicStream();
    }

    @Override
    public Bitmap getProcessedBitmap() {
        return processedBitmap;
    }

    @Override
    public void headphonesUnplugged() {
        // An unplug is ignored unless a video preview is showing.
        if (videoPreviewVisible) {
            musicMutedByHeadphones = true;
            DeviceUtils.muteMusicStream();
        }
    }


}
