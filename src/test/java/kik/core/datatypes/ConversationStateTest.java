/*
 * Exercises ConversationInfoHolder directly, with a FakeStorage whose calls list records the
 * storage methods invoked, so tests check both in-memory state and what was written. Every
 * conversation is a one-to-one chat with BIN, and incoming() builds messages from it with a chosen
 * uid and timestamp. Blocking is simulated by a proxy profile whose getContact marks only one jid
 * as blocked. The typing tests use a real TimerWrapper, and the lapse test waits on a latch until
 * the timeout callback runs.
 */
package kik.core.datatypes;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kik.core.FakeStorage;
import kik.core.interfaces.IProfile;
import kik.core.util.TimerWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * A conversation's state as the conversation manager drives it: message order, read states,
 * unread counting, mute status and who is typing.
 */
public class ConversationStateTest {

    /**
     * Used as conversation id, sender and recipient alike, so every incoming message comes from
     * the chat partner.
     */
    private static final String BIN = "friend_a@talk.chat.example";
    /**
     * JUnit makes a new instance for each test, so the calls list starts empty in every test.
     */
    private final FakeStorage fake = new FakeStorage();

    private ConversationInfoHolder conversation() {
        return new ConversationInfoHolder(BIN, new ChatMetaInfo.Builder(BIN, 0).build());
    }

    private static Message incoming(String uid, long timestamp) {
        return Message.incomingTextMessage("hi " + uid, BIN, BIN, uid, timestamp);
    }

