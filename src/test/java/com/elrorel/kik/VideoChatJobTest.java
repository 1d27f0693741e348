/*
 * Sets up the video chat module under Robolectric with two shadow cameras and a stub conversation
 * controller, joins a group conference, and follows it through the listener's callbacks. Turning
 * video on starts the camera lookup, which the test polls before joining; onConnected records the
 * looper that delivered it, and a participant event is then posted on that looper. Leaving must
 * produce onDisconnected, whose reason and end-of-call status are checked together with the
 * participant counts before and after.
 */
package com.elrorel.kik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.hardware.Camera;
import android.media.CameraProfile;
import android.os.Handler;
import android.os.Looper;

import com.elrorel.kik.conference.DisconnectReason;
import com.elrorel.kik.conference.EndOfCallStatus;
import com.elrorel.kik.conference.LeaveReason;
import com.elrorel.kik.media.MediaBroker;
import com.elrorel.kik.participants.ParticipantUri;
import com.elrorel.kik.participants.ProfilePicture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The video chat job: set up the module, join a conference, see who is in it, leave. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoChatJobTest.ShadowCameraProfile.class)
public class VideoChatJobTest {

    /** The device's JPEG quality table, which the host's camera service would answer. */
    @Implements(CameraProfile.class)
    public static class ShadowCameraProfile {
        /**
         * Answers 90 for any quality level, so code reading the camera profile gets a fixed value.
         */
        @Implementation
        protected static int getJpegEncodingQualityParameter(int quality) {
            return 90;
        }
    }

    private static Camera.CameraInfo camera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        return info;
    }

    /** The cameras are looked up on the camera thread; until then the slots are still empty. */
    private static boolean camerasReady() {
        // hasCameraCapabilities throws NullPointerException while the camera slots are empty, and
        // that case reads as not ready.
        try {
            return MediaBroker.INSTANCE.hasCameraCapabilities();
        } catch (NullPointerException lookupNotDoneYet) {
            return false;
        }
    }

    @Test
    public void joinSeeTheParticipantsAndLeave() throws Exception {
        // Registers front camera id 0 and back camera id 1 with Robolectric's camera shadow before
        // the module looks them up.
        ShadowCamera.addCameraInfo(0, camera(Camera.CameraInfo.CAMERA_FACING_FRONT));
        ShadowCamera.addCameraInfo(1, camera(Camera.CameraInfo.CAMERA_FACING_BACK));
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        VideoFacade facade = new VideoFacade(app);
        facade.setup(state -> { }, new VideoAppModule.EmptyAbManagerProxy(), "me", "device-1", false);
        // The stub returns the same 4-byte, 1×1 picture for everyone and drops all log calls.
        facade.setConversationController(new ConversationController() {
            @Override
            public ProfilePicture getDefaultProfilePicture() {
                return new ProfilePicture(new byte[4], 1, 1);
            }

            @Override
            public ProfilePicture getProfilePictureFor(String jid, WeakReference<ProfilePictureListener> listener) {
                return new ProfilePicture(new byte[4], 1, 1);
            }

            @Override
            public void logToCrashlytics(String text) {
            }

            @Override
            public void logExceptionToCrashlytics(Exception e) {
            }
        });
        VideoController controller = facade.getController(activity, new GroupConversation("group-1", 3));
        final CountDownLatch connected = new CountDownLatch(1);
        final CountDownLatch disconnected = new CountDownLatch(1);
        final Object[] end = new Object[2];
        final Looper[] mediaThread = new Looper[1];
        controller.setListener(new VideoController.Listener() {
            @Override
            public void onConnected() {
                // Keeps the looper that delivered the join, so the participant event below is
                // posted on that same thread.
                mediaThread[0] = Looper.myLooper();
                connected.countDown();
            }

            @Override
            public void onProfileImageTap() {
            }

            @Override
            public void onVideoScroll() {
            }

            @Override
            public void onDisconnected(DisconnectReason reason, EndOfCallStatus status) {
                end[0] = reason;
                end[1] = status;
                disconnected.countDown();
            }

            @Override
            public void onReadyToReconnect() {
            }
        });

        controller.onVideoButtonToggleOn("session-1");
        // Polls up to 100 times at 50 ms, about five seconds, for the camera lookup that turning
        // video on started; the join goes ahead either way, and the assertion message then reports
        // the camera state and any early end.
        for (int i = 0; i < 100 && !camerasReady(); i++) {
            Thread.sleep(50);
        }
        // onConnected must arrive within five seconds of joining conf-1.
        controller.joinConference("media.localhost", 5000, "conf-1", "token");
        assertTrue("joined; cameras " + camerasReady() + ", ended " + end[0],
                connected.await(5, TimeUnit.SECONDS));

        // The media server tells of a second participant, on the thread that heard of the join.
        final CountDownLatch added = new CountDownLatch(1);
        new Handler(mediaThread[0]).post(() -> {
            // bob on device-2 is the one other participant.
            MediaBroker.INSTANCE.vidyoHandler().onParticipantAdded(new ParticipantUri("bob", "device-2"));
            added.countDown();
        });
        assertTrue("participant added", added.await(5, TimeUnit.SECONDS));
        // The in-conference count is one, bob.
        assertEquals(1, controller.getParticipants().inConferenceSize());

        // Leaving with NAVIGATE_AWAY is reported to the listener as HANG_UP.
        controller.leaveConference(LeaveReason.NAVIGATE_AWAY);
        assertTrue("left", disconnected.await(5, TimeUnit.SECONDS));
        assertEquals(DisconnectReason.HANG_UP, end[0]);
        assertEquals("conf-1", ((EndOfCallStatus) end[1]).conferenceId);
        // The end-of-call status names conference conf-1 and counts the one participant, bob.
        assertEquals(1, ((EndOfCallStatus) end[1]).participantCount);
        // Out of the call, bob stays listed as an active member of the group.
        assertEquals(0, controller.getParticipants().inConferenceSize());
        assertEquals(1, controller.getParticipants().size());
    }
}
