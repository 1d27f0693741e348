package chatserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenterex.core.domain.groups.model.DisplayOnlyGroup;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.profile.ProfileService;
import com.fenterex.events.Promise;
import com.fenterex.valkyrie.core.publicgroups.IPublicGroupsStorage;
import com.fenterex.valkyrie.core.publicgroups.SuggestedHashtag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kik.core.CredentialData;
import kik.core.chat.profile.Bio;
import kik.core.datatypes.ConvoId;
import kik.core.datatypes.Jid;
import kik.core.groups.GroupNetworkService;
import kik.core.groups.PublicGroupManager;
import kik.core.groups.PublicGroupSearchResult;
import kik.core.net.StanzaException;
import kik.core.net.outgoing.GroupCreationRequest;
import kik.core.net.outgoing.GroupJoinRequest;
import kik.core.net.outgoing.PreloginReregistrationRequest;
import kik.core.net.outgoing.RegisterRequest;
import kik.core.xiphias.IConvoEntityService;
import kik.core.xiphias.SafetyNetRequests;
import kik.core.xiphias.XiphiasConvoEntityService;
import kik.core.xiphias.XiphiasProfileService;
import kik.core.xiphias.XiphiasXmppStanza;
import lynx.remix.net.communicator.AndroidCommunicator;
import lynx.remix.chat.SignedInUser;

/**
 * The xiphias bridge of the chat server stand-in, through the app's own requests, PublicGroupManager and
 * XiphiasProfileService: a group made with a hashtag is found by it (the exact hashtag apart from the similar ones,
 * and then not free to take) and is joined with the token the search gave; only a group's admins change its bio
 * and lock its chat theme, which its other members then cannot change; a call the server has no service for fails
 * as a disabled service.
 */
@RunWith(RobolectricTestRunner.class)
public class XiphiasBridgeTest {

    /**
     * Seconds that await allows a promise to answer before the test fails.
     */
    private static final long WAIT = 10;

