/*
 * Sends conversation-profile calls to two xiphias services through sendRequest from
 * XiphiasService. Reads go to the entity service's GetConvos. Setting a theme, removing it and
 * changing its lock each build a SetConvoProfileRequest with the conversation id and a single
 * change, and send it to the profile service. One-to-one conversations with an alias have no
 * xiphias id: getEntries answers them locally, and the profile calls go without an id.
 */
package kik.core.xiphias;

import com.fenterex.common.OneToOneConvoId;
import com.fenterex.common.XiConvoId;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.entity.mobile.EntityService;
import com.fenterex.entity.model.ElementCommon;
import com.fenterex.profile.ProfileCommon;

import java.util.Arrays;
import java.util.UUID;

import javax.annotation.Nonnull;

import kik.core.datatypes.ConvoId;
import kik.core.interfaces.ICommunication;

import rx.Single;

/**
 * Conversation profiles over xiphias: read from the entity service, the chat theme and its lock changed through
 * the profile service.
 */
public class XiphiasConvoEntityService extends XiphiasService implements IConvoEntityService {
    /**
     * Service names placed in each XiphiasRequest built below.
     */
    public static final String ENTITY_SERVICE = "mobile.entity.v1.Entity";
    public static final String PROFILE_SERVICE = "mobile.profile.v1.Profile";

    public XiphiasConvoEntityService(ICommunication communication) {
        super(communication);
    }

    /**
     * Ids that have no xiphias form (no jids, or one-to-one with an alias) are left out of the request; the alias
     * conversations among them are answered as not found (under their users' local parts), without asking when
     * nothing else is asked.
     */
    @Nonnull
    @Override
    public Single<EntityService.GetConvosResponse> getEntries(@Nonnull ConvoId... ids) {
        EntityService.GetConvosRequest request = EntityService.GetConvosRequest.newBuilder()
                .addAllIds(XiphiasUtils.getXiConvoIdList(Arrays.asList(ids)))
                .build();
        // Collects not-found entries locally; they are added to whatever response the caller gets.
        EntityService.GetConvosResponse.Builder aliases = EntityService.GetConvosResponse.newBuilder();
        for (ConvoId id : ids) {
            // Only ids with exactly two jids and no xiphias id get a local not-found entry. An id
            // with no xiphias id and any other jid count gets none. Each jid becomes one user of
            // the one-to-one id.
            if (id.getJids().size() == 2 && XiphiasUtils.getXiConvoId(id) == null) {
                OneToOneConvoId.Builder users = OneToOneConvoId.newBuilder();
                for (BareJid jid : id.getJids()) {
                    users.addUsers(XiphiasUtils.getXiBareUserJidFromBareJid(jid));
                }
                aliases.addNotFoundIds(XiConvoId.newBuilder().setOneToOne(users));
            }
        }
        // Example: [group convo, alias convo] sends one id and appends the alias convo to the
        // server's notFoundIds. [alias convo] alone sends nothing and resolves with just that
        // entry.
        if (request.getIdsCount() == 0) {
            return Single.just(aliases.build());
        }
        // The server's not-found ids come first, then the local ones.
        return sendRequest(new XiphiasRequest<>(ENTITY_SERVICE, "GetConvos", request,
                EntityService.GetConvosResponse.parser()))
                .map(response -> response.toBuilder().addAllNotFoundIds(aliases.getNotFoundIdsList()).build());
    }

    @Nonnull
    @Override
    public Single<EntityService.GetConvosResponse> getConvoProfile(@Nonnull ConvoId convoId) {
        // A single-id GetConvos. A conversation without a xiphias id comes back in notFoundIds,
        // not as an error.
        return getEntries(convoId);
    }

    @Nonnull
    @Override
    public Single<com.fenterex.profile.ProfileService.SetConvoProfileResponse> setConvoTheme(@Nonnull ConvoId convoId, @Nonnull UUID theme) {
        // The theme UUID is converted to the xiphias form and sent as the product id.
        return setConvoProfile(convoProfileRequest(convoId)
                .setChatTheme(ElementCommon.ChatThemeElement.newBuilder()
                        .setProductId(XiphiasUtils.getXiUUIDFromUUID(theme))));
    }

    @Nonnull
    @Override
    public Single<com.fenterex.profile.ProfileService.SetConvoProfileResponse> removeConvoTheme(@Nonnull ConvoId convoId) {
        // Removal is a flag of its own, not an empty theme.
        return setConvoProfile(convoProfileRequest(convoId).setRemoveChatTheme(true));
    }

    @Nonnull
    @Override
    public Single<com.fenterex.profile.ProfileService.SetConvoProfileResponse> setConvoThemePermissions(@Nonnull ConvoId convoId, @Nonnull EditPermissions permissions) {
        // The lock type comes from EditPermissions.toXiphiasPermission.
        return setConvoProfile(convoProfileRequest(convoId)
                .setChatThemeLock(ProfileCommon.ChatThemeLockAction.newBuilder()
                        .setType(permissions.toXiphiasPermission())));
    }

    /**
     * A fresh builder on each call; the caller adds the one change.
     */
    private static com.fenterex.profile.ProfileService.SetConvoProfileRequest.Builder convoProfileRequest(ConvoId convoId) {
        com.fenterex.profile.ProfileService.SetConvoProfileRequest.Builder builder =
                com.fenterex.profile.ProfileService.SetConvoProfileRequest.newBuilder();
        // A one-to-one convo with an alias has no xiphias id; the request then goes without one.
        com.fenterex.common.XiConvoId id = XiphiasUtils.getXiConvoId(convoId);
        if (id != null) {
            builder.setId(id);
        }
        return builder;
    }

    private Single<com.fenterex.profile.ProfileService.SetConvoProfileResponse> setConvoProfile(
            com.fenterex.profile.ProfileService.SetConvoProfileRequest.Builder builder) {
        // The request is built only here, after the caller has set its change.
        return sendRequest(new XiphiasRequest<>(PROFILE_SERVICE, "SetConvoProfile", builder.build(),
                com.fenterex.profile.ProfileService.SetConvoProfileResponse.parser()));
    }
}
