/*
 * Starts the upload of a content message's attachment to a recipient and reports the outcome as a
 * Single<Boolean>. uploadContent first attaches the message to any upload item already tracked
 * under its id. It then zips two branches. ensureForwardingHashes asks the platform helper to fill
 * in missing scaled hashes. enqueueUploadIfAllowed asks it to update the original SHA-1 and then
 * hands a new ContentUploadItem to the FileUploadManager. The combined result is true only when
 * both branches yield true.
 */
package com.fenterex.content;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.zenlafen.remix.Mixpanel;

import java.lang.ref.WeakReference;

import kik.core.content.AttachmentUploader;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.ISHA1Provider;
import kik.core.interfaces.IStorage;
import kik.core.net.IUrlConstants;
import kik.core.observable.KikObservable;
import kik.core.observable.KikSingle;

import lynx.remix.internal.platform.PlatformHelper;
import lynx.remix.net.http.AbstractUploadItem;
import lynx.remix.net.http.ContentUploadItem;
import lynx.remix.net.http.FileUploadManager;

import rx.Single;

public class ContentAttachmentUploader implements AttachmentUploader {

    private KikVolleyImageLoader imageLoader;
    private FileUploadManager uploadManager;
    private Mixpanel mixpanel;
    private IUrlConstants urlConstants;

    private PlatformHelper platformHelper;

    private IImageManager imageManager;

    private IStorage storage;

    private IConversation conversation;

    private ISHA1Provider sha1Provider;

    public ContentAttachmentUploader(PlatformHelper platformHelper, FileUploadManager uploadManager, KikVolleyImageLoader imageLoader, Mixpanel mixpanel, IUrlConstants urlConstants, IImageManager imageManager, IStorage storage, IConversation conversation, ISHA1Provider sha1Provider) {

        this.platformHelper = platformHelper;

        this.uploadManager = uploadManager;
        this.imageLoader = imageLoader;
        this.mixpanel = mixpanel;
        this.urlConstants = urlConstants;
        this.imageManager = imageManager;
        this.storage = storage;
        this.conversation = conversation;
        this.sha1Provider = sha1Provider;
    }

    /**
     * Resolves to true at once unless the message needs hashes and lacks the scaled ones. In that
     * case it waits on the platform helper's forwarding-update promise.
     */
    private Single<Boolean> ensureForwardingHashes(ContentMessage message) {
        if (message.requiresHashes() && message.missingScaledHashes()) {
            return KikSingle.successFromPromise(platformHelper.updateContentMessageForForwarding(message, imageLoader, mixpanel, urlConstants));
        }
        return Single.just(true);
    }

    /**
     * Uploads a content file to the given jid
     */
    @Override
    public Single<Boolean> uploadContent(ContentMessage message, BareJid to, String business) {

        // Any null argument makes the whole upload report false without touching the upload
        // manager.
        boolean isValidUpload = message != null && to != null && business != null;
        if (!isValidUpload) {
            return Single.just(false);
        }

        // If an item is already tracked for this message id and is still reachable through its
        // weak reference, the message is attached to it. This does not stop enqueueUploadIfAllowed
        // below from running.
        WeakReference<AbstractUploadItem> existing = uploadManager.getUploadItem(message.getId());
        if (existing != null) {
            ContentUploadItem uploadItem = (ContentUploadItem) existing.get();
            if (uploadItem != null) {
                uploadItem.addAssociatedContentMessage(message);
            }
        }

        // Both Singles are combined with a logical AND. For example, hashed true and allowed false
        // yields false.
        return Single.zip(ensureForwardingHashes(message), enqueueUploadIfAllowed(message, to, business), (hashed, allowed) -> hashed && allowed);
    }

    private Single<Boolean> enqueueUploadIfAllowed(final ContentMessage message, BareJid to, String business) {
        long fileSize = message.getFileSize();
        // When the upload is not allowed, or the file size is -1, the branch counts as success and
        // nothing is enqueued.
        if (!platformHelper.getUploadAllowed(message) || fileSize == -1) {
            return Single.just(true);
        }
        // A failed SHA-1 promise is mapped to null so it yields false instead of an error. Only a
        // non-null hash leads to creating and enqueuing an upload item.
        return KikObservable.fromPromise(platformHelper.updateContentMessageOriginalSHA1(message)).onErrorReturn(err -> null).map(originalSha1 -> {
            if (originalSha1 == null){
                return false;
            }
            ContentUploadItem uploadItem = new ContentUploadItem(message, to.toString(), business, mixpanel, urlConstants, imageManager, storage, conversation, sha1Provider);
            uploadManager.enqueueUpload(uploadItem);
            return true;
        }).toSingle();
    }
}
