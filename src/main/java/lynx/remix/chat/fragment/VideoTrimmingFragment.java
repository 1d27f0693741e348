/*
 * The fragment reads the video's path and duration from its arguments and sets up the key-frame
 * strip, whose handles set the kept part's start and end in milliseconds. While the screen is
 * resumed, followPreview polls the preview every 100 ms to loop the kept part and move the
 * scrubber. onDone either returns the original path when nothing is cut, or runs trim on a
 * background thread into a new cache file and then delivers it or shows an error. trim finds a key
 * frame at or before the start and has copyRange copy the video and then the audio samples between
 * that point and the end from a MediaExtractor into a MediaMuxer.
 */
package lynx.remix.chat.fragment;

import android.graphics.Paint;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.fenterex.metrics.events.Event;
import com.fenterex.metrics.events.TrimvideoScreenClosed;
import com.fenterex.metrics.events.TrimvideoScreenOpened;
import com.fenterex.metrics.events.TrimvideoSendTapped;
import com.fenterex.ui.fragment.FragmentBase;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;

import lynx.remix.R;
import lynx.remix.util.EncoderUtils;
import lynx.remix.util.VideoUtils;
import lynx.remix.widget.VideoKeyFrameView;

/**
 * Trims a video before it is sent: the start and the end are picked with the handles of the
 * video's key-frame strip under the preview, the kept part at most as long as a chat's video.
 * Done writes the kept part to a new file (tracks copied as they are, no re-encoding) and
 * hands its path back as "photoUrl"; the whole video is handed back unchanged.
 */
public class VideoTrimmingFragment extends KikScopedDialogFragment {

    /**
     * The caller reads the result under this key, whether the video was trimmed or returned whole.
     */
    static final String RESULT_PATH = "photoUrl";

    public static class FragmentBundle extends FragmentBase.FragmentBundle {
        private static final String KEY_VIDEO_PATH = "VideoTrimmingFragment.videoPath";
        private static final String KEY_VIDEO_DURATION = "VideoTrimmingFragment.videoDuration";

        public FragmentBundle setVideoPath(String path) {
            putString(KEY_VIDEO_PATH, path);
            return this;
        }

        public String getVideoPath() {
            return getString(KEY_VIDEO_PATH);
        }

        public FragmentBundle setVideoDuration(long durationMs) {
            putLong(KEY_VIDEO_DURATION, durationMs);
            return this;
        }

        public long getVideoDuration() {
            // A missing duration reads as 0; the Math.max(1, …) guards below keep every division
            // by it from dividing by zero.
            return getLong(KEY_VIDEO_DURATION, 0);
        }
    }

