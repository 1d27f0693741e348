package kik.core.video;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.video.VideoCommon;
import com.fenterex.ximodel.XiBareUserJid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kik.core.CredentialData;
import kik.core.datatypes.KikContact;
import kik.core.interfaces.IStorage;
import kik.core.xiphias.XiphiasUtils;

/**
 * The video service's id of a conversation: a group by its jid, a one-to-one chat by both of its
 * users (the local user and the contact).
 */
public final class ConvoIds {

    private ConvoIds() {
    }

    /** The signed-in user's jid, or null while nobody is signed in. */
    public static BareJid localJid(IStorage storage) {
        final CredentialData account = CredentialData.getPersistedCredentials(storage);
        return account == null ? null : BareJid.fromJid(account.getJid());
    }

    public static VideoCommon.ConvoId forContact(KikContact convo, BareJid localJid) {
        if (convo.isGroup()) {
            return VideoCommon.ConvoId.newBuilder()
                    .setGroup(XiphiasUtils.getXiGroupJidFromBareJid(convo.getBareJid()))
                    .build();
        }
        return VideoCommon.ConvoId.newBuilder()
                .setOneToOne(VideoCommon.ConvoId.OneToOne.newBuilder()
                        .addParticipants(XiphiasUtils.getXiBareUserJidFromBareJid(localJid))
                        .addParticipants(XiphiasUtils.getXiBareUserJidFromBareJid(convo.getBareJid())))
                .build();
    }

    /**
     * A key that is the same for two ids of one conversation, whatever the order of the one-to-one
     * participants.
     */
    static String key(VideoCommon.ConvoId convoId) {
        if (convoId.getKindCase() == VideoCommon.ConvoId.KindCase.GROUP) {
            return "group:" + convoId.getGroup().getLocalPart();
        }
        final List<String> users = new ArrayList<>();
        for (XiBareUserJid user : convoId.getOneToOne().getParticipantsList()) {
            users.add(user.getLocalPart());
        }
        Collections.sort(users);
        return "users:" + users;
    }
}
