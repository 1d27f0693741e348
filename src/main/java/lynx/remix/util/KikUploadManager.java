/*
 * Owns the background thread for content-message sends and feeds it through KikUploadHandler.
 * sendMessage and sendDelayedMessage wrap a core message in an Android message with the matching
 * mode and post it to that handler. At startup the conversation re-enqueues stored messages; each
 * one with a content attachment has its pending file upload queued again and is then passed to the
 * delayed path. Core teardown or kill events drop queued immediate sends, and teardown() detaches
 * the listeners and stops the thread.
 */
package lynx.remix.util;

import android.content.Context;
import android.os.HandlerThread;

import com.fenterex.events.EventHub;
import com.fenterex.events.EventListener;
import com.zenlafen.remix.Mixpanel;

import java.io.File;

import kik.core.ICoreEvents;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.ISHA1Provider;
import kik.core.interfaces.IStorage;
import kik.core.net.IUrlConstants;

import lynx.remix.net.http.ContentUploadItem;
import lynx.remix.net.http.FileUploadManager;

public class KikUploadManager {

    private Mixpanel mixpanel;
    /**
     * Dedicated thread whose looper runs every KikUploadHandler message.
     */
    private HandlerThread handlerThread = new HandlerThread("UploadingHandler");
    private IUrlConstants urlConstants;
    private IImageManager imageManager;
    private IStorage storage;
    private IConversation conversation;
    private ISHA1Provider sha1Provider;
    private Context context;
    private KikUploadHandler uploadHandler;
    /**
     * Collects the event subscriptions so teardown() can detach them all at once.
     */
    private EventHub eventHub = new EventHub();

    public KikUploadManager(Context context, IConversation conversation, IStorage storage, Mixpanel mixpanel, IUrlConstants urlConstants, IImageManager imageManager, ISHA1Provider sha1Provider, ICoreEvents coreEvents) {
        this.context = context;
        this.mixpanel = mixpanel;
        // The thread must be started before getLooper() is used below, because
        // HandlerThread.getLooper() returns null for a thread that is not alive.
        handlerThread.start();
        this.urlConstants = urlConstants;
        this.imageManager = imageManager;
        this.storage = storage;
        this.conversation = conversation;
        this.sha1Provider = sha1Provider;
        uploadHandler = new KikUploadHandler(handlerThread.getLooper(), conversation, storage, mixpanel, urlConstants, imageManager, sha1Provider);

        // Both core teardown and core kill drop pending immediate sends.
        eventHub.attach(coreEvents.coreTeardown(), teardownListener);
        eventHub.attach(coreEvents.killCore(), teardownListener);
        // Messages re-enqueued at startup go through messageListener.
        eventHub.attach(conversation.reenqueueMessageStartUp(), messageListener);
    }

    /**
     * Immediate mode: the handler sends the message and then queues its upload.
     */
    public void sendMessage(Message message) {
        if (uploadHandler != null) {
            android.os.Message msg = uploadHandler.obtainMessage();
            msg.what = KikUploadHandler.SEND_MESSAGE;
            msg.obj = message;
            uploadHandler.sendMessage(msg);
        }
    }

    /**
     * Delayed mode: the handler adds the message to the conversation and sends it once its upload
     * allows.
     */
    public void sendDelayedMessage(Message message) {
        if (uploadHandler != null) {
            android.os.Message msg = uploadHandler.obtainMessage();
            msg.what = KikUploadHandler.SEND_MESSAGE_DELAYED;
            msg.obj = message;
            uploadHandler.sendMessage(msg);
        }
    }

    private EventListener<Message> messageListener  = new EventListener<Message>() {
        @Override
        public void onEvent(Object sender, Message message) {
            handleReenqueue(sender, message);
        }

        public void handleReenqueue(Object sender, Message message) {
            // Only messages with a content attachment are handled; others are ignored.
            final MessageAttachment messageAttachment = MessageAttachment.getAttachment(message, ContentMessage.class);

            if(messageAttachment != null){
                final ContentMessage attachment = (ContentMessage)messageAttachment;
                final File associatedFile = attachment.getAssociatedFile();
                // The stored file state is compared as a string, so a missing value also counts as
                // not equal to "1".
                final String fileState = attachment.getString("int-file-state");

                // A new upload is queued only when there is a local file and the stored state
                // string is not "1".
                if (associatedFile != null && !String.valueOf(1).equals(fileState)) {
                    final ContentUploadItem uploadItem = new ContentUploadItem(attachment, message.getBinId(), message.getUID(), mixpanel, urlConstants, imageManager, storage, conversation, sha1Provider);
                    FileUploadManager.inst().enqueueUpload(uploadItem);
                }
                // Called for every content message, even when no upload was queued; the handler
                // then decides whether to send now or wait.
                KikUploadManager.this.sendDelayedMessage(message);
            }
        }
    };

    private EventListener<Object> teardownListener = new EventListener<Object>() {
        @Override
        public void onEvent(Object sender, Object aVoid) {
            handleTeardown(sender, aVoid);
        }

        public void handleTeardown(Object sender, Object aVoid) {
            // Only SEND_MESSAGE entries are removed; queued SEND_MESSAGE_DELAYED entries still
            // run.
            uploadHandler.removeMessages(KikUploadHandler.SEND_MESSAGE);
        }
    };

    /**
     * Once the looper quits, later sendMessage or sendDelayedMessage posts are not run.
     */
    public void teardown() {
        eventHub.detachAll();
        handlerThread.quit();
    }
}
