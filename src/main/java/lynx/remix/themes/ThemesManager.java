/*
 * Ties a conversation's theme choice, read and written through an adapter over the conversation
 * profile repository, to the themes repository and to the product payment manager. Theme reads
 * fall back to the default theme on a null id, the default id, or any error. Purchase status
 * follows the payment manager's status up to UNLOCKED; from then on it follows a per-theme subject
 * in refreshStates, which refreshTheme drives by dropping the cached theme and fetching it again.
 * purchaseTheme, retryPurchaseTheme, cancelTransaction and the status streams all share those
 * subjects, and no code here removes one from the map.
 */
package lynx.remix.themes;

import com.fenterex.content.IThemeDefaults;
import com.fenterex.kin.IProductPaymentManager;
import com.fenterex.kin.ProductTransactionStatus;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kik.core.ICoreEvents;
import kik.core.assets.IAssetRepository;
import kik.core.chat.profile.IConvoProfileRepository;
import kik.core.datatypes.ConvoId;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.INetworkConnectivity;
import kik.core.interfaces.IStorage;
import kik.core.themes.items.ITheme;
import kik.core.themes.items.IThemeCollection;
import kik.core.themes.repository.IThemesRepository;
import kik.core.themes.repository.ThemesRepository;
import lynx.remix.chat.preferences.UserPreferenceManager;
import lynx.remix.chat.theming.ChatBubbleManager;
import rx.Completable;
import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The themes of conversations: which theme each conversation shows (kept in its conversation
 * profile), the paid themes on offer, and buying one. A purchase goes through the product payment
 * (fetch the offer, pay in Kin, unlock); once unlocked, the theme is fetched again so that it shows
 * as bought, and only then counts as REFRESHED.
 */
public class ThemesManager implements IThemesManager<ConvoId> {
    /**
     * Collection ids handed to fetchThemes for the paid list and the preview list.
     */
    static final String PAID_THEMES_COLLECTION = ThemesRepository.PAID_THEMES_COLLECTION_ID;
    static final String PREVIEW_THEMES_COLLECTION = ThemesRepository.THEMES_COLLECTION_ID;

    private final IThemesRepository themesRepository;
    private final IAssetRepository assetRepository;
    private final IThemeDefaults themeDefaults;
    private final IConversation conversation;
    private final INetworkConnectivity connectivity;
    private final IStorage storage;
    private final ChatBubbleManager chatBubbleManager;
    private final ICoreEvents coreEvents;
    private final IProductPaymentManager productPaymentManager;
    private final UserPreferenceManager userPreferenceManager;
    /**
     * Built with the identity function, so each ConvoId is passed to the adapter unchanged as its
     * key.
     */
    private final IThemesAdapter<ConvoId, UUID> adapter;
    /**
     * One subject per theme, created on first use by refreshState and starting at NONE; its value
     * is the local refresh step that follows an unlock.
     */
    private final Map<UUID, BehaviorSubject<ThemeTransactionStatus>> refreshStates = new ConcurrentHashMap<>();

    public ThemesManager(IThemesRepository themesRepository, IAssetRepository assetRepository, IThemeDefaults themeDefaults,
                         IConversation conversation, IConvoProfileRepository convoProfileRepository,
                         INetworkConnectivity connectivity, IStorage storage, ChatBubbleManager chatBubbleManager,
                         ICoreEvents coreEvents, IProductPaymentManager productPaymentManager,
                         UserPreferenceManager userPreferenceManager) {
        this.themesRepository = themesRepository;
        this.assetRepository = assetRepository;
        this.themeDefaults = themeDefaults;
        this.conversation = conversation;
        this.connectivity = connectivity;
        this.storage = storage;
        this.chatBubbleManager = chatBubbleManager;
        this.coreEvents = coreEvents;
        this.productPaymentManager = productPaymentManager;
        this.userPreferenceManager = userPreferenceManager;
        this.adapter = new ThemesAdapter<ConvoId>(convoProfileRepository, key -> key);
    }

