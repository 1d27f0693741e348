package kik.core.interfaces;

import java.io.File;
import java.util.UUID;

/**
 * Image Manager Interface
 * Responsible for image storage and retrieval
 */
public interface IImageManager {

    /**
     * Adds or updates an image for the supplied jid.
     * Returns whether the image was saved successfully.
     * Implementations are free the jid in any way necessary for persisting or consistent access.
     * The jid is assumed to be unique and will not be validated against other existing jids.
     *
     * @param jid
     * @param bytes
     * @return true if saved successfully, otherwise false
     */
    boolean addorUpdateImgForJid(String jid, Object bytes, final String source);

    /**
     * Images are typed Object, so implementations must cast to their own image class.
     */
    Object getImageForContact(String jid, int minSize);

    /**
     * These image signatures repeat on IStorage. Change both together, or implementations that
     * serve both will diverge.
     */
    byte[] getBytesByUUID(String imageUuid, boolean cleanFileStage);
    Object getChatImageByUUID(String imageUuid, boolean cleanFileStage);
    File getFileByUUID(String imageUuid, boolean cleanFileStage);

    byte[] getPreviewBytesByContentId(String contentId);

    File copyChatImageByUuid(String srcUuid, String destUuid);
    File copyChatImageByFile(File srcFile, String destUuid);

    File addorUpdateChatImgUuid(String srcUuid, Object img, boolean disposeImage, boolean doRecompress, boolean isForDisplay);

    boolean copyChatImgToExternal(String imageUuid);
    boolean copyFileToExternal(File source, String destUuid);

    boolean isChatImageAvailable(String uuid, boolean checkExternal);
    boolean isChatImageCached(String uuid, boolean deleteIfFound);

    /**
     * Returns a bare int array. Its length and order are fixed by implementations, not by this
     * signature.
     */
    int[] getDimensionsForChatImage(String uuid, boolean deleteIfFound);

    void removeImageFromStage(String uuid, boolean alsoDeleteFromDisk);

    void writeToExternal(File tmp);

    boolean isFileSavedExternally(File thumbFile);

    boolean checkPngByContentId(String contentId);

    void updateFileProgress(String uuid, int pct);

    /**
     * IStorage names this same signature writeToExternal.
     */
    void copyToExternal(String alias, byte[] bytes);

    void writeToGallery(UUID uuid, File dest);

}
