/*
 * Runs outgoing content messages on a background looper and ties sending them to their file
 * uploads. Messages arrive as Android messages whose what field picks the mode and whose obj holds
 * the core message. In immediate mode the message is sent first, and its attachment upload is
 * queued with FileUploadManager only once the send succeeds. In delayed mode the message is added
 * to the conversation at once and is sent either after an upload already in progress completes, or
 * straight away when its file needs no upload or is done.
 */
package lynx.remix.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenterex.events.PromiseListener;
import com.zenlafen.remix.Mixpanel;

import java.io.File;
import java.lang.ref.WeakReference;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.ISHA1Provider;
import kik.core.interfaces.IStorage;
import kik.core.net.IUrlConstants;
import kik.core.net.outgoing.OutgoingMessageStanza;

import lynx.remix.net.http.AbstractUploadItem;
import lynx.remix.net.http.ContentUploadItem;
import lynx.remix.net.http.FileUploadManager;

/**
 * Its looper decides which thread sends happen on; KikUploadManager builds it on a dedicated
 * HandlerThread.
 */
public class KikUploadHandler extends Handler {
    /**
     * Values for Message.what; any other value is ignored by handleMessage.
     */
    public static final int SEND_MESSAGE = 1023;
    public static final int SEND_MESSAGE_DELAYED = 1024;

    private Mixpanel mixpanel;
    private IConversation conversation;
    private IUrlConstants urlConstants;
    private IImageManager imageManager;
    private IStorage storage;
    private ISHA1Provider sha1Provider;

    public KikUploadHandler(Looper looper, IConversation conversation, IStorage storage, Mixpanel mixpanel, IUrlConstants urlConstants, IImageManager imageManager, ISHA1Provider sha1Provider) {
        super(looper);
        this.mixpanel = mixpanel;
        this.conversation = conversation;
        this.storage = storage;
        this.urlConstants = urlConstants;
        this.imageManager = imageManager;
        this.sha1Provider = sha1Provider;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Callers must put a core Message in obj; every case reads it from here.
        final kik.core.datatypes.Message message = (kik.core.datatypes.Message) msg.obj;

        switch (msg.what) {
            case SEND_MESSAGE:
                // The upload is created only after the send succeeds; if sending fails, no upload
                // is queued.
                conversation.sendMessage(message).add(new PromiseListener<OutgoingMessageStanza>() {
                    @Override
                    public void succeeded(OutgoingMessageStanza stanza) {
                        // Looked up after the send, so the upload item describes the content
                        // attachment of the message that was just sent.
                        final ContentMessage attachment = MessageAttachment.getAttachment(message, ContentMessage.class);

                        // The bin id and UID let the upload item find this message and its
                        // conversation again later.
                        final ContentUploadItem uploadItem = new ContentUploadItem(attachment, message.getBinId(), message.getUID(), mixpanel, urlConstants, imageManager, storage, conversation, sha1Provider);
                        FileUploadManager.inst().enqueueUpload(uploadItem);
                    }
                });
                break;
            case SEND_MESSAGE_DELAYED:
                // Delayed path: the message is first added to the conversation, then sent either
                // now or after its upload completes.
                final ContentMessage attachment = MessageAttachment.getAttachment(message, ContentMessage.class);
                conversation.addMessageToConversation(message);

                AbstractUploadItem uploadItem = null;
                ConversationInfoHolder conversationInfo = null;
                // Only messages with a local file can have an upload in flight, so the
                // conversation and upload item are looked up only then.
                final File associatedFile = attachment.getAssociatedFile();

                if (associatedFile != null) {
                    conversationInfo = conversation.getConversation(message.getBinId());
                    // FileUploadManager holds items by weak reference; a collected item reads as
                    // null and falls through to the direct-send branch.
                    final WeakReference<AbstractUploadItem> uploadItemRef = FileUploadManager.inst().getUploadItem(attachment.getId());
                    if (uploadItemRef != null) {
                        uploadItem = uploadItemRef.get();
                    }
                }

                // Both an active upload item and its conversation are needed to show the uploading
                // state and wait.
                if (uploadItem != null && conversationInfo != null) {

                    // Marks the message as uploading in the conversation and storage before
                    // waiting on the upload.
                    conversationInfo.updateMessageState(message.getUID(), kik.core.datatypes.Message.MESSAGE_STATE_UPLOADING, true, storage);
                    uploadItem.getUploadCompleteCallback().add(new PromiseListener<ContentMessage>() {
                        @Override
                        public void succeeded(ContentMessage contentMessage) {
                            // Sent only on a successful upload; a failed upload never sends the
                            // message from here.
                            conversation.sendMessage(message);
                        }
                    });
                } else {
                    final ContentMessage.ContentFileState state = attachment.getFileState();

                    // Without an active upload item, only a file in the None or Complete state is
                    // sent; other states are left unsent.
                    if (state == ContentMessage.ContentFileState.None || state == ContentMessage.ContentFileState.Complete) {
                        conversation.sendMessage(message);
                    }
                }
                break;
        }

    }
}
