package lynx.remix.deeplinks;

import static lynx.remix.chat.SignedInUser.tap;
import static lynx.remix.chat.SignedInUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import chatserver.ChatServer;
import io.branch.referral.PrefHelper;
import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.net.outgoing.GroupCreationRequest;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.net.outgoing.RegisterRequest;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.IntroActivity;
import lynx.remix.chat.vm.BranchLinkViewModel;
import lynx.remix.chat.vm.KikNavigator;
import lynx.remix.net.communicator.AndroidCommunicator;
import lynx.remix.chat.SignedInUser;

/**
 * The deep links as another app or a web page opens them: a VIEW intent with the manifest's scheme (remix://), resolved
 * by the package manager to its deep link activity, against the chat server stand-in; and a link tapped in a chat,
 * resolved inside the app and relaunched as such a deep link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class DeepLinkJobTest {

    private ChatServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    @Before
    public void startServer() throws Exception {
        server = SignedInUser.startServer();
    }

    @After
    public void stop() {
        server.close();
        executor.shutdownNow();
        // the link library keeps its stored session across the tests of this JVM
        PrefHelper.getInstance(RuntimeEnvironment.getApplication()).setSessionParams("bnc_no_value");
    }

    private static Intent open(String link, Class<?> expected) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertNotNull("nothing handles " + link, info);
        assertEquals(expected.getName(), info.activityInfo.name);
        return view.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** Registers an account on the server the way a registering client does; returns its jid. */
    private String register(String username, String passkey) throws Exception {
        AndroidCommunicator c = SignedInUser.connection(server, executor);
        Promise<OutgoingXmppStanza> p = c.sendStanza(new RegisterRequest(null, username, passkey, null, username, null, null));
        CountDownLatch done = new CountDownLatch(1);
        p.add(new PromiseListener<OutgoingXmppStanza>() {
            @Override public void done() { done.countDown(); }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        c.requestDisconnection();
        return ((RegisterRequest) p.getResult()).getNode() + "@" + ChatServer.USER_DOMAIN;
    }

    /** Creates the link's activity for a user signed in on this device, whose connection is started. */
    private <T extends DeepLinkActivity> ActivityController<T> signedIn(Class<T> type, Intent view) throws Exception {
        String jid = register("alice", "alicekey");
        ActivityController<T> controller = Robolectric.buildActivity(type, view).create();
        new CredentialData(Jid.fromString(jid), "alice", "alicesha", null, "alicekey").persist(controller.get()._storage);
        ((KikApplication) RuntimeEnvironment.getApplication()).startKikCommunicator();
        return controller;
    }

    /** The screens the link started, in the order they were started. */
    private static List<Intent> startedBy(android.app.Activity link, int atLeast) throws InterruptedException {
        List<Intent> started = new ArrayList<>();
        waitFor(atLeast + " screens", () -> {
            Intent next;
            while ((next = shadowOf(link).getNextStartedActivity()) != null) {
                started.add(0, next);
            }
            return started.size() >= atLeast;
        });
        return started;
    }

    private static String screen(Intent intent) {
        String fragment = intent.getStringExtra("lynx.remix.util.FragmentBundle.FragmentClass");
        return intent.getComponent().getShortClassName() + (fragment == null ? "" : " " + fragment.substring(fragment.lastIndexOf('.') + 1));
    }

    @Test
    public void profileLinkOpensTheUserProfileOverTheConversationsList() throws Exception {
        register("bob", "bobkey");
        ChatInfoDeepLinkActivity link = signedIn(ChatInfoDeepLinkActivity.class,
                open("remix://u/bob", ChatInfoDeepLinkActivity.class)).start().postCreate(null).resume().visible().get();
        List<Intent> started = startedBy(link, 2);
        // the conversations list is the new task's root; the profile opens when the server has answered the lookup,
        // which may come before or after the list was started
        Intent list = started.get(0).getComponent().getShortClassName().endsWith("ConversationsActivity") ? started.get(0) : started.get(1);
        Intent profile = list == started.get(0) ? started.get(1) : started.get(0);
        assertEquals(".chat.activity.ConversationsActivity KikConversationsFragment", screen(list));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                list.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals(".chat.activity.FragmentWrapperActivity MvvmFragment", screen(profile));
        assertEquals(R.layout.chat_user_profile_view, profile.getIntExtra("NavigationBundle.LAYOUT_RESOURCE", 0));
    }

    @Test
    public void groupSearchLinkOpensTheSearchForTheTagWithTheIntroOnTop() throws Exception {
        String bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "secret123");
        AndroidCommunicator bobClient = SignedInUser.client(server, executor, bob, "bob", "secret123", null);
        Promise<OutgoingXmppStanza> made = bobClient.sendStanza(new GroupCreationRequest(null, "Cats", "#cats", null,
                Collections.emptyList()));
        waitFor("the group made", made::isDone);
        bobClient.teardown();
        PublicGroupDeepLinkActivity link = signedIn(PublicGroupDeepLinkActivity.class,
                open("remix://gs/cats", PublicGroupDeepLinkActivity.class)).start().postCreate(null).resume().visible().get();
        List<Intent> started = startedBy(link, 3);
        assertEquals(".chat.activity.ConversationsActivity KikConversationsFragment", screen(started.get(0)));
        assertEquals(".chat.activity.FragmentWrapperActivity PublicGroupSearchFragment", screen(started.get(1)));
        assertEquals("cats", started.get(1).getStringExtra("hashtagSearch"));
        // a user who never saw the public groups tutorial gets its intro above the search
        assertEquals(".chat.activity.FragmentWrapperActivity PublicGroupIntroFragment", screen(started.get(2)));
        // the search beneath starts its search; the server answers while the intro over it is read, before the search
        // has ever shown; the intro accepted, the search shows the group found
        ActivityController<FragmentWrapperActivity> search = Robolectric.buildActivity(FragmentWrapperActivity.class,
                started.get(1)).create().start();
        FragmentWrapperActivity intro = Robolectric.buildActivity(FragmentWrapperActivity.class, started.get(2)).setup().get();
        waitFor("the search answered", () -> server.getXiphiasCallCount("mobile.groups.v1.GroupSearch/FindGroups") == 1);
        tap(intro.findViewById(R.id.public_group_intro_accept_btn));
        assertTrue(intro.isFinishing());
        SignedInUser.laidOut(search.postCreate(null).resume().visible().get().getWindow().getDecorView(), "Cats");
    }

    @Test
    public void settingsLinkOpensOwnProfileWithTheEmojiStatusTip() throws Exception {
        UserProfileDeepLinkActivity link = signedIn(UserProfileDeepLinkActivity.class,
                open("remix://settings/emojistatus", UserProfileDeepLinkActivity.class)).start().postCreate(null).resume().visible().get();
        List<Intent> started = startedBy(link, 2);
        assertEquals(".chat.activity.ConversationsActivity KikConversationsFragment", screen(started.get(0)));
        assertEquals(".chat.activity.FragmentWrapperActivity UserProfileFragment", screen(started.get(1)));
        assertTrue(started.get(1).getBooleanExtra("showEmojiStatusToolTip", false));
    }

    @Test
    public void linkInAChatResolvesInsideTheAppAndRelaunchesItsDeepLink() throws Exception {
        // the link service's latest answer for this link: a profile deep link (no service key is configured, so the
        // session falls back to the latest referring data)
        PrefHelper.getInstance(RuntimeEnvironment.getApplication())
                .setSessionParams("{\"$deeplink_path\":\"remix://u/bob\",\"~referring_link\":\"https://links.example/bob\"}");
        android.app.Activity chat = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        new KikNavigator(chat).navigateTo(new BranchLinkViewModel("https://links.example/bob"), false);
        Intent resolve = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InternalDeeplinkActivity.class.getName(), resolve.getComponent().getClassName());

        InternalDeeplinkActivity resolver = Robolectric.buildActivity(InternalDeeplinkActivity.class, resolve).setup().get();
        Intent relaunch = startedBy(resolver, 1).get(0);
        assertTrue(resolver.isFinishing());
        assertEquals(Uri.parse("remix://u/bob"), relaunch.getData());
        assertTrue(relaunch.getBooleanExtra(DeepLinkActivity.INTENT_EXTRA_IS_DEFERRED_RELAUNCH, false));
        assertEquals(ChatInfoDeepLinkActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(relaunch, 0).activityInfo.name);
    }

    /** A native: link tapped in a chat relaunches its whole name under the kik- scheme. */
    @Test
    public void nativeLinkInAChatRelaunchesUnderTheKikScheme() throws Exception {
        android.app.Activity chat = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        new KikNavigator(chat).navigateTo(lynx.remix.chat.vm.BrowserLinkViewModel.Builder.init("native://game").build(), false);
        assertEquals(Uri.parse("kik-game://"), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }

    @Test
    public void loggedOutUserIsSentToTheLauncher() throws Exception {
        Intent view = open("remix://u/alice", ChatInfoDeepLinkActivity.class);
        ChatInfoDeepLinkActivity link = Robolectric.buildActivity(ChatInfoDeepLinkActivity.class, view).setup().get();
        waitFor("next screen", () -> shadowOf(link).peekNextStartedActivity() != null);
        Intent next = shadowOf(link).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
    }
}
