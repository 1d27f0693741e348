/*
 * Drives LinkModerationManager against a proxy communication layer that records each request and
 * returns an unresolved promise for it, so each test decides when and how the server answers. The
 * answer helper parses a hand-built reply into the recorded request and only then resolves that
 * request's promise. Storage is a FakeStorage whose cache file lives in a temporary folder, so a
 * second manager over the same storage can read what the first one wrote. The sent and replies
 * lists share indexes: entry i of each belongs to the i-th request.
 */
package kik.core.content;

import com.fenterex.events.Fireable;
import com.fenterex.events.Promise;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kik.core.FakeStorage;
import kik.core.datatypes.LinkResult;
import kik.core.interfaces.ICommunication;
import kik.core.net.KikXmlParser;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.util.TimeUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Link warnings: asked from the server once, kept until they expire and across restarts, shared
 * while in flight, and dropped when the user changes.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkModerationManagerTest {

    /**
     * Gives each test its own directory for the cache file, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<LinkModerationRequest> sent = new ArrayList<>();
    private final List<Promise<OutgoingXmppStanza>> replies = new ArrayList<>();
    /**
     * Only sendStanza is handled and every other call returns null. The cast assumes the manager
     * sends only LinkModerationRequest stanzas.
     */
    private final ICommunication communication = (ICommunication) Proxy.newProxyInstance(
            ICommunication.class.getClassLoader(), new Class<?>[]{ICommunication.class}, (proxy, method, args) -> {
                if (method.getName().equals("sendStanza")) {
                    sent.add((LinkModerationRequest) args[0]);
                    Promise<OutgoingXmppStanza> reply = new Promise<>();
                    replies.add(reply);
                    return reply;
                }
                return null;
            });

    /**
     * The reply's id is copied from the request so the request accepts the reply as its own.
     * readReply must succeed before the promise resolves, so callers see results that are already
     * filled in.
     */
    private void answer(int index, String links) throws Exception {
        KikXmlParser parser = new KikXmlParser(new StringReader(
                "<iq type=\"result\" id=\"" + sent.get(index).getId() + "\"><query xmlns=\"kik:iq:link-moderation\">" + links + "</query></iq>"));
        parser.nextTag();
        assertTrue(sent.get(index).readReply(parser));
        replies.get(index).resolve(sent.get(index));
    }

    /**
     * Only warned links get title, body and source attributes. expires is an absolute server-time
     * value in milliseconds.
     */
    private static String link(String url, boolean warn, long expires) {
        return "<link url=\"" + url + "\" warn=\"" + warn + "\" expires=\"" + expires + "\""
                + (warn ? " title=\"Careful\" body=\"Looks bad\" source=\"mod\"" : "") + "/>";
    }

    private FakeStorage storage() throws Exception {
        FakeStorage fake = new FakeStorage();
        fake.linkModerationCacheFile = new java.io.File(folder.getRoot(), "links.cache");
        return fake;
    }

    @Test
    public void aResultIsAskedOnceAndKeptUntilItExpires() throws Exception {
        FakeStorage fake = storage();
        LinkModerationManager manager = new LinkModerationManager(communication, new Fireable<Object>(this).getEvent(), fake.storage);
        // One minute past server time, so the result stays fresh for the rest of the test.
        long later = TimeUtils.getServerTimeMillis() + 60000;

        Promise<LinkResult> first = manager.fetchLinkStatus("http://bad.example/");
        Promise<LinkResult> shared = manager.fetchLinkStatus("http://bad.example/");
        assertSame("a link in flight shares its request", first, shared);
        // The two calls above produced only one request.
        assertEquals(1, sent.size());
        answer(0, link("http://bad.example/", true, later));

        assertTrue(first.getResult().getWarn());
        assertEquals("Careful", first.getResult().getTitle());
        assertTrue(manager.fetchLinkStatus("http://bad.example/").getResult().getWarn());
        assertEquals("answered from the cache", 1, sent.size());

        // The list holds one cached link and one new link given twice. As the next lines check,
        // only the new link is sent, once, in a single request.
        manager.prefetchLinkStatuses(Arrays.asList("http://bad.example/", "http://ok.example/", "http://ok.example/"));
        assertEquals(2, sent.size());
        assertEquals(Arrays.asList("http://ok.example/"), sent.get(1).getUrls());
        // An expiry one millisecond in the past makes the stored result stale at once.
        answer(1, link("http://ok.example/", false, TimeUtils.getServerTimeMillis() - 1));
        manager.fetchLinkStatus("http://ok.example/");
        assertEquals("an expired result is asked again", 3, sent.size());
    }

    @Test
    public void resultsSurviveARestartButNotAChangeOfUser() throws Exception {
        FakeStorage fake = storage();
        Fireable<Object> loginChanged = new Fireable<>(this);
        LinkModerationManager manager = new LinkModerationManager(communication, loginChanged.getEvent(), fake.storage);
        manager.fetchLinkStatus("http://ok.example/");
        answer(0, link("http://ok.example/", false, TimeUtils.getServerTimeMillis() + 60000));

        // A second manager over the same storage finds the answer in the cache file, so it sends
        // nothing new.
        LinkModerationManager restarted = new LinkModerationManager(communication, loginChanged.getEvent(), fake.storage);
        assertFalse(restarted.fetchLinkStatus("http://ok.example/").getResult().getWarn());
        assertEquals(1, sent.size());

        // Firing the login-changed event deletes the cache file and also empties the restarted
        // manager's copy, so the next fetch goes to the server again.
        loginChanged.fire(null);
        assertFalse(fake.linkModerationCacheFile.exists());
        restarted.fetchLinkStatus("http://ok.example/");
        assertEquals(2, sent.size());
    }

    @Test
    public void aFailedRequestFailsItsCallersAndCachesNothing() throws Exception {
        FakeStorage fake = storage();
        // A null login event is accepted here, since this test never changes user.
        LinkModerationManager manager = new LinkModerationManager(communication, null, fake.storage);
        Promise<LinkResult> result = manager.fetchLinkStatus("http://x.example/");
        // Failing the transport promise fails the caller's promise with no result. It stores
        // nothing, so the next fetch sends a new request.
        replies.get(0).fail(new Exception("timeout"));
        assertTrue(result.isFailed());
        assertNull(result.getResult());

        Promise<LinkResult> again = manager.fetchLinkStatus("http://x.example/");
        assertEquals(2, sent.size());
        // An empty query element answers none of the links asked for.
        answer(1, "");
        assertTrue("a link the server did not answer fails", again.isFailed());
    }
}
