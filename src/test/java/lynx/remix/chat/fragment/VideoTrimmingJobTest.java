package lynx.remix.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.KActivityLauncher;

/**
 * Video trimming as the gallery opens it (KikNavigator): the whole video kept is handed back unchanged; the handles
 * of the key-frame strip dragged by a finger set the part kept, and done hands back that part in a file of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class VideoTrimmingJobTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FragmentWrapperActivity open(String path) {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        Intent open = KActivityLauncher.makeDescriptor(new VideoTrimmingFragment.FragmentBundle()
                .setVideoPath(path).setVideoDuration(12000), chat).toIntent();
        return Robolectric.buildActivity(FragmentWrapperActivity.class, open).setup().get();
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
    public void doneWithTheWholeVideoHandsItBack() {
        FragmentWrapperActivity screen = open("/sdcard/DCIM/clip.mp4");
        VideoTrimmingFragment trimming = (VideoTrimmingFragment) screen.getCurrentFragment();
        assertEquals("0:00 - 0:12", ((android.widget.TextView) screen.findViewById(R.id.trim_range_text)).getText().toString());
        assertNotNull("the range on the screen", SignedInUser.onScreen(screen, "0:00 - 0:12"));

        SignedInUser.tap(screen.findViewById(R.id.trim_done_button));
        assertTrue(screen.isFinishing());
        assertEquals("/sdcard/DCIM/clip.mp4", trimming.getResultData().getString(VideoTrimmingFragment.RESULT_PATH));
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

        // the handles sit at the ends of the strip's 288 px (16 px in from each side): a third of it in from each
        dragOnStrip(strip, 20, 96);
        assertNotNull(SignedInUser.onScreen(screen, "0:04 - 0:12"));
        dragOnStrip(strip, 300, -96);
        assertNotNull(SignedInUser.onScreen(screen, "0:04 - 0:08"));

        SignedInUser.tap(screen.findViewById(R.id.trim_done_button));
        SignedInUser.waitFor("trimmed", screen::isFinishing);
        File trimmed = new File(trimming.getResultData().getString(VideoTrimmingFragment.RESULT_PATH));
        assertTrue("a file of its own", !trimmed.equals(clip) && trimmed.length() > 0);
    }
}
