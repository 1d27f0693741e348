package lynx.remix.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.KActivityLauncher;

/** Video trimming as the gallery opens it (KikNavigator): the whole video kept is handed back unchanged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class VideoTrimmingJobTest {

    @Test
    public void doneWithTheWholeVideoHandsItBack() {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        Intent open = KActivityLauncher.makeDescriptor(new VideoTrimmingFragment.FragmentBundle()
                .setVideoPath("/sdcard/DCIM/clip.mp4").setVideoDuration(12000), chat).toIntent();
        FragmentWrapperActivity screen = Robolectric.buildActivity(FragmentWrapperActivity.class, open).setup().get();
        VideoTrimmingFragment trimming = (VideoTrimmingFragment) screen.getCurrentFragment();
        assertEquals("0:00 - 0:12", ((android.widget.TextView) screen.findViewById(R.id.trim_range_text)).getText().toString());
        assertNotNull("the range on the screen", SignedInUser.onScreen(screen, "0:00 - 0:12"));

        SignedInUser.tap(screen.findViewById(R.id.trim_done_button));
        assertTrue(screen.isFinishing());
        assertEquals("/sdcard/DCIM/clip.mp4", trimming.getResultData().getString(VideoTrimmingFragment.RESULT_PATH));
    }
}
