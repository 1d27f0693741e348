/*
 * Runs the in-chat camera screen under Robolectric with the device camera replaced, then takes a
 * photo and uses it. The PhotoCamera shadow reports focus at once and makes each shutter press
 * hand back a freshly encoded JPEG. addCamera registers a back and a front camera before the
 * screen is built, so the screen finds them when it is set up. idle pumps the main looper between
 * short sleeps. The test checks that the launcher sends the camera bundle to
 * FragmentWrapperActivity, that Use photo shows only after the shutter, and that using the photo
 * finishes the screen and leaves a pending message with a non-empty file.
 */
package lynx.remix.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import kik.core.datatypes.messageExtensions.ContentMessage;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.internal.platform.PlatformHelper;

/** The in-chat camera as the chat opens it (KikNavigator: a screen of its own): a photo taken and used. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class, shadows = CameraJobTest.PhotoCamera.class)
public class CameraJobTest {

    /** The device camera: it reports focus once asked, and its shutter gives a small JPEG photo. */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        /**
         * Reports a successful focus on the caller's thread, so the screen goes straight on to its
         * shutter step without waiting.
         */
        @Implementation
        @Override
        protected void autoFocus(Camera.AutoFocusCallback callback) {
            callback.onAutoFocus(true, null);
        }

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // The Camera API lets callers pass null for any of the three callbacks, so each one is
            // checked before it is used.
            if (shutter != null) {
                shutter.onShutter();
            }
            ByteArrayOutputStream photo = new ByteArrayOutputStream();
            // A blank 640x480 bitmap at JPEG quality 90 still encodes to a non-empty byte array,
            // which is what the length check on the pending file at the end relies on.
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
            if (jpeg != null) {
                // The raw callback is never called, and the Camera passed to the jpeg callback is
                // null.
                jpeg.onPictureTaken(photo.toByteArray(), null);
            }
        }
    }

    /**
     * Records a CameraInfo with the given facing under id in ShadowCamera's table, where the
     * screen's camera lookups find it.
     */
    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    /**
     * Runs 20 rounds of main-looper idle, each followed by a 10 ms sleep (about 200 ms in all), so
     * work posted back during that time also gets run.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void photoTakenAndUsedReturnsToTheChat() throws Exception {
        // the device's cameras (a phone's back and front camera)
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);

        // A bare set-up Activity stands in as the chat that opens the camera.
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        Intent open = KActivityLauncher.makeDescriptor(new CameraFragment.FragmentBundle(), chat).toIntent();
        assertEquals(FragmentWrapperActivity.class.getName(), open.getComponent().getClassName());
        FragmentWrapperActivity screen = Robolectric.buildActivity(FragmentWrapperActivity.class, open).setup().get();
        assertTrue(screen.getCurrentFragment() instanceof CameraFragment);

        // no Send nor retake until a photo is taken
        assertEquals(Arrays.asList(false, false), Arrays.asList(screen.findViewById(R.id.use_photo_button).isShown(),
                screen.findViewById(R.id.retake_photo_button).isShown()));
        // After the shutter tap, idle lets the JPEG callback's follow-up reach the views before
        // the buttons are checked.
        SignedInUser.tap(screen.findViewById(R.id.shutter_button));
        idle();
        View usePhoto = screen.findViewById(R.id.use_photo_button);
        assertEquals(View.VISIBLE, usePhoto.getVisibility());
        // The error cover stays gone only if the screen opened its camera without trouble.
        assertEquals(View.GONE, screen.findViewById(R.id.camera_error_cover).getVisibility());

        SignedInUser.tap(usePhoto);
        idle();
        // Use photo ends the camera screen.
        assertTrue(screen.isFinishing());
        // the chat picks the photo up from here when the camera screen returns
        ContentMessage photo = PlatformHelper.inst().getPendingMessage();
        // The pending message is tagged with the camera's app id.
        assertEquals("com.fenterex.ext.camera", photo.getAppId());
        assertTrue(photo.getAssociatedFile().length() > 0);
    }
}
