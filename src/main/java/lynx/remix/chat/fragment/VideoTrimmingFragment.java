package lynx.remix.chat.fragment;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.fenterex.ui.fragment.FragmentBase;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;

import lynx.remix.R;
import lynx.remix.util.EncoderUtils;

/**
 * Trims a video before it is sent: the start and the end are picked on two sliders over the
 * preview. Done writes the kept part to a new file (tracks copied as they are, no re-encoding) and
 * hands its path back as "photoUrl"; the whole video is handed back unchanged.
 */
public class VideoTrimmingFragment extends KikScopedDialogFragment {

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
            return getLong(KEY_VIDEO_DURATION, 0);
        }
    }

    private final FragmentBundle bundle = new FragmentBundle();
    private VideoView videoView;
    private SeekBar startBar;
    private SeekBar endBar;
    private TextView rangeText;
    private View doneButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().inject(this);
        bundle.setBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_video_trimming, container, false);
        videoView = root.findViewById(R.id.trim_video_view);
        startBar = root.findViewById(R.id.trim_start_bar);
        endBar = root.findViewById(R.id.trim_end_bar);
        rangeText = root.findViewById(R.id.trim_range_text);
        doneButton = root.findViewById(R.id.trim_done_button);

        int duration = (int) bundle.getVideoDuration();
        startBar.setMax(duration);
        endBar.setMax(duration);
        startBar.setProgress(0);
        endBar.setProgress(duration);
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The start never passes the end, nor the end the start.
                if (seekBar == startBar && progress > endBar.getProgress()) {
                    startBar.setProgress(endBar.getProgress());
                } else if (seekBar == endBar && progress < startBar.getProgress()) {
                    endBar.setProgress(startBar.getProgress());
                }
                if (fromUser && seekBar == startBar) {
                    videoView.seekTo(startBar.getProgress());
                }
                updateRangeText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        startBar.setOnSeekBarChangeListener(listener);
        endBar.setOnSeekBarChangeListener(listener);
        updateRangeText();
        if (bundle.getVideoPath() != null) {
            videoView.setVideoPath(bundle.getVideoPath());
        }
        doneButton.setOnClickListener(v -> onDone());
        return root;
    }

    @Override
    protected int getTitleResource() {
        return R.string.title_trim_video;
    }

    private void updateRangeText() {
        rangeText.setText(formatTime(startBar.getProgress()) + " - " + formatTime(endBar.getProgress()));
    }

    static String formatTime(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    void onDone() {
        final String path = bundle.getVideoPath();
        final long start = startBar.getProgress();
        final long end = endBar.getProgress();
        if (start == 0 && end >= bundle.getVideoDuration()) {
            deliver(path);
            return;
        }
        doneButton.setEnabled(false);
        final File out = new File(getContext().getCacheDir(), "trimmed_" + System.currentTimeMillis() + ".mp4");
        new Thread(() -> {
            boolean trimmed;
            try {
                trim(path, out.getAbsolutePath(), start * 1000, end * 1000);
                trimmed = true;
            } catch (IOException | RuntimeException e) {
                out.delete();
                trimmed = false;
            }
            final boolean ok = trimmed;
            runOnUiIfAttached(() -> {
                if (ok) {
                    deliver(out.getAbsolutePath());
                } else {
                    doneButton.setEnabled(true);
                    displayErrorDialog(getString(R.string.title_error), getString(R.string.trim_video_failed));
                }
            });
        }, "VideoTrimming").start();
    }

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
            int videoTrack = EncoderUtils.getTrackIndexFromExtractor(extractor, true);
            int audioTrack = EncoderUtils.getTrackIndexFromExtractor(extractor, false);
            muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int videoOut = videoTrack < 0 ? -1 : muxer.addTrack(extractor.getTrackFormat(videoTrack));
            int audioOut = audioTrack < 0 ? -1 : muxer.addTrack(extractor.getTrackFormat(audioTrack));
            if (videoTrack >= 0) {
                MediaFormat format = extractor.getTrackFormat(videoTrack);
                if (format.containsKey("rotation-degrees")) {
                    muxer.setOrientationHint(format.getInteger("rotation-degrees"));
                }
            }
            muxer.start();
            copyRange(extractor, muxer, videoTrack, videoOut, startUs, endUs);
            copyRange(extractor, muxer, audioTrack, audioOut, startUs, endUs);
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
        extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        long firstUs = -1;
        while (true) {
            int size = extractor.readSampleData(buffer, 0);
            long time = extractor.getSampleTime();
            if (size < 0 || time > endUs) {
                break;
            }
            if (firstUs < 0) {
                firstUs = time;
            }
            info.presentationTimeUs = time - firstUs;
            info.flags = extractor.getSampleFlags();
            info.offset = 0;
            info.size = size;
            muxer.writeSampleData(out, buffer, info);
            extractor.advance();
        }
        extractor.unselectTrack(in);
    }
}
