package lynx.remix.chat.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static lynx.remix.chat.SignedInUser.latestDialog;
import static lynx.remix.chat.SignedInUser.tap;
import static lynx.remix.chat.SignedInUser.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;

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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import chatserver.ChatServer;
import kik.core.CredentialData;
import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.datatypes.Message;
import kik.core.interfaces.IConversation;
import kik.core.net.outgoing.OutgoingMessageStanza;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.fragment.KikStartGroupFragment;
import lynx.remix.chat.vm.KikNavigator;
import lynx.remix.chat.vm.profile.ProfileBuilder;

/**
 * At the display's size and by touch: a user reported from their profile's menu ("Report user"): the reason row
 * tapped ticks its round button and its reason reaches the chat server stand-in, and the history box, ticked as the
 * report includes the chat's messages by default, sends them. A group is reported from its group profile (the group
 * report: its own reasons, the group's jid).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class ReportJobTest {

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
    public void userReportedFromTheirProfileReachesTheServer() throws Exception {
        String bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "bobpass");
        SignedInUser.signIn(server, executor, "alice", "alice@example.com", "alicepass");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).create().get();
        String alice = CredentialData.getPersistedCredentials(intro._storage).getJid().getIdentifier();
        // bob, a friend, writes; the app holds his message
        SignedInUser.addFriend(bob);
        Promise<?> sent = SignedInUser.client(server, executor, bob, "bob", "bobpass", null)
                .sendStanza(OutgoingMessageStanza.createMessage(Message.outgoingTextMessage("hi alice", alice), null));
        waitFor("bob's message sent", sent::isDone);
        KikChatFragment graph = new KikChatFragment();
        ((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent().inject(graph);
        IConversation conversations = (IConversation) field(graph, "_conversation");
        waitFor("bob's message held", () -> {
            ConversationInfoHolder chat = conversations.getConversation(bob);
            return chat != null && !chat.getDialogue().isEmpty();
        });
        // alice answers in his chat: her line goes in the report as hers
        new KikNavigator(intro).navigateTo(new lynx.remix.chat.vm.DummyChatViewModel(bob, null, true));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, SignedInUser.startedScreen(ChatActivity.class)).setup().get();
        ((android.widget.EditText) chat.findViewById(R.id.txt_new_message)).setText("hi bob");
        tap(chat.findViewById(R.id.button_send_message));
        waitFor("alice's line held", () -> conversations.getConversation(bob).getDialogue().stream().anyMatch(Message::isOutgoing));

        // his profile's menu icon opens the menu, which offers the report
        FragmentWrapperActivity profile = openProfile(ProfileBuilder.init(BareJid.fromString(bob)).build());
        Dialog report = reportDialog(profile, profile.getString(R.string.title_report_user));
        View page = report.getWindow().getDecorView();
        // the history box shows ticked, as the report includes the history unless it is tapped off
        CompoundButton history = report.findViewById(R.id.gran_report_checkbox);
        assertTrue("history box ticked at first", history.isChecked());
        tap(history);
        assertFalse("history box unticked after a tap", history.isChecked());
        tap(history);
        assertTrue("history box ticked again", history.isChecked());
        // the spam row ticks its button (and only its)
        tap(page, profile.getString(R.string.report_spam_spambot));
        assertTrue(((CompoundButton) report.findViewById(R.id.option2_radio_btn)).isChecked());
        assertFalse(((CompoundButton) report.findViewById(R.id.option1_radio_btn)).isChecked());
        String xml = send(report);
        assertTrue(xml, xml.contains(bob.substring(0, bob.indexOf('@'))));
        assertTrue(xml, xml.contains("<comment>spam</comment>"));
        assertTrue("the history sent: " + xml, xml.matches("(?s).*from=\"" + bob + "\"[^>]*>hi alice<.*"));
        assertTrue("alice's line as hers: " + xml, xml.matches("(?s).*from=\"" + alice + "\"[^>]*>hi bob<.*"));
        // the thanks' "Keep chat" blocks bob and keeps his chat in the list
        String keep = profile.getString(R.string.title_keep_chat);
        waitFor("the thanks", () -> SignedInUser.onScreen(latestDialog().getWindow().getDecorView(), keep) != null);
        tap(latestDialog().getWindow().getDecorView(), keep);
        SignedInUser.laidOut(SignedInUser.openList().findViewById(R.id.conversation_list), "bob");
    }

    /** A group: its profile's menu offers "Report group", whose dialog sends the group's report (offensive). */
    @Test
    public void groupReportedFromItsProfileReachesTheServer() throws Exception {
        String bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "bobpass");
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        // ann makes the group "Climbers" with bob, with the managers that the start-a-group screen uses
        KikStartGroupFragment startGroup = new KikStartGroupFragment();
        ((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent().inject(startGroup);
        Promise<KikContact> added = ((kik.core.interfaces.IProfile) field(startGroup, "profile"))
                .requestAddContact(Jid.fromString(bob));
        waitFor("bob added", () -> added.isDone() || added.getFailureReason() != null);
        Promise<KikGroup> made = ((kik.core.interfaces.IGroupManager) field(startGroup, "groupManager"))
                .createGroup("Climbers", null, null, Collections.singleton(BareJid.fromString(bob)));
        waitFor("the group made", () -> made.isDone() || made.getFailureReason() != null);
        KikGroup group = made.getResult();
        // its profile, opened as the program opens a group in the roster
        FragmentWrapperActivity profile = openProfile(ProfileBuilder.init(group.getBareJid())
                .myMemberPermissions(group.getCurrentUserPermissions()).build());
        Dialog report = reportDialog(profile, profile.getString(R.string.title_report_group, "Climbers"));
        tap(report.getWindow().getDecorView(), profile.getString(R.string.report_group_offensive));
        assertTrue(((CompoundButton) report.findViewById(R.id.option2_radio_btn)).isChecked());
        String xml = send(report);
        assertTrue(xml, xml.contains(group.getBareJid().toString()));
        assertTrue(xml, xml.contains("<comment>offensive</comment>"));
    }

    static FragmentWrapperActivity openProfile(lynx.remix.chat.vm.profile.IProfileViewModel model) throws Exception {
        new KikNavigator(Robolectric.buildActivity(android.app.Activity.class).setup().get()).navigateTo(model);
        waitFor("the profile opens", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /** Taps the profile's menu icon, then the report in the menu; gives the report dialog. */
    static Dialog reportDialog(FragmentWrapperActivity profile, String report) throws Exception {
        View menu = profile.findViewById(R.id.overflow_menu);
        waitFor("menu shown", () -> menu.getVisibility() == View.VISIBLE);
        tap(menu);
        waitFor("the menu", () -> latestDialog() != null && latestDialog().isShowing());
        tap(latestDialog().getWindow().getDecorView(), report);
        // a list's row takes its tap once the press has shown
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitFor("report dialog", () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.gran_report_option1_layout) != null);
        return latestDialog();
    }

    /** Taps the report dialog's report button; gives the report as the chat server stand-in got it. */
    private String send(Dialog report) throws Exception {
        tap(((AlertDialog) report).getButton(DialogInterface.BUTTON_POSITIVE));
        java.lang.reflect.Field f = ChatServer.class.getDeclaredField("reports");
        f.setAccessible(true);
        @SuppressWarnings("unchecked") List<chatserver.Element> reports = (List<chatserver.Element>) f.get(server);
        waitFor("report reached the server", () -> !reports.isEmpty());
        return reports.get(0).toXml();
    }

    private static Object field(Object target, String name) throws Exception {
        java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
