package kik.core.content;

import com.fenterex.core.network.xmpp.jid.BareJid;

import kik.core.datatypes.messageExtensions.ContentMessage;
import rx.Single;

/**
 * Uploads a content message's file before the message is sent.
 */
public interface AttachmentUploader {

    /**
     * Emits true once the content is uploaded for the recipient.
     */
    Single<Boolean> uploadContent(ContentMessage message, BareJid to, String business);
}