    private final FragmentBundle bundle = new FragmentBundle();
    private VideoView videoView;
    private VideoKeyFrameView keyFrames;
    /**
     * start and end are milliseconds from the video's beginning; end begins at the right handle's
     * initial place.
     */
    private long start;
    private long end;
    private TextView rangeText;
    private View doneButton;
    /** While the screen is in front: the preview goes back to the kept part's start at its end; the scrubber follows it. */
    private final Runnable followPreview = new Runnable() {
        @Override
        public void run() {
            // Once playback reaches the end of the kept part it jumps back to start, so the
            // preview loops only the kept part.
            if (videoView.getCurrentPosition() >= end) {
                videoView.seekTo((int) start);
            }
            // The scrubber takes position over the whole duration: at 15000 ms of a 60000 ms video
            // it is at 0.25.
            keyFrames.updateScrubber(videoView.getCurrentPosition() / (float) Math.max(1, bundle.getVideoDuration()));
            // Reschedules itself until onPause removes it.
            videoView.postDelayed(this, 100);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills _metricsService, which onDone and onDestroyView use.
        getCoreComponent().inject(this);
        bundle.setBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_video_trimming, container, false);
        videoView = root.findViewById(R.id.trim_video_view);
        keyFrames = root.findViewById(R.id.trim_key_frames);
        rangeText = root.findViewById(R.id.trim_range_text);
        doneButton = root.findViewById(R.id.trim_done_button);

        final long duration = bundle.getVideoDuration();
        Paint trim = new Paint();
        trim.setColor(0x99000000);
        Paint background = new Paint();
        background.setColor(0xFF333333);
        keyFrames.setPaints(trim, background);
        keyFrames.setTrimmingDrawables(getResources().getDrawable(R.drawable.trim_handle),
                getResources().getDrawable(R.drawable.trim_handle), getResources().getDrawable(R.drawable.trim_scrubber));
        keyFrames.setMargin(8);
        // At least one second may be kept, as a fraction of the video capped at 1: a 60000 ms
        // video gives 1000/60000, about 0.017, and a video under one second gives 1, the whole
        // video.
        keyFrames.setMinLength(Math.min(1f, 1000f / Math.max(1, duration)));
        // The same fraction for the longest part allowed: a video twice that limit gives 0.5, one
        // within the limit gives 1.
        keyFrames.setMaxLength(Math.min(1f, (float) VideoUtils.MAX_VIDEO_DURATION_MS / Math.max(1, duration)));
        start = 0;
        // end starts wherever the key-frame view reports its right handle once the limits are set.
        end = (long) (keyFrames.getRightRatio() * duration);
        // the handles set the kept part; the left one and the scrubber move the preview there
        keyFrames.setDragHandler((ratio, type) -> {
            // A handle ratio becomes milliseconds: 0.5 of a 60000 ms video gives 30000.
            long at = (long) (ratio * duration);
            if (type == VideoKeyFrameView.TYPE_RIGHT_TRIMMER) {
                end = at;
            } else {
                // Any type other than the two trimmers leaves start as it is but still seeks; the
                // right trimmer changes end only and does not move the preview.
                start = type == VideoKeyFrameView.TYPE_LEFT_TRIMMER ? at : start;
                videoView.seekTo((int) at);
            }
            updateRangeText();
        });
        updateRangeText();
        if (bundle.getVideoPath() != null) {
            videoView.setVideoPath(bundle.getVideoPath());
            // At the video's natural end playback restarts from the kept start.
            videoView.setOnCompletionListener(player -> {
                videoView.seekTo((int) start);
                videoView.start();
            });
            keyFrames.loadFrames(bundle.getVideoPath(), duration);
        }
        doneButton.setOnClickListener(v -> onDone());
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preview restarts and the polling loop starts again on every resume.
        videoView.start();
        videoView.post(followPreview);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the polling loop while the screen is not in front.
        videoView.removeCallbacks(followPreview);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _metricsService.track(TrimvideoScreenClosed.builder().build());
    }

    @Override
    protected Event screenOpenedEvent() {
        return TrimvideoScreenOpened.builder().build();
    }

    @Override
    protected int getTitleResource() {
        return R.string.title_trim_video;
    }

    private void updateRangeText() {
        rangeText.setText(formatTime(start) + " - " + formatTime(end));
    }

