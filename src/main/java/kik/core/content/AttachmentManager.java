/*
 * Removes duplicate uploads by message id. The first call builds a cached Single from the uploader
 * and keeps it in uploads, and later calls for the same id get that same Single. The entry is
 * dropped when the upload succeeds or fails, so a later call uploads again.
 */
package kik.core.content;

import com.fenterex.core.network.xmpp.jid.BareJid;

import java.util.HashMap;
import java.util.Map;

import kik.core.datatypes.messageExtensions.ContentMessage;
import rx.Single;

/**
 * Uploads attachments through an uploader; an attachment asked for again while its upload runs
 * shares that upload.
 */
public class AttachmentManager implements IAttachmentManager {

    private final AttachmentUploader uploader;
    private final Map<String, Single<Boolean>> uploads = new HashMap<>();

    public AttachmentManager(AttachmentUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public Single<Boolean> uploadAttachment(ContentMessage message, BareJid to, String business) {
        final String id = message.getId();
        // The check and the put happen under one lock, so two concurrent calls cannot both start
        // an upload.
        synchronized (uploads) {
            Single<Boolean> running = uploads.get(id);
            if (running != null) {
                return running;
            }
            // cache() subscribes to the uploader's Single once, on the first subscriber, and
            // replays the result to the rest. Callers must subscribe for the upload to run.
            Single<Boolean> upload = uploader.uploadContent(message, to, business)
                    .doOnSuccess(done -> forget(id))
                    .doOnError(e -> forget(id))
                    .toObservable().cache().toSingle();
            uploads.put(id, upload);
            return upload;
        }
    }

    private void forget(String id) {
        synchronized (uploads) {
            uploads.remove(id);
        }
    }
}
