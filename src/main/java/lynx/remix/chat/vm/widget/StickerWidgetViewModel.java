package lynx.remix.chat.vm.widget;

import com.fenterex.components.CoreComponent;
import com.zenlafen.remix.Mixpanel;
import com.zenlafen.remix.stickers.StickerManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kik.core.datatypes.StickerPack;
import kik.core.interfaces.IContentCallback;
import kik.core.interfaces.IStickerManager;

import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.fragment.PopUpResultCallback;
import lynx.remix.chat.vm.AbstractViewPagerViewModel;
import lynx.remix.chat.vm.BrowserLinkViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.config.KikConfigurations;
import lynx.remix.widget.IStickerSentRateLimiter;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The sticker tray: one page per active sticker pack, a tab bar in step with the pages, the shop badge
 * (how many new packs the shop has) and the settings. Stickers picked on any page go to the chat through
 * the content callback the tray got when it became active.
 */
public class StickerWidgetViewModel extends AbstractViewPagerViewModel<IStickerPackViewModel>
        implements IStickerWidgetViewModel, IStickerSentRateLimiter {

    /** Page 0 is the recents pack; the tray opens on the first pack after it. */
    static final int DEFAULT_PAGE = 1;

    @Inject
    IStickerManager stickerManager;
    @Inject
    Mixpanel mixpanel;

    private final PopUpResultCallback popUpResultCallback;
    private final KikChatFragment.MediaTrayCallback mediaTrayCallback;
    private final String contactIdentifier;
    private final StickerTabBarViewModel tabModel;
    private final BehaviorSubject<Integer> selectedPack = BehaviorSubject.create(DEFAULT_PAGE);
    private final BehaviorSubject<Boolean> loaded = BehaviorSubject.create(false);
    private List<StickerPack> packs = new ArrayList<>();
    private IContentCallback contentCallback;
    private long lastSentTime;

    public StickerWidgetViewModel(PopUpResultCallback popUpResultCallback, KikChatFragment.MediaTrayCallback mediaTrayCallback,
                                  String contactIdentifier) {
        this.popUpResultCallback = popUpResultCallback;
        this.mediaTrayCallback = mediaTrayCallback;
        this.contactIdentifier = contactIdentifier;
        this.tabModel = new StickerTabBarViewModel(this);
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        setPacks();
        super.attach(coreComponent, navigator);
        attachVm(tabModel, coreComponent);
        getLifecycleSubscription().add(stickerManager.stickerPacksLoaded().subscribe(() -> {
            setPacks();
            reload();
            loaded.onNext(true);
        }, error -> loaded.onNext(true)));
        getLifecycleSubscription().add(stickerManager.stickerPacksUpdated().subscribe(updated -> {
            setPacks();
            reload();
        }));
    }

    /**
     * Takes the active packs. The pager can show no page past the last, so the selection stays on a page that is
     * there (else a pack added later would count as selected while the pager shows another, and its tab's tap
     * would change nothing).
     */
    private void setPacks() {
        packs = new ArrayList<>(stickerManager.getActiveStickerPacks());
        if (selectedPack.getValue() >= packs.size()) {
            selectedPack.onNext(Math.max(0, packs.size() - 1));
        }
    }

    public StickerTabBarViewModel getTabModel() {
        return tabModel;
    }

    public KikChatFragment.MediaTrayCallback getMediaTrayCallback() {
        return mediaTrayCallback;
    }

    public String getContactIdentifier() {
        return contactIdentifier;
    }

    /** Sends the recently used stickers that were kept while the tray was open. */
    public void sendPendingRecents() {
        stickerManager.sendPendingRecentsQueue();
    }

    @Override
    public int size() {
        return packs.size();
    }

    @Override
    protected IStickerPackViewModel createItemViewModel(int position) {
        StickerPackViewModel page = new StickerPackViewModel(packs.get(position), this, mediaTrayCallback);
        page.setContentCallback(message -> {
            if (contentCallback != null) {
                contentCallback.onContentResolve(message);
            }
            if (popUpResultCallback != null) {
                popUpResultCallback.handlePopupResult(PopUpResultCallback.Source.FROM_MEDIA_TRAY.getVal());
            }
        });
        return page;
    }

    @Override
    protected String getUniqueIdentifierForIndex(int position) {
        return packs.get(position).getPackId();
    }

    @Override
    public void onShopClick() {
        mixpanel.track("Sticker Store Opened")
                .put("Source", "Sticker Tray")
                .forwardToAugmentum()
                .send();
        stickerManager.checkForNewPacksInShop(System.currentTimeMillis());
        // the store page's address is a setting (StickerManager adds it)
        String store = (String) KikConfigurations.getInstance().getConfiguration(StickerManager.CONFIG_STORE_URL).getValue();
        getNavigator().navigateTo(BrowserLinkViewModel.Builder.init(store).build(), false);
    }

    @Override
    public void onTabClick(int index) {
        selectedPack.onNext(index);
    }

    @Override
    public void onActive(IContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    @Override
    public void openStickerSettings() {
        getNavigator().navigateTo(new StickerSettingsViewModel());
    }

    @Override
    public Observable<Integer> selectedPackPosition() {
        return selectedPack.distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> stickersLoaded() {
        return loaded.distinctUntilChanged();
    }

    @Override
    public Observable<String> shopBadgeText() {
        return stickerManager.newStickerPacksAvailable().map(count -> count != null && count > 0 ? String.valueOf(count) : "");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectedPack.onNext(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public long getLastSentTime() {
        return lastSentTime;
    }

    @Override
    public void setLastSentTime(long lastSentTime) {
        this.lastSentTime = lastSentTime;
    }
}
