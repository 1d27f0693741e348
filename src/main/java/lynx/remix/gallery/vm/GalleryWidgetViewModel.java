/*
 * Backs the media-tray gallery list with a cursor of media rows. When the cursor loader pushes a
 * cursor, it is stored, the list reloads and the emptiness flag updates. Each row becomes a
 * GalleryItem and then an image or video item view model. All item view models share the selection
 * handler, decode options and the content-message and cancel subjects. Items report results on the
 * content-message subject. The widget then either shows a toast or completes the selection and
 * passes the content to the callback set by onActive. attach must run first, since it injects
 * fields and starts both subscriptions.
 */
package lynx.remix.gallery.vm;

import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.MediaStore;

import com.google.common.annotations.VisibleForTesting;
import com.fenterex.components.CoreComponent;
import com.fenterex.util.AndroidImmediateScheduler;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.IContentCallback;

import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.vm.AbstractListViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.gallery.GalleryItem;
import lynx.remix.gallery.IGalleryCursorLoader;
import lynx.remix.gallery.IMultipleSelectionHandler;
import lynx.remix.util.VideoUtils;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class GalleryWidgetViewModel extends AbstractListViewModel<IGalleryListItemViewModel> implements IGalleryWidgetViewModel {

    /**
     * Alpha for the gallery button while more items can still be selected; disabledAlpha applies
     * once the maximum is reached or no selection handler exists.
     */
    private final float enabledAlpha = .9f;
    private final float disabledAlpha = .3f;
    private IGalleryCursorLoader cursorLoader;
    @Inject
    protected Mixpanel _mixpanel;
    @Inject
    protected Resources _resources;
    /**
     * Starts as false, so observers see "not empty" until the first cursor arrives.
     */
    private BehaviorSubject<Boolean> isEmptySubject = BehaviorSubject.create(false);
    /**
     * Shared with every item view model this class creates; each item emits here when its content
     * resolves or fails.
     */
    private PublishSubject<AbstractGalleryListItemViewModel.ContentMessageEvent> contentMessageSubject = PublishSubject.create();
    /**
     * A PublishSubject, so a cancel reaches only the items subscribed when deactivate runs;
     * nothing is replayed to later items.
     */
    private PublishSubject<Boolean> cancelSubject = PublishSubject.create();

    private Cursor cursor;
    private KikChatFragment.MediaTrayCallback mediaTrayCallback;
    private IMultipleSelectionHandler selectionHandler;
    private IContentCallback contentCallback;
    /**
     * Shared by all items. inSampleSize 2 decodes at half width and height, so a 1000x800 photo
     * becomes 500x400. RGB_565 stores 2 bytes per pixel instead of 4.
     */
    private BitmapFactory.Options decodeOptions;

    public GalleryWidgetViewModel(IGalleryCursorLoader cursorLoader, KikChatFragment.MediaTrayCallback mediaTrayCallback, IMultipleSelectionHandler selectionHandler) {
        this.cursorLoader = cursorLoader;
        this.mediaTrayCallback = mediaTrayCallback;
        this.selectionHandler = selectionHandler;

        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = 2;
        decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        // Fields are injected before the subscriptions below can fire and read them.
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
        getLifecycleSubscription().add(
                cursorLoader.dataLoaded()
                        .observeOn(AndroidImmediateScheduler.mainThread())
                        .subscribe(c -> {
                            // The cursor is replaced before reload, and emptiness is computed
                            // afterwards, so size() already counts the new cursor's rows.
                            cursor = c;
                            reload();
                            isEmptySubject.onNext(size() == 0);
                        }));
        getLifecycleSubscription().add(contentMessageSubject
                .observeOn(AndroidImmediateScheduler.mainThread())
                .subscribe(event -> {
                    // Results with no content message, or arriving while no callback is set (for
                    // example after detach), are not delivered; the event's error message is shown
                    // as a toast instead.
                    if (event.cm == null || contentCallback == null) {
                        getNavigator().showToast(event.errorMessage);
                    } else {
                        // The selection is completed before the content is handed on.
                        selectionHandler.completeSeletion(event.cm.getUniqueSelectionId());
                        contentCallback.onContentResolve(event.cm);
                    }
                }));
    }

    @Override
    public void detach() {
        contentCallback = null;
        cursorLoader = null;
        mediaTrayCallback = null;
        super.detach();
    }

    @Override
    public boolean onScrolled(int position, float offset, boolean isObligatoryCallback) {
        // Short-circuits to false once detach has cleared the tray callback.
        return null != mediaTrayCallback &&
                mediaTrayCallback.onTouch(position, offset, isObligatoryCallback);
    }

    @Override
    public Observable<Boolean> isEmpty() {
        return isEmptySubject;
    }

    @Override
    public Observable<Float> getGalleryButtonTransparency() {
        // Without a handler the button is always shown dimmed.
        if (selectionHandler == null)
            return Observable.just(disabledAlpha);
        else
            return selectionHandler.isMaximumNumberSelected().map(b -> b ? disabledAlpha : enabledAlpha);
    }

    @Override
    public Observable<Boolean> isGalleryButtonVisible() {
        // Visible only on API level 19 (KitKat) and above.
        return Observable.just(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);
    }

    @Override
    public Observable<Boolean> isMaximumItemsSelected() {
        // With no handler, the empty observable completes without emitting any value.
        return selectionHandler == null ? Observable.empty() : selectionHandler.isMaximumNumberSelected();
    }

    @Override
    public String getUniqueIdentifierForIndex(int index) {
        // Returns the file path from the DATA column. Returns "" when there is no cursor or the
        // index cannot be reached. getColumnIndexOrThrow throws if that column is missing.
        if (null != cursor && cursor.moveToPosition(index)) {
            int id = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            return cursor.getString(id);
        }

        return "";
    }

    @Override
    public int size() {
        return cursor != null ? cursor.getCount() : 0;
    }

    @Override
    public IGalleryListItemViewModel createItemViewModel(int index) {
        return createViewModel(createGalleryItem(index), index);
    }

    /**
     * Returns null when there is no cursor, the row cannot be reached, or the _ID or DATA column
     * is absent. The DATA path is passed as both the second and third GalleryItem arguments.
     */
    private GalleryItem createGalleryItem(final int index) {
        if (cursor == null)
            return null;
        if (cursor.moveToPosition(index)) {
            int columnIndexId = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
            int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);

            if (columnIndexId >= 0 && columnIndex >= 0) {
                long id = cursor.getLong(columnIndexId);
                String data = cursor.getString(columnIndex);
                // Videos are detected from the path alone. Duration is read only for videos and
                // stays 0 when the cursor has no "duration" column.
                boolean isVideo = VideoUtils.isVideoPath(data);
                int duration = 0;
                if (isVideo) {
                    int durationIndex = cursor.getColumnIndex("duration");
                    if (durationIndex >= 0) {
                        duration = cursor.getInt(durationIndex);
                    }
                }
                return new GalleryItem(id, data, data, isVideo, duration);
            }
        }
        return null;
    }

    @Override
    public void nativePickerTapped() {
        _mixpanel.track("Platform Photo Picker Opened").send();
        // An empty marker instance; the navigator chooses the screen from its type.
        getNavigator().navigateTo(new INativeGalleryPickerViewModel() {
        });
    }

    private AbstractGalleryListItemViewModel createViewModel(GalleryItem galleryItem, int index) {
        // The item's isVideo flag picks the video or image view model; both get the same shared
        // collaborators.
        return galleryItem.isVideo ? new GalleryVideoViewModel(index, galleryItem, selectionHandler, cursorLoader, mediaTrayCallback, contentMessageSubject, decodeOptions, cancelSubject) :
                new GalleryImageViewModel(index, galleryItem, selectionHandler, cursorLoader, mediaTrayCallback, contentMessageSubject, decodeOptions, cancelSubject);
    }

    /**
     * Turns a platform-picker result into an item view model at index 0, attaches it on its own,
     * and clicks it to start resolving the content.
     */
    public void handleNativePickerResult(Intent resultIntent, int index) {
        GalleryItem item = cursorLoader.getGalleryItemFromIntent(resultIntent, index, getNavigator());
        if (null != item) {
            AbstractGalleryListItemViewModel viewModel = createViewModel(item, 0);
            viewModel.attach(getCoreComponent(), getNavigator());
            // The subscription is made before onClick, because the PublishSubject does not replay
            // an event emitted during the click. take(1) detaches after the first content message
            // from any item on the shared subject.
            getLifecycleSubscription().add(contentMessageSubject.take(1).subscribe(event -> {
                viewModel.detach();
            }));
            viewModel.onClick();
        }
    }

    /**
     * Until this is called, resolved content is not delivered and only toasts are shown.
     */
    public void onActive(IContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void deactivate() {
        // Signals every currently subscribed item to cancel its work.
        cancelSubject.onNext(true);
    }

    @VisibleForTesting
    public Observable<Boolean> eventCancel() {
        return cancelSubject.asObservable();
    }
}
