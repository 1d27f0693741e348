/*
 * Reads and changes user and group profiles by sending protobuf requests over the chat connection.
 * Each read turns the given jids into one request to the entity service, and each change builds
 * one request to the profile service. Every call goes through the inherited sendRequest and comes
 * back as a single-value Rx result of the matching response type. The user-profile changes share
 * two helpers, so each starts from the same id conversion and goes out as a SetUserProfile call
 * that carries only the one field being changed.
 */
package kik.core.xiphias;

import com.fenterex.common.XiAliasJid;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.entity.mobile.EntityService;
import com.fenterex.entity.model.ElementCommon;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.chat.profile.Bio;
import kik.core.chat.profile.InterestItem;
import kik.core.chat.profile.Interests;
import kik.core.interfaces.ICommunication;

import rx.Single;

/**
 * Profiles of users and groups over xiphias: reads go to the entity service, changes to the profile service.
 */
public class XiphiasProfileService extends XiphiasService implements ProfileService {
    /**
     * Full service names, passed as the first argument of every request built here;
     * XiphiasRosterService declares the same two strings.
     */
    public static final String ENTITY_SERVICE = "mobile.entity.v1.Entity";
    public static final String PROFILE_SERVICE = "mobile.profile.v1.Profile";

    /**
     * The connection goes to the base class, whose sendRequest carries every call in this class.
     */
    public XiphiasProfileService(ICommunication communication) {
        super(communication);
    }

    @Nonnull
    @Override
    public Single<EntityService.GetGroupsResponse> getGroupProfile(@Nonnull BareJid groupJid) {
        // Wraps the one jid in a one-element array, so a single lookup builds exactly the same
        // GetGroups request as a batch.
        return getGroupProfiles(groupJid);
    }

    @Nonnull
    @Override
    public Single<EntityService.GetGroupsResponse> getGroupProfiles(@Nonnull BareJid... groupJids) {
        // One request carries all ids, added in the order given; an empty array still sends a
        // request, with no ids.
        EntityService.GetGroupsRequest.Builder builder = EntityService.GetGroupsRequest.newBuilder();
        for (BareJid jid : groupJids) {
            // Group jids use the group id form, while the user calls below use the bare-user form
            // of the same utility class.
            builder.addIds(XiphiasUtils.getXiGroupJidFromBareJid(jid));
        }
        return sendRequest(new XiphiasRequest<>(ENTITY_SERVICE, "GetGroups", builder.build(),
                EntityService.GetGroupsResponse.parser()));
    }

    @Nonnull
    @Override
    public Single<EntityService.GetUsersResponse> getUserProfile(@Nonnull BareJid bareJid) {
        return getUserProfiles(bareJid);
    }

    @Nonnull
    @Override
    public Single<EntityService.GetUsersResponse> getUserProfiles(@Nonnull BareJid... bareJids) {
        // Same shape as getGroupProfiles, but with user ids, so a batch of jids costs one round
        // trip.
        EntityService.GetUsersRequest.Builder builder = EntityService.GetUsersRequest.newBuilder();
        for (BareJid jid : bareJids) {
            builder.addIds(XiphiasUtils.getXiBareUserJidFromBareJid(jid));
        }
        return sendRequest(new XiphiasRequest<>(ENTITY_SERVICE, "GetUsers", builder.build(),
                EntityService.GetUsersResponse.parser()));
    }

    @Nonnull
    @Override
    public Single<EntityService.GetUsersByAliasResponse> getUserProfilesByAlias(@Nonnull BareJid... bareJids) {
        // Only each jid's local part goes out as an alias; the domain is dropped.
        EntityService.GetUsersByAliasRequest.Builder builder = EntityService.GetUsersByAliasRequest.newBuilder();
        for (BareJid jid : bareJids) {
            // The answer names each id by the same alias local part (BareJid.fromXiphiasAliasJid).
            builder.addIds(EntityService.RequestedJid.newBuilder()
                    .setAliasJid(XiAliasJid.newBuilder().setLocalPart(jid.getLocalPart())));
        }
        return sendRequest(new XiphiasRequest<>(ENTITY_SERVICE, "GetUsersByAlias", builder.build(),
                EntityService.GetUsersByAliasResponse.parser()));
    }