    /**
     * Minutes are not capped at 60: 75000 ms gives "1:15" and 3600000 ms gives "60:00"; Locale.US
     * keeps the digits ASCII.
     */
    static String formatTime(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    void onDone() {
        _metricsService.track(TrimvideoSendTapped.builder().build());
        final String path = bundle.getVideoPath();
        // Local copies, so handles moved while the background trim runs cannot change its range.
        final long start = this.start;
        final long end = this.end;
        // When the range covers the whole video, nothing is written and the original path goes
        // back.
        if (start == 0 && end >= bundle.getVideoDuration()) {
            deliver(path);
            return;
        }
        // Disabled so a second trim cannot start; it is enabled again only if the trim fails.
        doneButton.setEnabled(false);
        // The millisecond timestamp keeps each output name distinct inside the app's cache
        // directory.
        final File out = new File(getContext().getCacheDir(), "trimmed_" + System.currentTimeMillis() + ".mp4");
        new Thread(() -> {
            boolean trimmed;
            try {
                // Milliseconds become microseconds for the media classes: 1500 ms gives 1500000.
                trim(path, out.getAbsolutePath(), start * 1000, end * 1000);
                trimmed = true;
            } catch (IOException | RuntimeException e) {
                out.delete();
                trimmed = false;
            }
            final boolean ok = trimmed;
            runOnUiIfAttached(() -> {
                // Success hands back the new file's path; failure re-enables Done and shows the
                // error dialog.
                if (ok) {
                    deliver(out.getAbsolutePath());
                } else {
                    doneButton.setEnabled(true);
                    displayErrorDialog(getString(R.string.title_error), getString(R.string.trim_video_failed));
                }
            });
        }, "VideoTrimming").start();
    }

    /**
     * Sets the path as this screen's result, marks that a result exists and then closes the
     * screen.
     */
    private void deliver(String path) {
        Bundle result = new Bundle();
        result.putString(RESULT_PATH, path);
        setResultData(result);
        setHasResult(true);
        finish();
    }

    /** Copies the samples of the video and audio tracks from startUs to endUs into an MP4 file. */
    static void trim(String inPath, String outPath, long startUs, long endUs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(inPath);
            // A negative index means the file has no such track; that track is then skipped
            // throughout.
            int videoTrack = EncoderUtils.getTrackIndexFromExtractor(extractor, true);
            int audioTrack = EncoderUtils.getTrackIndexFromExtractor(extractor, false);
            muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Tracks are added before muxer.start, as MediaMuxer requires; a missing track keeps
            // -1, which copyRange skips.
            int videoOut = videoTrack < 0 ? -1 : muxer.addTrack(extractor.getTrackFormat(videoTrack));
            int audioOut = audioTrack < 0 ? -1 : muxer.addTrack(extractor.getTrackFormat(audioTrack));
            if (videoTrack >= 0) {
                MediaFormat format = extractor.getTrackFormat(videoTrack);
                // The video's rotation is carried over as the output's orientation hint, which
                // MediaMuxer only accepts before start.
                if (format.containsKey("rotation-degrees")) {
                    muxer.setOrientationHint(format.getInteger("rotation-degrees"));
                }
            }
            // The output starts at the key frame at or before the chosen start, and that frame's
            // time becomes zero for both tracks: a start of 5000000 us with a key frame at 4200000
            // us gives baseUs 4200000, so 0.8 s more is kept.
            long baseUs = startUs;
            if (videoTrack >= 0) {
                extractor.selectTrack(videoTrack);
                extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                long syncUs = extractor.getSampleTime();
                // When no sample time is available, the chosen start itself stays the base.
                if (syncUs >= 0) {
                    baseUs = syncUs;
                }
                // Deselected so each copyRange pass reads only the one track it selects.
                extractor.unselectTrack(videoTrack);
            }
            muxer.start();
            // Video and audio are copied in two separate passes, video first.
            copyRange(extractor, muxer, videoTrack, videoOut, baseUs, endUs);
            copyRange(extractor, muxer, audioTrack, audioOut, baseUs, endUs);
            muxer.stop();
        } finally {
            if (muxer != null) {
                muxer.release();
            }
            extractor.release();
        }
    }

    private static void copyRange(MediaExtractor extractor, MediaMuxer muxer, int in, int out, long startUs, long endUs) {
        if (in < 0 || out < 0) {
            return;
        }
        ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        extractor.selectTrack(in);
        // Seeking lands on a sync sample at or before startUs; samples before startUs are then
        // skipped by the loop.
        extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        while (true) {
            int size = extractor.readSampleData(buffer, 0);
            long time = extractor.getSampleTime();
            // A negative size marks the end of the track; the first sample past endUs also ends
            // the copy.
            if (size < 0 || time > endUs) {
                break;
            }
            if (time < startUs) {
                extractor.advance();
                continue;
            }
            // Times are shifted to start at zero: a sample at 4300000 us with a base of 4200000 us
            // is written at 100000 us.
            info.presentationTimeUs = time - startUs;
            // Sample flags are copied so key frames stay marked in the output.
            info.flags = extractor.getSampleFlags();
            info.offset = 0;
            info.size = size;
            muxer.writeSampleData(out, buffer, info);
            extractor.advance();
        }
        // Deselected so the next pass reads only its own track's samples.
        extractor.unselectTrack(in);
    }
}
