/*
 * Runs AndroidCommunicator clients against a local chat server on loopback, sharing one cached
 * thread pool. An account is registered over an anonymous connection, then logged in with a
 * pre-login request on a second anonymous connection. That login is followed by an authorized
 * connection whose incoming stanzas feed a blocking queue for that client. Tests send stanzas,
 * await the returned promises with a ten-second limit, and pull stanzas of a given type from the
 * queues. Every communicator and keeper a test creates is recorded so that teardown can shut them
 * all down before the server closes.
 */
package lynx.remix.net.communicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterex.events.EventHub;
import com.fenterex.events.Promise;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import chatserver.ChatServer;
import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikGroup;
import kik.core.datatypes.Message;
import kik.core.datatypes.Receipt;
import kik.core.datatypes.messageExtensions.GroupAdminInfo;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.interfaces.ICommunication;
import kik.core.net.StanzaException;
import kik.core.net.incoming.IncomingChatMessage;
import kik.core.net.incoming.IncomingMessageAbstract;
import kik.core.net.incoming.IncomingReceiptMessage;
import kik.core.net.incoming.IncomingXmppStanzaBase;
import kik.core.net.outgoing.GroupCreationRequest;
import kik.core.net.outgoing.GroupLeaveRequest;
import kik.core.net.outgoing.KickBanFromGroupRequest;
import kik.core.net.outgoing.OutgoingMessageStanza;
import kik.core.net.outgoing.OutgoingReceiptStanza;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.net.outgoing.PreloginReregistrationRequest;
import kik.core.net.outgoing.QosRequest;
import kik.core.net.outgoing.RegisterRequest;
import lynx.remix.chat.SignedInUser;

