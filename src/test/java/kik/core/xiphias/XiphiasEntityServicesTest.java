/*
 * Checks, without a network, the requests that XiphiasProfileService, XiphiasRosterService and
 * XiphiasConvoEntityService build. A dynamic proxy stands in for ICommunication and queues each
 * stanza passed to sendStanza. Each test calls a service method and subscribes to its result. It
 * then takes the next queued stanza and reads the stanza's private service, method and message
 * fields by reflection, casting the message to the expected protobuf request type. Order matters:
 * each nextSent must follow the call that produced it, or a check would read another call's
 * request.
 */
package kik.core.xiphias;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.entity.mobile.EntityService;
import com.fenterex.entity.model.ElementCommon;
import com.fenterex.events.Promise;
import com.fenterex.profile.ProfileCommon;
import com.fenterex.profile.ProfileService;
import com.google.protobuf.AbstractMessage;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kik.core.chat.profile.EmojiStatus;
import kik.core.chat.profile.InterestItem;
import kik.core.chat.profile.Interests;
import kik.core.datatypes.ConvoId;
import kik.core.interfaces.ICommunication;
import kik.core.net.outgoing.OutgoingXmppStanza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * What the profile, roster and conversation services put on the wire: the service, the method and the request
 * message of each xiphias call.
 */
public class XiphiasEntityServicesTest {

    /**
     * A blocking queue lets nextSent wait for a stanza with a timeout instead of failing at once
     * when the queue is empty.
     */
    private final BlockingQueue<XiphiasXmppStanza<?>> sent = new LinkedBlockingQueue<>();
    /**
     * Only sendStanza does anything: it queues the stanza and returns a Promise that nothing ever
     * resolves, so the services never see a reply. Every other method returns null.
     */
    private final ICommunication communication = (ICommunication) Proxy.newProxyInstance(
            ICommunication.class.getClassLoader(), new Class<?>[]{ICommunication.class}, (proxy, method, args) -> {
                if (method.getName().equals("sendStanza")) {
                    sent.add((XiphiasXmppStanza<?>) args[0]);
                    return new Promise<OutgoingXmppStanza>();
                }
                return null;
            });

    private XiphiasXmppStanza<?> nextSent() throws Exception {
        // Waits up to five seconds; a null from poll means nothing was sent, and the assert then
        // fails.
        XiphiasXmppStanza<?> stanza = sent.poll(5, TimeUnit.SECONDS);
        assertNotNull("a request was sent", stanza);
        return stanza;
    }

    /**
     * getDeclaredField looks only at XiphiasXmppStanza itself, not its superclasses, so the names
     * passed must be fields declared on that class.
     */
    private static Object field(XiphiasXmppStanza<?> stanza, String name) throws Exception {
        Field field = XiphiasXmppStanza.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(stanza);
    }

    /**
     * The message field holds the request protobuf; callers cast it to the request type they
     * expect.
     */
    private static AbstractMessage message(XiphiasXmppStanza<?> stanza) throws Exception {
        return (AbstractMessage) field(stanza, "message");
    }

    @Test
    public void profileReadsAndChangesGoToTheirServices() throws Exception {
        XiphiasProfileService service = new XiphiasProfileService(communication);

        // Both alias jids go into one GetUsersByAlias request on the entity service.
        service.getUserProfilesByAlias(BareJid.fromString("alias_1@talk.chat.example"),
                BareJid.fromString("alias_2@talk.chat.example")).subscribe();
        XiphiasXmppStanza<?> byAlias = nextSent();
        assertEquals("mobile.entity.v1.Entity", field(byAlias, "service"));
        assertEquals("GetUsersByAlias", field(byAlias, "method"));
        EntityService.GetUsersByAliasRequest aliasRequest = (EntityService.GetUsersByAliasRequest) message(byAlias);
        // There is one id per jid, in call order, so the second id holds alias_2.
        assertEquals(2, aliasRequest.getIdsCount());
        // The answer's payloads are matched back to these jids by BareJid.fromXiphiasAliasJid.
        assertEquals(BareJid.fromString("alias_2@talk.chat.example"),
                BareJid.fromXiphiasAliasJid(aliasRequest.getIds(1).getAliasJid()));

        // Interests go to the profile service as SetUserProfile, with the jid's local part as the
        // id.
        service.setUserInterests(BareJid.fromString("me@talk.chat.example"),
                new Interests(Arrays.asList(new InterestItem("music", "Music")))).subscribe();
        XiphiasXmppStanza<?> interests = nextSent();
        assertEquals("mobile.profile.v1.Profile", field(interests, "service"));
        assertEquals("SetUserProfile", field(interests, "method"));
        ProfileService.SetUserProfileRequest userRequest = (ProfileService.SetUserProfileRequest) message(interests);
        assertEquals("me", userRequest.getId().getLocalPart());
        // The two strings of each InterestItem become the element's id and its localized verbiage.
        ElementCommon.InterestsElement.InterestItem item = userRequest.getInterests().getInterestsElement(0);
        assertEquals("music", item.getId());
        assertEquals("Music", item.getLocalizedVerbiage());
        assertFalse("only the interests change", userRequest.hasBio() || userRequest.getRemoveBackgroundProfilePic());

        // A group's bio goes out as SetGroupProfile; with null, hasBio is still true and the bio
        // is empty, so the field is set explicitly rather than left out.
        service.setGroupBio(BareJid.fromString("1100_g@groups.chat.example"), null).subscribe();
        ProfileService.SetGroupProfileRequest groupRequest = (ProfileService.SetGroupProfileRequest) message(nextSent());
        assertEquals("1100_g", groupRequest.getId().getLocalPart());
        assertTrue("a null bio clears it", groupRequest.hasBio() && groupRequest.getBio().getBio().isEmpty());
    }

