/*
 * Extends the video media item with a seek bar scrubber, play and pause icons, and fading
 * controls. While the video plays, a Handler repeats a message every 75 ms that moves the seek bar
 * and time label to the player's position. videoStartedPlaying starts these ticks, and
 * unregisterVideoListeners or the start of a drag stops them. A shared scrubbing flag makes the
 * play and pause icons ignore taps during a drag. Entering fullscreen hides the controls, and
 * unplugging headphones pauses playback. onCreateView must run first, because the handler and
 * listeners are created there.
 */
package lynx.remix.chat.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.fenterex.cards.web.kik.KikContentMessageParcelable;

import lynx.remix.HeadphoneUnpluggedReceiver;
import lynx.remix.util.KikAnimationUtil;
import lynx.remix.util.LogUtils;
import lynx.remix.util.ViewUtils;

public class FullControlVideoMediaItemFragment extends VideoMediaItemFragment
{
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch; play and pause clicks are ignored
     * in between.
     */
    private boolean scrubbing = false;
    /**
     * Assigned in onCreateView; stopScrubberUpdates uses it without a null check, so it must not
     * be called before the view exists.
     */
    private Handler scrubberHandler;

    public static MediaItemFragment newMediaItemInstance(KikContentMessageParcelable messageParcelable, String openUrl, String downloadUrl)
    {
        return setUpFragment(new FullControlVideoMediaItemFragment(), messageParcelable, openUrl, downloadUrl);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        scrubberHandler = new Handler() {
            public void handleMessage(Message msg)
            {
                // Only the 0xDEAD code is handled. Each tick posts the next one, so the loop runs
                // until removeMessages clears it.
                if (msg.what == 0xDEAD)
                {
                    try
                    {
                        setScrubberPosition(_textureView.getCurrentPosition());
                    }
                    catch (IllegalStateException e)
                    {
                        // If the position query fails, the error is logged and the loop still
                        // reschedules.
                        LogUtils.throwOrLog(e);
                    }
                    Message nextMsg = this.obtainMessage(0xDEAD);
                    // A 75 ms delay gives roughly 13 position updates per second.
                    sendMessageDelayed(nextMsg, 75);
                }
            }
        };

        _fullscreenProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            // Holds, for each drag, whether playback was running when the touch began.
            private boolean resumeAfterScrub = true;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Setting progress from code also fires this callback with fromUser false, so only
                // a user drag seeks and the handler's own updates cause no seek.
                if (fromUser)
                {
                    _textureView.seekTo(progress);
                    updateCurrentTime(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
                scrubbing = true;
                // Ticks stop so the handler cannot move the thumb under the user's finger.
                stopScrubberUpdates();
                if (_textureView.isPlaying())
                {
                    // This pause goes through super.pauseVideo, skipping the icon swap and
                    // resume-point save in this class's pauseVideo.
                    pauseVideoFromScrubber();
                    resumeAfterScrub = true;
                }
                else
                {
                    resumeAfterScrub = false;
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                scrubbing = false;
                if (resumeAfterScrub)
                {
                    // playVideo restarts the ticks through videoStartedPlaying. If playback did
                    // not resume, the ticks stay stopped and the thumb stays where the drag ended.
                    playVideo();
                }
            }
        });

        _videoPlayIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (scrubbing)
                {
                    return;
                }

                // A loaded video plays and enters fullscreen, which hides the controls. Otherwise
                // the icon is replaced by the progress spinner while loading.
                if (_loaded)
                {
                    playVideo();
                    toggleFullscreen(true, true);
                }
                else
                {
                    ViewUtils.setGoneAndCancelClicks(_videoPlayIcon);
                    ViewUtils.setVisible(_videoProgressBar);
                    loadVideo();
                }
            }
        });

        return view;
    }

    @Override
    public void toggleFullscreen(boolean fullscreen, boolean animate)
    {
        super.toggleFullscreen(fullscreen, animate);

        // Controls are shown only outside fullscreen.
        setControlVisibility(!fullscreen, animate);
    }

    @Override
    public boolean pauseVideo()
    {
        boolean initialState = super.pauseVideo();

        // The icons swap and the resume point is saved only when super.pauseVideo returns true.
        if (initialState)
        {
            _videoPauseIcon.setVisibility(View.GONE);
            _videoPlayIcon.setVisibility(View.VISIBLE);

            // Recording the current position lets the next start continue from the pause point
            // instead of the beginning.
            _textureView.setTimeToStartAt(_textureView.getCurrentPosition());
        }
        return initialState;
    }

    /** To be called ONLY when pausing for scrubbing. */
    public void pauseVideoFromScrubber()
    {
        super.pauseVideo();
    }

    @Override
    public boolean playVideo()
    {
        // Returns false without touching playback while the fragment is not visible.
        if (!fragmentIsVisible())
        {
            return false;
        }

        boolean state = super.playVideo();

        if (state)
        {
            // Scrubber ticks and the headphone listener start only when super.playVideo reports
            // success.
            videoStartedPlaying();
        }

        return state;
    }

    @Override
    protected void videoStartedPlaying()
    {
        // Setting the seek bar's max to the duration before ticks begin keeps the progress values
        // inside its range.
        updateScrubber();
        startScrubberUpdates();

        HeadphoneUnpluggedReceiver.inst().registerListener(this);
     }

    @Override
    protected void setUpVideo()
    {
        // Without a media viewer nothing is set up, and the pause icon gets no click listener.
        if (_mediaViewer == null)
        {
            return;
        }

        _videoPauseIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (scrubbing)
                {
                    return;
                }

                pauseVideo();
            }
        });

        // The first item of the viewer plays at once if the fragment is visible, and itemLoaded
        // marks it so later items wait for a tap on the play icon.
        if (!_mediaViewer.isFirstItemLoaded() && fragmentIsVisible())
        {
            _videoPlayIcon.setVisibility(View.GONE);
            _mediaViewer.itemLoaded();
            playVideo();
        }
        else
        {
            _videoPlayIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void resetVideoView()
    {
        // Listeners and ticks stop first, so a pending tick cannot overwrite the reset position.
        unregisterVideoListeners();

        resetScrubber();

        setVideoFrameVisibility(false);

        ViewUtils.setGoneAndCancelClicks(_fullscreenScrubber, _videoPauseIcon);
        ViewUtils.setVisible(_videoPlayIcon);

        // Both the saved resume point and the player position go back to 0, so the next play
        // starts from the beginning.
        _textureView.setTimeToStartAt(0);
        _textureView.seekTo(0);
    }

    @Override
    protected void unregisterVideoListeners()
    {
        super.unregisterVideoListeners();
        stopScrubberUpdates();
    }

    @Override
    protected void videoFailedToLoad()
    {
        ViewUtils.setVisible(_videoPlayIcon);
    }

    public void setControlVisibility(boolean visible, boolean animate)
    {
        if (_textureView == null)
        {
            return;
        }

        if (visible)
        {
            if (animate)
            {
                // The scrubber fades in only while the video surface is visible, and the pause
                // icon only while playing.
                if (_textureView.getVisibility() == View.VISIBLE)
                {
                    KikAnimationUtil.fadeVisibility(_fullscreenScrubber, true, 200);
                }

                if (_textureView.isPlaying())
                {
                    KikAnimationUtil.fadeVisibility(_videoPauseIcon, true, 200);
                }
            }
            else
            {
                if (_textureView.getVisibility() == View.VISIBLE)
                {
                    ViewUtils.setVisible(_fullscreenScrubber);
                }

                if (_textureView.isPlaying())
                {
                    ViewUtils.setVisible(_videoPauseIcon);
                }
            }
        }
        else
        {
            if (animate)
            {
                KikAnimationUtil.fadeVisibility(_fullscreenScrubber, false, 200);
                if (_textureView.isPlaying())
                {
                    KikAnimationUtil.fadeVisibility(_videoPauseIcon, false, 200);
                }
            }
            else
            {
                // The non-animated hide removes both views regardless of playback. The animated
                // branch fades the pause icon only while playing.
                ViewUtils.setGoneAndCancelClicks(_fullscreenScrubber, _videoPauseIcon);
            }
        }
    }

    /**
     * Update the scrubber with the current video position and duration.
     */
    private void updateScrubber()
    {
        if (_textureView == null)
        {
            LogUtils.throwOrLog(new Throwable("Video scrubber used before calling setVideoView"));
            return;
        }

        int currentPosition = _textureView.getCurrentPosition();
        int duration = _textureView.getDuration();

        // A negative duration is clamped; for example, -1 becomes a seek bar max of 0 and the
        // label "0:00".
        if (duration < 0)
        {
            duration = 0;
        }

        _fullscreenCurrentTime.setText(formatTime(currentPosition));
        _fullscreenTotalTime.setText(formatTime(duration));
        _fullscreenProgressBar.setMax(duration);
    }

    private void resetScrubber()
    {
        setScrubberPosition(0);
    }

    private void setScrubberPosition(int newPosition)
    {
        if (_textureView == null)
        {
            LogUtils.throwOrLog(new Throwable("Video scrubber used before calling setVideoView"));
            return;
        }

        _fullscreenProgressBar.setProgress(newPosition);
        updateCurrentTime(newPosition);
    }

    private void stopScrubberUpdates()
    {
        scrubberHandler.removeMessages(0xDEAD);
    }

    private void startScrubberUpdates()
    {
        if (_textureView == null)
        {
            LogUtils.throwOrLog(new Throwable("Video scrubber used before calling setVideoView"));
            return;
        }

        scrubberHandler.sendEmptyMessage(0xDEAD);
    }

    private void updateCurrentTime(int ms)
    {
        _fullscreenCurrentTime.setText(formatTime(ms));
    }

    private String formatTime(int ms)
    {
        // Example: 125000 ms gives 125 s, then 2 min and 5 s, so the label is "2:05". Minutes
        // never roll into hours, so 3723000 ms gives "62:03".
        int sec = ms / 1000;
        int mins = sec / 60;
        sec = sec % 60;
        return mins + ":" + (sec >= 10 ? sec : ("0" + sec));
    }

    @Override
    public void headphonesUnplugged()
    {
        // Unplugging pauses only a video that is currently playing; a paused video is left alone.
        if (_textureView != null && _textureView.isPlaying())
        {
            pauseVideo();
        }
    }
}
