package lynx.remix.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static lynx.remix.chat.SignedInUser.onScreen;
import static lynx.remix.chat.SignedInUser.tap;
import static lynx.remix.chat.SignedInUser.viewWithText;
import static lynx.remix.chat.SignedInUser.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.fenterex.events.Promise;
import com.selrenix.ecosystem.Kin;
import com.selrenix.ecosystem.common.Observer;
import com.selrenix.ecosystem.common.model.Balance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import chatserver.ChatServer;
import kik.core.CredentialData;
import kik.core.datatypes.KikContact;
import kik.core.interfaces.IStorage;
import kik.core.net.outgoing.GroupCreationRequest;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.util.KikGroupUtils;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.activity.ChatActivity;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.IntroActivity;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.vm.tipping.IGroupTippingButtonViewModel;
import lynx.remix.databinding.KinTipButtonBinding;
import lynx.remix.net.communicator.AndroidCommunicator;

/**
 * J37: another user starts a public group (#climbers) on his own client; the public group search screen, searching
 * "climb", gets it from the chat server stand-in's group search as a related group, and the signed-in user opens it
 * (its profile counts its members out of the groups' maximum) and joins it; the group takes Kin tips, and its chat
 * shows the Kin tip button (J47), which, tapped with no Kin in the wallet, takes its no-Kin state, and with Kin opens
 * the tipping screen; the back arrows of the search screen, the tipping screen and the chat go back. The search's first
 * row shows below its field, and with the server gone a search reads as searching, then as timed out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class PublicGroupSearchJobTest {

    private ChatServer server;
    private ExecutorService executor;

    @Before
    public void startServer() throws Exception {
        server = SignedInUser.startServer();
        executor = Executors.newCachedThreadPool();
    }

    @After
    public void stop() {
        ReflectionHelpers.setStaticField(Kin.class, "balance", BigDecimal.ZERO);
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
    public void aPublicGroupIsFoundByPartOfItsHashtag() throws Exception {
        String bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "secret123");
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        String ann = CredentialData.getPersistedCredentials(appStorage()).getJid().getIdentifier();

        // bob starts the public group #climbers, one whose admins and messages take Kin tips, on his own client
        AndroidCommunicator bobClient = SignedInUser.client(server, executor, bob, "bob", "secret123", null);
        System.setProperty("chatserver.kinGroups", "#climbers");
        Promise<OutgoingXmppStanza> made = bobClient.sendStanza(new GroupCreationRequest(null, "Climbers", "#climbers", null,
                Collections.emptyList()));
        try {
            waitFor("the group made", () -> made.isDone() || made.getFailureReason() != null);
        } finally {
            System.clearProperty("chatserver.kinGroups");
        }
        String group = ((GroupCreationRequest) made.getResult()).getGroup().getIdentifier();
        bobClient.teardown();

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // the search screen's back arrow leaves it
        KActivityLauncher.makeDescriptor(new PublicGroupSearchFragment.FragmentBundle(), list).startForResult();
        FragmentWrapperActivity left = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        tap(left.findViewById(R.id.back_button));
        assertTrue("the search screen's back arrow", left.isFinishing());

        KActivityLauncher.makeDescriptor(new PublicGroupSearchFragment.FragmentBundle().setSearch("climb"), list)
                .startForResult();
        FragmentWrapperActivity search = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(search.getCurrentFragment() instanceof PublicGroupSearchFragment);
        RecyclerView results = search.findViewById(R.id.public_groups_recycler);
        // the searched row, the "related" header and #climbers
        waitFor("the search's answer", () -> results.getAdapter() != null && results.getAdapter().getItemCount() == 3);
        View field = search.findViewById(R.id.floating_search_bar);
        assertTrue("the first row below the search field", SignedInUser.screenY(results.getChildAt(0), false)
                >= SignedInUser.screenY(field, true));
        // the navbar's title and back button; a tap into the search field hides them
        assertEquals(search.getString(R.string.public_groups_title),
                ((android.widget.TextView) search.findViewById(R.id.title_view)).getText().toString());
        View back = search.findViewById(R.id.back_button);
        ((lynx.remix.chat.view.TransitionableSearchBarViewImpl) search.findViewById(R.id.floating_search_bar)).getSearchField().requestFocus();
        waitFor("the back button disabled", () -> !back.isEnabled());

        // ann taps the group: its profile loads with its members and offers Join, which takes her into it on the
        // server and opens its chat, where the join shows as a status line
        tap(search.getWindow().getDecorView(), "Climbers");
        waitFor("the group's profile opens", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        FragmentWrapperActivity profile = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        String join = profile.getString(R.string.join_public_groups_title);
        waitFor("Join on the screen", () -> onScreen(profile, join) != null);
        // its one member out of the groups' maximum (the server's, 50)
        assertNotNull(viewWithText(profile.findViewById(android.R.id.content), profile.getString(R.string.group_members_of_max, 1, 50)));
        tap(onScreen(profile, join));
        waitFor("ann in the group on the server", () -> serverMembers(group).contains(ann));
        Intent[] toChat = new Intent[1];
        waitFor("the group's chat opens", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && ChatActivity.class.getName().equals(next.getComponent().getClassName())) {
                toChat[0] = next;
            }
            return toChat[0] != null;
        });
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, toChat[0]).setup().get();
        waitFor("the join on the screen", () -> onScreen(chat, "ann has joined the chat") != null);

        // J47: the group takes Kin tips, and its chat shows the Kin tip button
        View tip = chat.findViewById(R.id.kin_tip_button);
        waitFor("the tip button", () -> tip.getVisibility() == View.VISIBLE);
        tap(tip);
        // the first-commit button looks the same in its no-Kin state, so the state is read from its binding
        IGroupTippingButtonViewModel button = ((KinTipButtonBinding) tip.getTag(R.id.dataBinding)).getModel();
        waitFor("no Kin to tip", () -> button.getTipButtonState().toBlocking().first() == IGroupTippingButtonViewModel.TipButtonState.NO_KIN_ERROR);

        // with Kin in the wallet (the stand-in wallet is never credited, so it is put there) the tip button opens the
        // tipping screen: its confirm button reads Tip, and its back arrow, then the chat's, go back
        ReflectionHelpers.setStaticField(Kin.class, "balance", BigDecimal.TEN);
        for (Observer<Balance> wallet : ReflectionHelpers.<List<Observer<Balance>>>getStaticField(Kin.class, "balanceObservers")) {
            wallet.onChanged(new Balance(BigDecimal.TEN));
        }
        FragmentWrapperActivity tipping = SignedInUser.opens(() -> tap(tip));
        SignedInUser.laidOut(tipping.getWindow().getDecorView(), tipping.getString(R.string.group_tipping_confirm_button));
        tap(tipping.findViewById(R.id.topbar_back_button));
        assertTrue("the tipping screen's back arrow", tipping.isFinishing());
        tap(chat.findViewById(R.id.back_button_layout));
        assertTrue("the chat's back arrow", chat.isFinishing());

        // with the server gone, a new search's first row reads that it is searching, then that it timed out
        server.close();
        ((lynx.remix.chat.view.TransitionableSearchBarViewImpl) field).getSearchField().setText("hiking");
        SignedInUser.laidOut(search.getWindow().getDecorView(), search.getString(R.string.public_group_searching));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        SignedInUser.laidOut(search.getWindow().getDecorView(), search.getString(R.string.public_group_search_timed_out));
        assertTrue("the retry icon", search.findViewById(R.id.retry_icon).getHeight() > 0);
    }

    /** The members of the group as the chat server stand-in holds them. */
    @SuppressWarnings("unchecked")
    private Set<String> serverMembers(String groupJid) {
        try {
            Field groups = ChatServer.class.getDeclaredField("groups");
            groups.setAccessible(true);
            Object g = ((Map<String, ?>) groups.get(server)).get(groupJid);
            Field members = g.getClass().getDeclaredField("members");
            members.setAccessible(true);
            return (Set<String>) members.get(g);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
