/*
 * Checks several static helpers directly with fixed inputs: VideoUtils for trimming, video paths
 * and time text; BitmapUtils for decoding and blurring; and Patterns for phone numbers and
 * hashtags.
 */
package lynx.remix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;

/** The rules the media tray and message links rest on: video length, picture decoding, phone links, hashtags. */
@RunWith(RobolectricTestRunner.class)
public class MediaRulesTest {

    @Test
    public void videosLongerThanTheCameraRecordsAreTrimmed() {
        assertFalse(VideoUtils.doesFileNeedTrimming("/sdcard/a.mp4", 15000));
        // 15000 needs no trimming and 15001 does, so the limit includes its own value.
        assertTrue(VideoUtils.doesFileNeedTrimming("/sdcard/a.mp4", 15001));
        // The extension check ignores case.
        assertTrue(VideoUtils.isVideoPath("/sdcard/clip.MP4"));
        assertFalse(VideoUtils.isVideoPath("/sdcard/photo.jpg"));
        // 65 becomes one minute and five seconds, with the seconds padded to two digits.
        assertEquals("1:05", VideoUtils.stringForTime(65));
    }

    @Test
    public void missingPicturesDecodeToNothingAndBlurKeepsTheSize() {
        assertNull(BitmapUtils.safeDecodeByteArray(null));
        // Both null and empty input give null instead of throwing.
        assertNull(BitmapUtils.safeDecodeByteArray(new byte[0]));
        Bitmap source = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        Bitmap blurred = BitmapUtils.createBlurredBitmap(source, 8);
        assertEquals(64, blurred.getWidth());
        // The blurred picture keeps the 64 by 48 size of its source.
        assertEquals(48, blurred.getHeight());
    }

    @Test
    public void phoneLinksKeepDigitsAndPlusAndHashtagsNeedTwoCharacters() {
        Matcher phone = Patterns.PHONE.matcher("call +1 (555) 010-9999 now");
        assertTrue(phone.find());
        // Spaces, brackets and hyphens are dropped from the match, leaving only the plus sign and
        // the digits.
        assertEquals("+15550109999", Patterns.digitsAndPlusOnly(phone));
        assertTrue(Patterns.HASHTAGS.matcher("join #ab").find());
        // A one-character tag is not found.
        assertFalse(Patterns.HASHTAGS.matcher("join #a").find());
    }
}
