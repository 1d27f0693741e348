package lynx.remix.chat.fragment;

import static lynx.remix.chat.SignedInUser.scrolledTo;
import static lynx.remix.chat.SignedInUser.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static lynx.remix.chat.SignedInUser.latestDialog;
import static lynx.remix.chat.SignedInUser.onScreen;
import static lynx.remix.chat.SignedInUser.screenY;
import static lynx.remix.chat.SignedInUser.tap;
import static lynx.remix.chat.SignedInUser.viewWithText;
import static lynx.remix.chat.SignedInUser.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.Promise;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import chatserver.ChatServer;
import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.interfaces.IStorage;
import kik.core.net.outgoing.GroupChangeNameRequest;
import kik.core.net.outgoing.GroupCreationRequest;
import kik.core.net.outgoing.OutgoingXmppStanza;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.IntroActivity;
import lynx.remix.chat.activity.ChatActivity;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.net.communicator.AndroidCommunicator;

/**
 * The profile of a group the signed-in user made, opened from the title of the group's chat: it shows the
 * group's name and its members as the chat server stand-in holds them; its maker is its admin, renames it (the open
 * profile and chat take the new name), and from "View members" adds a friend picked in the people picker (it lists people, not groups), promotes,
 * removes and bans members; "Leave group"
 * takes the user out of the group. Each change reaches the chat server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class GroupProfileJobTest {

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

    private static IStorage appStorage() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).create().get();
        Field storage = IntroActivity.class.getDeclaredField("_storage");
        storage.setAccessible(true);
        return (IStorage) storage.get(intro);
    }

    @Test
    public void groupProfileShowsTheGroupAndLeavesIt() throws Exception {
        String bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "secret123");
        String carl = SignedInUser.register(server, executor, "carl", "carl@example.com", "secret123");
        String dave = SignedInUser.register(server, executor, "dave", "dave@example.com", "secret123");
        String erin = SignedInUser.register(server, executor, "erin", "erin@example.com", "secret123");
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        String ann = CredentialData.getPersistedCredentials(appStorage()).getJid().getIdentifier();

        // ann makes the group "Climbers" with three friends and a bot, with the managers that the start-a-group screen uses
        KikStartGroupFragment startGroup = new KikStartGroupFragment();
        ((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent().inject(startGroup);
        Set<BareJid> friends = new HashSet<>();
        for (String friend : Arrays.asList(bob, carl, dave, "weatherbot@" + ChatServer.USER_DOMAIN)) {
            Promise<KikContact> added = startGroup.profile.requestAddContact(Jid.fromString(friend));
            waitFor("friend added", () -> added.isDone() || added.getFailureReason() != null);
            friends.add(BareJid.fromString(friend));
        }
        Promise<KikGroup> made = startGroup.groupManager.createGroup("Climbers", null, null, friends);
        waitFor("the group made", () -> made.isDone() || made.getFailureReason() != null);
        KikGroup group = made.getResult();
        Promise<KikContact> erinAdded = startGroup.profile.requestAddContact(Jid.fromString(erin));
        waitFor("erin a friend", () -> erinAdded.isDone() || erinAdded.getFailureReason() != null);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();

        // its chat, whose title names the group; a tap on the title opens the group's profile
        KActivityLauncher.makeDescriptor(new KikChatFragment.FragmentBundle().setJid(group.getIdentifier()), list).startForResult();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("Climbers", ((TextView) chat.findViewById(R.id.label_chat_title)).getText().toString());
        tap(chat.findViewById(R.id.title_view));
        waitFor("the profile opens", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        FragmentWrapperActivity profile = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView name = profile.findViewById(R.id.profile_name);
        waitFor("the group's name", () -> "Climbers".contentEquals(name.getText()));
        // bob among the members, as the page is scrolled to him
        scrolledTo(profile.getWindow().getDecorView(), "bob");
        // the admin's badge sits on her picture in the members grid (it was drawn mid-row, apart from it)
        View you = (View) onScreen(profile.getWindow().getDecorView(), "You").getParent();
        android.graphics.Rect picture = new android.graphics.Rect(), badge = new android.graphics.Rect();
        you.findViewById(R.id.group_member_profile_pic_holder).getGlobalVisibleRect(picture);
        assertTrue("the admin's badge on her picture", you.findViewById(R.id.role_icon_image).getGlobalVisibleRect(badge) && picture.contains(badge));
        // the members grid has columns: bob sits beside her, not under her; the bot's badge sits on its picture
        int[] at = new int[2], bobAt = new int[2];
        you.getLocationOnScreen(at);
        ((View) onScreen(profile.getWindow().getDecorView(), "bob").getParent()).getLocationOnScreen(bobAt);
        assertTrue("bob beside her", at[1] == bobAt[1] && at[0] != bobAt[0]);
        View bot = (View) onScreen(profile.getWindow().getDecorView(), "Weather").getParent();
        bot.findViewById(R.id.group_member_profile_pic_holder).getGlobalVisibleRect(picture);
        assertTrue("the bot's badge on its picture", bot.findViewById(R.id.contact_verified_star).getGlobalVisibleRect(badge) && picture.contains(badge));

        // its maker is its admin: renaming is offered, and the new name reaches the server
        tapAction(profile, profile.getString(R.string.group_change_name));
        FragmentWrapperActivity rename = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ((lynx.remix.chat.view.ValidateableInputView) rename.findViewById(R.id.new_groupname_field)).setText("Crag Rats");
        tap(rename.findViewById(R.id.confirm_name_button));
        waitFor("renamed on the server", () -> "Crag Rats".equals(serverGroupField(group, "name")));
        TextView title = chat.findViewById(R.id.label_chat_title);
        waitFor("the new name on the open profile and chat", () -> "Crag Rats".contentEquals(name.getText())
                && "Crag Rats".contentEquals(title.getText()));

        // "View members" from the menu: bob promoted to admin, carl removed, dave banned
        tap(profile.findViewById(R.id.overflow_menu));
        String viewMembers = profile.getString(R.string.view_members);
        tap(latestDialog().getWindow().getDecorView(), viewMembers);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitFor("the members list opens", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        FragmentWrapperActivity membersList = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ListView rows = membersList.findViewById(R.id.group_members_list);
        // a member without a picture shows the placeholder picture in his row (it was blank)
        laidOut(rows, "carl");
        View carlRow = (View) onScreen(rows, "carl").getParent().getParent();
        assertTrue("carl's row shows a picture", ((android.widget.ImageView) carlRow.findViewById(R.id.contact_image)).getDrawable() != null);
        // its add button opens the people picker, which leaves the members out; erin, picked there, is invited
        tap(membersList.findViewById(R.id.button_add));
        android.content.Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentWrapperActivity picker = Robolectric.buildActivity(FragmentWrapperActivity.class, pick).setup().get();
        ListView people = picker.findViewById(R.id.compose_list);
        View pickerPage = picker.getWindow().getDecorView();
        laidOut(pickerPage, "erin");
        assertEquals("members left out", null, viewWithText(people, "bob"));
        assertEquals("groups left out", null, viewWithText(people, "Crag Rats"));
        tap(onScreen(pickerPage, "erin"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        tap(picker.findViewById(R.id.ok_button));
        shadowOf(membersList).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Set<String> inGroup = serverGroupField(group, "members");
        waitFor("erin invited on the server", () -> inGroup.contains(erin));
        Set<String> admins = serverGroupField(group, "admins");
        memberOption(rows, "bob", R.string.promote_to_admin);
        waitFor("bob an admin on the server", () -> admins.contains(bob));
        Set<String> onServer = serverGroupField(group, "members");
        memberOption(rows, "carl", R.string.remove_from_group);
        waitFor("carl removed on the server", () -> !onServer.contains(carl));
        Set<String> banned = serverGroupField(group, "banned");
        memberOption(rows, "dave", R.string.ban_from_group);
        waitFor("dave banned on the server", () -> banned.contains(dave) && !onServer.contains(dave));
        membersList.finish();

        // the action rows' "Leave group", then its confirmation
        tapAction(profile, profile.getString(R.string.leave_group));
        waitFor("leave confirmation", () -> latestDialog() != null && latestDialog().isShowing()
                && viewWithText(latestDialog().getWindow().getDecorView(), profile.getString(R.string.are_sure_leave_convo)) != null);
        tap(((android.support.v7.app.AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Set<String> members = serverMembers(group.getBareJid().toString());
        waitFor("ann left the group on the server", () -> {
            synchronized (members) {
                return !members.contains(ann);
            }
        });
        assertTrue(members.contains(bob));
        waitFor("the profile closes", profile::isFinishing);
    }

    /**
     * At the display's size and by touch: a public group's profile, opened from its chat's title, for a
     * user in the "pg-notification-control" experiment shows its "Group Code" row, which opens the group's code, and
     * its "Notifications" row, which opens the chat's notification settings: the navbar at the top, a tap on "Mute
     * notifications" offers its choices, and once muted the sound and vibrate switches hide; the navbar's back arrow
     * goes back, and the profile's too. In the "group_descriptions" experiment the admin's "Edit Group
     * Description" saves a description that the open profile then shows.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void publicGroupsProfileRowsOpenItsCodeAndNotificationSettings() throws Exception {
        System.setProperty("chatserver.experiments", "pg-notification-control=show,group_descriptions=list,settings_publicgroupprivacyv2_bothplatforms=show_dmtoggle");
        try {
            String bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "secret123");
            SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
            KikChatFragment graph = new KikChatFragment();
            ((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent().inject(graph);
            waitFor("the app has ann in the experiment", () -> graph._abManager.isIn("pg-notification-control", "show"));
            KikStartGroupFragment startGroup = new KikStartGroupFragment();
            ((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent().inject(startGroup);
            Promise<KikContact> added = startGroup.profile.requestAddContact(Jid.fromString(bob));
            waitFor("bob a friend", () -> added.isDone() || added.getFailureReason() != null);
            Promise<KikGroup> made = startGroup.groupManager.createGroup("Climbers", "#climbers", null,
                    new HashSet<>(Arrays.asList(BareJid.fromString(bob))));
            waitFor("the group made", () -> made.isDone() || made.getFailureReason() != null);
            KActivityLauncher.makeDescriptor(new KikChatFragment.FragmentBundle().setJid(made.getResult().getIdentifier()),
                    Robolectric.buildActivity(Activity.class).setup().get()).startForResult();
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            // entering the chat opens the group's privacy intro, once; its switch turns the group's DMs off on the server
            waitFor("the privacy intro", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            FragmentWrapperActivity intro = Robolectric.buildActivity(FragmentWrapperActivity.class, SignedInUser.startedScreen(FragmentWrapperActivity.class)).setup().get();
            assertTrue("the intro's picture", intro.findViewById(R.id.privacy_intro_image).getHeight() > 0);
            tap(intro.findViewById(R.id.receive_dmtoggle));
            waitFor("DMs off on the server", () -> serverGroupField(made.getResult(), "dmDisabled"));
            tap(intro.getWindow().getDecorView(), intro.getString(R.string.title_got_it));
            assertTrue(intro.isFinishing());
            KActivityLauncher.makeDescriptor(new KikChatFragment.FragmentBundle().setJid(made.getResult().getIdentifier()), chat).startForResult();
            Robolectric.buildActivity(ChatActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertEquals("the intro shows once", null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
            // the chat's hint that the group's DMs can be stopped from its group info; its close icon hides it
            View hintBar = chat.findViewById(R.id.chat_dropdown_topbar);
            String hint = chat.getString(R.string.privacy_control_turn_off_direct_messages_format, chat.getString(R.string.lowercase_group_info));
            laidOut(hintBar, hint);
            // it lies over the messages: it has its own ground, so they don't show through its words
            android.graphics.Bitmap alone = android.graphics.Bitmap.createBitmap(hintBar.getWidth(), hintBar.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            hintBar.draw(new android.graphics.Canvas(alone));
            assertEquals("the hint's ground", 0xff, android.graphics.Color.alpha(alone.getPixel(1, hintBar.getHeight() - 2)));
            View mark = hintBar.findViewById(R.id.icon), close = hintBar.findViewById(R.id.close_icon);
            assertNotEquals("its info mark and its close alike", ConvoThemePickerJobTest.shown(mark).toArray()[mark.getHeight() / 2 * mark.getWidth() + mark.getWidth() / 2],
                    ConvoThemePickerJobTest.shown(close).toArray()[close.getHeight() / 2 * close.getWidth() + close.getWidth() / 2]);
            // its "group info" link opens the group's profile
            FragmentWrapperActivity linked = SignedInUser.opens(() -> tapLastLetter(onScreen(hintBar, hint)));
            scrolledTo(linked.getWindow().getDecorView(), "Climbers");
            tap(linked.findViewById(R.id.back_icon));
            tap(hintBar.findViewById(R.id.close_icon));
            waitFor("the hint closed", () -> {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                return onScreen(hintBar, hint) == null;
            });
            FragmentWrapperActivity profile = SignedInUser.opens(() -> tap(chat.findViewById(R.id.title_view)));
            View info = profile.getWindow().getDecorView();
            // its "Receive dms" row's words are drawn (dark), by its switch
            scrolledTo(info, profile.getString(R.string.title_receive_dms));
            assertTrue("the DM row's words", ConvoThemePickerJobTest.shown(onScreen(info, profile.getString(R.string.title_receive_dms))).anyMatch(p -> android.graphics.Color.red(p) < 100));
            scrolledTo(info, profile.getString(R.string.change_group_description));
            tap(info, profile.getString(R.string.change_group_description));
            waitFor("the description's editor", () -> latestDialog() != null && latestDialog().isShowing());
            ((lynx.remix.chat.view.ValidateableInputView) SignedInUser.viewOfType(latestDialog().getWindow().getDecorView(),
                    lynx.remix.chat.view.ValidateableInputView.class)).setText("We climb rocks");
            tap(latestDialog().getWindow().getDecorView(), profile.getString(R.string.save));
            scrolledTo(info, "Climbers");
            TextView description = profile.findViewById(R.id.bio_view_text);
            waitFor("the description on the open profile", () -> "We climb rocks".equals(description.getText().toString().trim())
                    && description.getHeight() > 0 && description.getGlobalVisibleRect(new android.graphics.Rect()));
            FragmentWrapperActivity code = opensScreen(profile, profile.getString(R.string.title_group_code));
            assertTrue(code.getCurrentFragment() instanceof ScanCodeTabFragment);
            // the code's tab is named for the group, not the user
            laidOut(code.getWindow().getDecorView(), profile.getString(R.string.title_group_code));
            FragmentWrapperActivity settings = opensScreen(profile, profile.getString(R.string.title_notifications_settings));
            assertTrue(settings.getCurrentFragment() instanceof NotificationsFragment);

            View page = settings.getWindow().getDecorView();
            String mute = settings.getString(R.string.title_mute_notifications);
            String sound = settings.getString(R.string.title_sound);
            String vibrate = settings.getString(R.string.vibrate_on_new_message);
            String alerts = settings.getString(R.string.title_new_message_alerts);
            waitFor("the rows on the screen", () -> onScreen(page, mute) != null && onScreen(page, sound) != null
                    && onScreen(page, vibrate) != null && onScreen(page, alerts) != null);
            View title = onScreen(page, settings.getString(R.string.title_notifications));
            assertTrue("the navbar above the rows", title != null && screenY(title, true) <= screenY(onScreen(page, mute), false));
            tap(page, mute);
            waitFor("the mute choices", () -> latestDialog() != null && latestDialog().isShowing());
            tap(latestDialog().getWindow().getDecorView(), settings.getString(R.string.notifications_mute_one_hour));
            // a list's row takes its tap once the press has shown
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            waitFor("sound, vibrate and their title hidden while muted", () -> onScreen(page, sound) == null && onScreen(page, vibrate) == null
                    && onScreen(page, alerts) == null);
            tap(settings.findViewById(R.id.back_icon));
            assertTrue("the settings' back arrow goes back", settings.isFinishing());
            tap(profile.findViewById(R.id.back_icon));
            assertTrue("the profile's back arrow goes back", profile.isFinishing());
        } finally {
            System.clearProperty("chatserver.experiments");
        }
    }

    /** Taps the row with that title, once it is on the screen (scrolled to), and sets up the screen it opens. */
    private static FragmentWrapperActivity opensScreen(Activity profile, String title) throws InterruptedException {
        View page = profile.getWindow().getDecorView();
        scrolledTo(page, title);
        return SignedInUser.opens(() -> tap(onScreen(page, title)));
    }


    /** A member's app learns the group's name, its new name when another member renames it, and its admin rights; its open list the new picture. */
    @Test
    public void aMembersAppTakesTheGroupsNewName() throws Exception {
        String ann = SignedInUser.register(server, executor, "ann", "ann@example.com", "secret123");
        String cy = SignedInUser.register(server, executor, "cy", "cy@example.com", "secret123");
        SignedInUser.signIn(server, executor, "bob", "bob@example.com", "secret123");
        String bob = CredentialData.getPersistedCredentials(appStorage()).getJid().getIdentifier();
        AndroidCommunicator annClient = SignedInUser.client(server, executor, ann, "ann", "secret123", null);
        Promise<OutgoingXmppStanza> made = annClient.sendStanza(new GroupCreationRequest(null, "Climbers", null, ann, Arrays.asList(bob, cy)));
        waitFor("the group made", made::isDone);
        String group = ((GroupCreationRequest) made.getResult()).getGroup().getIdentifier();
        KikStartGroupFragment app = new KikStartGroupFragment();
        ((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent().inject(app);
        waitFor("bob's app knows the group's name", () -> app.groupManager.getGroupbyJid(group, false) != null
                && "Climbers".equals(app.groupManager.getGroupbyJid(group, false).getDisplayName()));
        annClient.sendStanza(new GroupChangeNameRequest(null, group, "Crag Rats"));
        waitFor("bob's app takes the new name", () -> "Crag Rats".equals(app.groupManager.getGroupbyJid(group, false).getDisplayName()));
        // ann makes bob an admin, then takes it back: his app takes each change
        for (kik.core.profile.GroupManager.PermissionChange change : kik.core.profile.GroupManager.PermissionChange.values()) {
            waitFor(change + " sent", annClient.sendStanza(new kik.core.net.outgoing.ChangeMemberAdminStatusRequest(null, bob, group, change))::isDone);
            waitFor("bob's app takes the " + change, () -> app.groupManager.getGroupbyJid(group, false).isCurrentUserAdmin()
                    == (change == kik.core.profile.GroupManager.PermissionChange.PROMOTE));
        }
        // with bob's list open (ann a friend, so the group is a row on it), ann uploads a picture for the group:
        // its row shows it, with no new message
        SignedInUser.addFriend(ann);
        waitFor("ann's word", annClient.sendStanza(kik.core.net.outgoing.OutgoingMessageStanza.createGroupMessage(
                kik.core.datatypes.Message.outgoingTextMessage("hi all", group), null))::isDone);
        lynx.remix.chat.activity.ConversationsActivity list = SignedInUser.openList();
        ListView convos = list.findViewById(R.id.conversation_list);
        laidOut(convos, "Crag Rats");
        android.graphics.Bitmap uploaded = SignedInUser.putPicture(server, "group-pic/" + group, ann);
        waitFor("the group's picture on its row", () -> SignedInUser.rowShows(convos, "Crag Rats", uploaded));
        // cy, another member, replaces it: the row shows the new picture (it has a new time on the server)
        android.graphics.Bitmap replaced = SignedInUser.putPicture(server, "group-pic/" + group, cy);
        waitFor("the group's new picture on its row", () -> SignedInUser.rowShows(convos, "Crag Rats", replaced));
        annClient.teardown();
    }

    /**
     * A member whom an admin has just removed from the group leaves it from the group's profile menu; the
     * server, where she is no longer a member, refuses the leave: the loading spinner goes (it stayed).
     */
    @Test
    public void aRemovedMemberLeavesTheGroup() throws Exception {
        String bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "secret123");
        String cy = SignedInUser.register(server, executor, "cy", "cy@example.com", "secret123");
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        String ann = CredentialData.getPersistedCredentials(appStorage()).getJid().getIdentifier();
        AndroidCommunicator bobClient = SignedInUser.client(server, executor, bob, "bob", "secret123", null);
        Promise<OutgoingXmppStanza> made = bobClient.sendStanza(new GroupCreationRequest(null, "Climbers", null, bob, Arrays.asList(ann, cy)));
        waitFor("the group made", made::isDone);
        String group = ((GroupCreationRequest) made.getResult()).getGroup().getIdentifier();
        KikStartGroupFragment app = new KikStartGroupFragment();
        ((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent().inject(app);
        waitFor("ann's app knows the group", () -> app.groupManager.getGroupbyJid(group, false) != null);
        waitFor("bob removes ann", bobClient.sendStanza(kik.core.net.outgoing.KickBanFromGroupRequest.requestKickUser(null, ann, group))::isDone);

        // the group's chat, whose title opens the group's profile; its menu offers to leave the group
        KActivityLauncher.makeDescriptor(new KikChatFragment.FragmentBundle().setJid(group),
                Robolectric.buildActivity(Activity.class).setup().get()).startForResult();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        FragmentWrapperActivity profile = SignedInUser.opens(() -> tap(chat.findViewById(R.id.title_view)));
        tap(profile.findViewById(R.id.overflow_menu));
        tap(latestDialog().getWindow().getDecorView(), profile.getString(R.string.leave_group));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitFor("its confirmation", () -> latestDialog() != null && latestDialog().isShowing()
                && viewWithText(latestDialog().getWindow().getDecorView(), profile.getString(R.string.are_sure_leave_convo)) != null);
        tap(((android.support.v7.app.AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the loading spinner", () -> spinner() != null);
        android.app.Dialog spinner = spinner();
        waitFor("the spinner gone once the server answers", () -> !spinner.isShowing());
        bobClient.teardown();
    }

    /**
     * A private group's invite opens its preview while the app cannot reach the server: the lookup fails and the
     * connection error offers Retry; with the network back, Retry shows the group's name in the header (it stayed blank).
     */
    @Test
    public void privateGroupPreviewShowsTheGroupAfterRetry() throws Exception {
        String bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "secret123");
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        String ann = CredentialData.getPersistedCredentials(appStorage()).getJid().getIdentifier();
        AndroidCommunicator bobClient = SignedInUser.client(server, executor, bob, "bob", "secret123", null);
        Promise<OutgoingXmppStanza> made = bobClient.sendStanza(new GroupCreationRequest(null, "Hikers", null, bob, java.util.Collections.emptyList()));
        waitFor("the group made", made::isDone);
        String group = ((GroupCreationRequest) made.getResult()).getGroup().getIdentifier();
        Promise<OutgoingXmppStanza> code = bobClient.sendStanza(new kik.core.net.outgoing.GetGroupKikCodeRequest(null, group));
        waitFor("its code", code::isDone);
        bobClient.teardown();
        // the invite as a scanned code gives it
        String invite = java.util.Base64.getUrlEncoder().encodeToString(((kik.core.net.outgoing.GetGroupKikCodeRequest) code.getResult())
                .getInviteCode().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();

        // the network is gone: ann's connection drops and a new one is refused
        int refused;
        try (java.net.ServerSocket gone = new java.net.ServerSocket(0)) {
            refused = gone.getLocalPort();
        }
        android.content.SharedPreferences settings = RuntimeEnvironment.getApplication()
                .getSharedPreferences(lynx.remix.chat.AndroidCoreFactory.SERVER_SETTINGS, android.content.Context.MODE_PRIVATE);
        settings.edit().putInt(lynx.remix.net.SettingsUrlConstants.KEY_CHAT_PORT, refused).commit();
        server.dropConnections(ann);
        FragmentWrapperActivity preview = SignedInUser.opens(() -> new lynx.remix.chat.vm.KikNavigator(list).navigateTo(
                new lynx.remix.chat.vm.profile.DisplayOnlyPrivateGroupProfileViewModel(BareJid.fromString(group), invite)));
        String retry = preview.getString(R.string.title_retry);
        waitFor("the connection error with Retry", () -> latestDialog() != null && latestDialog().isShowing()
                && viewWithText(latestDialog().getWindow().getDecorView(), retry) != null);

        // the network is back; Retry finds the group
        settings.edit().putInt(lynx.remix.net.SettingsUrlConstants.KEY_CHAT_PORT, server.getPort()).commit();
        tap(latestDialog().getWindow().getDecorView(), retry);
        TextView name = preview.findViewById(R.id.profile_name);
        waitFor("the group's name in the header", () -> "Hikers".contentEquals(name.getText()));
    }

    /** The loading spinner shown last, or null. */
    private static android.app.Dialog spinner() {
        android.app.Dialog found = null;
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof android.app.ProgressDialog) {
                found = shown;
            }
        }
        return found;
    }

    /** A field of the group as the chat server stand-in holds it (members, admins, banned, name). */
    @SuppressWarnings("unchecked")
    private <T> T serverGroupField(KikGroup group, String field) {
        try {
            Field groups = ChatServer.class.getDeclaredField("groups");
            groups.setAccessible(true);
            Object g = ((Map<String, ?>) groups.get(server)).get(group.getBareJid().toString());
            Field f = g.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return (T) f.get(g);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the text view's last letter where it lays it out, as a finger does (through the window). */
    private static void tapLastLetter(View words) {
        android.text.Layout layout = ((TextView) words).getLayout();
        int last = ((TextView) words).getText().length() - 1, line = layout.getLineForOffset(last), at[] = new int[2];
        words.getLocationInWindow(at);
        float x = at[0] + words.getPaddingLeft() + (layout.getPrimaryHorizontal(last) + layout.getLineRight(line)) / 2;
        float y = at[1] + words.getPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(0, 0, action, x, y, 0);
            words.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Taps the profile's action row with that title. */
    private static void tapAction(Activity profile, String title) throws InterruptedException {
        View page = profile.getWindow().getDecorView();
        scrolledTo(page, title);
        tap(onScreen(page, title));
    }

    /** Taps the member's row in the members list, picks the option from its menu and confirms it. */
    private static void memberOption(ListView rows, String member, int option) throws Exception {
        scrolledTo(rows.getRootView(), member);
        tap(onScreen(rows.getRootView(), member));
        // a list's row takes its tap once the press has shown
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        String title = rows.getContext().getString(option);
        View menu = latestWindow();
        waitFor(title + " offered for " + member, () -> onScreen(menu, title) != null);
        tap(onScreen(menu, title));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
    }

    /** The root view of the window shown last (a popup menu's too). */
    @SuppressWarnings("unchecked")
    private static View latestWindow() throws ReflectiveOperationException {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        java.util.List<View> shown = (java.util.List<View>) views.get(global.getMethod("getInstance").invoke(null));
        return shown.get(shown.size() - 1);
    }


    /** The members of the group as the chat server stand-in holds them. */
    @SuppressWarnings("unchecked")
    private Set<String> serverMembers(String groupJid) throws Exception {
        Field groups = ChatServer.class.getDeclaredField("groups");
        groups.setAccessible(true);
        Object g = ((Map<String, ?>) groups.get(server)).get(groupJid);
        assertFalse("the group is on the server", g == null);
        Field members = g.getClass().getDeclaredField("members");
        members.setAccessible(true);
        return (Set<String>) members.get(g);
    }
}