    @Nonnull
    @Override
    public Single<com.fenterex.profile.ProfileService.SetUserProfileResponse> setUserBio(@Nonnull BareJid jid, @Nullable Bio bio) {
        // The request carries only the id and the bio, so this change travels apart from
        // interests, emoji status or photo changes.
        com.fenterex.profile.ProfileService.SetUserProfileRequest.Builder builder = userProfileRequest(jid);
        builder.setBio(toBioElement(bio));
        return setUserProfile(builder);
    }

    @Nonnull
    @Override
    public Single<com.fenterex.profile.ProfileService.SetGroupProfileResponse> setGroupBio(@Nonnull BareJid jid, @Nullable Bio bio) {
        // Groups have their own request type and method (SetGroupProfile), so the user helpers
        // below are not used here.
        com.fenterex.profile.ProfileService.SetGroupProfileRequest.Builder builder =
                com.fenterex.profile.ProfileService.SetGroupProfileRequest.newBuilder()
                        .setId(XiphiasUtils.getXiGroupJidFromBareJid(jid))
                        .setBio(toBioElement(bio));
        return sendRequest(new XiphiasRequest<>(PROFILE_SERVICE, "SetGroupProfile", builder.build(),
                com.fenterex.profile.ProfileService.SetGroupProfileResponse.parser()));
    }

    @Nonnull
    @Override
    public Single<com.fenterex.profile.ProfileService.SetUserProfileResponse> setUserInterests(@Nonnull BareJid jid, @Nullable Interests interests) {
        // Null interests send an empty element, which clears them.
        ElementCommon.InterestsElement.Builder element = ElementCommon.InterestsElement.newBuilder();
        if (interests != null) {
            // Each item becomes one entry holding its id and display text, in list order; for
            // example, two items give two entries, and an empty list clears like null.
            for (InterestItem item : interests.interestsList) {
                element.addInterestsElement(ElementCommon.InterestsElement.InterestItem.newBuilder()
                        .setId(item.getId())
                        .setLocalizedVerbiage(item.getInterestString()));
            }
        }
        com.fenterex.profile.ProfileService.SetUserProfileRequest.Builder builder = userProfileRequest(jid);
        // The interests element replaces the user's list as a whole; no single item is added or
        // removed on its own.
        builder.setInterests(element);
        return setUserProfile(builder);
    }

    @Nonnull
    @Override
    public Single<com.fenterex.profile.ProfileService.SetUserProfileResponse> removeUserBackgroundPhoto(@Nonnull BareJid jid) {
        com.fenterex.profile.ProfileService.SetUserProfileRequest.Builder builder = userProfileRequest(jid);
        // Only the removal flag is set, with no new photo.
        builder.setRemoveBackgroundProfilePic(true);
        return setUserProfile(builder);
    }

    /**
     * Every user-profile change starts from this builder, so the id always goes out in the
     * bare-user form.
     */
    private static com.fenterex.profile.ProfileService.SetUserProfileRequest.Builder userProfileRequest(BareJid jid) {
        return com.fenterex.profile.ProfileService.SetUserProfileRequest.newBuilder()
                .setId(XiphiasUtils.getXiBareUserJidFromBareJid(jid));
    }

    /**
     * The builder must already hold the change; it is built and sent as a SetUserProfile call.
     */
    private Single<com.fenterex.profile.ProfileService.SetUserProfileResponse> setUserProfile(
            com.fenterex.profile.ProfileService.SetUserProfileRequest.Builder builder) {
        return sendRequest(new XiphiasRequest<>(PROFILE_SERVICE, "SetUserProfile", builder.build(),
                com.fenterex.profile.ProfileService.SetUserProfileResponse.parser()));
    }

    /**
     * A null bio (or null text) sends an empty bio, which clears it.
     */
    private static ElementCommon.BioElement toBioElement(@Nullable Bio bio) {
        ElementCommon.BioElement.Builder builder = ElementCommon.BioElement.newBuilder();
        // A bio whose text is null falls through to the same empty element as a null bio.
        if (bio != null && bio.bioText != null) {
            builder.setBio(bio.bioText);
        }
        return builder.build();
    }
}
