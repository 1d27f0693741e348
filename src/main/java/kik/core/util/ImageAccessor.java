/*
 * Process-wide singleton that extracts image bytes, either from the image's sendable data or by
 * looking up its token in storage. The storage comes from setup, which must be called before any
 * method that reads storage. The debug variant follows the same lookup order but also records why
 * no bytes were found.
 */
package kik.core.util;

import kik.core.datatypes.AndroidKikImage;
import kik.core.datatypes.KikImage;
import kik.core.interfaces.IStorage;

public class ImageAccessor {

    public static class BytesDebugHelper {
        public byte[] bytes;
        public String failureReason;
    }

    /**
     * Created on the first inst() call and reused afterwards.
     */
    private static ImageAccessor instance;
    private IStorage storage;

    private ImageAccessor() {}

    public static ImageAccessor inst() {
        if (instance == null) {
            instance = new ImageAccessor();
        }
        return instance;
    }

    public void setup(IStorage storage) {
        this.storage = storage;
    }

    public boolean isPicStoredExternal(AndroidKikImage image) {
        return storage.isPicSavedExternal(image.getToken());
    }

    /**
     * Sendable bytes take priority. For an AndroidKikImage without them, the token is looked up in
     * storage, and a null token gives null. Any other KikImage returns its sendable data, which
     * may be null.
     */
    public byte[] getBytesFromImage(KikImage image) {
        if (image == null) {
            return null;
        }

        if (image instanceof AndroidKikImage) {
            if (image.getSendable() != null){
                return image.getSendable();
            }

            AndroidKikImage amsg = (AndroidKikImage) image;

            if (amsg.getToken() != null) {
                return storage.getBytesByUUID(amsg.getToken(), false);
            }
            else {
                return null;
            }
        }

        return image.getSendable();
    }

    /**
     * Never returns null. On success, bytes is set and failureReason stays null. On failure,
     * failureReason names the branch that failed: null input, a null storage lookup, a missing
     * token with no sendable data, or a plain KikImage with no sendable data.
     */
    public BytesDebugHelper getBytesFromImageWithDebugHook(KikImage image) {
        BytesDebugHelper helper = new BytesDebugHelper();

        if (image == null) {
            helper.failureReason = "input image is null";
            return helper;
        }

        if (image instanceof AndroidKikImage) {
            if (image.getSendable() != null) {
                helper.bytes = image.getSendable();
            }
            else {
                AndroidKikImage amsg = (AndroidKikImage) image;

                if (amsg.getToken() != null) {
                    helper.bytes = storage.getBytesByUUID(amsg.getToken(), false);
                    if (helper.bytes == null) {
                        helper.failureReason = "image is AndroidKikImage - "
                                + "_storage.getBytesByUUID returned null";
                    }
                }
                else {
                    helper.failureReason = "image is AndroidKikImage - "
                            + "image.getSendable() is null AND image.getToken() is null";
                }
            }
        }
        else {
            helper.bytes = image.getSendable();
            if (helper.bytes == null) {
                helper.failureReason = "image is KikImage - image.getSendable() is null";
            }
        }

        return helper;
    }
}