    @Override
    public Observable<ITheme> getTheme(ConvoId convoId) {
        // switchMap drops the stream of the previous theme whenever the conversation's theme id
        // changes. An error emits the default theme once and then ends the stream, so later
        // changes are no longer seen.
        return adapter.getTheme(convoId)
                .switchMap(themeId -> getTheme(themeId))
                .onErrorReturn(error -> getDefaultTheme());
    }

    @Override
    public Observable<ITheme> getTheme(UUID themeId) {
        // Null and the default id never reach the repository.
        if (themeId == null || ITheme.DEFAULT_THEME_ID.equals(themeId)) {
            return Observable.just(getDefaultTheme());
        }
        return themesRepository.getTheme(themeId).onErrorReturn(error -> getDefaultTheme());
    }

    @Override
    public ITheme getDefaultTheme() {
        return themeDefaults.getDefaultTheme();
    }

    @Override
    public Completable setTheme(UUID themeId, ConvoId convoId) {
        // Choosing the default removes the stored choice instead of storing the default id; reads
        // then fall back to the default theme.
        if (themeId == null || ITheme.DEFAULT_THEME_ID.equals(themeId)) {
            return adapter.removeTheme(convoId);
        }
        return adapter.setTheme(themeId, convoId);
    }

    @Override
    public Observable<IThemeCollection> getPaidThemesCollection() {
        return themesRepository.fetchThemes(PAID_THEMES_COLLECTION);
    }

    @Override
    public Observable<IThemeCollection> getDefaultThemesCollectionForPreview() {
        return themesRepository.fetchThemes(PREVIEW_THEMES_COLLECTION);
    }

    @Override
    public void purchaseTheme(UUID themeId) {
        // Setting STARTED first also clears an earlier REFRESHED or REFRESH_THEME_ERROR, so
        // isRefreshing is false and the coming UNLOCKED starts a new refresh.
        refreshState(themeId).onNext(ThemeTransactionStatus.STARTED);
        productPaymentManager.getOfferAndDoTransaction(themeId);
    }

    @Override
    public void retryPurchaseTheme(UUID themeId) {
        // After a refresh failure the payment itself has already gone through, so only the refetch
        // is repeated; any other failure is retried by the payment manager.
        if (refreshState(themeId).getValue() == ThemeTransactionStatus.REFRESH_THEME_ERROR) {
            refreshTheme(themeId);
        } else {
            productPaymentManager.retryFailedTransaction(themeId);
        }
    }

    @Override
    public void cancelTransaction(UUID themeId) {
        refreshState(themeId).onNext(ThemeTransactionStatus.NONE);
        // Both outcomes of the cancel are ignored; the empty error handler keeps a failed cancel
        // from surfacing as an unhandled RxJava error.
        productPaymentManager.cancelFailedTransaction(themeId).subscribe(() -> { }, error -> { });
    }

    @Override
    public Observable<ThemeTransactionStatus> themeTransactionStatus(UUID themeId) {
        return productPaymentManager.transactionStatus(themeId)
                .doOnNext(status -> {
                    // doOnNext runs for every subscriber and every emission; the isRefreshing
                    // guard keeps a second subscriber or a repeated UNLOCKED from starting another
                    // refresh while one is pending or after it succeeded, but lets one start again
                    // after REFRESH_THEME_ERROR.
                    if (status == ProductTransactionStatus.UNLOCKED && !isRefreshing(themeId)) {
                        refreshTheme(themeId);
                    }
                })
                // once paid (UNLOCKED, then at once COMPLETE) a theme counts as bought only when its copy is fetched again
                .switchMap(status -> status == ProductTransactionStatus.UNLOCKED || status == ProductTransactionStatus.COMPLETE
                        ? refreshState(themeId).asObservable()
                        : Observable.just(statusOf(status)))
                // a theme that nobody started to buy has no transaction, and so no status of its own
                .startWith(ThemeTransactionStatus.NONE)
                .distinctUntilChanged();
    }

