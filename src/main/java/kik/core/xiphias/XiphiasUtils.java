/*
 * Converts local jids, convo ids and UUIDs to and from their Xiphias protobuf forms. User and
 * group jids keep only their local part on the way out. On the way back they are rebuilt with the
 * fixed TALK_DOMAIN or GROUPS_DOMAIN and no resource, so the original domain and resource do not
 * survive a round trip. Most single-value converters return null for null input, while
 * getXiConvoId returns an empty id instead.
 */
package kik.core.xiphias;

import com.fenterex.common.OneToOneConvoId;
import com.fenterex.common.XiConvoId;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.ximodel.XiBareUserJid;
import com.fenterex.ximodel.XiGroupJid;
import com.fenterex.ximodel.XiUuid;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import kik.core.CredentialData;
import kik.core.datatypes.ConvoId;
import kik.core.datatypes.Jid;
import kik.core.interfaces.IStorage;
import kik.core.util.ListUtils;
import kik.core.util.StringUtils;

public class XiphiasUtils {

    public static final String GROUPS_DOMAIN = "groups.chat.example";
    public static final String TALK_DOMAIN = "talk.chat.example";

    public static XiBareUserJid getXiBareUserJidFromJid(String jid) {
        // A null or empty string gives null without attempting to parse it.
        if (StringUtils.isNullOrEmpty(jid)) {
            return null;
        }

        return getXiBareUserJidFromFullJid(Jid.fromString(jid));
    }

    public static XiBareUserJid getXiBareUserJidFromFullJid(Jid jid) {
        if (jid == null) {
            return null;
        }

        return XiBareUserJid.newBuilder()
                .setLocalPart(jid.getNode())
                .build();
    }

    public static XiBareUserJid getXiBareUserJidFromBareJid(BareJid bareJid) {
        if (bareJid == null) {
            return null;
        }
        return XiBareUserJid.newBuilder()
                .setLocalPart(bareJid.getLocalPart())
                .build();
    }

    public static Jid getJidFromXiBareUserJid(XiBareUserJid userJid) {
        if (userJid == null) {
            return null;
        }

        // The domain is always TALK_DOMAIN and the resource is null, whatever domain the jid had
        // before it was converted.
        return new Jid(userJid.getLocalPart(), TALK_DOMAIN, null);
    }

    public static XiGroupJid getXiGroupJidFromFullJid(Jid jid) {
        if (jid == null) {
            return null;
        }

        return XiGroupJid.newBuilder()
                .setLocalPart(jid.getNode())
                .build();
    }

    public static XiGroupJid getXiGroupJidFromBareJid(BareJid bareJid) {
        if (bareJid == null) {
            return null;
        }
        return XiGroupJid.newBuilder()
                .setLocalPart(bareJid.getLocalPart())
                .build();
    }

    public static Jid getJidFromXiGroupJid(XiGroupJid groupJid) {
        if (groupJid == null) {
            return null;
        }

        return new Jid(groupJid.getLocalPart(), GROUPS_DOMAIN, null);
    }

    public static List<XiBareUserJid> jidListToXiBareUserJidList(List<String> jids) {
        final List<XiBareUserJid> xiUserJids = new ArrayList<>();

        // Entries are not filtered, so a null or empty string becomes a null element in the
        // result, and the output list keeps the same length and order as the input.
        for (String jid : jids) {
            xiUserJids.add(getXiBareUserJidFromJid(jid));
        }

        return xiUserJids;
    }

    public static Set<XiBareUserJid> jidSetToXiBareUserJidSet(Set<String> jids) {
        final Set<XiBareUserJid> xiUserJids = new HashSet<>();

        for (String jid : jids) {
            // Unlike the list version, strings that fail Jid.isValid are left out of the result.
            if (Jid.isValid(jid)) {
                xiUserJids.add(getXiBareUserJidFromJid(jid));
            }
        }

        return xiUserJids;
    }

    public static UUID getUUIDFromXiUUID(XiUuid uuid) {
        // Together with getXiUUIDFromUUID, this carries the UUID's two 64-bit halves across
        // unchanged, so a round trip gives back an equal UUID.
        return new UUID(uuid.getMsb(), uuid.getLsb());
    }

    public static XiUuid getXiUUIDFromUUID(UUID uuid) {
        return XiUuid.newBuilder()
                .setLsb(uuid.getLeastSignificantBits())
                .setMsb(uuid.getMostSignificantBits())
                .build();
    }

    public static BareJid bareJidFromXiGroupJid(XiGroupJid groupJid) {
        if (groupJid == null) {
            return null;
        }
        return BareJid.fromJid(new Jid(groupJid.getLocalPart(), GROUPS_DOMAIN, null));
    }

    public static XiConvoId getXiConvoId(ConvoId convoId) {
        XiConvoId.Builder builder = XiConvoId.newBuilder();
        // A null convo, or one with no jids, gives an empty XiConvoId with neither group nor
        // one-to-one set, rather than null.
        if(convoId == null || ListUtils.isNullOrEmpty(convoId.getJids())){
            return builder.build();
        }
        if  (convoId.getJidType() == ConvoId.JidType.GROUP_JID) {
            // A group convo is identified by its first jid only.
            builder.setGroup(getXiGroupJidFromBareJid(convoId.getJids().get(0)));
        } else {
            OneToOneConvoId.Builder oneToOneConvoBuilder = OneToOneConvoId.newBuilder();
            for(BareJid jid : convoId.getJids()) {
                // A single alias jid anywhere in the list makes the whole conversion return null,
                // even if earlier users were already added to the builder.
                if (jid.isAlias()) {
                    // One-to-one convos with an alias jid are not converted
                    return null;
                }
                oneToOneConvoBuilder.addUsers(getXiBareUserJidFromBareJid(jid));
            }
            builder.setOneToOne(oneToOneConvoBuilder);
        }
        return builder.build();
    }

    public static List<XiConvoId> getXiConvoIdList(List<ConvoId> convoIds) {
        List<XiConvoId> xiConvoIds = new ArrayList<>();
        for (ConvoId id : convoIds) {
            // Convos without jids are skipped here, so the empty ids from getXiConvoId never reach
            // the list, and the null check below drops convos that contain an alias jid.
            if (ListUtils.isNullOrEmpty(id.getJids())) {
                continue;
            }
            XiConvoId c = getXiConvoId(id);
            if (c != null) {
                xiConvoIds.add(c);
            }
        }

        return xiConvoIds;
    }

    public static XiBareUserJid getCurrentUserXiJidFromStorage(IStorage storage) {
        // Gives null when no credentials are persisted, or when the persisted credentials have no
        // jid.
        CredentialData credData = CredentialData.getPersistedCredentials(storage);
        if (credData == null || credData.getJid() == null) {
            return null;
        }

        return XiphiasUtils.getXiBareUserJidFromFullJid(credData.getJid());
    }
}
