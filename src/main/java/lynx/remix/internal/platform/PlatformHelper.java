package lynx.remix.internal.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;

import com.android.volley.VolleyError;
import com.fenterex.cache.KikImageBytesRequest;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.contentlink.model.attachments.ContentUri;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.storage.IClientStorage;
import com.zenlafen.remix.Mixpanel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.CancellationException;

import kik.core.datatypes.AndroidKikImage;
import kik.core.datatypes.Sticker;
import kik.core.datatypes.messageExtensions.AppIdUtil;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.net.IUrlConstants;

import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.SendToFragment;
import lynx.remix.gifs.api.GifData;
import lynx.remix.gifs.api.GifResponseData;
import lynx.remix.util.AndroidImageUtils;

/**
 * Builds the content messages that this app sends itself (camera photos and videos, gallery videos, stickers,
 * GIFs), holds the one message waiting to be sent (shared into the app, forwarded or just captured) until a chat
 * is picked for it, and prepares content files for upload.
 */
public class PlatformHelper {

    public static final String APP_ID_CAMERA = "com.fenterex.ext.camera";
    public static final String APP_ID_GALLERY = "com.fenterex.ext.gallery";
    public static final String APP_ID_VIDEO_CAMERA = "com.fenterex.ext.video-camera";
    public static final String APP_ID_VIDEO_GALLERY = "com.fenterex.ext.video-gallery";
    public static final String APP_ID_STICKER = "com.fenterex.ext.stickers";

    /** Local path of the file a message carries, before it is uploaded. */
    public static final String KEY_LOCAL_FILE = "int-file-url-local";
    public static final String KEY_DURATION = "duration";
    public static final String KEY_NEEDS_TRANSCODING = "needs-transcoding";
    public static final String KEY_SHA1_ORIGINAL = "file-sha1-original";
    public static final String KEY_SHA1_SCALED = "file-sha1-scaled";
    public static final String KEY_STICKER_ID = "sticker-id";
    /** An extra: the sticker message reads the pack (for its store link) from the extras. */
    public static final String KEY_STICKER_PACK_ID = "sticker_pack_id";
    public static final String KEY_STICKER_SOURCE = "sticker-source";
    public static final String KEY_GIF_ID = "gif-id";

    private static final int PREVIEW_QUALITY = 80;
    /** The longest side of a photo's preview, in pixels. */
    private static final int PREVIEW_SIDE = 400;

    /** Where a sent sticker was picked from. */
    public enum StickerSource {
        Tray,
        Intro
    }

    private static final PlatformHelper instance = new PlatformHelper();

    private ContentMessage pendingMessage;
    private boolean pendingIsNewContent;
    private String pendingText;
    private boolean sharedVideoDownload;

    public static PlatformHelper inst() {
        return instance;
    }

    // ---- the pending message

    /**
     * Keeps the message to send once a chat is picked, in place of any earlier one.
     *
     * @param isNewContent the message's file comes from this device and still has to be uploaded (false for a
     *                     forwarded message)
     */
    public synchronized void setPendingMessage(ContentMessage message, boolean isNewContent) {
        pendingMessage = message;
        pendingIsNewContent = message != null && isNewContent;
    }

    public synchronized ContentMessage getPendingMessage() {
        return pendingMessage;
    }

    public synchronized boolean hasPending() {
        return pendingMessage != null || pendingText != null;
    }

    public synchronized void clearPendingMessages() {
        pendingMessage = null;
        pendingIsNewContent = false;
        pendingText = null;
    }

    /** Text shared into the app, waiting for the chat picked for it. */
    public synchronized String getPendingText() {
        return pendingText;
    }

    /**
     * Takes what another app shares as the content waiting for a chat, in place of any earlier one: its text
     * (EXTRA_TEXT) and its picture (EXTRA_STREAM, or the data), made sendable as a gallery photo is. A video is
     * first copied from the sharing app by the conversations list: its address is returned for that, else null.
     */
    public String takeSharedContent(Intent intent, Context context, IStorage storage) {
        String type = intent.getType() == null ? "" : intent.getType();
        Uri uri = type.startsWith("image/") || type.startsWith("video/") ? AndroidImageUtils.getUriFromIntent(intent) : null;
        CharSequence text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
        synchronized (this) {
            clearPendingMessages();
            pendingText = text == null || text.length() == 0 ? null : text.toString();
        }
        if (uri != null && type.startsWith("video/")) {
            setSharedVideoDownload(true);
            return uri.toString();
        }
        File file = uri == null ? null : AndroidImageUtils.getFileFromResourceUri(uri, context);
        if (file != null) {
            ContentMessage message = new ContentMessage(APP_ID_GALLERY);
            File sendable = AndroidImageUtils.saveImageSendable(file, message.getId(), false,
                    AndroidImageUtils.MAX_GALLERY_PIC_DIMS[0], storage);
            if (sendable != null) {
                message.setAssociatedFile(sendable);
                message.setFileSize(sendable.length());
                putPhotoPreview(message, sendable);
                setPendingMessage(message, true);
            }
        }
        return null;
    }

