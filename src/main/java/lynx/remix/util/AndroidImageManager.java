package lynx.remix.util;

import android.content.Context;

import java.io.File;
import java.util.UUID;

import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IStorage;

/**
 * The pictures on the device: the contacts' pictures and the chat images are kept by the storage (as files under
 * the app's folders), so this hands each call to it; a content message's preview is the chat image kept under the
 * content's id.
 */
public class AndroidImageManager implements IImageManager {

    private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    private final Context context;
    private final IStorage storage;

    public AndroidImageManager(Context context, IStorage storage) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.storage = storage;
    }

    @Override
    public boolean addorUpdateImgForJid(String jid, Object bytes, String source) {
        return storage.addorUpdateImgForJid(jid, bytes, source);
    }

    @Override
    public Object getImageForContact(String jid, int minSize) {
        return storage.getImageForContact(jid, minSize);
    }

    @Override
    public byte[] getBytesByUUID(String imageUuid, boolean cleanFileStage) {
        return storage.getBytesByUUID(imageUuid, cleanFileStage);
    }

    @Override
    public Object getChatImageByUUID(String imageUuid, boolean cleanFileStage) {
        return storage.getChatImageByUUID(imageUuid, cleanFileStage);
    }

    @Override
    public File getFileByUUID(String imageUuid, boolean cleanFileStage) {
        return storage.getFileByUUID(imageUuid, cleanFileStage);
    }

    @Override
    public byte[] getPreviewBytesByContentId(String contentId) {
        return contentId == null ? null : storage.getBytesByUUID(contentId, false);
    }

    @Override
    public File copyChatImageByUuid(String srcUuid, String destUuid) {
        return storage.copyChatImageByUuid(srcUuid, destUuid);
    }

    @Override
    public File copyChatImageByFile(File srcFile, String destUuid) {
        return storage.copyChatImageByFile(srcFile, destUuid);
    }

    @Override
    public File addorUpdateChatImgUuid(String srcUuid, Object img, boolean disposeImage, boolean doRecompress, boolean isForDisplay) {
        return storage.addorUpdateChatImgUuid(srcUuid, img, disposeImage, doRecompress, isForDisplay);
    }

    @Override
    public boolean copyChatImgToExternal(String imageUuid) {
        return storage.copyChatImgToExternal(imageUuid);
    }

    @Override
    public boolean copyFileToExternal(File source, String destUuid) {
        return storage.copyFileToExternal(source, destUuid);
    }

    @Override
    public boolean isChatImageAvailable(String uuid, boolean checkExternal) {
        return storage.isChatImageAvailable(uuid, checkExternal);
    }

    @Override
    public boolean isChatImageCached(String uuid, boolean deleteIfFound) {
        return storage.isChatImageCached(uuid, deleteIfFound);
    }

    @Override
    public int[] getDimensionsForChatImage(String uuid, boolean deleteIfFound) {
        return storage.getDimensionsForChatImage(uuid, deleteIfFound);
    }

    @Override
    public void removeImageFromStage(String uuid, boolean alsoDeleteFromDisk) {
        storage.removeImageFromStage(uuid, alsoDeleteFromDisk);
    }

    @Override
    public void writeToExternal(File tmp) {
        storage.writeToExternal(tmp);
    }

    @Override
    public boolean isFileSavedExternally(File thumbFile) {
        return storage.isFileSavedExternally(thumbFile);
    }

    /** Whether the content's preview is a PNG (by its first bytes), so that its transparency is kept. */
    @Override
    public boolean checkPngByContentId(String contentId) {
        byte[] bytes = getPreviewBytesByContentId(contentId);
        if (bytes == null || bytes.length < PNG_SIGNATURE.length) {
            return false;
        }
        for (int i = 0; i < PNG_SIGNATURE.length; i++) {
            if (bytes[i] != PNG_SIGNATURE[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void updateFileProgress(String uuid, int pct) {
        storage.updateFileProgress(uuid, pct);
    }

    @Override
    public void copyToExternal(String alias, byte[] bytes) {
        storage.writeToExternal(alias, bytes);
    }

    @Override
    public void writeToGallery(UUID uuid, File dest) {
        storage.writeToGallery(uuid, dest);
    }
}
