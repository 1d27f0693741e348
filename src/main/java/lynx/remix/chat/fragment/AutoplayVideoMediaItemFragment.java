/*
 * Plays a video in the media pager only while the fragment is both resumed and visible. A paused
 * flag, true from construction until onResume, gates every playVideo call. onResume, onVisible and
 * setUpVideo each try playback again once their own condition holds. Tapping the play icon plays a
 * loaded video or starts loading it, and a reset rewinds a non-looping video and shows the icon
 * again.
 */
package lynx.remix.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.cards.web.kik.KikContentMessageParcelable;

import lynx.remix.util.ViewUtils;

/**
 * Video fragment used in the MediaPager that plays only while visible
 */
public class AutoplayVideoMediaItemFragment extends VideoMediaItemFragment {


    {
        // This instance initializer runs before any lifecycle call. The field declared further
        // down has no initializer of its own, so this value stays true until onResume.
        paused = true;
    }

    public static MediaItemFragment newMediaItemInstance(KikContentMessageParcelable contentMessage, String cachePath, String path) {
        return setUpFragment(new AutoplayVideoMediaItemFragment(), contentMessage, cachePath, path);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        _videoPlayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the icon and cancels its clicks first, so a second tap cannot start
                // another play or load.
                ViewUtils.setGoneAndCancelClicks(_videoPlayIcon);
                if (_loaded) {
                    playVideo();
                } else {
                    ViewUtils.setVisible(_videoProgressBar);
                    loadVideo();
                }
            }
        });

        return view;
    }


    @Override
    public void onVisible() {
        super.onVisible();
        // Refused while paused, so becoming visible before onResume does nothing; onResume tries
        // again.
        playVideo();
    }

    @Override
    public boolean playVideo() {
        if (paused)
        {
            // Never play while this fragment is paused
            return false;
        }

        return super.playVideo();
    }

    @Override
    protected void videoStartedPlaying() {
        // do nothing
    }

    @Override
    protected void setUpVideo() {
        // Without a media viewer, nothing is signalled and nothing plays.
        if (_mediaViewer == null)
            return;

        _mediaViewer.itemLoaded();
        if (fragmentIsVisible()) {
            playVideo();
        }
    }

    @Override
    public void headphonesUnplugged() {
        // do nothing
    }

    @Override
    protected void videoFailedToLoad() {
        // do nothing
    }

    @Override
    protected void resetVideoView() {
        if (_contentMessage.isLoopingVideo()) // looping videos are not reset
        {
            return;
        }
        setVideoFrameVisibility(false);
        ViewUtils.setVisible(_videoPlayIcon);
        // Both the start time and the current position go back to 0, so the next play begins at
        // the start.
        _textureView.setTimeToStartAt(0);
        _textureView.seekTo(0);
    }
    private boolean paused;

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the playVideo call, which would otherwise refuse to play.
        paused = false;
        if (_loaded && fragmentIsVisible()) {
            playVideo();
        }
    }
}