    /** A video shared into the app still has to be copied from the sharing app. */
    public synchronized boolean isSharedVideoDownload() {
        return sharedVideoDownload;
    }

    public synchronized void setSharedVideoDownload(boolean sharedVideoDownload) {
        this.sharedVideoDownload = sharedVideoDownload;
    }

    /**
     * Sends the message to a chat that the user picks: the picker opens, and the chosen chat sends the pending
     * message. Resolves with the message once the picker has closed with a chat picked; fails when the message
     * can't be sent or the user leaves the picker without picking.
     */
    public Promise<ContentMessage> sendContentMessage(final ContentMessage message, Activity activity, IProfile profile, IStorage storage) {
        final Promise<ContentMessage> result = new Promise<>();
        if (message == null || activity == null) {
            result.fail(new IllegalArgumentException("nothing to send"));
            return result;
        }
        File file = message.getAssociatedFile();
        if (file != null && !file.exists()) {
            result.fail(new IOException("the content's file is gone: " + file));
            return result;
        }
        synchronized (this) {
            if (pendingMessage != message) {
                setPendingMessage(message, file != null);
            }
        }
        KActivityLauncher.makeDescriptor(new SendToFragment.FragmentBundle().setAutomaticallyOpenChat(true), activity)
                .startForResult()
                .add(new PromiseListener<Bundle>() {
                    @Override
                    public void succeeded(Bundle bundle) {
                        result.resolve(message);
                    }

                    @Override
                    public void failed(Throwable e) {
                        result.fail(e);
                    }

                    @Override
                    public void cancelled() {
                        result.fail(new CancellationException("no chat picked"));
                    }
                });
        return result;
    }

    // ---- the kinds of content

    public static boolean isVideoContent(ContentMessage message) {
        if (message == null) {
            return false;
        }
        String appId = message.getAppId();
        return APP_ID_VIDEO_CAMERA.equals(appId) || APP_ID_VIDEO_GALLERY.equals(appId);
    }

    public static boolean isPhotoContent(ContentMessage message) {
        if (message == null) {
            return false;
        }
        String appId = message.getAppId();
        return APP_ID_CAMERA.equals(appId) || APP_ID_GALLERY.equals(appId);
    }

    // ---- building messages

    /**
     * A photo taken with the in-chat camera: the JPEG is kept in the chat image store under the message's id.
     *
     * @param saveAllowed whether the receiver may save the photo
     */
    public ContentMessage getCameraContentMessage(Activity activity, byte[] jpeg, boolean saveAllowed, IStorage storage) {
        if (jpeg == null || storage == null) {
            return null;
        }
        ContentMessage message = new ContentMessage(APP_ID_CAMERA);
        File file = storage.addorUpdateChatImgUuid(message.getId(), jpeg, true, false, false);
        if (file == null) {
            return null;
        }
        attachFile(message, file);
        message.putImage("preview", new AndroidKikImage(jpeg));
        message.setSaveDisallowed(!saveAllowed);
        return message;
    }

    /** A video recorded with the in-chat camera, with the preview frame the camera saved beside it. */
    public ContentMessage getVideoContentMessage(Activity activity, String path, long durationMs, String previewPath) {
        ContentMessage message = new ContentMessage(APP_ID_VIDEO_CAMERA);
        attachFile(message, new File(path));
        message.putString(KEY_DURATION, Long.toString(durationMs));
        byte[] preview = previewPath == null ? null : readFile(new File(previewPath));
        if (preview == null) {
            preview = videoThumbnail(path);
        }
        if (preview != null) {
            message.putImage("preview", new AndroidKikImage(preview));
        }
        return message;
    }

    /**
     * A video picked from the gallery or shared into the app. Nothing in the app transcodes, whatever
     * needsTranscoding says: the video is sent as it was picked, and is at once in the local video cache.
     */
    public ContentMessage getGalleryVideoContentMessage(String path, long durationMs, boolean needsTranscoding, IClientStorage clientStorage) {
        ContentMessage message = new ContentMessage(APP_ID_VIDEO_GALLERY);
        attachFile(message, new File(path));
        message.putString(KEY_DURATION, Long.toString(durationMs));
        if (clientStorage != null) {
            clientStorage.putVideoInCache(message.getId(), path);
        }
        putVideoPreview(message, path);
        return message;
    }

    /** A sticker, sent as its image. */
    public ContentMessage getStickerContentMessage(Sticker sticker, byte[] imageBytes, StickerSource source) {
        ContentMessage message = new ContentMessage(APP_ID_STICKER);
        message.putString(KEY_STICKER_ID, sticker.getId());
        message.putExtra(KEY_STICKER_PACK_ID, sticker.getPackId());
        if (source != null) {
            message.putString(KEY_STICKER_SOURCE, source.name());
        }
        message.putString("file-url", sticker.getPreviewUrl());
        if (imageBytes != null) {
            message.putImage("png-preview", new AndroidKikImage(imageBytes));
        }
        return message;
    }