    /**
     * getContact returns a new user for any jid, marked blocked only when the jid matches. Other
     * profile methods return null.
     */
    private static IProfile profileWithBlocked(final String blockedJid) {
        return (IProfile) Proxy.newProxyInstance(IProfile.class.getClassLoader(), new Class<?>[]{IProfile.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getContact")) {
                        String jid = (String) args[0];
                        KikContact contact = new KikUser(Jid.fromString(jid), "name", "user", true);
                        contact.setIsBlockedLocally(jid.equals(blockedJid));
                        return contact;
                    }
                    return null;
                });
    }

    @Test
    public void messagesAreKeptInTimeOrderOnceEach() {
        ConversationInfoHolder convo = conversation();
        List<Integer> addedAt = new ArrayList<>();
        // Records the index each message was inserted at, taken from the pair's first element.
        convo.messageAdded().subscribe(pair -> addedAt.add(pair.first));

        assertTrue(convo.addMessage(incoming("b", 2000), null, null, fake.storage, false));
        // The older message arrives second. With timestamps 2000 then 1000, "a" is inserted before
        // "b" at index 0, which gives the recorded indexes [0, 0].
        assertTrue(convo.addMessage(incoming("a", 1000), null, null, fake.storage, false));
        assertFalse("a uid already there is not added again",
                convo.addMessage(incoming("a", 1000), null, null, fake.storage, false));

        assertEquals("a", convo.getDialogue().get(0).getUID());
        assertEquals("b", convo.getLastMessage().getUID());
        assertEquals(Arrays.asList(0, 0), addedAt);
        // The sort order follows the newest timestamp, 2000, even though "a" was added last.
        assertEquals(2000, convo.getSortOrder());
        // The duplicate never reached storage: two accepted adds, two writes.
        assertEquals(2, fake.calls.stream().filter("addMessage"::equals).count());
    }

    @Test
    public void readStatesOnlyMoveForwardAndAreWrittenWhenTheyChange() {
        ConversationInfoHolder convo = conversation();
        convo.addMessage(incoming("a", 1000), null, null, fake.storage, false);
        // Clears the add's write so only the state updates below are counted.
        fake.calls.clear();

        assertTrue(convo.updateMessageState("a", Message.MESSAGE_STATE_RECEIVED, true, fake.storage));
        // With received already set, delivered returns false and received stays in place.
        assertFalse(convo.updateMessageState("a", Message.MESSAGE_STATE_DELIVERED, true, fake.storage));
        assertFalse("an unknown uid changes nothing",
                convo.updateMessageState("zz", Message.MESSAGE_STATE_FAILED, true, fake.storage));
        assertEquals(Message.MESSAGE_STATE_RECEIVED, convo.getMessageFromUID("a").getReadState());
        // There is one write for the one real change. The refused update and the unknown uid do
        // not touch storage.
        assertEquals(Arrays.asList("updateMessage"), fake.calls);
    }

    @Test
    public void unreadCountsNotifyingIncomingMessagesUnlessBlockedOrPretendRead() {
        ConversationInfoHolder convo = conversation();
        Message out = Message.outgoingTextMessage("mine", BIN);
        convo.addMessage(out, null, null, fake.storage, false);
        Message in = incoming("a", 1000);
        convo.addMessage(in, null, null, fake.storage, false);

        // The outgoing message is left out, so only the incoming one counts as unread.
        assertEquals(Arrays.asList(in), convo.getIncomingUnread(true));
        assertTrue(convo.isVisiblyUnread(profileWithBlocked("nobody@talk.chat.example"), true));
        assertFalse("a blocked sender's message does not count",
                convo.isVisiblyUnread(profileWithBlocked(BIN), true));

        // Pretend-read hides the unread status without changing message states, so turning it off
        // restores the earlier answer.
        convo.setPretendRead(true);
        assertFalse(convo.isVisiblyUnread(profileWithBlocked("nobody@talk.chat.example"), true));
        convo.setPretendRead(false);

        // The flag given to getIncomingUnread decides whether paused-received messages count: true
        // keeps them and false leaves them out.
        convo.updateMessageStates(convo.getIncomingUnread(true), Message.MESSAGE_STATE_PAUSED_RECEIVED, fake.storage);
        assertEquals("seen but not receipted is still unread", 1, convo.getIncomingUnread(true).size());
        assertEquals(0, convo.getIncomingUnread(false).size());

        convo.updateMessageStates(convo.getIncomingUnread(true), Message.MESSAGE_STATE_RECEIVED, fake.storage);
        assertTrue(convo.getIncomingUnread(true).isEmpty());
        // With nothing unread, a null profile is accepted.
        assertFalse(convo.isVisiblyUnread(null, false));
    }

    @Test
    public void muteStatusRoundTripsThroughConversationStatus() {
        ConversationInfoHolder convo = conversation();
        // A mute-until of 0 in the status means muted with no end, which is stored as -1.
        convo.setMuteStatusFromConversationStatus(new ConversationStatus(BIN, true, 0));
        assertTrue(convo.isMuted());
        assertEquals("a mute without an end lasts until unmuted", -1, convo.getUnmuteTimestamp());
        assertFalse(convo.isMutedUntilEight());

        // Tomorrow at 08:00 local time, the end time that isMutedUntilEight recognises.
        Calendar eight = Calendar.getInstance();
        eight.add(Calendar.DATE, 1);
        eight.set(Calendar.HOUR_OF_DAY, 8);
        eight.set(Calendar.MINUTE, 0);
        convo.setMuteStatus(true, eight.getTimeInMillis());
        assertTrue(convo.isMutedUntilEight());

        // Converting back yields a status with the same jid and end time.
        ConversationStatus status = convo.getConversationStatus();
        assertEquals(BIN, status.getJid());
        assertEquals(eight.getTimeInMillis(), status.getMuteUntil());

        // Unmuting resets the timestamp to -1 and ignores the 12345 passed in.
        convo.setMuteStatus(false, 12345);
        assertFalse(convo.isMuted());
        assertEquals(-1, convo.getUnmuteTimestamp());
    }

    @Test
    public void typingStartsOnceAndLapsesAfterTheTimeout() throws InterruptedException {
        ConversationInfoHolder convo = conversation();
        TimerWrapper timer = new TimerWrapper();
        CountDownLatch lapsed = new CountDownLatch(1);

        // The first call returns true for a new start. Repeating it for the same jid only
        // refreshes the timeout.
        assertTrue(convo.setIsTyping(BIN, timer, lapsed::countDown, 60000));
        assertFalse("a refresh is not a new start", convo.setIsTyping(BIN, timer, lapsed::countDown, 60000));
        assertEquals(BIN, convo.whoIsTyping());
        // setNotTyping returns true only when that jid was typing.
        assertTrue(convo.setNotTyping(BIN));
        assertFalse(convo.setNotTyping(BIN));
        assertNull(convo.whoIsTyping());

        // A 50 ms timeout lets the timer clear the typist and run the callback, and the latch
        // allows up to five seconds for that.
        convo.setIsTyping(BIN, timer, lapsed::countDown, 50);
        assertTrue(lapsed.await(5, TimeUnit.SECONDS));
        assertNull(convo.whoIsTyping());
    }

    @Test
    public void theFirstToStartTypingStaysShownWhileTypingOn() {
        ConversationInfoHolder convo = conversation();
        TimerWrapper timer = new TimerWrapper();
        String ann = "ann_a@talk.chat.example";
        String ben = "ben_b@talk.chat.example";

        // ann starts, ben starts after her, then ann refreshes, and ann is still the one shown.
        convo.setIsTyping(ann, timer, null, 60000);
        convo.setIsTyping(ben, timer, null, 60000);
        convo.setIsTyping(ann, timer, null, 60000);
        assertEquals(ann, convo.whoIsTyping());
        convo.setNotTyping(ann);
        convo.setNotTyping(ben);
    }

    @Test
    public void removingMessagesTellsWhereAndDeletesThem() {
        ConversationInfoHolder convo = conversation();
        Message a = incoming("a", 1000);
        Message b = incoming("b", 2000);
        convo.addMessage(a, null, null, fake.storage, false);
        convo.addMessage(b, null, null, fake.storage, false);
        List<String> removals = new ArrayList<>();
        // Each event gives a start index and a count, recorded as "index+count".
        convo.messagesRemoved().subscribe(p -> removals.add(p.first + "+" + p.second));

        // Removing b at index 1 gives "1+1". Removing it a second time returns false and fires
        // nothing.
        assertTrue(convo.removeMessage(b, fake.storage));
        assertFalse(convo.removeMessage(b, fake.storage));
        // Waiting on the returned result makes sure the removal of the remaining message a ("0+1")
        // and its asynchronous delete have been issued before the checks.
        convo.removeAllMessages(fake.storage, false).await();

        assertTrue(convo.getDialogue().isEmpty());
        assertEquals(Arrays.asList("1+1", "0+1"), removals);
        assertTrue(fake.calls.contains("deleteMessage"));
        assertTrue(fake.calls.contains("deleteMessagesAsync"));
        // With no messages left there is no last message with text.
        assertSame(null, convo.getLastMessageWithText());
    }
}
