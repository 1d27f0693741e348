package lynx.remix.gallery.vm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.File;

import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.gallery.GalleryItem;
import lynx.remix.gallery.IGalleryCursorLoader;
import lynx.remix.gallery.IMultipleSelectionHandler;
import lynx.remix.internal.platform.PlatformHelper;
import lynx.remix.util.VideoUtils;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * A video of the gallery. A video longer than the sendable length goes to the trimmer first, and
 * the trimmed copy is sent.
 */
public class GalleryVideoViewModel extends AbstractGalleryListItemViewModel {

    /** The key under which the trimmer returns the trimmed file's path. */
    static final String TRIMMED_PATH = "photoUrl";

    public GalleryVideoViewModel(int index, GalleryItem galleryItem, IMultipleSelectionHandler selectionHandler,
                                 IGalleryCursorLoader cursorLoader, KikChatFragment.MediaTrayCallback mediaTrayCallback,
                                 PublishSubject<ContentMessageEvent> contentMessageSubject,
                                 BitmapFactory.Options decodeOptions, PublishSubject<Boolean> cancelSubject) {
        super(index, galleryItem, selectionHandler, cursorLoader, mediaTrayCallback, contentMessageSubject, decodeOptions, cancelSubject);
    }

    @Override
    protected Bitmap loadThumbnail() {
        if (galleryItem.fullImagePath == null) {
            return null;
        }
        return ThumbnailUtils.createVideoThumbnail(galleryItem.fullImagePath, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /** The length as minutes and seconds; videoLength is in milliseconds. */
    @Override
    public Observable<String> videoDuration() {
        return Observable.just(VideoUtils.stringForTime(galleryItem.videoLength / 1000));
    }

    @Override
    protected void resolveContent(String path) {
        if (!VideoUtils.doesFileNeedTrimming(path, galleryItem.videoLength)) {
            super.resolveContent(path);
            return;
        }
        getLifecycleSubscription().add(getNavigator().navigateTo(new IVideoTrimmerViewModel() {
            @Override
            public String getUrl() {
                return path;
            }

            @Override
            public int getDuration() {
                return galleryItem.videoLength;
            }
        }).subscribe(result -> {
            String trimmed = result == null ? null : result.getString(TRIMMED_PATH);
            if (trimmed != null) {
                super.resolveContent(trimmed);
            }
            else if (selectionHandler != null) {
                selectionHandler.deselect(selectionKey());
            }
        }, error -> {
            if (selectionHandler != null) {
                selectionHandler.deselect(selectionKey());
            }
        }));
    }

    @Override
    protected ContentMessage buildContentMessage(String path) {
        File file = new File(path);
        if (!file.exists() || file.length() == 0) {
            return null;
        }
        ContentMessage cm = contentMessageFor(APP_ID_VIDEO_GALLERY, file);
        // sent as picked: the message names its file, also as read back from storage
        cm.putString(PlatformHelper.KEY_LOCAL_FILE, path);
        // its length, as the gallery video message of PlatformHelper carries it (of the file sent, trimmed or not)
        cm.putString(PlatformHelper.KEY_DURATION, Long.toString(VideoUtils.getVideoDuration(path)));
        PlatformHelper.putVideoPreview(cm, path);
        return cm;
    }

    @Override
    public void onLongClick() {
        onClick();
    }
}