    @Override
    public Observable<Integer> pendingThemeTransactionCount() {
        // Passed through unchanged from the payment manager.
        return productPaymentManager.pendingTransactionCount();
    }

    /** The theme purchase step that a product payment step stands for; UNLOCKED needs the theme fetched again. */
    static ThemeTransactionStatus statusOf(ProductTransactionStatus status) {
        // A null payment status is read as no purchase.
        if (status == null) {
            return ThemeTransactionStatus.NONE;
        }
        switch (status) {
            case PENDING_PRODUCT_JWT_FETCH:
                return ThemeTransactionStatus.PENDING_PRODUCT_JWT_FETCH;
            case PRODUCT_JWT_FETCH_ERROR:
                return ThemeTransactionStatus.PRODUCT_JWT_FETCH_ERROR;
            case PENDING_KIN_PURCHASE:
                return ThemeTransactionStatus.PENDING_KIN_PURCHASE;
            case KIN_PURCHASE_ERROR:
                return ThemeTransactionStatus.KIN_PURCHASE_ERROR;
            case PENDING_UNLOCK_PRODUCT:
                return ThemeTransactionStatus.PENDING_UNLOCK_PRODUCT;
            case UNLOCK_PRODUCT_ERROR:
                return ThemeTransactionStatus.UNLOCK_PRODUCT_ERROR;
            case UNLOCKED:
                // Payment is done but the theme is not yet fetched again, so the step stays
                // pending.
                return ThemeTransactionStatus.PENDING_REFRESH_THEME;
            case COMPLETE:
            // COMPLETE and any value not listed above map to COMPLETE.
            default:
                return ThemeTransactionStatus.COMPLETE;
        }
    }

    /**
     * The plain get avoids creating a subject on most calls; if another thread inserts between get
     * and putIfAbsent, its subject is adopted, so every caller for one theme shares a single
     * subject.
     */
    private BehaviorSubject<ThemeTransactionStatus> refreshState(UUID themeId) {
        BehaviorSubject<ThemeTransactionStatus> state = refreshStates.get(themeId);
        if (state == null) {
            state = BehaviorSubject.create(ThemeTransactionStatus.NONE);
            BehaviorSubject<ThemeTransactionStatus> earlier = refreshStates.putIfAbsent(themeId, state);
            if (earlier != null) {
                state = earlier;
            }
        }
        return state;
    }

    private boolean isRefreshing(UUID themeId) {
        ThemeTransactionStatus state = refreshState(themeId).getValue();
        // REFRESHED counts too, so a theme already refreshed is not fetched again by a later
        // UNLOCKED.
        return state == ThemeTransactionStatus.PENDING_REFRESH_THEME || state == ThemeTransactionStatus.REFRESHED;
    }

    /** Fetches the bought theme again; REFRESHED once it shows as purchased. */
    private void refreshTheme(UUID themeId) {
        BehaviorSubject<ThemeTransactionStatus> state = refreshState(themeId);
        // Set before the fetch starts, so isRefreshing is already true for any UNLOCKED that
        // arrives meanwhile.
        state.onNext(ThemeTransactionStatus.PENDING_REFRESH_THEME);
        // invalidate drops the cached copy so that getTheme fetches anew; first() takes one
        // emission and ends the subscription, and it errors if getTheme completes empty, which
        // yields REFRESH_THEME_ERROR. A null or unpurchased theme also yields REFRESH_THEME_ERROR.
        themesRepository.invalidate(themeId)
                .andThen(themesRepository.getTheme(themeId).first())
                .subscribe(theme -> state.onNext(theme != null && theme.isPurchased()
                                ? ThemeTransactionStatus.REFRESHED : ThemeTransactionStatus.REFRESH_THEME_ERROR),
                        error -> state.onNext(ThemeTransactionStatus.REFRESH_THEME_ERROR));
    }
}
