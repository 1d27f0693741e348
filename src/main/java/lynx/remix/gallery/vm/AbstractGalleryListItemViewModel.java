package lynx.remix.gallery.vm;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenterex.components.CoreComponent;

import java.io.File;

import javax.inject.Inject;

import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.IStorage;

import lynx.remix.R;
import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.gallery.GalleryItem;
import lynx.remix.gallery.IGalleryCursorLoader;
import lynx.remix.gallery.IMultipleSelectionHandler;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * One photo or video of the device's gallery. A tap selects it (or deselects it) and, once
 * selected, turns it into a content message off the main thread; the message (or the reason there
 * is none) goes out on the shared content message subject. The shared cancel subject stops the
 * items still being prepared.
 */
public abstract class AbstractGalleryListItemViewModel extends AbstractViewModel implements IGalleryListItemViewModel {

    static final String APP_ID_GALLERY = "com.fenterex.ext.gallery";
    static final String APP_ID_VIDEO_GALLERY = "com.fenterex.ext.video-gallery";

    /** The longest side of the cell's thumbnail, in pixels. */
    static final int THUMBNAIL_SIZE = 256;

    /**
     * What an item produced: the content message, or null with the text to show instead.
     */
    public static class ContentMessageEvent {
        public final ContentMessage cm;
        public final String errorMessage;

        public ContentMessageEvent(ContentMessage cm, String errorMessage) {
            this.cm = cm;
            this.errorMessage = errorMessage;
        }
    }

    @Inject
    protected IStorage _storage;
    @Inject
    protected Resources _resources;

    protected final int index;
    protected final GalleryItem galleryItem;
    protected final IMultipleSelectionHandler selectionHandler;
    protected final IGalleryCursorLoader cursorLoader;
    protected final KikChatFragment.MediaTrayCallback mediaTrayCallback;
    protected final PublishSubject<ContentMessageEvent> contentMessageSubject;
    protected final BitmapFactory.Options decodeOptions;
    protected final PublishSubject<Boolean> cancelSubject;

    public AbstractGalleryListItemViewModel(int index, GalleryItem galleryItem, IMultipleSelectionHandler selectionHandler,
                                            IGalleryCursorLoader cursorLoader, KikChatFragment.MediaTrayCallback mediaTrayCallback,
                                            PublishSubject<ContentMessageEvent> contentMessageSubject,
                                            BitmapFactory.Options decodeOptions, PublishSubject<Boolean> cancelSubject) {
        this.index = index;
        this.galleryItem = galleryItem;
        this.selectionHandler = selectionHandler;
        this.cursorLoader = cursorLoader;
        this.mediaTrayCallback = mediaTrayCallback;
        this.contentMessageSubject = contentMessageSubject;
        this.decodeOptions = decodeOptions;
        this.cancelSubject = cancelSubject;
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
    }

    @Override
    public long getId() {
        return galleryItem.id;
    }

    protected String selectionKey() {
        return galleryItem.fullImagePath;
    }

    @Override
    public Observable<Bitmap> image() {
        return Observable.fromCallable(this::loadThumbnail)
                .subscribeOn(Schedulers.io());
    }

    /** The cell's picture, or null when it can't be read. */
    protected abstract Bitmap loadThumbnail();

    /** Builds the message to send for this item, or null when it can't be made. Runs off the main thread. */
    protected abstract ContentMessage buildContentMessage(String path);

    @Override
    public String selectedNumber() {
        if (selectionHandler == null) {
            return "";
        }
        int position = selectionHandler.getSelectionIndex(selectionKey());
        return position > 0 ? String.valueOf(position) : "";
    }

    /** Items that can't be picked any more (the most are picked and this one is not) are blurred. */
    @Override
    public Boolean isBlurred() {
        return selectionHandler != null
                && selectionHandler.selectedCount() >= selectionHandler.getMaxSelectedSize()
                && !selectionHandler.isSelected(selectionKey());
    }

    @Override
    public Boolean isSelected() {
        return selectionHandler != null && selectionHandler.isSelected(selectionKey());
    }

    @Override
    public Observable<String> videoDuration() {
        return Observable.just(null);
    }

    @Override
    public void onClick() {
        String key = selectionKey();
        if (selectionHandler != null) {
            if (selectionHandler.isSelected(key)) {
                selectionHandler.deselect(key);
                return;
            }
            if (!selectionHandler.select(key)) {
                return;
            }
        }
        resolveContent(galleryItem.fullImagePath);
    }

    /**
     * Makes the message from the file at path and hands it on; a failure deselects the item and
     * hands on the error text instead.
     */
    protected void resolveContent(final String path) {
        final String errorText = _resources != null ? _resources.getString(R.string.cant_retrieve_image) : null;
        getLifecycleSubscription().add(Observable.fromCallable(() -> buildContentMessage(path))
                .subscribeOn(Schedulers.io())
                .takeUntil(cancelSubject)
                .subscribe(cm -> {
                    if (cm == null && selectionHandler != null) {
                        selectionHandler.deselect(selectionKey());
                    }
                    contentMessageSubject.onNext(new ContentMessageEvent(cm, cm == null ? errorText : null));
                }, error -> {
                    if (selectionHandler != null) {
                        selectionHandler.deselect(selectionKey());
                    }
                    contentMessageSubject.onNext(new ContentMessageEvent(null, errorText));
                }));
    }

    /** A message of the given gallery app carrying the file to upload. */
    protected ContentMessage contentMessageFor(String appId, File file) {
        ContentMessage cm = new ContentMessage(appId);
        cm.setAssociatedFile(file);
        cm.setFileSize(file.length());
        cm.setUniqueSelectionId(selectionKey());
        return cm;
    }
}
