/*
 * Backs one page of the sticker tray. The constructor copies the pack's stickers into a list that
 * sizes the grid; each cell is built with a 90 dp height and keyed by sticker id. The rate limiter
 * is passed to the base class, and this page supplies the Tray source and the sent metric. A
 * scroll-position subject lets the tray scroll the page to the top, and a subject completed on
 * detach tells observers the page is gone.
 */
package lynx.remix.chat.vm.widget;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;
import com.zenlafen.remix.Mixpanel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kik.core.datatypes.Sticker;
import kik.core.datatypes.StickerPack;

import lynx.remix.R;
import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.internal.platform.PlatformHelper;
import lynx.remix.widget.IStickerSentRateLimiter;

import rx.Completable;
import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * One page of the sticker tray: the stickers of one pack in a grid. A tap sends the sticker (at most
 * one every half second across the tray); the page tells the tray about drags through the media tray
 * callback.
 */
public class StickerPackViewModel extends AbstractStickerContentListViewModel implements IStickerPackViewModel {

    @Inject
    Mixpanel mixpanel;
    @Inject
    Resources resources;

    private final StickerPack pack;
    /**
     * Kept only so getMediaTrayCallback can hand it out.
     */
    private final KikChatFragment.MediaTrayCallback mediaTrayCallback;
    /**
     * Filled once in the constructor; a null pack or a null sticker list leaves it empty, so size
     * is 0 and isRecyclerViewEmpty emits true.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    /**
     * Has no initial value, so subscribers get nothing until scrollToTop runs, and after that the
     * latest position.
     */
    private final BehaviorSubject<Integer> scrollPosition = BehaviorSubject.create();
    /**
     * A completed PublishSubject completes any later subscriber at once, so wasDetached also
     * completes when subscribed after detach.
     */
    private final PublishSubject<Void> detached = PublishSubject.create();

    public StickerPackViewModel(StickerPack pack, IStickerSentRateLimiter rateLimiter, KikChatFragment.MediaTrayCallback mediaTrayCallback) {
        super(rateLimiter);
        this.pack = pack;
        this.mediaTrayCallback = mediaTrayCallback;
        if (pack != null && pack.getStickers() != null) {
            stickers.addAll(pack.getStickers());
        }
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        component.inject(this);
        super.attach(component, navigator);
    }

    @Override
    public void detach() {
        super.detach();
        // Completes only after the base detach has run.
        detached.onCompleted();
    }

    public KikChatFragment.MediaTrayCallback getMediaTrayCallback() {
        return mediaTrayCallback;
    }

    @Override
    public int size() {
        return stickers.size();
    }

    @Override
    protected IStickerContentViewModel createItemViewModel(int position) {
        // Each cell gets this page as its list, so taps reach this page's onStickerClick.
        return new StickerContentViewModel(stickers.get(position), this, 90);
    }

    @Override
    protected String getUniqueIdentifierForIndex(int position) {
        return stickers.get(position).getId();
    }

    @Override
    public PlatformHelper.StickerSource getSource() {
        return PlatformHelper.StickerSource.Tray;
    }

    @Override
    public void sendStickerSentMetric(Sticker sticker) {
        // Position is indexOf, which gives the first match for a duplicated sticker and -1 for a
        // sticker not in this pack.
        mixpanel.track("Sticker Sent")
                .put("Sticker id", sticker.getId())
                .put("Pack id", pack.getPackId())
                .put("Position", stickers.indexOf(sticker))
                .forwardToAugmentum()
                .send();
    }

    @Override
    public Observable<Boolean> isRecyclerViewEmpty() {
        // The list never changes after construction, so a single value is enough.
        return Observable.just(stickers.isEmpty());
    }

    @Override
    public String emptyText() {
        return resources.getString(R.string.sticker_pack_empty);
    }

    @Override
    public void scrollToTop() {
        scrollPosition.onNext(0);
    }

    @Override
    public Observable<Integer> scrollPosition() {
        return scrollPosition.asObservable();
    }

    @Override
    public Completable wasDetached() {
        return detached.toCompletable();
    }

    @Override
    public long getId() {
        // The page id is the pack's index.
        return pack.getIndex();
    }
}
