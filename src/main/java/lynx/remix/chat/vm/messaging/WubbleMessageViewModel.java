/*
 * Presents a chat message that carries a web widget, giving the view its URL, clamped size,
 * loading state and forward menu. After construction, attach runs component.inject to fill
 * _clientStorage, which coverImage reads and messageDeleted clears for the widget's cached
 * screenshot, both keyed by the content item id. Loading is driven by a BehaviorSubject that
 * starts false: showLoadingState emits its inverse, so loading shows until pageLoaded pushes true.
 * Every other Observable output here emits a single value computed at call time.
 */
package lynx.remix.chat.vm.messaging;

import android.graphics.Bitmap;

import com.fenterex.components.CoreComponent;
import com.fenterex.storage.IClientStorage;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.IAbManager;
import kik.core.util.Size;

import lynx.remix.R;
import lynx.remix.chat.vm.ContextMenuViewModel;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class WubbleMessageViewModel extends AbstractContentMessageViewModel implements IWubbleMessageViewModel {


    /**
     * True only for content messages flagged as web widgets.
     */
    public static boolean hasSupportFor(ContentMessage message) {

        return message.isWebWidgetMessage();
    }

    @Inject
    protected IAbManager _abManager;

    @Inject
    protected IClientStorage _clientStorage;


    /**
     * A BehaviorSubject replays the latest flag to late subscribers, so a view that subscribes
     * after pageLoaded sees the loaded state at once.
     */
    private BehaviorSubject<Boolean> pageLoadedSubject = BehaviorSubject.create(false);


    public WubbleMessageViewModel(Message message, String convoId, Observable<ConversationInfoHolder> convoInfoChanged, Observable<Message> messageRemoved, Observable<Message> messageUpdated, Observable<IMessageViewModel> uselessLoadingObservable, Observable<Boolean> isVisibleObservable) {
        super(message, convoId, convoInfoChanged, messageRemoved, messageUpdated, uselessLoadingObservable, isVisibleObservable);
    }

    @Override
    public String messageId() {
        return null == getMessage() ? null : getMessage().getUID();
    }

    @Override
    public String conversationId() {
        return getConversationId();
    }

    @Override
    public List<ContextMenuViewModel.MenuItemViewModel> provideContextMenuItems() {
        // Forward is the sole item; when forwarding is disallowed the result is null, not an empty
        // list.
        if (contentItem().allowForward()) {
            return Arrays.asList(
                    new ContextMenuViewModel.MenuItemViewModel(_resources.getString(R.string.title_forward), () -> forwardMessage(true))
            );
        }

        return null;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        super.attach(component, navigator);
        // Runs after super.attach and fills the two @Inject fields declared above.
        component.inject(this);
    }

    @Override
    public LayoutType layoutType() {
        return LayoutType.Web;
    }

    @Override
    public Observable<Bitmap> coverImage() {
        Bitmap bitmap = _clientStorage.getCachedWidgetScreenshot(contentItem().getId());

        return Observable.just(bitmap);
    }


    @Override
    protected void messageDeleted() {
        super.messageDeleted();

        _clientStorage.deleteWidgetScreenshot(contentItem().getId());
    }

    @Override
    public Observable<Boolean> hideBorder() {

        return Observable.just(false);
    }

    @Override
    public Observable<Boolean> showCoverImage() {
        return Observable.just(false);
    }

    @Override
    public Observable<Boolean> showLoadingState() {

        return pageLoadedSubject.map( v -> ! v);
    }

    @Override
    public Observable<String> url() {
        return Observable.just(contentItem().getWebWidgetUrl());
    }

    @Override
    public Observable<Integer> width() {
        // A requested width of 300 becomes 220, and one of 50 becomes 100.
        final Size requestedSize = contentItem().getWebWidgetRequestedSize();

        // requested width is clamped to 100..220; without a request it is 200
        final int width = null != requestedSize ? Math.max(100, Math.min(220, requestedSize.getWidth())) : 200;

        return Observable.just(width);
    }

    @Override
    public Observable<Integer> height() {
        // A requested height of 500 becomes 400, and one of 30 becomes 60.
        final Size requestedSize = contentItem().getWebWidgetRequestedSize();

        // requested height is clamped to 60..400; without a request it is 200
        final int height = null != requestedSize ? Math.max(60, Math.min(400, requestedSize.getHeight())) : 200;

        return Observable.just(height);
    }

    @Override
    public Observable<Float> loadingProgress() {
        // Always -1, never an actual fraction.
        return Observable.just(-1.0f);
    }

    @Override
    public void pageLoaded() {
        pageLoadedSubject.onNext(true);
    }
}
