package lynx.remix.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static lynx.remix.chat.SignedInUser.chooseFromDialogs;
import static lynx.remix.chat.SignedInUser.latestDialog;
import static lynx.remix.chat.SignedInUser.startedScreen;
import static lynx.remix.chat.SignedInUser.viewWithText;
import static lynx.remix.chat.SignedInUser.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fenterex.events.Promise;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.view.View;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import kik.core.datatypes.Message;
import kik.core.net.incoming.IncomingChatMessage;
import kik.core.net.incoming.IncomingReceiptMessage;
import kik.core.datatypes.Receipt;
import kik.core.net.outgoing.OutgoingMessageStanza;
import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.fragment.MissedConversationsFragment;
import lynx.remix.chat.fragment.MvvmFragment;
import lynx.remix.chat.fragment.NotificationsFragment;

import chatserver.ChatServer;
import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.net.outgoing.RegisterRequest;
import lynx.remix.R;
import lynx.remix.chat.AndroidCoreFactory;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.fragment.KikConversationsFragment;
import lynx.remix.chat.fragment.SimpleFragmentWrapperActivity;
import lynx.remix.chat.view.ValidateableInputView;
import lynx.remix.chat.fragment.SimpleFragmentWrapperActivity;
import lynx.remix.chat.view.ValidateableInputView;

