/*
 * Fetches roster entries for a batch of users from the entity service and sets the user's emoji
 * status through the profile service. Both calls build one protobuf request, send it through the
 * inherited sendRequest and return a single-value Rx result of the parsed response.
 */
package kik.core.xiphias;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.entity.mobile.EntityService;
import com.fenterex.entity.model.ElementCommon;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.chat.profile.EmojiStatus;
import kik.core.interfaces.ICommunication;

import rx.Single;

/**
 * Roster entries from the entity service, and the user's own emoji status through the profile service.
 */
public class XiphiasRosterService extends XiphiasService implements RosterService {
    /**
     * These match the names declared in XiphiasProfileService; the two are kept as separate
     * constants.
     */
    public static final String ENTITY_SERVICE = "mobile.entity.v1.Entity";
    public static final String PROFILE_SERVICE = "mobile.profile.v1.Profile";

    /**
     * The connection goes to the base class, which sends both requests.
     */
    public XiphiasRosterService(ICommunication communication) {
        super(communication);
    }

    @Nonnull
    @Override
    public Single<EntityService.GetUserRosterEntriesResponse> getRosterEntries(@Nonnull BareJid... bareJids) {
        // All jids go into one request, in the order given; each is converted to the bare-user id
        // form.
        EntityService.GetUserRosterEntriesRequest.Builder builder = EntityService.GetUserRosterEntriesRequest.newBuilder();
        for (BareJid jid : bareJids) {
            builder.addIds(XiphiasUtils.getXiBareUserJidFromBareJid(jid));
        }
        return sendRequest(new XiphiasRequest<>(ENTITY_SERVICE, "GetUserRosterEntries", builder.build(),
                EntityService.GetUserRosterEntriesResponse.parser()));
    }

    @Nonnull
    @Override
    public Single<com.fenterex.profile.ProfileService.SetUserProfileResponse> setEmojiStatus(@Nonnull BareJid jid, @Nullable EmojiStatus emojiStatus) {
        // The status goes out by its asset key (what the roster entries carry back); null or UNSET sends an
        // empty key, which reads back as UNSET (EmojiStatus.Name.forKey).
        ElementCommon.EmojiStatus.Builder status = ElementCommon.EmojiStatus.newBuilder();
        if (emojiStatus != null && emojiStatus.emojiName != EmojiStatus.Name.UNSET) {
            status.setKikAssetId(emojiStatus.emojiName.key);
        }
        // The status is nested twice, a status inside a status element, and the request carries
        // only the id and this element.
        com.fenterex.profile.ProfileService.SetUserProfileRequest request =
                com.fenterex.profile.ProfileService.SetUserProfileRequest.newBuilder()
                        .setId(XiphiasUtils.getXiBareUserJidFromBareJid(jid))
                        .setEmojiStatus(ElementCommon.EmojiStatusElement.newBuilder().setEmojiStatus(status))
                        .build();
        // This is the same SetUserProfile method the profile service uses for bio and interests.
        return sendRequest(new XiphiasRequest<>(PROFILE_SERVICE, "SetUserProfile", request,
                com.fenterex.profile.ProfileService.SetUserProfileResponse.parser()));
    }
}
