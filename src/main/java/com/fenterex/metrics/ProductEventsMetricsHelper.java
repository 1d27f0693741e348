/*
 * Derives the shared fields of theme metrics events from a conversation id. Group facts come from
 * the profile's contact for the conversation's first jid, and the user's own jid comes from
 * persisted credentials in storage. createThemeBuilder combines the chat-type, admin-status and
 * jid lookups with the theme's own fields into a new event builder. A null conversation, or one
 * whose first jid does not resolve to a group contact, is reported as a one-on-one chat with no
 * admin status.
 */
package com.fenterex.metrics;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.metrics.events.CommonTypes;
import com.fenterex.metrics.events.ThemepreviewBase;

import java.math.BigDecimal;

import javax.annotation.Nullable;

import kik.core.CredentialData;
import kik.core.datatypes.ConvoId;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.interfaces.IProductEventsMetricsHelper;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.themes.items.ITheme;

/**
 * Fills the common fields of product (theme) metrics events from a conversation: what kind of chat it is, the
 * user's admin status in it, and the chat's jid (the group, or the other user of a one-to-one chat).
 */
public class ProductEventsMetricsHelper implements IProductEventsMetricsHelper {
    /**
     * Read only to find the persisted credentials, which identify the current user within a
     * one-on-one corridor.
     */
    private final IStorage storage;
    /**
     * Contact lookup used to resolve a group conversation's jid to its KikGroup.
     */
    private final IProfile profile;

    public ProductEventsMetricsHelper(IStorage storage, IProfile profile) {
        this.storage = storage;
        this.profile = profile;
    }

    @Override
    public CommonTypes.ChatType getMetricsChatType(ConvoId convoId) {
        KikGroup group = groupOf(convoId);
        if (group != null) {
            return group.isPublic() ? CommonTypes.ChatType.publicGroup() : CommonTypes.ChatType.group();
        }
        return CommonTypes.ChatType.oneOnOne();
    }

    @Override
    public CommonTypes.AdminStatus getMetricsAdminStatus(ConvoId convoId) {
        KikGroup group = groupOf(convoId);
        if (group == null) {
            return CommonTypes.AdminStatus.none();
        }
        // Super admin is tested before admin, so a user who is both reports only the super status.
        if (group.isCurrentUserSuperAdmin()) {
            return CommonTypes.AdminStatus.superEmpty();
        }
        return group.isCurrentUserAdmin() ? CommonTypes.AdminStatus.admin() : CommonTypes.AdminStatus.none();
    }

    @Override
    public CommonTypes.AnyJid getMetricsCommonJid(ConvoId convoId) {
        // Unlike the chat-type and admin lookups, a null id yields a null jid rather than a
        // default value.
        if (convoId == null) {
            return null;
        }
        if (convoId.getJidType() == ConvoId.JidType.GROUP_JID) {
            return new CommonTypes.AnyJid(new CommonTypes.GroupJid(convoId.getJids().get(0).toString()));
        }
        if (convoId.getJidType() == ConvoId.JidType.ONE_ON_ONE_CORRIDOR) {
            return new CommonTypes.AnyJid(new CommonTypes.UserJid(otherUser(convoId).toString()));
        }
        // Any jid type other than a group or a one-on-one corridor has no common jid.
        return null;
    }

    @Override
    public CommonTypes.KinValue getKinValue(@Nullable BigDecimal amount) {
        // A missing price is reported as 0, as for a free theme.
        return new CommonTypes.KinValue(amount == null ? 0d : amount.doubleValue());
    }

    /**
     * A new builder of builderClass with the theme's and the conversation's fields set.
     */
    @Override
    public <T extends ThemepreviewBase.Builder> T createThemeBuilder(Class<T> builderClass, ITheme theme, ConvoId convoId) {
        T builder;
        try {
            // builderClass needs an accessible no-argument constructor; otherwise the reflection
            // failure is rethrown as IllegalArgumentException.
            builder = builderClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot create " + builderClass.getName(), e);
        }
        // The three conversation lookups are independent, so setting the chat fields in this order
        // has no effect on their values.
        builder.setChatType(getMetricsChatType(convoId));
        builder.setAdminStatus(getMetricsAdminStatus(convoId));
        builder.setChatId(getMetricsCommonJid(convoId));
        builder.setThemeId(new CommonTypes.Uuid(theme.getId().toString()));
        builder.setPrice(getKinValue(theme.kinPrice()));
        builder.setIsPaid(new ThemepreviewBase.IsPaid(theme.isPaidTheme()));
        builder.setPurchased(new ThemepreviewBase.Purchased(theme.isPurchased()));
        return builder;
    }

    /**
     * Returns null unless the conversation is a group whose first jid maps to a KikGroup contact;
     * callers treat null as "not a group".
     */
    private KikGroup groupOf(ConvoId convoId) {
        if (convoId == null || convoId.getJidType() != ConvoId.JidType.GROUP_JID) {
            return null;
        }
        // The false argument is passed through unchanged to the profile lookup.
        KikContact contact = profile.getContact(convoId.getJids().get(0).toString(), false);
        return contact instanceof KikGroup ? (KikGroup) contact : null;
    }

    /**
     * The jid of the corridor that is not this user's.
     */
    private BareJid otherUser(ConvoId convoId) {
        CredentialData credentials = CredentialData.getPersistedCredentials(storage);
        // Without stored credentials self stays null, no jid equals it, and the first jid of the
        // corridor is returned.
        String self = credentials == null || credentials.getJid() == null ? null : BareJid.fromJid(credentials.getJid()).toString();
        for (BareJid jid : convoId.getJids()) {
            if (!jid.toString().equals(self)) {
                return jid;
            }
        }
        // Reached only when every jid equals the user's own, for example a corridor holding just
        // the user, so the first jid is used.
        return convoId.getJids().get(0);
    }
}