    @Test
    public void emojiStatusGoesOutByItsKeyAndUnsetClearsIt() throws Exception {
        // Emoji status is set through the roster service, but it is sent as a
        // SetUserProfileRequest.
        XiphiasRosterService service = new XiphiasRosterService(communication);

        service.setEmojiStatus(BareJid.fromString("me@talk.chat.example"), new EmojiStatus(EmojiStatus.Name.ONEHUNDRED)).subscribe();
        ProfileService.SetUserProfileRequest set = (ProfileService.SetUserProfileRequest) message(nextSent());
        // The status goes out as its key string: ONEHUNDRED maps to "100", and Name.forKey maps
        // "100" back.
        assertEquals("100", set.getEmojiStatus().getEmojiStatus().getKikAssetId());
        assertEquals(EmojiStatus.Name.ONEHUNDRED, EmojiStatus.Name.forKey(set.getEmojiStatus().getEmojiStatus().getKikAssetId()));

        // UNSET is still sent as a status rather than omitted, and its key maps back to UNSET.
        service.setEmojiStatus(BareJid.fromString("me@talk.chat.example"), new EmojiStatus(EmojiStatus.Name.UNSET)).subscribe();
        ProfileService.SetUserProfileRequest unset = (ProfileService.SetUserProfileRequest) message(nextSent());
        assertTrue(unset.hasEmojiStatus());
        assertEquals(EmojiStatus.Name.UNSET, EmojiStatus.Name.forKey(unset.getEmojiStatus().getEmojiStatus().getKikAssetId()));
    }

    @Test
    public void convoThemeChangesNameTheConversationAndOneChangeEach() throws Exception {
        // Each convo change is its own SetConvoProfileRequest, naming the group by its local part.
        XiphiasConvoEntityService service = new XiphiasConvoEntityService(communication);
        BareJid group = BareJid.fromString("1100_g@groups.chat.example");
        ConvoId convo = new ConvoId(group);
        UUID theme = UUID.randomUUID();

        service.setConvoTheme(convo, theme).subscribe();
        ProfileService.SetConvoProfileRequest setTheme = (ProfileService.SetConvoProfileRequest) message(nextSent());
        assertEquals("1100_g", setTheme.getId().getGroup().getLocalPart());
        // The theme UUID travels as the product id, and getUUIDFromXiUUID recovers it; neither the
        // remove flag nor a lock is set alongside it.
        assertEquals(theme, XiphiasUtils.getUUIDFromXiUUID(setTheme.getChatTheme().getProductId()));
        assertFalse(setTheme.getRemoveChatTheme() || setTheme.hasChatThemeLock());

        // ADMIN_LOCKED becomes a lock action of type SET, with no theme in the same request.
        service.setConvoThemePermissions(convo, IConvoEntityService.EditPermissions.ADMIN_LOCKED).subscribe();
        ProfileService.SetConvoProfileRequest lock = (ProfileService.SetConvoProfileRequest) message(nextSent());
        assertEquals(ProfileCommon.ChatThemeLockAction.Type.SET, lock.getChatThemeLock().getType());
        assertFalse(lock.hasChatTheme());

        // Removing the theme sends a request with the remove flag set.
        service.removeConvoTheme(convo).subscribe();
        assertTrue(((ProfileService.SetConvoProfileRequest) message(nextSent())).getRemoveChatTheme());

        // Reading the profile uses GetConvos with exactly one conversation id.
        service.getConvoProfile(convo).subscribe();
        XiphiasXmppStanza<?> read = nextSent();
        assertEquals("GetConvos", field(read, "method"));
        assertEquals(1, ((EntityService.GetConvosRequest) message(read)).getIdsCount());
    }
}
