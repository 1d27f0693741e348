/*
 * Tests the tip button of group messages at two levels. The first two tests build the view model
 * with a fake Kin account manager and drive its tipping state through the shared state subject.
 * The other two start a local chat server, register bob, sign ann in on the app, and have bob
 * create a group with ann. They then drive real activities under Robolectric: the chat screen and
 * its can't-tip dialog, and the group tipping screen and its admin list. Each end-to-end test
 * closes the server and its executor in a finally block.
 */
package lynx.remix.chat.vm.messagetipping;

import static lynx.remix.chat.SignedInUser.latestDialog;
import static lynx.remix.chat.SignedInUser.onScreen;
import static lynx.remix.chat.SignedInUser.startedScreen;
import static lynx.remix.chat.SignedInUser.tap;
import static lynx.remix.chat.SignedInUser.waitFor;
import static lynx.remix.chat.vm.Fakes.answers;
import static lynx.remix.chat.vm.Fakes.fake;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.Promise;
import com.fenterex.kin.IKinAccountsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import chatserver.ChatServer;
import kik.core.CredentialData;
import kik.core.datatypes.Message;
import kik.core.net.outgoing.GroupCreationRequest;
import kik.core.net.outgoing.OutgoingMessageStanza;
import kik.core.net.outgoing.OutgoingXmppStanza;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import lynx.remix.MessageTippingStatusLayout.MessageTippingState;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.activity.ChatActivity;
import lynx.remix.chat.activity.ConversationsActivity;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.IntroActivity;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.GroupTippingFragment;
import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.net.communicator.AndroidCommunicator;
import lynx.remix.storage.AndroidStorage;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/** The tip button of a group message: only on others' messages, enabled while the sender can be tipped and no tip is in flight. */
@RunWith(RobolectricTestRunner.class)
// the navigator's screens load widgets whose static sizes come from the app's resources
@Config(application = KikApplication.class)
public class MessageTippingButtonViewModelTest {
    /**
     * Starts at DEFAULT. JUnit builds a new test instance per method, so each test gets its own
     * subject.
     */
    private final BehaviorSubject<MessageTippingState> state = BehaviorSubject.create(MessageTippingState.DEFAULT);

    /**
     * Builds the view model from the message, an empty stream and the shared state subject, with
     * null as the first argument.
     */
    private MessageTippingButtonViewModel attach(Message message, boolean canBeTipped) {
        MessageTippingButtonViewModel viewModel = new MessageTippingButtonViewModel(null, message, Observable.empty(), state);
        // canUserBeTipped always answers with the canBeTipped value passed to attach.
        IKinAccountsManager kin = fake(IKinAccountsManager.class, null,
                answers("canUserBeTipped", (Function<Object[], Object>) a -> Observable.just(canBeTipped)));
        // the component injects the view model as attach asks it to
        viewModel.attach(fake(CoreComponent.class, null, answers("inject", (Function<Object[], Object>) a -> {
            // Only the view model receives the Kin manager; any other injected target is left
            // alone.
            if (a[0] instanceof MessageTippingButtonViewModel) {
                ((MessageTippingButtonViewModel) a[0]).kinAccountsManager = kin;
            }
            return null;
        })), fake(INavigator.class, null, null));
        return viewModel;
    }

    private static Message incoming() {
        // An incoming message from sender to the group, so it is not one of the user's own
        // messages.
        return Message.incomingTextMessage("hi", "group@groups.example", "sender@talk.example", "uid-1", 1L);
    }

    @Test
    public void enabledWhileTheSenderCanBeTippedAndNoTipIsInFlight() {
        MessageTippingButtonViewModel viewModel = attach(incoming(), true);
        List<Boolean> enabled = new ArrayList<>();
        viewModel.getEnableTipButton().subscribe(enabled::add);
        state.onNext(MessageTippingState.IN_FLIGHT);
        state.onNext(MessageTippingState.COMPLETED);

        // The trace: true at DEFAULT, false while IN_FLIGHT, and true again once COMPLETED.
        assertEquals(Arrays.asList(true, false, true), enabled);
        // toBlocking().first() takes the first value, so the button shows on another member's
        // message.
        assertEquals(true, viewModel.getShowTipButton().toBlocking().first());
    }

    @Test
    public void aSenderWhoCannotBeTippedLeavesTheButtonDisabled() {
        List<Boolean> enabled = new ArrayList<>();
        attach(incoming(), false).getEnableTipButton().subscribe(enabled::add);
        // Only false arrives; the DEFAULT state alone does not enable the button.
        assertEquals(Arrays.asList(false), enabled);
    }

