/*
 * Checks ContentMessage's media flags, which depend only on the app id given to the constructor,
 * and its hashing state when the message is forwarded.
 */
package kik.core.datatypes.messageExtensions;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * How a content message is shown full screen (photo, video with controls, autoplaying looping gif) and whether
 * it must be hashed again before it is forwarded.
 */
public class ContentMessageMediaTest {

    @Test
    public void theViewerPicksThePlayerFromTheSendingApp() {
        ContentMessage gif = new ContentMessage(ContentMessage.APP_ID_GIF);
        // The gif app id turns on all three flags: video, autoplay and looping.
        assertTrue(gif.isVideo() && gif.isAutoplayVideo() && gif.isLoopingVideo());

        ContentMessage recorded = new ContentMessage("com.fenterex.ext.video-camera");
        assertTrue(recorded.isVideo());
        assertFalse("a recorded video gets the player with controls", recorded.isAutoplayVideo() || recorded.isLoopingVideo());

        assertFalse("a photo is not a video", new ContentMessage("com.fenterex.ext.camera").isVideo());
    }

    @Test
    public void onlyPhotosFromTheDeviceNeedTheirHashesOnForward() {
        ContentMessage photo = new ContentMessage("com.fenterex.ext.gallery");
        assertTrue(photo.requiresHashes());
        // A new photo starts without a scaled hash.
        assertTrue(photo.missingScaledHashes());
        assertNull("no file on this device", photo.getOriginalFileUrlForHashing());

        // Putting a value under the scaled-hash key clears the missing flag.
        photo.putString("file-sha1-scaled", "ab12");
        assertFalse(photo.missingScaledHashes());
        // Once a local file is attached, its path becomes the source for hashing.
        photo.setAssociatedFile(new File("/tmp/photo.jpg"));
        assertEquals("/tmp/photo.jpg", photo.getOriginalFileUrlForHashing());

        // Gifs do not need hashes.
        assertFalse(new ContentMessage(ContentMessage.APP_ID_GIF).requiresHashes());
    }
}
