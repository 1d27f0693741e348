package lynx.remix.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.fenterex.augmentum.model.AugmentumEvent;
import com.fenterex.metrics.augmentum.AugmentumHttpService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.widget.VideoKeyFrameView;

/**
 * Video trimming as the gallery opens it (KikNavigator): the whole video kept is handed back unchanged; the handles
 * of the key-frame strip dragged by a finger set the part kept, and done hands back that part in a file of its own.
 * The preview plays the part kept, the scrubber following it; the screen's events reach the metrics collector (a
 * local server, the upload address setting pointed at it), even those tracked while it was slow to answer a batch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class VideoTrimmingJobTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer collector;
    /** The names of the uploaded events. */
    private final List<String> uploaded = new CopyOnWriteArrayList<>();
    /** The collector answers no batch until this is counted down, as over a slow network. */
    private final CountDownLatch answer = new CountDownLatch(1);
    private ActivityController<FragmentWrapperActivity> shown;

    @Before
    public void startCollector() throws Exception {
        collector = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        collector.createContext("/", exchange -> {
            try (InputStream batch = exchange.getRequestBody()) {
                AugmentumEvent event;
                while ((event = AugmentumEvent.parseDelimitedFrom(batch)) != null) {
                    uploaded.add(event.getEvent().getName());
                }
            }
            try {
                answer.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        collector.start();
        System.setProperty(AugmentumHttpService.UPLOAD_URL_PROPERTY,
                "http://127.0.0.1:" + collector.getAddress().getPort() + "/augmentum/v1/batch");
    }

    @After
    public void stopCollector() {
        answer.countDown();
        System.clearProperty(AugmentumHttpService.UPLOAD_URL_PROPERTY);
        collector.stop(0);
    }

    private FragmentWrapperActivity open(String path) {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        Intent open = KActivityLauncher.makeDescriptor(new VideoTrimmingFragment.FragmentBundle()
                .setVideoPath(path).setVideoDuration(12000), chat).toIntent();
        shown = Robolectric.buildActivity(FragmentWrapperActivity.class, open).setup();
        return shown.get();
    }

    /** A finger put on the strip at x, near its bottom (where its handles are), moved by dx. */
    private static void dragOnStrip(View strip, float x, float dx) {
        int[] at = new int[2];
        strip.getLocationOnScreen(at);
        float y = at[1] + strip.getHeight() - 20;
        long now = android.os.SystemClock.uptimeMillis();
        for (int step = 0; step <= 11; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(now, now + 20 * step, action, at[0] + x + dx * Math.min(step, 10) / 10f, y, 0);
            strip.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void doneWithTheWholeVideoHandsItBack() throws Exception {
        FragmentWrapperActivity screen = open("/sdcard/DCIM/clip.mp4");
        VideoTrimmingFragment trimming = (VideoTrimmingFragment) screen.getCurrentFragment();
        assertEquals("0:00 - 0:12", ((android.widget.TextView) screen.findViewById(R.id.trim_range_text)).getText().toString());
        assertNotNull("the range on the screen", SignedInUser.onScreen(screen, "0:00 - 0:12"));

        SignedInUser.tap(screen.findViewById(R.id.trim_done_button));
        assertTrue(screen.isFinishing());
        assertEquals("/sdcard/DCIM/clip.mp4", trimming.getResultData().getString(VideoTrimmingFragment.RESULT_PATH));

        shown.pause().stop().destroy(); // the system closes the finished screen
        answer.countDown(); // the screen's events were tracked while the collector had not answered its first batch
        SignedInUser.waitFor("the screen's events uploaded", () -> uploaded.containsAll(java.util.Arrays.asList(
                "trimvideo_screen_opened", "trimvideo_send_tapped", "trimvideo_screen_closed")));
    }

    @Test
    public void handlesDraggedOnTheKeyFrameStripTrimTheVideo() throws Exception {
        File clip = folder.newFile("clip.mp4");
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip.getPath()), MediaFormat.createVideoFormat("video/avc", 64, 48),
                new byte[] {1, 2, 3, 4});
        FragmentWrapperActivity screen = open(clip.getPath());
        VideoTrimmingFragment trimming = (VideoTrimmingFragment) screen.getCurrentFragment();
        View strip = screen.findViewById(R.id.trim_key_frames);
        SignedInUser.laidOut(screen.getWindow().getDecorView(), "0:00 - 0:12");
        assertTrue("the key-frame strip on the screen", strip.isShown() && strip.getWidth() == 320);
        VideoView preview = screen.findViewById(R.id.trim_video_view);
        assertTrue("the preview plays", preview.isPlaying());

        // the handles sit at the ends of the strip's 288 px (16 px in from each side): a third of it in from each
        dragOnStrip(strip, 20, 96);
        assertNotNull(SignedInUser.onScreen(screen, "0:04 - 0:12"));
        dragOnStrip(strip, 300, -96);
        assertNotNull(SignedInUser.onScreen(screen, "0:04 - 0:08"));

        // the left handle moved the preview to the part's start; it plays on to 0:06 (Robolectric's VideoView has no
        // clock: its position is put where the playback has come), and the scrubber is half way along the strip
        assertEquals(4000, preview.getCurrentPosition(), 100);
        preview.seekTo(6000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0.5f, ((VideoKeyFrameView) strip).getScrubberRatio(), 0.01f);
        // and past the part's end, to 0:09: it goes back to 0:04 and plays on, the scrubber with it
        preview.seekTo(9000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(preview.isPlaying());
        assertEquals(4000, preview.getCurrentPosition(), 100);
        assertEquals(1 / 3f, ((VideoKeyFrameView) strip).getScrubberRatio(), 0.01f);

        SignedInUser.tap(screen.findViewById(R.id.trim_done_button));
        SignedInUser.waitFor("trimmed", screen::isFinishing);
        File trimmed = new File(trimming.getResultData().getString(VideoTrimmingFragment.RESULT_PATH));
        assertTrue("a file of its own", !trimmed.equals(clip) && trimmed.length() > 0);
    }
}
