/*
 * Drives the scan/code screen under Robolectric against a chat server started fresh for each test:
 * the signed-in user's code reached from the profile, a new group's code, and codes fed to the
 * scan tab through the camera's preview callback. Each test first creates users and groups through
 * SignedInUser helpers or a second client. It then builds screens from the intents that
 * Robolectric recorded instead of launching them. The started-activity queue is drained before
 * each tap or scan, so the next intent read is the one that action caused. showToCamera turns a
 * KikCode's encoded bytes into one preview frame for the scan fragment's camera.
 */
package lynx.remix.chat.fragment;

import static lynx.remix.chat.SignedInUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.hardware.Camera;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import chatserver.ChatServer;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.Promise;
import com.fenterex.scan.GroupKikCode;
import com.fenterex.scan.KikCode;
import com.fenterex.scan.UsernameKikCode;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.net.outgoing.GetGroupKikCodeRequest;
import kik.core.net.outgoing.GroupCreationRequest;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.net.outgoing.RegisterRequest;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.activity.ConversationsActivity;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.net.communicator.AndroidCommunicator;
import lynx.remix.scan.fragment.ScanFragment;
import lynx.remix.util.FragmentBundle;
import lynx.remix.widget.KikCodeImageView;

/**
 * From the own profile the user taps "my code": the scan/code screen opens on the code tab, which names the
 * user and draws the user's code; a group's code screen draws the group's code (its invite code on the server); on
 * the scan tab, a user's code that the camera's reader finds opens that user's profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class ScanCodeJobTest {

    /**
     * Created in startServer and closed in stop, so users and groups never carry over between
     * tests; the executor runs the helpers' client work and is shut down alongside it.
     */
    private ChatServer server;
    private ExecutorService executor;

    @Before
    public void startServer() throws Exception {
        server = SignedInUser.startServer();
        executor = Executors.newCachedThreadPool();
    }

    @After
    public void stop() {
        server.close();
        executor.shutdownNow();
    }

    @Test
    public void myCodeFromTheProfileShowsTheUsersCode() throws Exception {
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        KActivityLauncher.makeDescriptor(new UserProfileFragment.FragmentBundle(), list).startForResult();
        // Robolectric only records a started intent, so the profile screen is built from that
        // intent; getNextStartedActivity also removes it from the queue.
        FragmentWrapperActivity profile = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Each call removes one queued intent, so the empty body drains the queue until it returns
        // null, leaving only intents that the tap below causes.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens opened before the tap
        }
        SignedInUser.tap(profile.findViewById(R.id.kik_code_container));

        // the code screen (other screens that the app opens on its own, e.g. the ads consent, are passed over)
        Intent toCodes;
        // Skips queued intents that lack a FRAGMENT_CLASS extra; the loop stops at the first
        // intent naming a fragment, or at null once the queue is empty.
        do {
            toCodes = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (toCodes != null && toCodes.getStringExtra(FragmentBundle.FRAGMENT_CLASS) == null);
        FragmentWrapperActivity codes = Robolectric.buildActivity(FragmentWrapperActivity.class, toCodes).setup().get();
        assertTrue(codes.getCurrentFragment() instanceof ScanCodeTabFragment);
        // Idling runs the main-thread work the screen posted during setup before the tab's
        // selected state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(codes.findViewById(R.id.code_tab).isSelected());
        TextView username = codes.findViewById(R.id.code_username);
        waitFor("the code names the user", () -> "ann".equals(username.getText().toString()));
        KikCodeImageView code = codes.findViewById(R.id.code_image);
        // The drawn code is checked as well as the label: it must be a UsernameKikCode carrying
        // the same name.
        assertEquals("ann", ((UsernameKikCode) code.getKikCode()).getUsername());
    }

    @Test
    public void groupsCodeScreenDrawsTheGroupsCode() throws Exception {
        String bob = SignedInUser.register(server, executor, new RegisterRequest(null, "bob", "bobkey", null, "bob", null, null));
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        // The fragment is never shown; it only serves as an injection target, so its profile and
        // groupManager come from the application's core component.
        KikStartGroupFragment managers = new KikStartGroupFragment();
        ((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent().inject(managers);
        Promise<KikContact> added = managers.profile.requestAddContact(Jid.fromString(bob));
        // Either success or a failure reason ends the wait, so a failed request stops the polling
        // instead of leaving it to spin.
        waitFor("bob added", () -> added.isDone() || added.getFailureReason() != null);
        Promise<KikGroup> made = managers.groupManager.createGroup("Climbers", null, null, Collections.singleton(BareJid.fromString(bob)));
        waitFor("the group made", () -> made.isDone() || made.getFailureReason() != null);

        // as the group's profile opens its code (the navigator's group code screen)
        Intent toCode = KActivityLauncher.makeDescriptor(new ScanCodeTabFragment.FragmentBundle().setShowCodeFirst(true)
                .setGroupJid(made.getResult().getIdentifier()), RuntimeEnvironment.getApplication()).toIntent();
        FragmentWrapperActivity screen = Robolectric.buildActivity(FragmentWrapperActivity.class, toCode).setup().get();
        KikCodeImageView code = screen.findViewById(R.id.code_image);
        waitFor("the group's code drawn", () -> code.getKikCode() instanceof GroupKikCode);
        // The invite code carried by the group's code, as the server issued it, is expected to be
        // 32 bytes long.
        assertEquals(32, ((GroupKikCode) code.getKikCode()).getInviteCode().length);
    }

    @Test
    public void userCodeReadByTheCameraOpensThatUsersProfile() throws Exception {
        SignedInUser.register(server, executor, new RegisterRequest(null, "bob", "bobkey", null, "bob", null, null));
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        // The permission is granted before the screen is built, so the scan tab has the camera
        // from setup on; the last test starts without it instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentWrapperActivity screen = Robolectric.buildActivity(FragmentWrapperActivity.class, KActivityLauncher
                .makeDescriptor(new ScanCodeTabFragment.FragmentBundle(), RuntimeEnvironment.getApplication()).toIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first child fragment of the scan tab is taken as the ScanFragment; the cast depends
        // on that child order.
        ScanFragment scan = (ScanFragment) screen.getCurrentFragment().getChildFragmentManager().getFragments().get(0);
        // The camera field is private to ScanFragment, so it is read by reflection in order to
        // feed frames to the camera's shadow.
        Field cameraField = ScanFragment.class.getDeclaredField("camera");
        cameraField.setAccessible(true);
        Camera camera = (Camera) cameraField.get(scan);

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens opened before the scan
        }
        // A name no one registered: the lookup fails and shows a dialog with the couldnt_find_user
        // text for that name, and no screen opens.
        showToCamera(camera, new UsernameKikCode("nobody", 0, 0));
        String notFound = screen.getString(R.string.couldnt_find_user, "nobody");
        waitFor("nobody not found", () -> SignedInUser.latestDialog() != null
                && SignedInUser.viewWithText(SignedInUser.latestDialog().getWindow().getDecorView(), notFound) != null);
        showToCamera(camera, new UsernameKikCode("bob", 0, 0));
        waitFor("bob's profile opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The profile opens as a FragmentWrapperActivity that hosts MvvmFragment, so the
        // fragment-class extra is what identifies it.
        assertEquals(MvvmFragment.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getStringExtra(FragmentBundle.FRAGMENT_CLASS));
    }

    /** The code in front of the camera, as the reader stand-in sees codes: a strip of dark and light cells. */
    private static void showToCamera(Camera camera, KikCode code) {
        // Sizes the frame from the preview size; width × height × 3 / 2 is a YUV 4:2:0 frame
        // (NV21, the default preview format), whose first width × height bytes are luma.
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] bits = code.encode();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Each bit gets an equal run of pixels along one row, so a 640-pixel row with 16 encoded
        // bytes gives 128 bits and a cell of 640 / 128 = 5 pixels; integer division drops any
        // remainder, and a code with more bits than the row has pixels gives a cell of 0, which
        // draws nothing.
        int cell = size.width / (bits.length * 8);
        for (int bit = 0; bit < bits.length * 8; bit++) {
            // Bits are read most significant first, so bit 9 is byte 1 masked with 0x80 >> 1 =
            // 0x40.
            boolean dark = (bits[bit / 8] & (0x80 >> (bit % 8))) != 0;
            // size.height / 2 * size.width is the offset of the middle luma row, so the cells lie
            // on that one row from left to right; a dark bit writes luma 0 and a light bit 255.
            int start = size.height / 2 * size.width + bit * cell;
            Arrays.fill(frame, start, start + cell, dark ? 0 : (byte) 255);
        }
        // The shadow passes the frame to the preview callback that the scan fragment registered,
        // as if the camera had produced it.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /**
     * Without the camera, the scan screen (the list's scan button) covers its finder; its Retry asks for the
     * camera, which the user allows: the camera starts, and bob's public group's code that it reads opens the group's
     * profile, which offers to join it.
     */
    @Test
    public void retryAsksForTheCameraAndAGroupsCodeOpensTheGroupToJoin() throws Exception {
        String bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "secret123");
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        AndroidCommunicator bobClient = SignedInUser.client(server, executor, bob, "bob", "secret123", null);
        Promise<OutgoingXmppStanza> made = bobClient.sendStanza(new GroupCreationRequest(null, "Hikers", "#hikers", null,
                Collections.emptyList()));
        waitFor("the group made", () -> made.isDone() || made.getFailureReason() != null);
        // The invite code is requested on bob's own client, so the scan below reads the code the
        // server holds for #hikers.
        Promise<OutgoingXmppStanza> code = bobClient.sendStanza(new GetGroupKikCodeRequest(null,
                ((GroupCreationRequest) made.getResult()).getGroup().getIdentifier()));
        waitFor("its code", () -> code.isDone() || code.getFailureReason() != null);
        bobClient.teardown();

        ConversationsActivity list = SignedInUser.openList();
        SignedInUser.tap(((com.github.clans.fab.FloatingActionMenu) list.findViewById(R.id.floating_action_button_menu)).getMenuIconView());
        // Advancing the looper a second lets delayed main-thread work run, so the opened menu's
        // labels can appear.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        String scanACode = list.getString(R.string.fab_label_scan_code);
        waitFor(scanACode + " on the screen", () -> SignedInUser.onScreen(list, scanACode) != null);
        FragmentWrapperActivity screen = SignedInUser.opens(() -> SignedInUser.tap(SignedInUser.onScreen(list, scanACode)));
        ScanFragment scan = (ScanFragment) screen.getCurrentFragment().getChildFragmentManager().getFragments().get(0);
        View retry = SignedInUser.onScreen(screen, screen.getString(R.string.title_retry));
        SignedInUser.tap(retry);
        // Robolectric records the permission request instead of showing a system prompt; the test
        // grants the permission and passes the result back to the activity itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Once the permission is granted, Retry is expected to leave the layout entirely (GONE).
        assertEquals(View.GONE, retry.getVisibility());

        Field cameraField = ScanFragment.class.getDeclaredField("camera");
        cameraField.setAccessible(true);
        Camera camera = (Camera) cameraField.get(scan);
        // Builds the group code from the invite code string's UTF-8 bytes, the same form used for
        // the unknown code below.
        GroupKikCode groupCode = new GroupKikCode(
                ((GetGroupKikCodeRequest) code.getResult()).getInviteCode().getBytes(StandardCharsets.UTF_8), 0);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens opened before the scan
        }
        // An invite code the server does not know shows a toast with the group-not-found text.
        showToCamera(camera, new GroupKikCode("nosuchcode".getBytes(StandardCharsets.UTF_8), 0));
        waitFor("no such group", () -> screen.getString(R.string.group_link_handling_group_not_found_error)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // the camera keeps sending frames of the code until the group's screen opens
        waitFor("the group's screen", () -> {
            // A frame is sent on every poll until some activity is queued; peek leaves that intent
            // in the queue for the build below.
            showToCamera(camera, groupCode);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        FragmentWrapperActivity group = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        String join = group.getString(R.string.join_public_groups_title);
        waitFor("join offered", () -> SignedInUser.onScreen(group, join) != null);
    }
}
