package kik.core.content;

import com.fenterex.core.network.xmpp.jid.BareJid;

import kik.core.datatypes.messageExtensions.ContentMessage;
import rx.Single;

/**
 * Uploads the attachments of content messages the user sends.
 */
public interface IAttachmentManager {

    /**
     * Emits true once the message's attachment is uploaded for the recipient.
     */
    Single<Boolean> uploadAttachment(ContentMessage message, BareJid to, String business);
}
