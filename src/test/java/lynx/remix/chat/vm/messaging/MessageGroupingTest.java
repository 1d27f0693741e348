/*
 * Builds a whole one-to-one dialogue in the conversation store and reads back how the message list
 * marks each bubble, then checks one group text bubble built on its own. The first test injects a
 * view model only to reach the storage, contact and conversation services. It saves our own
 * credentials, registers Ann as a contact and sets the dialogue. A second list view model then
 * attaches and reads that dialogue. For each item the test takes the first value of the avatar and
 * timestamp observables, blocking, and compares the two sequences.
 */
package lynx.remix.chat.vm.messaging;

import static lynx.remix.chat.vm.Fakes.fake;
import static org.junit.Assert.assertEquals;

import com.fenterex.components.CoreComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.Message;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.presentation.MediaTrayPresenter;
import lynx.remix.chat.vm.INavigator;
import rx.Observable;

/**
 * How the chat's message list groups bubbles: a message opens a new run (avatar shown, and a timestamp header
 * unless only sender or direction changed) after no message, a gap of 15 minutes or more, another sender or the
 * other direction; otherwise it joins the run above it. The list has no paging: it holds the whole dialogue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class MessageGroupingTest {
    /**
     * Ann's jid serves as the conversation id, the sender and the recipient of the incoming
     * messages.
     */
    private static final String ANN = "ann_x1@talk.example";
    /**
     * One minute in milliseconds, the unit of every message timestamp below.
     */
    private static final long MIN = 60_000L;

    @Test
    public void theChatListStartsANewRunAfterAFifteenMinuteGapOrAChangeOfDirection() {
        // Reads the core component of the application that Robolectric starts, so both list view
        // models share its services.
        CoreComponent core = ((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent();
        MessageListViewModel graph = new MessageListViewModel(ANN);
        // Fills the view model's _storage, _users and _convos fields from the core component; the
        // test uses them only to seed data.
        core.inject(graph);
        // Stores our own identity so that outgoing messages have a sender the list can tell apart
        // from Ann.
        new CredentialData(Jid.fromString("me_x0@talk.example"), "me", "sha", "p1", "p2").persist(graph._storage);
        graph._users.addUpdateContact(new KikContact(Jid.fromString(ANN), "Ann", "ann_x1", true) { });

        Message mine = Message.outgoingTextMessage("hello", ANN);
        // t is 40 minutes before the outgoing message's own timestamp, so that message sits at
        // t+40min, 10 min 1 s after m3, and m5 follows it by one minute.
        long t = mine.getTimestamp() - 40 * MIN;
        graph._convos.openConversation(ANN).setDialogue(Arrays.asList(
                Message.incomingTextMessage("a", ANN, ANN, "m1", t),
                Message.incomingTextMessage("b", ANN, ANN, "m2", t + 15 * MIN - 1000),
                Message.incomingTextMessage("c", ANN, ANN, "m3", t + 30 * MIN - 1000),
                mine,
                Message.incomingTextMessage("e", ANN, ANN, "m5", t + 41 * MIN)));

        // A fresh list attached after the dialogue is set reads all five messages from the
        // conversation Ann's jid names.
        MessageListViewModel list = new MessageListViewModel(ANN);
        // The presenter is provided before attach, which connects the list to the same core
        // component.
        list.providePresenter(fake(MediaTrayPresenter.class, null, null));
        list.attach(core, fake(INavigator.class, null, null));
        List<Boolean> avatars = new ArrayList<>();
        List<Boolean> headers = new ArrayList<>();
        // getItemViewModel is indexed from 0 to size-1 in dialogue order, oldest first.
        for (int i = 0; i < list.size(); i++) {
            IMessageViewModel vm = list.getItemViewModel(i);
            avatars.add(vm.isProfilePicShowing().toBlocking().first());
            headers.add(vm.timestampShowing().toBlocking().first());
        }

        assertEquals(5, list.size());
        // m1 opens the list. m2 is 14 min 59 s after it, under 15 minutes, so it joins that run.
        // m3 is exactly 15 minutes after m2 (t+30min-1s minus t+15min-1s), which starts a new run.
        // The outgoing message shows no avatar, and m5, one minute later in the other direction,
        // shows one.
        assertEquals(Arrays.asList(true, false, true, false, true), avatars);
        // Only m1 and m3 follow no message or a 15-minute gap. m5 changed only direction, so it
        // gets no timestamp header.
        assertEquals(Arrays.asList(true, false, true, false, false), headers);
    }

    @Test
    public void anotherSenderInAGroupStartsANewRunWithoutATimestampHeader() {
        String group = "1100abc_g@groups.talk.example";
        // A fixed epoch time in milliseconds; only the one-minute gap between the two messages
        // matters.
        long t = 1_700_000_000_000L;
        Message fromAnn = Message.incomingTextMessage("hi", group, ANN, "g1", t);
        // The message observed before Bob's is Ann's, one minute earlier, so only the sender
        // changes between the two bubbles.
        TextMessageViewModel fromBob = new TextMessageViewModel(
                Message.incomingTextMessage("hey", group, "bob_x2@talk.example", "g2", t + MIN), group,
                Observable.empty(), Observable.just(fromAnn), Observable.just((Message) null), Observable.just(null),
                Observable.just(false));

        // A new sender opens a run and shows the avatar, even within the 15-minute window.
        assertEquals(true, fromBob.isProfilePicShowing().toBlocking().first());
        // With only the sender changed and no time gap, no timestamp header is shown.
        assertEquals(false, fromBob.timestampShowing().toBlocking().first());
    }
}
