/*
 * Presents the paid theme marketplace as a theme picker whose action buttons buy a theme instead
 * of applying one. Theme ids come from the paid themes collection, and the theme at the first id
 * is loaded as the selected theme. The buy button is enabled only while the selected theme can be
 * purchased and no transaction is active, and clicking it purchases that theme once. The preview
 * message texts and the toast are fixed resource strings, with the outgoing text taking an emoji
 * argument.
 */
package lynx.remix.chat.vm;

import java.util.List;
import java.util.UUID;

import kik.core.themes.items.ITheme;
import kik.core.themes.items.IThemeCollection;

import lynx.remix.R;
import lynx.remix.chat.theming.IThemeMetricsDelegate;
import lynx.remix.chat.vm.ConvoThemes.AbstractConvoThemePickerListViewModel;
import lynx.remix.chat.vm.ConvoThemes.ToastViewModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Theme picker for the paid themes marketplace; the first theme of the list is the selected one.
 */
public class PaidThemeMarketplaceListViewModel extends AbstractConvoThemePickerListViewModel {

    /**
     * The code point lies above 0xFFFF, so Character.toChars returns a surrogate pair, and
     * copyValueOf joins both chars into one string for the outgoing preview text.
     */
    private static final String themeEmoji = String.copyValueOf(Character.toChars(0x1F3A8));
    private IThemeMetricsDelegate metricsDelegate;

    public PaidThemeMarketplaceListViewModel(IThemeMetricsDelegate metricsDelegate) {
        this.metricsDelegate = metricsDelegate;
    }

    @Override
    protected IThemeMetricsDelegate getMetricsDelegate() {
        return this.metricsDelegate;
    }

    @Override
    public Observable<Boolean> isConvoThemePicker() {
        return Observable.just(false);
    }

    @Override
    public IToastViewModel toastViewModel() {
        return new ToastViewModel(true, _resources.getString(R.string.paid_theme_purchase_toast));
    }

    @Override
    protected Observable<ITheme> retrieveSelectedTheme() {
        // Relies on _themesList already holding at least one id, since get(0) throws
        // IndexOutOfBoundsException on an empty list. The lookup runs on the io scheduler and is
        // delivered on the main thread, and take(1) completes the stream after the first theme
        // arrives.
        return this._themesManager.getTheme(this._themesList.get(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(1);
    }

    @Override
    protected Observable<List<UUID>> retrieveThemesList() {
        // Each emitted collection is reduced to its list of theme ids, which are the ids later
        // read through _themesList.
        return 
                this._themesManager.getPaidThemesCollection().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(IThemeCollection::getThemes);
    }

    @Override
    public Observable<String> actionButtonText() {
        return Observable.just(_resources.getString(R.string.title_buy));
    }

    @Override
    public Observable<String> incomingMessageText() {
        return Observable.just(_resources.getString(R.string.theme_preview_incoming_message_from_marketplace));
    }

    @Override
    public Observable<String> outgoingMessageText() {
        return Observable.just(_resources.getString(R.string.theme_preview_outgoing_message_from_marketplace, themeEmoji));    
    }

    @Override
    public Observable<Boolean> actionButtonEnabled() {
        // combineLatest emits nothing until both streams have emitted. For example, a purchasable
        // theme with an active transaction gives false, and the end of that transaction then gives
        // true; distinctUntilChanged drops repeated values.
        return Observable.combineLatest(selectedTheme(), hasNoActiveTransactions(), (theme, noActive) -> {
            return canPurchaseTheme(theme) && noActive;
        }).distinctUntilChanged();
    }

    @Override
    public void actionButtonClicked() {
        // take(1) buys only the selection current at the click and ends the subscription, so later
        // selection changes do not start further purchases.
        selectedTheme().take(1).subscribe(theme -> {
            purchaseTheme(theme, true);
        });
    }
}
