/*
 * Runs GroupManager end to end against an in-process ChatServer. Each user is registered over an
 * anonymous connection, logged in with a prelogin request, and then given a fresh authorised
 * connection, Profile and GroupManager over Robolectric storage. Every server call returns a
 * Promise, which await turns into a blocking result or a thrown failure, and errorCode pulls the
 * code out of a StanzaException. Each test gets its own server and thread pool. Teardown closes
 * every connection made, shuts the server and pool, and detaches all listeners from the shared
 * hub. Register must come before logIn, because login uses the passkey set at registration.
 */
package kik.core.profile;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.EventHub;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import chatserver.ChatServer;
import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikGroup;
import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;
import kik.core.net.StanzaException;
import kik.core.net.outgoing.OutgoingXmppIq;
import kik.core.net.outgoing.PreloginReregistrationRequest;
import kik.core.net.outgoing.PreloginStanzaSupport;
import kik.core.util.ILogUtils;
import kik.core.util.KikGroupUtils;
import lynx.remix.net.communicator.AndroidCommunicator;
import lynx.remix.storage.AndroidStorage;
import lynx.remix.chat.SignedInUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Starting a group and running it, against the chat server stand-in: the owner's GroupManager creates a group with a
 * friend (the server's group jid is a group jid to the app), promotes and kicks the friend, renames it and leaves;
 * what the server refuses (a member who does not exist, a non-owner promoting) comes back as the server's error.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupAdminServerTest {

    /**
     * Seconds each await waits for an answer before failing.
     */
    private static final long WAIT = 10;
    /**
     * Shared by all tests. Teardown's detachAll empties it between tests.
     */
    private static final EventHub HUB = new EventHub();

    private ChatServer server;
    private ExecutorService executor;
    private final List<AndroidCommunicator> communicators = new ArrayList<>();

    /**
     * Sends a registration with the username, the passkey "<username>key", and first and last
     * names. It keeps the text of the reply's node element in node.
     */
    private static final class RegisterIq extends OutgoingXmppIq implements PreloginStanzaSupport.PreloginSupported {
        private final String username;
        String node;

        RegisterIq(String username) {
            super(null, "set");
            this.username = username;
        }

        @Override
        protected void writeInnerIq(KikXmlSerializer s) throws IOException {
            s.startTag("query").attribute("xmlns", "kik:iq:register");
            s.textElement("username", username).textElement("passkey", username + "key")
                    .textElement("first", username).textElement("last", "Example");
            s.endTag("query");
        }

        @Override
        protected void parseResponse(KikXmlParser parser) throws IOException, XmlPullParserException {
            // Scans up to the iq's end tag and keeps the text of any node element. next() runs on
            // every pass so the loop always moves forward.
            while (!parser.atEndOf("iq")) {
                if (parser.atStartOf("node")) {
                    node = parser.nextText();
                }
                parser.next();
            }
        }
    }

    /**
     * Every method does nothing, so errors handed to it are neither thrown nor logged.
     */
    private static final ILogUtils LOG = new ILogUtils() {
        @Override public void logOrSilent(Throwable ex) { }
        @Override public void throwOrLog(Throwable ex) { }
        @Override public void throwOrSilent(Throwable ex) { }
        @Override public void logDebug(Throwable ex) { }
        @Override public void logException(Throwable ex) { }
    };

    @Before
    public void startServer() throws IOException {
        server = ChatServer.start();
        executor = Executors.newCachedThreadPool();
    }

    @After
    public void stopServer() {
        // This includes the anonymous connections used for registering and logging in.
        for (AndroidCommunicator c : communicators) {
            c.teardown();
        }
        server.close();
        executor.shutdownNow();
        HUB.detachAll();
    }

    private AndroidCommunicator newCommunicator() {
        // Recording the connection here lets teardown reach it.
        AndroidCommunicator c = SignedInUser.connection(server, executor);
        communicators.add(c);
        return c;
    }

    private static <T> T await(Promise<T> promise) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // The latch is counted down whether the promise resolves or fails, and the failure is
        // checked afterwards.
        promise.add(new PromiseListener<T>() {
            @Override
            public void done() {
                done.countDown();
            }
        });
        assertTrue("no answer in time", done.await(WAIT, TimeUnit.SECONDS));
        if (promise.getFailureReason() != null) {
            // The failure is rethrown unchanged, so a StanzaException keeps its type for
            // errorCode. The cast assumes every failure is an Exception.
            throw (Exception) promise.getFailureReason();
        }
        return promise.getResult();
    }

    private String register(String username) throws Exception {
        AndroidCommunicator anonymous = newCommunicator();
        // The result is the sent iq itself, now holding the node the server assigned.
        RegisterIq iq = (RegisterIq) await(anonymous.sendStanza(new RegisterIq(username)));
        anonymous.requestDisconnection();
        return iq.node + "@" + ChatServer.USER_DOMAIN;
    }

    private AndroidCommunicator logIn(String username) throws Exception {
        AndroidCommunicator anonymous = newCommunicator();
        // The prelogin request trades the username and passkey for the user's node over an
        // unauthorised connection.
        PreloginReregistrationRequest login = (PreloginReregistrationRequest) await(anonymous.sendStanza(
                new PreloginReregistrationRequest(null, username, username + "key", null, null, new Hashtable<>())));
        anonymous.requestDisconnection();
        AndroidCommunicator c = newCommunicator();
        // A new connection is authorised with the jid built from that node and the same passkey,
        // then connected, and isAuth confirms the login.
        c.authorize(new CredentialData(Jid.fromString(login.getNode() + "@" + ChatServer.USER_DOMAIN), username, null,
                null, username + "key"));
        c.connect(username, null, true);
        assertTrue(c.isAuth());
        return c;
    }

    private GroupManager groupsOf(String username) throws Exception {
        AndroidCommunicator c = logIn(username);
        // Storage is backed by Robolectric's application.
        AndroidStorage storage = new AndroidStorage(RuntimeEnvironment.getApplication());
        Profile profile = new Profile(storage, c);
        return new GroupManager(new Hashtable<>(), profile, c, storage, executor, LOG);
    }

    /**
     * Returns the server's error code and fails the test if the promise succeeds. Any other
     * exception is passed up.
     */
    private static int errorCode(Promise<?> promise) throws Exception {
        try {
            await(promise);
        } catch (StanzaException e) {
            return e.getErrorCode();
        }
        fail("the server took it");
        return 0;
    }

    @Test
    public void theOwnerStartsAGroupAndRunsIt() throws Exception {
        String alice = register("alice");
        String bob = register("bob");
        GroupManager groups = groupsOf("alice");

        // Alice creates the group with Bob as the only invited member, and the result carries the
        // server's group jid.
        KikGroup group = await(groups.createGroup("Climbers", null, BareJid.fromString(alice),
                Collections.singleton(BareJid.fromString(bob))));
        assertTrue(group.getMembers().contains(bob));
        assertTrue("the server's group jid is a group jid", KikGroupUtils.isActuallyAGroup(group));
        String jid = group.getIdentifier();

        // After the promotion, the manager's local copy of the group lists Bob as a regular admin.
        await(groups.promoteUserToAdmin(bob, jid));
        assertTrue(groups.getGroupbyJid(jid, false).getRegularAdmins().contains(bob));
        // Kicks Bob and then renames the group, each call waiting for the server's answer.
        await(groups.kickBanUserFromGroup(bob, jid, true, false));
        await(groups.changeName(jid, "Boulderers"));

        // After leaving, the group is still known locally but is no longer in the roster.
        await(groups.leaveGroup(groups.getGroupbyJid(jid, false)));
        assertFalse(groups.getGroupbyJid(jid, false).isInRoster());
    }

    @Test
    public void theServersRefusalsComeBack() throws Exception {
        String alice = register("alice");
        String bob = register("bob");
        GroupManager owner = groupsOf("alice");
        // a member the server does not know
        assertEquals(202, errorCode(owner.createGroup("Ghosts", null, BareJid.fromString(alice),
                Collections.singleton(BareJid.fromString("nobody_x@" + ChatServer.USER_DOMAIN)))));

        // A valid group for the next check, with Bob as a plain member.
        KikGroup group = await(owner.createGroup("Climbers", null, BareJid.fromString(alice),
                Collections.singleton(BareJid.fromString(bob))));
        // only the owner changes admins
        GroupManager member = groupsOf("bob");
        // Bob is a member but not the owner, so the promotion is refused.
        assertEquals(403, errorCode(member.promoteUserToAdmin(alice, group.getIdentifier())));
    }

    @Test
    public void aMemberJoinsByTheHashtagAlone() throws Exception {
        String alice = register("alice");
        String bob = register("bob");
        // The group is created with no invited members, so the hashtag is Bob's only way in.
        KikGroup group = await(groupsOf("alice").createGroup("Climbers", "#climbers", BareJid.fromString(alice),
                Collections.<BareJid>emptySet()));
        GroupManager member = groupsOf("bob");
        new CredentialData(Jid.fromString(bob), "bob", null, null, "bobkey")
                .persist(new AndroidStorage(RuntimeEnvironment.getApplication()));

        // Only the hashtag is given. The joined group must have Alice's group jid, and the stored
        // copy keeps the hashtag with its leading hash.
        KikGroup joined = await(member.joinGroup("#climbers", null, null, null, null));
        assertEquals(group.getIdentifier(), joined.getIdentifier());
        assertEquals("#climbers", member.getGroupbyJid(group.getIdentifier(), false).getHashtag());
    }
}
