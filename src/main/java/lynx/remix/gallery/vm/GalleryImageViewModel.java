/*
 * Sends a gallery photo. Its thumbnail is read from the full image file. On selection,
 * buildContentMessage, run by the base class off the main thread, writes a scaled sendable copy
 * into storage and wraps it in a content message. A long press opens the photo in a full-screen
 * viewer through the navigator.
 */
package lynx.remix.gallery.vm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.gallery.GalleryItem;
import lynx.remix.gallery.IGalleryCursorLoader;
import lynx.remix.gallery.IMultipleSelectionHandler;
import lynx.remix.internal.platform.PlatformHelper;
import lynx.remix.util.AndroidImageUtils;

import rx.subjects.PublishSubject;

/**
 * A photo of the gallery. It is sent scaled down to the largest gallery size; a long press shows
 * it full screen.
 */
public class GalleryImageViewModel extends AbstractGalleryListItemViewModel {

    public GalleryImageViewModel(int index, GalleryItem galleryItem, IMultipleSelectionHandler selectionHandler,
                                 IGalleryCursorLoader cursorLoader, KikChatFragment.MediaTrayCallback mediaTrayCallback,
                                 PublishSubject<ContentMessageEvent> contentMessageSubject,
                                 BitmapFactory.Options decodeOptions, PublishSubject<Boolean> cancelSubject) {
        super(index, galleryItem, selectionHandler, cursorLoader, mediaTrayCallback, contentMessageSubject, decodeOptions, cancelSubject);
    }

    @Override
    protected Bitmap loadThumbnail() {
        // An item with no path has no thumbnail, so the cell gets null.
        if (galleryItem.fullImagePath == null) {
            return null;
        }
        return AndroidImageUtils.getThumbnailFromFile(new File(galleryItem.fullImagePath), THUMBNAIL_SIZE);
    }

    @Override
    protected ContentMessage buildContentMessage(String path) {
        File source = new File(path);
        // A missing file yields null, which the base class turns into a deselect plus the
        // can't-retrieve error.
        if (!source.exists()) {
            return null;
        }
        ContentMessage cm = new ContentMessage(APP_ID_GALLERY);
        // The message is created before the file because its id is passed to the save, which is
        // why contentMessageFor, which needs the file already made, is not used here. The first
        // entry of MAX_GALLERY_PIC_DIMS bounds the size.
        File sendable = AndroidImageUtils.saveImageSendable(source, cm.getId(), false,
                AndroidImageUtils.MAX_GALLERY_PIC_DIMS[0], _storage);
        // A failed save gives null and takes the same deselect-and-error path as a missing file.
        if (sendable == null) {
            return null;
        }
        cm.setAssociatedFile(sendable);
        cm.setFileSize(sendable.length());
        PlatformHelper.putPhotoPreview(cm, sendable);
        // Ties the message back to this item's selection key, the full image path.
        cm.setUniqueSelectionId(selectionKey());
        return cm;
    }

    @Override
    public void onLongClick() {
        // Copied into a final local so the anonymous viewer model returns the path as it was at
        // the press.
        final String path = galleryItem.fullImagePath;
        getNavigator().navigateTo(new IViewImageViewModel() {
            @Override
            public String getUrl() {
                return path;
            }
        });
    }
}