/**
 * J18: a user reported from their profile (reached from the list's search): the profile's menu offers "Report user",
 * the report dialog's reason and report button send the report to the chat server stand-in. A group is reported from
 * its group profile (the group report: its own reasons, the group's jid, no block).
 *
 * (helpers as in ConversationsJobTest) The conversation list and a chat as a user reaches them: users registered on the chat server stand-in, one logs in
 * through the app's login screen and the launcher opens the conversations list; a message from the other user waits
 * among the new chats, opens in the chat screen, and the reply typed there reaches the other user's client; the chat
 * is muted from its notification settings; the list's search finds a user by username.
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

    /** Registers an account on the server as the registration screen does: the passkey derived for the username. */
    private String register(String username, String password) throws Exception {
        return SignedInUser.register(server, executor, new RegisterRequest(null, username, passkey(username, password), null, username, null, null));
    }

    private static String passkey(String username, String password) {
        return CredentialData.passkeyFor(sha1(password), username);
    }

    private static String sha1(String s) {
        return new AndroidCoreFactory(RuntimeEnvironment.getApplication()).createSha1Provider().getSHA1Digest(s);
    }

    /** Logs in through the welcome screen's login screen; the launcher then opens the conversations list. */
    private ConversationsActivity logInAndOpenList(String username, String password) throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent welcomeIntent = shadowOf(intro).getNextStartedActivity();
        KikWelcomeFragmentActivity welcome = Robolectric.buildActivity(KikWelcomeFragmentActivity.class, welcomeIntent).setup().get();
        welcome.findViewById(R.id.login_button).performClick();
        Intent loginIntent = shadowOf(welcome).getNextStartedActivity();
        SimpleFragmentWrapperActivity login = Robolectric.buildActivity(SimpleFragmentWrapperActivity.class, loginIntent).setup().get();
        ((ValidateableInputView) login.findViewById(R.id.username_or_email_field)).setText(username);
        ((ValidateableInputView) login.findViewById(R.id.password_field)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        waitFor("login", login::isFinishing);
        assertTrue(CredentialData.isAuthed(intro._storage));
        shadowOf(intro).receiveResult(welcomeIntent, android.app.Activity.RESULT_OK, null);
        Intent listIntent = shadowOf(intro).getNextStartedActivity();
        assertEquals(ConversationsActivity.class.getName(), listIntent.getComponent().getClassName());
        return Robolectric.buildActivity(ConversationsActivity.class, listIntent).setup().get();
    }

    @Test
    public void userReportedFromTheirProfileReachesTheServer() throws Exception {
        String bob = register("bob", "bobpass");
        register("alice", "alicepass");
        ConversationsActivity list = logInAndOpenList("alice", "alicepass");
        EditText search = list.findViewById(R.id.search_bar_search_field);
        search.setText("bob");
        RecyclerView results = list.findViewById(R.id.chat_search_results);
        // the row shows once the lookup is answered and its name is bound
        waitFor("bob found", () -> {
            if (results.getAdapter() == null || results.getAdapter().getItemCount() == 0) {
                return false;
            }
            results.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            results.layout(0, 0, 480, 800);
            return viewWithText(results, "bob") != null;
        });
        ((View) viewWithText(results, "bob").getParent()).performClick();
        waitFor("profile opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        FragmentWrapperActivity profile = Robolectric.buildActivity(FragmentWrapperActivity.class,
                startedScreen(FragmentWrapperActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the profile's menu offers the report
        View menu = profile.findViewById(R.id.overflow_menu);
        waitFor("menu shown", () -> menu != null && menu.getVisibility() == View.VISIBLE);
        menu.performClick();
        String reportUser = profile.getString(R.string.title_report_user);
        waitFor("report offered", () -> chooseFromDialogs(reportUser));
        // the report dialog: the first reason, then its report button
        waitFor("report dialog", () -> latestDialog() != null && latestDialog().findViewById(R.id.gran_report_option1_layout) != null);
        android.app.Dialog report = latestDialog();
        report.findViewById(R.id.gran_report_option1_layout).performClick();
        ((android.support.v7.app.AlertDialog) report).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        java.lang.reflect.Field f = ChatServer.class.getDeclaredField("reports");
        f.setAccessible(true);
        @SuppressWarnings("unchecked") List<chatserver.Element> reports = (List<chatserver.Element>) f.get(server);
        waitFor("report reached the server", () -> !reports.isEmpty());
        String xml = reports.get(0).toXml();
        assertTrue(xml, xml.contains(bob.substring(0, bob.indexOf('@'))));
        assertTrue(xml, xml.contains("unwanted"));
    }

    /** J18, a group: its profile's menu offers "Report group", whose dialog sends the group's report (offensive). */
    @Test
    public void groupReportedFromItsProfileReachesTheServer() throws Exception {
        String bob = register("bob", "bobpass");
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        // ann makes the group "Climbers" with bob, with the managers that the start-a-group screen uses
        lynx.remix.chat.fragment.KikStartGroupFragment startGroup = new lynx.remix.chat.fragment.KikStartGroupFragment();
        ((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent().inject(startGroup);
        Promise<kik.core.datatypes.KikContact> added = ((kik.core.interfaces.IProfile) field(startGroup, "profile"))
                .requestAddContact(Jid.fromString(bob));
        waitFor("bob added", () -> added.isDone() || added.getFailureReason() != null);
        Promise<kik.core.datatypes.KikGroup> made = ((kik.core.interfaces.IGroupManager) field(startGroup, "groupManager"))
                .createGroup("Climbers", null, null, java.util.Collections.singleton(com.fenterex.core.network.xmpp.jid.BareJid.fromString(bob)));
        waitFor("the group made", () -> made.isDone() || made.getFailureReason() != null);
        kik.core.datatypes.KikGroup group = made.getResult();
        // its profile, opened as the program opens a group in the roster
        android.app.Activity list = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        new lynx.remix.chat.vm.KikNavigator(list).navigateTo(lynx.remix.chat.vm.profile.ProfileBuilder.init(group.getBareJid())
                .myMemberPermissions(group.getCurrentUserPermissions())
                .build());
        waitFor("the profile opens", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        FragmentWrapperActivity profile = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View menu = profile.findViewById(R.id.overflow_menu);
        waitFor("menu shown", () -> menu.getVisibility() == View.VISIBLE);
        menu.performClick();
        String reportGroup = profile.getString(R.string.title_report_group, "Climbers");
        waitFor("report offered", () -> chooseFromDialogs(reportGroup));
        waitFor("report dialog", () -> latestDialog() != null && latestDialog().findViewById(R.id.gran_report_option2_layout) != null);
        android.app.Dialog report = latestDialog();
        report.findViewById(R.id.gran_report_option2_layout).performClick();
        ((android.support.v7.app.AlertDialog) report).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        java.lang.reflect.Field f = ChatServer.class.getDeclaredField("reports");
        f.setAccessible(true);
        @SuppressWarnings("unchecked") List<chatserver.Element> reports = (List<chatserver.Element>) f.get(server);
        waitFor("report reached the server", () -> !reports.isEmpty());
        String xml = reports.get(0).toXml();
        assertTrue(xml, xml.contains(group.getBareJid().toString()));
        assertTrue(xml, xml.contains("offensive"));
    }

    private static Object field(Object target, String name) throws Exception {
        java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
