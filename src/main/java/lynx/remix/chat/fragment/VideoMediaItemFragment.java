package lynx.remix.chat.fragment;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.ViewGroup;

import lynx.remix.HeadphoneUnpluggedReceiver;
import lynx.remix.sdkutils.HeadphoneUnpluggedListener;
import kik.core.datatypes.AndroidKikImage;
import lynx.remix.util.ViewUtils;
import lynx.remix.widget.KikTextureVideoView;

/**
 * A media page that plays a video message in the layout's texture view. The video is prepared
 * once (loadVideo); subclasses decide when it plays (setUpVideo), what a finished video shows
 * (resetVideoView) and which controls go with it.
 */
public abstract class VideoMediaItemFragment extends MediaItemFragment implements HeadphoneUnpluggedListener {

    /** Where playback starts, in ms; the media viewer passes the position a player had before. */
    private int startTime = 0;
    private boolean loading = false;

    public void setStartTime(int startTime) {
        this.startTime = startTime;
        if (_textureView != null) {
            _textureView.setTimeToStartAt(startTime);
        }
    }

    /** Videos are not offered for saving, so the download icon stays hidden. */
    @Override
    protected void setUpDownloadButton(AndroidKikImage kikImage) {
        if (_mediaViewer != null) {
            _mediaViewer.setDownloadIconVisible(false);
        }
    }

    /** The open button sits above the scrubber, so it moves up by the scrubber's height. */
    @Override
    protected int getExtraMarginForOpenButton() {
        ViewGroup.LayoutParams params = _fullscreenScrubber.getLayoutParams();
        return params != null && params.height > 0 ? params.height : 0;
    }

    @Override
    protected void loadContentMessageIntoView() {
        if (_contentMessage == null || _loaded) {
            return;
        }
        ViewUtils.setGoneAndCancelClicks(_videoPlayIcon);
        ViewUtils.setVisible(_videoProgressBar);
        loadVideo();
    }

    /**
     * Hands the video's address to the texture view, which prepares it once its surface exists.
     * When it is prepared the page counts as loaded and setUpVideo runs; a failure shows the
     * failure toast and videoFailedToLoad.
     */
    protected void loadVideo() {
        if (_textureView == null || _photoUrl == null || loading) {
            return;
        }
        loading = true;
        _videoLoadingStartTime = System.currentTimeMillis();
        _textureView.setVideoType(KikTextureVideoView.VideoType.VIDEO);
        _textureView.setTimeToStartAt(startTime);
        _textureView.setVisible(fragmentIsVisible());
        _textureView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                loading = false;
                _loaded = true;
                mp.setLooping(_contentMessage != null && _contentMessage.isLoopingVideo());
                _textureView.setVideoDimensions(mp.getVideoWidth(), mp.getVideoHeight());
                _textureView.requestLayout();
                ViewUtils.setGoneAndCancelClicks(_videoProgressBar);
                setDownloadIcon();
                setUpVideo();
            }
        });
        _textureView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                unregisterVideoListeners();
                resetVideoView();
            }
        });
        _textureView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                loading = false;
                _loaded = false;
                ViewUtils.setGoneAndCancelClicks(_videoProgressBar);
                showImageFailureToast();
                videoFailedToLoad();
                return true;
            }
        });
        _textureView.setVideoURI(Uri.parse(_photoUrl));
    }

    /** Starts the loaded video. True when it started. */
    public boolean playVideo() {
        if (_textureView == null || !_loaded) {
            return false;
        }
        boolean started = _textureView.play();
        if (started) {
            setVideoFrameVisibility(true);
            ViewUtils.setGoneAndCancelClicks(_videoPlayIcon);
        }
        return started;
    }

    /** Pauses the video. True when it was playing. */
    public boolean pauseVideo() {
        if (_textureView == null || !_textureView.isPlaying()) {
            return false;
        }
        _textureView.pause();
        unregisterVideoListeners();
        return true;
    }

    /** Shows the video's frames in place of the preview image, or the preview image again. */
    protected void setVideoFrameVisibility(boolean visible) {
        if (_textureView == null) {
            return;
        }
        _textureView.setAlpha(visible ? 1f : 0f);
        if (visible) {
            ViewUtils.setGoneAndCancelClicks(_contentImageView);
        } else {
            ViewUtils.setVisible(_contentImageView);
        }
    }

    /** Called once playback has started: pulling the headphones out pauses it from now on. */
    protected void videoStartedPlaying() {
        HeadphoneUnpluggedReceiver.inst().registerListener(this);
    }

    protected void unregisterVideoListeners() {
        HeadphoneUnpluggedReceiver.inst().removeListener(this);
    }

    /** Called when the video is prepared; by default it plays when the page is on screen. */
    protected void setUpVideo() {
        if (_mediaViewer != null) {
            _mediaViewer.itemLoaded();
        }
        if (fragmentIsVisible()) {
            playVideo();
        }
    }

    /** Called when the video ended: back to its first frame behind the play icon. */
    protected void resetVideoView() {
        setVideoFrameVisibility(false);
        ViewUtils.setVisible(_videoPlayIcon);
        _textureView.setTimeToStartAt(0);
        _textureView.seekTo(0);
    }

    /** Called when the video could not be prepared: the play icon lets the user try again. */
    protected void videoFailedToLoad() {
        ViewUtils.setVisible(_videoPlayIcon);
    }

    @Override
    public void headphonesUnplugged() {
        pauseVideo();
    }

    @Override
    public void onHidden() {
        super.onHidden();
        pauseVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Override
    public void onDestroyView() {
        unregisterVideoListeners();
        loading = false;
        super.onDestroyView();
    }
}
