/*
 * Contract for reading user and group profiles, singly or in batches, by jid or by alias, and for
 * changing a user's bio, interests or background photo or a group's bio. Reads return
 * entity-service responses and writes return profile-service responses, each as a single reply.
 */
package kik.core.xiphias;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.entity.mobile.EntityService;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.chat.profile.Bio;
import kik.core.chat.profile.Interests;

import rx.Single;

public interface ProfileService {
    /**
     * Batch limit declared for callers; the varargs methods themselves accept any number of jids.
     */
    int MAX_JIDS_PER_REQUEST = 10;

    @Nonnull
    Single<EntityService.GetGroupsResponse> getGroupProfile(@Nonnull BareJid groupJid);

    @Nonnull
    Single<EntityService.GetGroupsResponse> getGroupProfiles(@Nonnull BareJid... groupJid);

    @Nonnull
    Single<EntityService.GetUsersResponse> getUserProfile(@Nonnull BareJid bareJid);

    @Nonnull
    Single<EntityService.GetUsersResponse> getUserProfiles(@Nonnull BareJid... bareJids);

    @Nonnull
    Single<EntityService.GetUsersByAliasResponse> getUserProfilesByAlias(@Nonnull BareJid... bareJids);

    @Nonnull
    Single<com.fenterex.profile.ProfileService.SetUserProfileResponse> setUserBio(@Nonnull BareJid jid, @Nullable Bio bio);

    @Nonnull
    Single<com.fenterex.profile.ProfileService.SetGroupProfileResponse> setGroupBio(@Nonnull BareJid jid, @Nullable Bio bio);

    @Nonnull
    Single<com.fenterex.profile.ProfileService.SetUserProfileResponse> setUserInterests(@Nonnull BareJid jid, @Nullable Interests interests);

    @Nonnull
    Single<com.fenterex.profile.ProfileService.SetUserProfileResponse> removeUserBackgroundPhoto(@Nonnull BareJid jid);
}
