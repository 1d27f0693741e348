package lynx.remix.videochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.media.CameraProfile;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.video.mobile.KikVideoService;
import com.elrorel.kik.participants.ParticipantWithProfilePicture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import chatserver.ChatServer;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikUser;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.video.ConvoIds;
import kik.core.xiphias.VideoServiceRequests;
import com.fenterex.core.network.xmpp.jid.BareJid;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.activity.ChatActivity;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.net.communicator.AndroidCommunicator;

/**
 * Video chat from the chat screen: a signed-in user opens the chat with a friend who is live; the chat's video
 * switch shows with the live hint and the friend among the video view's participants; turning the switch on joins
 * the conversation's conference on the chat server stand-in, turning it off leaves it. The open chat then follows what
 * the server pushes: the live hint goes when the friend leaves and comes back when he joins again. In a call the
 * ongoing-call notification shows; closing the chat leaves the call. A group chat's switch joins the group's conference.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class, shadows = ChatVideoSwitchJobTest.ShadowCameraProfile.class)
public class ChatVideoSwitchJobTest {

    /** The device's JPEG quality table, which the host's camera service would answer. */
    @Implements(CameraProfile.class)
    public static class ShadowCameraProfile {
        @Implementation
        protected static int getJpegEncodingQualityParameter(int quality) {
            return 90;
        }
    }

    private ChatServer server;
    private ExecutorService executor;

    @Before
    public void startServer() throws Exception {
        server = SignedInUser.startServer();
        executor = Executors.newCachedThreadPool();
        // the device's front and back cameras
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_FRONT, Camera.CameraInfo.CAMERA_FACING_BACK}) {
            Camera.CameraInfo camera = new Camera.CameraInfo();
            camera.facing = facing;
            ShadowCamera.addCameraInfo(facing, camera);
        }
    }

    @After
    public void stop() {
        server.close();
        executor.shutdownNow();
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The clock runs as on a device, a frame at a time: the paused choreographer draws a frame only when it is reached. */
    private static void runClock(Duration time) {
        for (long ms = 0; ms < time.toMillis(); ms += ShadowChoreographer.getFrameDelay().toMillis()) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
    }

    private static <T> T await(Promise<T> p) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        p.add(new PromiseListener<T>() {
            @Override public void done() { done.countDown(); }
        });
        assertTrue("no answer in time", done.await(10, TimeUnit.SECONDS));
        return p.getResult();
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void videoSwitchJoinsAndLeavesTheChatsConference() throws Exception {
        String bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "bobpass");
        String bobNode = bob.substring(0, bob.indexOf('@'));
        SignedInUser.signIn(server, executor, "alice", "alice@example.com", "alicepass");
        // frames only as the clock moves on (waitFor): the live hint pulses for ever, and idling would draw it for ever
        ShadowChoreographer.setPaused(true);
        KikApplication app = (KikApplication) RuntimeEnvironment.getApplication();
        app.startKikCommunicator();

        // bob is live in his chat with alice (his own client joined its conference)
        AndroidCommunicator bobClient = SignedInUser.client(server, executor, bob, "bob", "bobpass", null);
        // what the screens get from the graph: alice's profile and storage
        KikChatFragment probe = new KikChatFragment();
        app.getCoreComponent().inject(probe);
        IProfile profile = (IProfile) field(probe, KikChatFragment.class, "_profile");
        String alice = ConvoIds.localJid((IStorage) field(probe, KikChatFragment.class, "_storage")).toString();
        KikVideoService.JoinConvoConferenceRequest join = KikVideoService.JoinConvoConferenceRequest.newBuilder()
                .setConvoId(ConvoIds.forContact(new KikUser(Jid.fromString(alice), "alice", "alice", true), BareJid.fromString(bob)))
                .build();
        await(VideoServiceRequests.joinConference(join, UUID.randomUUID().toString()).send(bobClient));
        assertEquals(new HashSet<>(Arrays.asList(bobNode)), server.getConferenceUsers(alice, bob));

        // alice adds bob as a friend and opens their chat
        await(profile.requestAddContact(Jid.fromString(bob)));
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        KActivityLauncher.makeDescriptor(new KikChatFragment.FragmentBundle().setJid(bob), list).startForResult();
        org.robolectric.android.controller.ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ChatActivity chat = screen.get();
        View holder = chat.findViewById(R.id.video_switch_holder);
        waitFor("video switch shown", () -> holder.getVisibility() == View.VISIBLE);
        View liveHint = chat.findViewById(R.id.video_active_indicator);
        waitFor("bob shown live", () -> liveHint.getVisibility() == View.VISIBLE);
        VideoChatViewController video = (VideoChatViewController) field(chat.getCurrentFragment(), KikChatFragment.class,
                "videoChatViewController");
        waitFor("bob among the participants", () -> {
            for (ParticipantWithProfilePicture p : video.videoController.getParticipants().getParticipantList()) {
                if (p.equals(bobNode)) {
                    return true;
                }
            }
            return false;
        });

        SwitchCompat videoSwitch = chat.findViewById(R.id.video_switch);
        SignedInUser.tap(videoSwitch);
        waitFor("alice joined", () -> server.getConferenceUsers(alice, bob).size() == 2);
        waitFor("connected", () -> video.isInConference() && videoSwitch.isEnabled());
        assertEquals(View.GONE, liveHint.getVisibility());
        // the call sets call audio: communication mode, voice focus, the speaker with no headset
        // (the call audio's owner is one for the process: its audio manager is of the app that first had a call)
        android.media.AudioManager audio = (android.media.AudioManager) field(com.elrorel.kik.media.audio.RoundsAudioManager.INSTANCE,
                com.elrorel.kik.media.audio.RoundsAudioManager.class, "mAudioManager");
        assertEquals(android.media.AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        assertEquals(android.media.AudioManager.STREAM_VOICE_CALL, shadowOf(audio).getLastAudioFocusRequest().streamType);
        assertTrue(audio.isSpeakerphoneOn());
        View videoView = ((android.view.ViewGroup) chat.findViewById(R.id.video_chat_bar)).getChildAt(0);
        assertTrue("the call's video view shows", videoView.isShown());
        // the ongoing-call notification shows while she is in the call
        android.content.Intent ongoing = null;
        for (android.content.Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            ongoing = VideoChatNotificationService.class.getName().equals(i.getComponent().getClassName()) ? i : ongoing;
        }
        android.app.Notification shown = shadowOf(Robolectric.buildService(VideoChatNotificationService.class, ongoing)
                .create().startCommand(0, 1).get()).getLastForegroundNotification();
        assertEquals("Video chat in progress", shown.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString());
        // on a device of Android 9 or later it may show: its channel is made, the app may run a foreground service
        assertTrue(app.getSystemService(android.app.NotificationManager.class).getNotificationChannel(shown.getChannelId()) != null);
        assertTrue(Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions).contains(android.Manifest.permission.FOREGROUND_SERVICE));

        // in full video, the mask menu lists the server's masks after its clear entry; a picked mask's frames are
        // fetched from the server's asset host and the mask is handed to the media client
        ((com.elrorel.kik.view.VideoView) field(video.videoController, com.elrorel.kik.VideoController.class, "mVideoView"))
                .animateToFullScreenAutomatically();
        View maskMenu = chat.findViewById(R.id.masks_menu);
        android.support.v7.widget.RecyclerView masks = maskMenu.findViewById(R.id.list);
        waitFor("the mask menu shown", () -> maskMenu.getVisibility() == View.VISIBLE);
        waitFor("in full video", video::isFullVideoMode);
        // the change to full video plays out as the clock moves on
        runClock(Duration.ofMillis(1000));
        SignedInUser.tap(maskMenu.findViewById(R.id.menu_open));
        waitFor("the masks listed", () -> masks.getAdapter() != null && masks.getAdapter().getItemCount() == 4
                && masks.findViewHolderForAdapterPosition(1) != null);
        // the list slides in
        runClock(Duration.ofMillis(1000));
        SignedInUser.tap(masks.findViewHolderForAdapterPosition(1).itemView);
        waitFor("the mask played", () -> {
            try {
                return Integer.valueOf(0).equals(field(null, com.elrorel.kik.media.NativeRoundsVidyoClient.class, "sMaskIndex"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        SignedInUser.tap(masks.findViewHolderForAdapterPosition(0).itemView);
        // a mask whose frames could not be fetched (its download folder blocked) plays when picked again later
        java.io.File blocked = new java.io.File(app.getFilesDir(), "temp/glasses");
        blocked.getParentFile().mkdirs();
        assertTrue(blocked.createNewFile());
        runClock(Duration.ofMillis(500));
        SignedInUser.tap(masks.findViewHolderForAdapterPosition(3).itemView);
        View loader = chat.findViewById(R.id.sticker_loader);
        waitFor("the failed fetch over", () -> loader.getVisibility() == View.GONE);
        assertTrue(blocked.delete());
        runClock(Duration.ofMillis(500));
        SignedInUser.tap(masks.findViewHolderForAdapterPosition(0).itemView);
        runClock(Duration.ofMillis(500));
        SignedInUser.tap(masks.findViewHolderForAdapterPosition(3).itemView);
        waitFor("the mask played on the second pick", () -> {
            try {
                return Integer.valueOf(2).equals(field(null, com.elrorel.kik.media.NativeRoundsVidyoClient.class, "sMaskIndex"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        SignedInUser.tap(masks.findViewHolderForAdapterPosition(0).itemView);

        SignedInUser.tap(videoSwitch);
        waitFor("alice left", () -> server.getConferenceUsers(alice, bob).size() == 1);
        assertEquals(new HashSet<>(Arrays.asList(bobNode)), server.getConferenceUsers(alice, bob));
        // leaving ends call audio
        assertEquals(android.media.AudioManager.MODE_NORMAL, audio.getMode());
        assertTrue("focus given up", shadowOf(audio).getLastAbandonedAudioFocusListener() != null);
        waitFor("bob shown live after alice left", () -> liveHint.getVisibility() == View.VISIBLE);

        // with the chat open, bob's own client leaves and joins again: the server's pushes move the hint
        await(VideoServiceRequests.leaveConference(KikVideoService.LeaveConvoConferenceNotification.newBuilder()
                .setConvoId(join.getConvoId()).build(), UUID.randomUUID().toString()).send(bobClient));
        waitFor("bob no longer shown live", () -> liveHint.getVisibility() == View.GONE);
        // no call shows: no video view lies over the chat
        waitFor("no video view over the chat", () -> !videoView.isShown());
        await(VideoServiceRequests.joinConference(join, UUID.randomUUID().toString()).send(bobClient));
        waitFor("bob shown live again", () -> liveHint.getVisibility() == View.VISIBLE);

        // alice joins again and closes the chat: she leaves the call and its notification goes
        SignedInUser.tap(videoSwitch);
        waitFor("alice joined again", () -> server.getConferenceUsers(alice, bob).size() == 2);
        waitFor("connected again", () -> video.isInConference() && videoSwitch.isEnabled());
        while (shadowOf(app).getNextStoppedService() != null) {
            // stops before the close
        }
        screen.pause().stop().destroy();
        waitFor("alice left on close", () -> server.getConferenceUsers(alice, bob).size() == 1);
        assertEquals(VideoChatNotificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        bobClient.teardown();
    }

    @Test
    public void closingTheChatWhileTheCallConnectsLeavesTheCall() throws Exception {
        String bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "bobpass");
        SignedInUser.signIn(server, executor, "alice", "alice@example.com", "alicepass");
        ShadowChoreographer.setPaused(true);
        KikApplication app = (KikApplication) RuntimeEnvironment.getApplication();
        app.startKikCommunicator();
        KikChatFragment probe = new KikChatFragment();
        app.getCoreComponent().inject(probe);
        String alice = ConvoIds.localJid((IStorage) field(probe, KikChatFragment.class, "_storage")).toString();
        String aliceNode = alice.substring(0, alice.indexOf('@'));
        await(((IProfile) field(probe, KikChatFragment.class, "_profile")).requestAddContact(Jid.fromString(bob)));
        KActivityLauncher.makeDescriptor(new KikChatFragment.FragmentBundle().setJid(bob),
                Robolectric.buildActivity(Activity.class).setup().get()).startForResult();
        org.robolectric.android.controller.ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ChatActivity chat = screen.get();
        View holder = chat.findViewById(R.id.video_switch_holder);
        waitFor("video switch shown", () -> holder.isShown() && holder.getHeight() > 0);

        // alice turns the switch on; the chat server lets her join, and the call's media is still to come up
        SwitchCompat videoSwitch = chat.findViewById(R.id.video_switch);
        SignedInUser.tap(videoSwitch);
        long end = System.currentTimeMillis() + 10000;
        while (!server.getConferenceUsers(alice, bob).contains(aliceNode)) {
            assertTrue("timed out: alice joined", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        assertTrue("the call still connecting", !videoSwitch.isEnabled());
        runClock(Duration.ofMillis(500));
        // she closes the chat before it has: she leaves the call
        screen.pause().stop().destroy();
        waitFor("alice left on close", () -> !server.getConferenceUsers(alice, bob).contains(aliceNode));
    }

    @Test
    public void groupChatsVideoSwitchJoinsTheGroupsConference() throws Exception {
        String bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "bobpass");
        SignedInUser.signIn(server, executor, "alice", "alice@example.com", "alicepass");
        ShadowChoreographer.setPaused(true);
        KikApplication app = (KikApplication) RuntimeEnvironment.getApplication();
        app.startKikCommunicator();
        KikChatFragment probe = new KikChatFragment();
        app.getCoreComponent().inject(probe);
        String alice = ConvoIds.localJid((IStorage) field(probe, KikChatFragment.class, "_storage")).toString();
        // alice's friend bob starts a group with her
        await(((IProfile) field(probe, KikChatFragment.class, "_profile")).requestAddContact(Jid.fromString(bob)));
        AndroidCommunicator bobClient = SignedInUser.client(server, executor, bob, "bob", "bobpass", null);
        String group = ((kik.core.net.outgoing.GroupCreationRequest) await(bobClient.sendStanza(new kik.core.net.outgoing.GroupCreationRequest(
                null, "Climbers", null, bob, Arrays.asList(alice))))).getGroup().getIdentifier();
        kik.core.interfaces.IGroupManager groups = (kik.core.interfaces.IGroupManager) field(probe, KikChatFragment.class, "_groupManager");
        waitFor("alice's app knows the group", () -> groups.getGroupbyJid(group, false) != null);

        KActivityLauncher.makeDescriptor(new KikChatFragment.FragmentBundle().setJid(group),
                Robolectric.buildActivity(Activity.class).setup().get()).startForResult();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View holder = chat.findViewById(R.id.video_switch_holder);
        waitFor("video switch shown", () -> holder.isShown() && holder.getHeight() > 0);
        SignedInUser.tap(chat.findViewById(R.id.video_switch));
        String aliceNode = alice.substring(0, alice.indexOf('@'));
        waitFor("alice in the group's call", () -> server.getConferenceUsers(group).contains(aliceNode));
        bobClient.teardown();
    }
}
