/*
 * Drives a Profile and a LinkModerationManager against a ChatServer started fresh for each test,
 * over real AndroidCommunicator connections. Each test first registers users with RegisterIq and
 * then logs in with a prelogin reregistration request followed by authorize and connect. It then
 * awaits the promises the profile returns and checks both the local roster and what a second
 * logged-in Profile learns from a roster fetch. A static EventHub holds every listener. stopServer
 * tears down each communicator, closes the server, stops the executor and detaches the hub, so
 * nothing carries over into the next test. A user must be registered before logIn can find them.
 */
package kik.core.profile;

import com.fenterex.events.EventHub;
import com.fenterex.events.EventListener;
import com.fenterex.events.Fireable;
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
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import chatserver.ChatServer;
import kik.core.CredentialData;
import kik.core.content.LinkModerationManager;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.LinkResult;
import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;
import kik.core.net.StanzaException;
import kik.core.net.outgoing.OutgoingXmppIq;
import kik.core.net.outgoing.PreloginReregistrationRequest;
import kik.core.net.outgoing.PreloginStanzaSupport;
import lynx.remix.net.communicator.AndroidCommunicator;
import lynx.remix.storage.AndroidStorage;
import lynx.remix.chat.SignedInUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The roster against the chat server stand-in: a user adds, blocks, unblocks and removes a contact, the server keeps
 * it and a later roster fetch (another device's view) agrees; a refused change is taken back; links get the
 * moderators' verdict.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileRosterTest {

    /**
     * Seconds that await and every roster-fetch latch wait before the test fails.
     */
    private static final long WAIT = 10;
    // events hold their listeners weakly: the hub keeps them
    private static final EventHub HUB = new EventHub();

    private ChatServer server;
    private ExecutorService executor;
    /**
     * Every connection newCommunicator made, including the short-lived anonymous ones, so
     * stopServer can tear each down even when a test fails partway.
     */
    private final List<AndroidCommunicator> communicators = new ArrayList<>();

    /**
     * Registration IQ that may be sent before login; its passkey is the username plus "key", which
     * is the rule logIn relies on when it signs the same user in.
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
            // First name is the username and last name is "Example", so registering "bob" yields
            // the display name "bob Example" checked in the roster test.
            s.textElement("username", username).textElement("passkey", username + "key")
                    .textElement("first", username).textElement("last", "Example");
            s.endTag("query");
        }

        @Override
        protected void parseResponse(KikXmlParser parser) throws IOException, XmlPullParserException {
            // Walks the reply until the end of the iq element and keeps the text of any node
            // element; if none arrives, node stays null and register returns "null@" plus the
            // domain.
            while (!parser.atEndOf("iq")) {
                if (parser.atStartOf("node")) {
                    node = parser.nextText();
                }
                // Advances once per pass so the loop always moves toward the closing iq tag.
                parser.next();
            }
        }
    }

    @Before
    public void startServer() throws IOException {
        // A new server per test means users registered in one test do not exist in the next.
        server = ChatServer.start();
        executor = Executors.newCachedThreadPool();
    }

    @After
    public void stopServer() {
        for (AndroidCommunicator c : communicators) {
            c.teardown();
        }
        server.close();
        executor.shutdownNow();
        // The hub is static and shared by all tests, so its listeners must be dropped here or
        // earlier tests' lambdas would keep firing.
        HUB.detachAll();
    }

    private AndroidCommunicator newCommunicator() {
        AndroidCommunicator c = SignedInUser.connection(server, executor);
        communicators.add(c);
        return c;
    }

    /**
     * Blocks on a latch that the promise's done callback counts down, failing the test after WAIT
     * seconds. A failure reason is rethrown as an Exception so callers can catch StanzaException;
     * otherwise the promise's result is returned.
     */
    private static <T> T await(Promise<T> promise) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        promise.add(new PromiseListener<T>() {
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

    private String register(String username) throws Exception {
        AndroidCommunicator anonymous = newCommunicator();
        // The send promise resolves to the sent stanza with its reply parsed into it, hence the
        // cast and the read of iq.node; the anonymous connection serves only this request and is
        // then dropped.
        RegisterIq iq = (RegisterIq) await(anonymous.sendStanza(new RegisterIq(username)));
        anonymous.requestDisconnection();
        return iq.node + "@" + ChatServer.USER_DOMAIN;
    }

    private AndroidCommunicator logIn(String username) throws Exception {
        AndroidCommunicator anonymous = newCommunicator();
        // Two connections per login: an anonymous one trades username and passkey for the user's
        // node, then a second authorizes with a credential built from that node and passkey and
        // connects.
        PreloginReregistrationRequest login = (PreloginReregistrationRequest) await(anonymous.sendStanza(
                new PreloginReregistrationRequest(null, username, username + "key", null, null, new Hashtable<>())));
        anonymous.requestDisconnection();
        AndroidCommunicator c = newCommunicator();
        c.authorize(new CredentialData(Jid.fromString(login.getNode() + "@" + ChatServer.USER_DOMAIN), username, null,
                null, username + "key"));
        c.connect(username, null, true);
        assertTrue(c.isAuth());
        return c;
    }

    /**
     * Returns a latch opened by the profile's next roster-fetch event; it must be created before
     * sendUpdateRequests so the event cannot fire before anyone listens.
     */
    private static CountDownLatch fetched(Profile profile) {
        CountDownLatch latch = new CountDownLatch(1);
        HUB.attach(profile.rosterFetchCompleted(), (EventListener<Void>) (sender, value) -> latch.countDown());
        return latch;
    }

    @Test
    public void addBlockUnblockAndRemoveReachTheServerAndAnotherDevice() throws Exception {
        String bob = register("bob");
        register("alice");
        AndroidCommunicator alice = logIn("alice");
        Profile profile = new Profile(new AndroidStorage(RuntimeEnvironment.getApplication()), alice);
        List<String> added = new ArrayList<>();
        // Records each JID the profile reports as successfully added; exactly one, bob's, is
        // expected.
        HUB.attach(profile.contactSucceedAdd(), (EventListener<String>) (sender, jid) -> added.add(jid));

        KikContact contact = await(profile.requestAddContact(Jid.fromString(bob)));
        assertEquals("bob Example", contact.getDisplayName());
        assertEquals("bob", contact.getUserName());
        assertTrue(profile.isContactInRoster(bob));
        assertEquals(Arrays.asList(bob), added);

        await(profile.requestBlockContact(Jid.fromString(bob)));
        assertTrue(profile.isContactBlocked(bob));
        // Bob is the only contact and is now blocked, so the block list holds one entry and the
        // unblocked roster is empty.
        assertEquals(1, profile.getBlockList().size());
        assertTrue(profile.getUnblockedRoster().isEmpty());

        // a second device of alice, with its own empty storage, learns the roster from the server
        Profile other = new Profile(new AndroidStorage(RuntimeEnvironment.getApplication()) {
            @Override
            public Hashtable<String, KikContact> getAllKikContacts() {
                return new Hashtable<>();
            }
        }, logIn("alice"));
        CountDownLatch otherFetched = fetched(other);
        other.sendUpdateRequests();
        assertTrue(otherFetched.await(WAIT, TimeUnit.SECONDS));
        assertTrue(other.isContactInRoster(bob));
        assertTrue(other.isContactBlocked(bob));

        await(profile.requestUnblockContact(Jid.fromString(bob), null));
        // Unblock comes before remove, so the server ends with neither a roster entry nor a block
        // for bob.
        await(profile.requestRemoveContact(Jid.fromString(bob)));
        assertFalse(profile.isContactInRoster(bob));
        assertFalse(profile.isContactBlocked(bob));

        // the next fetch drops what the server no longer lists
        CountDownLatch again = fetched(other);
        other.sendUpdateRequests();
        assertTrue(again.await(WAIT, TimeUnit.SECONDS));
        assertFalse(other.isContactInRoster(bob));
        assertFalse(other.isContactBlocked(bob));
    }

    @Test
    public void aRefusedChangeIsTakenBack() throws Exception {
        register("alice");
        AndroidCommunicator alice = logIn("alice");
        Profile profile = new Profile(new AndroidStorage(RuntimeEnvironment.getApplication()), alice);
        String nobody = "nobody_1@" + ChatServer.USER_DOMAIN;
        List<String> failed = new ArrayList<>();
        HUB.attach(profile.contactFailAdd(), (EventListener<String>) (sender, jid) -> failed.add(jid));

        try {
            await(profile.requestBlockContact(Jid.fromString(nobody)));
            // Thrown inside the try but not caught by the StanzaException clause, so reaching it
            // fails the test.
            throw new AssertionError("blocked a user the server does not know");
        } catch (StanzaException e) {
            assertEquals(404, e.getErrorCode());
        }
        assertFalse(profile.isContactBlocked(nobody));

        try {
            await(profile.requestAddContact(Jid.fromString(nobody)));
            throw new AssertionError("added a user the server does not know");
        } catch (StanzaException e) {
            assertEquals(404, e.getErrorCode());
        }
        assertFalse(profile.isContactInRoster(nobody));
        // Only the refused add raises the fail-add event; the refused block adds nothing, so the
        // list holds the JID exactly once.
        assertEquals(Arrays.asList(nobody), failed);
    }

    @Test
    public void linksOfAFlaggedHostGetTheModeratorsWarning() throws Exception {
        register("alice");
        AndroidCommunicator alice = logIn("alice");
        // Flags the host bad.example; the two fetches below check that a subdomain of it is
        // flagged and that the host appearing only in a path is not.
        server.flagLinkHost("bad.example", "Careful", "This site was reported", "moderators");
        LinkModerationManager links = new LinkModerationManager(alice, new Fireable<Object>(this).getEvent(),
                new AndroidStorage(RuntimeEnvironment.getApplication()));

        LinkResult flagged = await(links.fetchLinkStatus("https://www.bad.example/page"));
        assertTrue(flagged.getWarn());
        assertEquals("Careful", flagged.getTitle());
        assertEquals("moderators", flagged.getSource());
        // The verdict carries an expiry that must lie in the future at the moment it is checked.
        assertTrue(flagged.getExpiryTimestamp() > System.currentTimeMillis());

        LinkResult fine = await(links.fetchLinkStatus("https://good.example/bad.example"));
        assertFalse(fine.getWarn());
        assertNull(fine.getTitle());
    }
}