    private ChatServer server;
    private ExecutorService executor;
    private final List<AndroidCommunicator> communicators = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        server = ChatServer.start();
        // A cached pool gives each connection the threads it asks for; shutdownNow in stopServer
        // stops them after the connections are torn down.
        executor = Executors.newCachedThreadPool();
    }

    @After
    public void stopServer() {
        // Every connection opened through newCommunicator is torn down before the server closes.
        for (AndroidCommunicator c : communicators) {
            c.teardown();
        }
        server.close();
        executor.shutdownNow();
    }

    private AndroidCommunicator newCommunicator() {
        // Connects to this test's server on the shared executor and records the connection so
        // stopServer tears it down.
        AndroidCommunicator c = SignedInUser.connection(server, executor);
        communicators.add(c);
        return c;
    }

    /**
     * Blocks until the listener reports done, for at most WAIT seconds, then rethrows the
     * promise's failure reason if it has one and otherwise returns its result; a timeout fails the
     * assertion instead.
     */
    private static <T> T await(Promise<T> promise) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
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

    /** Registers the user and returns a logged-in connection. */
    private AndroidCommunicator logIn(String username) throws Exception {
        // Registration and the prelogin reregistration go over an anonymous connection that is
        // then dropped; the second reply supplies the node that, under ChatServer.USER_DOMAIN,
        // forms the jid of the logged-in connection.
        AndroidCommunicator anonymous = newCommunicator();
        await(anonymous.sendStanza(new RegisterRequest(null, username, "key", null, username, null, null)));
        PreloginReregistrationRequest login = (PreloginReregistrationRequest) await(anonymous.sendStanza(
                new PreloginReregistrationRequest(null, username, "key", null, null, new Hashtable<>())));
        anonymous.requestDisconnection();
        AndroidCommunicator c = newCommunicator();
        // The passkey "key" matches the one given at registration.
        c.authorize(new CredentialData(Jid.fromString(login.getNode() + "@" + ChatServer.USER_DOMAIN), username, null, null, "key"));
        c.connect(username, null, true);
        assertTrue(c.isAuth());
        return c;
    }

    private static PublicGroupManager publicGroups(AndroidCommunicator c) {
        // The storage stub accepts every write and keeps nothing, returning null from both
        // getters, so the manager finds no stored hashtags or fetch time.
        return new PublicGroupManager(new GroupNetworkService(c), new IPublicGroupsStorage() {
            @Override
            public boolean setSuggestedHashtags(List<SuggestedHashtag> hashtags) {
                return true;
            }

            @Override
            public List<SuggestedHashtag> getSuggestedHashtags() {
                return null;
            }

            @Override
            public boolean resetAll() {
                return true;
            }

            @Override
            public boolean setLastFetchedTimestamp(Long timestamp) {
                return true;
            }

            @Override
            public Long getLastFetchedTimestamp() {
                return null;
            }
        });
    }

    @Test
    public void groupMadeWithAHashtagIsFoundAndJoinedWithItsToken() throws Exception {
        AndroidCommunicator ann = logIn("ann");
        // Two hashtags that both begin with cats, so a search for cats has an exact match and a
        // similar one.
        await(ann.sendStanza(new GroupCreationRequest(null, "Cats", "#cats", null, Collections.emptyList())));
        await(ann.sendStanza(new GroupCreationRequest(null, "Cats and dogs", "#catsanddogs", null, Collections.emptyList())));

        AndroidCommunicator ben = logIn("ben");
        PublicGroupManager search = publicGroups(ben);
        PublicGroupSearchResult cats = await(search.findGroups("cats"));
        DisplayOnlyGroup found = cats.getSearchedHashtagGroup();
        assertEquals("#cats", found.getHashtag());
        assertEquals("Cats", found.getDisplayName());
        assertEquals(1, cats.getSimilarHashtagGroups().size());
        assertEquals("#catsanddogs", cats.getSimilarHashtagGroups().get(0).getHashtag());
        // The exact hashtag is already taken, so it cannot be created.
        assertFalse(cats.canCreateHashtag());

        PublicGroupSearchResult dogs = await(search.findGroups("dogs"));
        // #catsanddogs contains dogs but is not the exact match, and #dogs is still free to take.
        assertNull(dogs.getSearchedHashtagGroup());
        assertTrue(dogs.canCreateHashtag());

        // Joins by the group's jid with the token the search result carried; the member count then
        // covers ann and ben.
        await(ben.sendStanza(new GroupJoinRequest(null, found.getJid().toString(), null, found.getJoinToken())));
        assertEquals(2, await(search.findGroups("cats")).getSearchedHashtagGroup().getNumMembers());
    }

    @Test
    public void onlyTheGroupsAdminsChangeItsBioAndLockItsTheme() throws Exception {
        AndroidCommunicator ann = logIn("ann");
        // The creation reply carries the new group, whose identifier gives the bare jid the
        // profile calls address.
        GroupCreationRequest made = (GroupCreationRequest) await(ann.sendStanza(
                new GroupCreationRequest(null, "Cats", "#cats", null, Collections.emptyList())));
        BareJid group = BareJid.fromString(made.getGroup().getIdentifier());
        AndroidCommunicator ben = logIn("ben");

        // ben is not an admin of the group, so his bio change is refused as forbidden.
        ProfileService.SetGroupProfileResponse refused = new XiphiasProfileService(ben)
                .setGroupBio(group, new Bio("ben was here")).toBlocking().value();
        assertEquals(ProfileService.SetGroupProfileResponse.Result.REJECTED, refused.getResult());
        assertEquals(ProfileService.RejectionReason.Code.FORBIDDEN, refused.getRejectionReasons(0).getCode());

        XiphiasProfileService annProfiles = new XiphiasProfileService(ann);
        assertEquals(ProfileService.SetGroupProfileResponse.Result.OK,
                annProfiles.setGroupBio(group, new Bio("all about cats")).toBlocking().value().getResult());
        // ben, not yet a member, can still read the bio ann set.
        assertEquals("all about cats", new XiphiasProfileService(ben).getGroupProfile(group).toBlocking().value()
                .getGroups(0).getBioElement().getBio());

        // ben joins by hashtag alone, with no jid or token, and is a plain member for the theme
        // checks below.
        await(ben.sendStanza(new GroupJoinRequest("#cats", null, null, null)));
        ConvoId convo = new ConvoId(group);
        XiphiasConvoEntityService benConvos = new XiphiasConvoEntityService(ben);
        XiphiasConvoEntityService annConvos = new XiphiasConvoEntityService(ann);
        // A member who is not an admin cannot lock the theme; ann, who made the group, can.
        assertEquals(ProfileService.SetConvoProfileResponse.Result.REJECTED, benConvos
                .setConvoThemePermissions(convo, IConvoEntityService.EditPermissions.ADMIN_LOCKED).toBlocking().value().getResult());
        assertEquals(ProfileService.SetConvoProfileResponse.Result.OK, annConvos
                .setConvoThemePermissions(convo, IConvoEntityService.EditPermissions.ADMIN_LOCKED).toBlocking().value().getResult());
        UUID theme = UUID.randomUUID();
        // With the lock in place, ben's theme change is refused and ann's goes through.
        assertEquals(ProfileService.SetConvoProfileResponse.Result.REJECTED,
                benConvos.setConvoTheme(convo, theme).toBlocking().value().getResult());
        assertEquals(ProfileService.SetConvoProfileResponse.Result.OK,
                annConvos.setConvoTheme(convo, theme).toBlocking().value().getResult());
        // ben's view shows both the admin lock and the theme ann set.
        com.fenterex.entity.model.EntityCommon.EntityConvo seen = benConvos.getConvoProfile(convo).toBlocking().value().getConvos(0);
        assertEquals(com.fenterex.entity.model.ElementCommon.ChatThemeLockElement.LockStatus.ADMIN_LOCKED,
                seen.getChatThemeLockElement().getLockStatus());
        assertTrue(seen.hasChatThemeElement());
    }

    @Test
    public void callWithoutAServiceFailsAsDisabled() throws Exception {
        AndroidCommunicator ann = logIn("ann");
        // AssertionError is not a StanzaException, so a normal answer escapes the catch and fails
        // the test.
        try {
            await(SafetyNetRequests.getNonce().send(ann));
            throw new AssertionError("an unknown service answered");
        } catch (StanzaException e) {
            // The server has no service for this request and reports it with the disabled-service
            // code.
            assertEquals(XiphiasXmppStanza.EC_SERVICE_DISABLED, e.getErrorCode());
        }
    }
}