/**
 * The connection against the chat server stand-in on a free loopback port: accounts log in, a message goes from one
 * client to another with its delivered and read receipts, a refused login, a dropped connection, and a group's
 * messages and its admin rule.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidCommunicatorTest {

    /**
     * Seconds, used for every latch, promise and queue wait.
     */
    private static final long WAIT = 10;

    private ChatServer server;
    private ExecutorService executor;
    /**
     * Every communicator created through newCommunicator, torn down after each test.
     */
    private final List<AndroidCommunicator> communicators = new ArrayList<>();
    // events hold their listeners weakly: the hub and the keepers live as long as the test
    private final EventHub hub = new EventHub();
    /**
     * Shut down first in stopServer, ahead of the communicators they watch.
     */
    private final List<KikCommunicator> keepers = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        server = ChatServer.start();
        executor = Executors.newCachedThreadPool();
    }

    @After
    public void stopServer() {
        // Teardown runs in order: keepers, then communicators, then the server, then the thread
        // pool.
        for (KikCommunicator k : keepers) {
            k.shutdown();
        }
        for (AndroidCommunicator c : communicators) {
            c.teardown();
        }
        server.close();
        executor.shutdownNow();
    }

    private AndroidCommunicator newCommunicator() {
        // Each call yields a separate connection; callers add credentials themselves when they
        // need a logged-in stream.
        AndroidCommunicator c = SignedInUser.connection(server, executor);
        communicators.add(c);
        return c;
    }

    /**
     * Blocks until the promise finishes, for at most WAIT seconds. It then rethrows the failure
     * reason as an Exception, so tests can catch StanzaException. On success it returns the
     * result, which for a sent stanza is the stanza itself with its reply read in.
     */
    private static <T> T await(Promise<T> promise) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // The listener's done runs on success and failure alike, so the latch covers both
        // outcomes.
        promise.add(new com.fenterex.events.PromiseListener<T>() {
            @Override
            public void done() {
                done.countDown();
            }
        });
        assertTrue("no answer in time", done.await(WAIT, TimeUnit.SECONDS));
        if (promise.getFailureReason() != null) {
            throw (Exception) promise.getFailureReason();
        }
        return promise.getResult();
    }

    /** Registers the user and returns its jid. */
    private String register(String username, String passkey) throws Exception {
        AndroidCommunicator anonymous = newCommunicator();
        // The reply fills in the node the server assigned, and the node plus the user domain forms
        // the jid.
        RegisterRequest iq = (RegisterRequest) await(anonymous.sendStanza(
                new RegisterRequest(null, username, passkey, null, username, null, null)));
        // Registration needs no logged-in stream, so the anonymous connection is dropped right
        // after it.
        anonymous.requestDisconnection();
        return iq.getNode() + "@" + ChatServer.USER_DOMAIN;
    }

    /** Logs in as a client does: the login request, then a logged-in stream with the credentials. */
    private AndroidCommunicator logIn(String username, String passkey, BlockingQueue<IncomingXmppStanzaBase> inbox)
            throws Exception {
        AndroidCommunicator anonymous = newCommunicator();
        // The pre-login request checks the passkey and returns the node and profile. Only after
        // that is a second connection authorized, using the jid built from that node.
        PreloginReregistrationRequest login = (PreloginReregistrationRequest) await(anonymous.sendStanza(
                new PreloginReregistrationRequest(null, username, passkey, null, null, new Hashtable<>())));
        anonymous.requestDisconnection();
        assertEquals(username, login.getUserProfile().username);

        AndroidCommunicator c = newCommunicator();
        // The listener is attached before connect so that no stanza delivered during login is
        // missed.
        c.addIncomingStanzaListener((stanza, count) -> inbox.add(stanza));
        c.authorize(new CredentialData(Jid.fromString(login.getNode() + "@" + ChatServer.USER_DOMAIN), username, null, null, passkey));
        // connect must return with the stream both up and authenticated, as the next two checks
        // require.
        c.connect(username, null, true);
        assertTrue(c.isConnected());
        assertTrue(c.isAuth());
        return c;
    }

    /**
     * Takes stanzas off the queue, discarding any of the wrong type, until one matches. Each poll
     * waits up to WAIT seconds and an empty poll fails the test. Skipped stanzas are gone for
     * later calls.
     */
    private static <T extends IncomingXmppStanzaBase> T next(BlockingQueue<IncomingXmppStanzaBase> inbox, Class<T> type)
            throws InterruptedException {
        while (true) {
            IncomingXmppStanzaBase s = inbox.poll(WAIT, TimeUnit.SECONDS);
            assertNotNull("nothing arrived of " + type.getSimpleName(), s);
            if (type.isInstance(s)) {
                return type.cast(s);
            }
        }
    }

    @Test
    public void messageReachesTheOtherClientAndItsReceiptsComeBack() throws Exception {
        // Only bob's jid is kept: alice is recognised later by the prefix of her correspondent
        // name.
        String bob = register("bob", "bobkey");
        register("alice", "alicekey");
        BlockingQueue<IncomingXmppStanzaBase> aliceInbox = new LinkedBlockingQueue<>();
        BlockingQueue<IncomingXmppStanzaBase> bobInbox = new LinkedBlockingQueue<>();
        AndroidCommunicator alice = logIn("alice", "alicekey", aliceInbox);
        AndroidCommunicator bobClient = logIn("bob", "bobkey", bobInbox);

        Message hello = Message.outgoingTextMessage("hello bob", bob);
        List<Integer> states = new ArrayList<>();
        OutgoingMessageStanza sent = (OutgoingMessageStanza) await(alice.sendStanza(
                OutgoingMessageStanza.createMessage(hello, (stanza, state) -> states.add(state))));
        // By the time the send promise resolves, the stanza is in the sent state and the state
        // callback has already reported 1.
        assertEquals(OutgoingXmppStanza.STATE_SENT, sent.getState());
        assertEquals(1, (int) states.get(0));

        IncomingChatMessage received = next(bobInbox, IncomingChatMessage.class);
        // The incoming message's id is the sender's message UID, and receipts refer back to the
        // message by that UID.
        assertEquals(hello.getUID(), received.getId());
        assertEquals("hello bob", received.getMessage().getString());
        assertTrue(received.getCorrespondent().startsWith("alice"));
        // Because needsAck is true, bob's client must acknowledge the message, and that ack is
        // what produces the delivered receipt below.
        assertTrue(received.needsAck());

        // bob's client acks the message: alice learns it was delivered
        QosRequest ack = new QosRequest(null);
        ack.ackMessage(received, false, false);
        await(bobClient.sendStanza(ack));
        Receipt delivered = next(aliceInbox, IncomingReceiptMessage.class).getReceipt();
        assertEquals(Message.MESSAGE_STATE_DELIVERED, delivered.getType());
        assertEquals(hello.getUID(), delivered.getMessageIds().get(0));

        // bob reads it: alice gets the read receipt
        Vector<Message> read = new Vector<>();
        read.add(received.getMessage());
        // A receipt stanza for the message that was read, with an empty second list; alice must
        // then get a receipt of type MESSAGE_STATE_RECEIVED.
        await(bobClient.sendStanza(new OutgoingReceiptStanza(read, new ArrayList<>(), false)));
        Receipt readReceipt = next(aliceInbox, IncomingReceiptMessage.class).getReceipt();
        assertEquals(Message.MESSAGE_STATE_RECEIVED, readReceipt.getType());
        assertEquals(hello.getUID(), readReceipt.getMessageIds().get(0));
    }

    @Test
    public void takenUsernameIsRefusedWithItsCode() throws Exception {
        register("dave", "davekey");
        try {
            // await rethrows the stanza's failure, so a refusal lands in the catch; reaching the
            // next line means the server accepted the duplicate.
            await(newCommunicator().sendStanza(new RegisterRequest(null, "dave", "other", null, "Dave", null, null)));
            throw new AssertionError("a taken username was registered again");
        } catch (StanzaException e) {
            assertEquals(409, e.getErrorCode());
        }
    }

    @Test
    public void refusedLoginFailsTheRequestAndTheStream() throws Exception {
        String carol = register("carol", "carolkey");

        // The refusal is checked twice: first on the pre-login request, then on an authorized
        // stream built with the wrong passkey.
        AndroidCommunicator anonymous = newCommunicator();
        try {
            await(anonymous.sendStanza(new PreloginReregistrationRequest(null, "carol", "wrong", null, null, new Hashtable<>())));
            throw new AssertionError("a wrong password logged in");
        } catch (StanzaException e) {
            assertEquals(401, e.getErrorCode());
        }

        AndroidCommunicator c = newCommunicator();
        CountDownLatch authFailed = new CountDownLatch(1);
        // Attached through the test's hub so that the weakly held listener stays alive until the
        // latch fires.
        hub.attach(c.eventAuthorizationFailed(), (sender, reason) -> authFailed.countDown());
        AtomicReference<Exception> failure = new AtomicReference<>();
        c.authorize(new CredentialData(Jid.fromString(carol), "carol", null, null, "wrong"));
        // Only the failure callback records anything; success and backoff are ignored.
        c.connect("carol", new ICommunication.ConnectionCallback() {
            @Override
            public void onConnectionSucceeded(long time) {
            }

            @Override
            public void onConnectionFailed(long time, Exception e) {
                failure.set(e);
            }

            @Override
            public void onBackoffRequested(int seconds) {
            }
        }, true);
        assertTrue(authFailed.await(WAIT, TimeUnit.SECONDS));
        assertNotNull(failure.get());
        assertFalse(c.isAuth());
        // After the refusal the connection ends disconnected, not merely unauthenticated.
        assertEquals(ICommunication.STATE_DISCONNECTED, c.getState());

        // the keeper of the connection does not retry a refused login
        KikCommunicator keeper = new KikCommunicator(RuntimeEnvironment.getApplication(), c, null, null);
        keepers.add(keeper);
        keeper.startup(false);
        // Waits twice the keeper's first retry delay, long enough that any retry the keeper
        // attempted would already have happened.
        Thread.sleep(2 * KikCommunicator.FIRST_RETRY_MILLIS);
        assertFalse(c.isAuth());
    }

    @Test
    public void droppedConnectionIsReportedAndComesBackWithWhatWasQueued() throws Exception {
        // dave can be registered again here because each test starts its own server in
        // startServer.
        String dave = register("dave", "davekey");
        register("erin", "erinkey");
        BlockingQueue<IncomingXmppStanzaBase> daveInbox = new LinkedBlockingQueue<>();
        BlockingQueue<IncomingXmppStanzaBase> erinInbox = new LinkedBlockingQueue<>();
        AndroidCommunicator daveClient = logIn("dave", "davekey", daveInbox);
        AndroidCommunicator erin = logIn("erin", "erinkey", erinInbox);
        KikCommunicator keeper = new KikCommunicator(RuntimeEnvironment.getApplication(), daveClient, null, null);
        keepers.add(keeper);
        // The keeper watches dave's connection and is what brings it back after the drop.
        keeper.startup(false);

        CountDownLatch disconnected = new CountDownLatch(1);
        CountDownLatch reconnected = new CountDownLatch(1);
        hub.attach(daveClient.eventDisconnected(), (sender, time) -> disconnected.countDown());
        // The connected event carries a flag, and only true counts as a reconnection.
        hub.attach(daveClient.eventConnected(), (sender, connected) -> {
            if (connected) {
                reconnected.countDown();
            }
        });

        // The server cuts every connection of dave's jid, which fires the disconnected event.
        server.dropConnections(dave);
        assertTrue(disconnected.await(WAIT, TimeUnit.SECONDS));

        // sent while dave is away: the server keeps it for him
        Message missed = Message.outgoingTextMessage("while you were away", dave);
        // Waiting for the disconnect before sending makes sure this message cannot arrive on the
        // old stream.
        await(erin.sendStanza(OutgoingMessageStanza.createMessage(missed, null)));

        assertTrue("no reconnection", reconnected.await(WAIT, TimeUnit.SECONDS));
        assertTrue(daveClient.isAuth());
        // The reply to this QosRequest lists the flushed messages, and the missed one must be
        // among them.
        QosRequest fetch = (QosRequest) await(daveClient.sendStanza(new QosRequest(null, false)));
        boolean found = false;
        for (IncomingMessageAbstract m : fetch.getFlushedMessages()) {
            // Scans every flushed message rather than just the first, since others may come before
            // it.
            found |= m.getId().equals(missed.getUID());
        }
        assertTrue("the message sent while away was not fetched", found);
    }

    @Test
    public void groupMessagesReachTheMembersUntilOneIsKicked() throws Exception {
        String gus = register("gus", "guskey");
        String hal = register("hal", "halkey");
        BlockingQueue<IncomingXmppStanzaBase> gusInbox = new LinkedBlockingQueue<>();
        BlockingQueue<IncomingXmppStanzaBase> halInbox = new LinkedBlockingQueue<>();
        AndroidCommunicator gusClient = logIn("gus", "guskey", gusInbox);
        AndroidCommunicator halClient = logIn("hal", "halkey", halInbox);

        List<String> members = new ArrayList<>();
        members.add(hal);
        // gus creates the group with hal as the only listed member, and the reply carries the
        // group as the server made it.
        GroupCreationRequest create = (GroupCreationRequest) await(gusClient.sendStanza(
                new GroupCreationRequest(null, "climbers", null, gus, members)));
        KikGroup group = create.getGroup();
        assertEquals("climbers", group.getDisplayName());
        assertTrue(group.getMembers().contains(hal));
        // the maker owns it: its own permission, not one of its listed members
        assertTrue(group.isCurrentUserSuperAdmin());
        assertFalse(group.getMembers().contains(gus));

        // hal hears of the group he was added to, then gets its messages under the group's bin
        GroupAdminInfo added = MessageAttachment.getAttachment(next(halInbox, IncomingChatMessage.class).getMessage(),
                GroupAdminInfo.class);
        assertEquals(group.getIdentifier(), added.identifier());
        assertTrue(added.addedMembers().contains(hal));
        Message toGroup = Message.outgoingTextMessage("hi all", group.getIdentifier());
        await(gusClient.sendStanza(OutgoingMessageStanza.createGroupMessage(toGroup, null)));
        IncomingChatMessage groupMessage = next(halInbox, IncomingChatMessage.class);
        // Group messages are filed with the group's identifier as their bin, while the
        // correspondent is the member who sent the message.
        assertEquals(group.getIdentifier(), groupMessage.getBin());
        assertEquals(gus, groupMessage.getCorrespondent());

        // only an admin kicks; a kicked member's group messages are refused
        try {
            await(halClient.sendStanza(KickBanFromGroupRequest.requestKickUser(null, gus, group.getIdentifier())));
            throw new AssertionError("a plain member kicked the owner");
        } catch (StanzaException e) {
            assertEquals(403, e.getErrorCode());
        }
        // gus removes hal, and from here on hal's sends to the group fail.
        await(gusClient.sendStanza(KickBanFromGroupRequest.requestKickUser(null, hal, group.getIdentifier())));
        List<Integer> states = new ArrayList<>();
        try {
            await(halClient.sendStanza(OutgoingMessageStanza.createGroupMessage(
                    Message.outgoingTextMessage("still here?", group.getIdentifier()), (stanza, state) -> states.add(state))));
            throw new AssertionError("a kicked member still sends to the group");
        } catch (StanzaException e) {
            assertEquals(403, e.getErrorCode());
            // The last state the message callback saw must be failed, so callers learn of the
            // refusal through states as well as through the exception.
            assertEquals(OutgoingXmppStanza.STATE_FAILED, (int) states.get(states.size() - 1));
        }
        try {
            await(halClient.sendStanza(new GroupLeaveRequest(null, group.getIdentifier())));
            throw new AssertionError("left a group he was no longer in");
        } catch (StanzaException e) {
            // Leaving after being kicked is refused with its own code, distinct from the 403 of
            // the refused sends.
            assertEquals(103, e.getErrorCode());
        }
    }
}