    /** A GIF, sent as links to its video renditions with the frame shown when it was picked as preview. */
    public ContentMessage getGifContentMessage(GifResponseData data, Bitmap selectedFrame) {
        if (data == null) {
            return null;
        }
        ContentMessage message = new ContentMessage(ContentMessage.APP_ID_GIF);
        message.putString(KEY_GIF_ID, data.getId());
        for (GifResponseData.MediaType type : GifResponseData.MediaType.values()) {
            GifData gif = data.getGifDataOfType(type);
            if (gif == null || gif.getUrl() == null) {
                continue;
            }
            message.addContentUri(new ContentUri(gif.getUrl(), ContentMessage.APP_ID_GIF).setType("video").setContentFileType(type.getKey()));
        }
        if (selectedFrame != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            selectedFrame.compress(Bitmap.CompressFormat.JPEG, PREVIEW_QUALITY, out);
            message.putImage("preview", new AndroidKikImage(out.toByteArray()));
        }
        return message;
    }

    // ---- uploading

    /**
     * Only files of this app's own photo and video apps are uploaded, and not those of a forwarded message (its
     * content is on the content host already; its hashes name it).
     */
    public boolean getUploadAllowed(ContentMessage message) {
        if (message == null || !AppIdUtil.isInternalApplication(message.getAppId())) {
            return false;
        }
        synchronized (this) {
            if (message == pendingMessage && !pendingIsNewContent) {
                return false;
            }
        }
        File file = message.getAssociatedFile();
        return file != null && file.exists();
    }

    /** Puts the SHA-1 of the message's file in the message; resolves with it (hex). */
    public Promise<String> updateContentMessageOriginalSHA1(final ContentMessage message) {
        Promise<String> result = new Promise<>();
        File file = message.getAssociatedFile();
        if (file == null) {
            result.fail(new IOException("no file for content " + message.getId()));
            return result;
        }
        try (InputStream in = new FileInputStream(file)) {
            String sha1 = sha1Hex(in);
            message.putString(KEY_SHA1_ORIGINAL, sha1);
            result.resolve(sha1);
        } catch (IOException e) {
            result.fail(e);
        }
        return result;
    }

    /**
     * Puts the hash of the message's scaled image in it: a photo of this device hashes its file; a forwarded
     * message carries no file of its own, so its image is fetched again. Resolves with the message.
     */
    public Promise<ContentMessage> updateContentMessageForForwarding(final ContentMessage message, KikVolleyImageLoader imageLoader, Mixpanel mixpanel, IUrlConstants urlConstants) {
        final Promise<ContentMessage> result = new Promise<>();
        File file = message.getAssociatedFile();
        if (file != null && file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                message.putString(KEY_SHA1_SCALED, sha1Hex(in));
                result.resolve(message);
            } catch (IOException e) {
                result.fail(e);
            }
            return result;
        }
        String url = message.getContentImageUrl();
        if (url == null || imageLoader == null) {
            result.fail(new IllegalArgumentException("no image to hash for content " + message.getId()));
            return result;
        }
        KikImageBytesRequest request = new KikImageBytesRequest(url, null);
        imageLoader.getBytes(request, new KikVolleyImageLoader.BytesListener() {
            @Override
            public void onResponse(byte[] bytes, boolean isImmediate) {
                if (bytes == null) {
                    if (!isImmediate) {
                        result.fail(new IOException("no image for content " + message.getId()));
                    }
                    return;
                }
                message.putString(KEY_SHA1_SCALED, sha1Hex(bytes));
                result.resolve(message);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                result.fail(error);
            }
        }, 0, 0, true);
        return result;
    }

    // ---- helpers

    private static void attachFile(ContentMessage message, File file) {
        message.setAssociatedFile(file);
        message.setFileSize(file.length());
        message.putString(KEY_LOCAL_FILE, file.getPath());
    }

    /**
     * A gallery photo's message carries the photo, made small, as its preview (the chat bubble draws it first); a
     * photo smaller than that keeps its own size.
     */
    public static void putPhotoPreview(ContentMessage message, File photo) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getPath(), bounds);
        Bitmap preview = AndroidImageUtils.getThumbnailFromFile(photo, Math.min(PREVIEW_SIDE, Math.max(bounds.outWidth, bounds.outHeight)));
        if (preview != null) {
            message.putImage("preview", new AndroidKikImage(AndroidImageUtils.getJpgBytes(preview, PREVIEW_QUALITY)));
            preview.recycle();
        }
    }

    /** A video's message carries a frame of the video as its preview. */
    public static void putVideoPreview(ContentMessage message, String path) {
        byte[] preview = videoThumbnail(path);
        if (preview != null) {
            message.putImage("preview", new AndroidKikImage(preview));
        }
    }

    private static byte[] videoThumbnail(String path) {
        Bitmap frame = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        if (frame == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, PREVIEW_QUALITY, out);
        frame.recycle();
        return out.toByteArray();
    }

    private static byte[] readFile(File file) {
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    private static String sha1Hex(InputStream in) throws IOException {
        MessageDigest digest = sha1();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            digest.update(buffer, 0, n);
        }
        return hex(digest.digest());
    }

    private static String sha1Hex(byte[] bytes) {
        return hex(sha1().digest(bytes));
    }

    private static MessageDigest sha1() {
        try {
            return MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