    /**
     * From the start: ann, a member of bob's public group, taps the tip button of bob's message in the group's
     * chat. No one but the device's own wallet holds a Kin account in this build, so bob cannot receive Kin and the
     * tip is refused with the app's "can't tip" dialog before anything is paid.
     */
    @Test
    public void aTipOnAnotherMembersMessageIsRefusedWhenHeCannotReceiveKin() throws Exception {
        // The cached pool runs the client connections that the SignedInUser helpers open.
        ChatServer server = SignedInUser.startServer();
        ExecutorService executor = Executors.newCachedThreadPool();
        try {
            String bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "secret123");
            SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
            // ann's id is read from the credentials that signIn persisted in the app's storage.
            String ann = CredentialData.getPersistedCredentials(new AndroidStorage(RuntimeEnvironment.getApplication()))
                    .getJid().getIdentifier();
            // bob talks to the server through a separate client, not through the app.
            AndroidCommunicator bobClient = SignedInUser.client(server, executor, bob, "bob", "secret123", null);
            Promise<OutgoingXmppStanza> made = bobClient.sendStanza(new GroupCreationRequest(null, "Climbers", "#climbers",
                    bob, Arrays.asList(ann)));
            // waitFor polls until the creation promise is done, because the group id is needed
            // next.
            waitFor("the group made", made::isDone);
            // The promise's result is the request itself, which carries the new group's id.
            String group = ((GroupCreationRequest) made.getResult()).getGroup().getIdentifier();
            // The send is not awaited here; the wait for the text on ann's screen covers it.
            bobClient.sendStanza(OutgoingMessageStanza.createGroupMessage(Message.outgoingTextMessage("hi all", group), null));

            IntroActivity launcher = Robolectric.buildActivity(IntroActivity.class).setup().get();
            // The intro screen's next started intent is the conversations list, which is built
            // from it.
            ConversationsActivity list = Robolectric.buildActivity(ConversationsActivity.class,
                    shadowOf(launcher).getNextStartedActivity()).setup().get();
            KActivityLauncher.makeDescriptor(new KikChatFragment.FragmentBundle().setJid(group), list).startForResult();
            // startedScreen gives the intent that the descriptor launched for ChatActivity.
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, startedScreen(ChatActivity.class)).setup().get();
            waitFor("bob's message on the screen", () -> onScreen(chat, "hi all") != null);
            View bubble = onScreen(chat, "hi all");
            // Climbs from the text's view to the nearest ancestor that holds the disabled tip
            // button, which is the message's row.
            while (bubble.findViewById(R.id.kin_tip_button_disabled) == null) {
                bubble = (View) bubble.getParent();
            }
            tap(bubble.findViewById(R.id.kin_tip_button_disabled));
            String title = chat.getString(R.string.message_tipping_cannot_tip_title);
            // Waits for a showing dialog whose window contains the can't-tip title.
            waitFor("the can't-tip dialog", () -> latestDialog() != null && latestDialog().isShowing()
                    && onScreen(latestDialog().getWindow().getDecorView(), title) != null);
            // bob's client is torn down before the server closes in the finally block.
            bobClient.teardown();
        } finally {
            server.close();
            executor.shutdownNow();
        }
    }

    /**
     * The group tipping screen, opened for a Kin group as the group's tip button opens it: a tap on its selected
     * admin row opens the list of the group's admins, whose rows are on the screen, and a second tap closes it.
     */
    @Test
    public void theTippingScreensAdminRowOpensTheAdminsRowsOnTheScreen() throws Exception {
        // Set before startServer. The value matches the group's "#climbers" name without the hash,
        // and it is cleared in the finally block.
        System.setProperty("chatserver.kinGroups", "climbers");
        ChatServer server = SignedInUser.startServer();
        ExecutorService executor = Executors.newCachedThreadPool();
        try {
            String bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "secret123");
            SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
            String ann = CredentialData.getPersistedCredentials(new AndroidStorage(RuntimeEnvironment.getApplication()))
                    .getJid().getIdentifier();
            AndroidCommunicator bobClient = SignedInUser.client(server, executor, bob, "bob", "secret123", null);
            Promise<OutgoingXmppStanza> made = bobClient.sendStanza(new GroupCreationRequest(null, "Climbers", "#climbers",
                    bob, Arrays.asList(ann)));
            waitFor("the group made", made::isDone);
            String group = ((GroupCreationRequest) made.getResult()).getGroup().getIdentifier();
            ((KikApplication) RuntimeEnvironment.getApplication()).startKikCommunicator();

            // Opens the tipping fragment for the group the way a launched descriptor would, from
            // its intent.
            FragmentWrapperActivity tipping = Robolectric.buildActivity(FragmentWrapperActivity.class, KActivityLauncher.makeDescriptor(
                    new GroupTippingFragment.GroupTippingFragmentBundle().setGroupJid(BareJid.fromString(group)),
                    RuntimeEnvironment.getApplication()).toIntent()).setup().get();
            View screen = tipping.getWindow().getDecorView();
            // The first tap on the admin row opens the admins list.
            tap(tipping.findViewById(R.id.change_admin));
            View admins = tipping.findViewById(R.id.tipping_users_list);
            waitFor("bob's row on the screen", () -> onScreen(admins, "bob") != null);
            // no one holds a Kin account in this build, so bob cannot be picked: a second tap closes the list
            tap(tipping.findViewById(R.id.change_admin));
            // Each poll advances the main looper's clock by 50 ms so that delayed work posted to
            // it can run.
            waitFor("the list closed", () -> {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                return onScreen(admins, "bob") == null;
            });
            bobClient.teardown();
        } finally {
            // Cleared so that later tests start their servers without it.
            System.clearProperty("chatserver.kinGroups");
            server.close();
            executor.shutdownNow();
        }
    }
}
