/*
 * Backs one cell of the theme picker. It takes a theme id, the shared selection observable, a
 * metrics delegate, a toast model and a tap callback, and exposes the theme's preview image, price
 * label, paid and purchased flags and selected state. attach must run before any theme-based
 * observable is requested, because it injects dependencies, creates and attaches the progress view
 * model and looks up themeObservable. It also subscribes, for the view model's lifetime, to the
 * transaction statuses of a paid theme, reporting metrics and showing dialogs and a toast. Taps go
 * to the callback, which decides whether the selection changes.
 */
package lynx.remix.chat.vm.ConvoThemes;

import android.widget.Toast;

import com.fenterex.components.CoreComponent;
import com.fenterex.metrics.service.MetricsService;
import com.fenterex.util.Pair;

import java.util.UUID;

import javax.inject.Inject;

import kik.core.assets.IAssetRepository;
import kik.core.datatypes.ConvoId;
import kik.core.interfaces.IProductEventsMetricsHelper;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IThemeCallback;
import kik.core.themes.items.ITheme;

import lynx.remix.R;
import lynx.remix.chat.theming.IThemeMetricsDelegate;
import lynx.remix.chat.vm.AbstractResourceViewModel;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.IConvoThemePickerListItemViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.IProgressViewModel;
import lynx.remix.chat.vm.IToastViewModel;
import lynx.remix.themes.IThemesManager;
import lynx.remix.themes.ThemeTransactionStatus;
import lynx.remix.util.DeviceUtils;
import lynx.remix.util.ToastUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ConvoThemePickerListItemViewModel extends AbstractResourceViewModel implements IConvoThemePickerListItemViewModel {

    private final UUID themeId;

    private final Observable<UUID> selectedThemeIdObservable;

    /**
     * Null until attach; every theme-derived observable reads it.
     */
    private Observable<ITheme> themeObservable;

    private final IThemeCallback callback;

    private ConvoThemeProgressItemViewModel progressViewModel;

    @Inject
    protected IProductEventsMetricsHelper _productEventsMetricsHelper;

    @Inject
    protected IStorage _storage;

    @Inject
    protected IThemesManager<ConvoId> _themesManager;

    @Inject
    protected IAssetRepository _assetRepository;

    @Inject
    protected MetricsService _metricsService;

    private IThemeMetricsDelegate metricsDelegate;

    private IToastViewModel toastViewModel;

    public ConvoThemePickerListItemViewModel(
            UUID themeId,
            Observable<UUID> selectedThemeIdObservable,
            IThemeMetricsDelegate metricsDelegate,
            IToastViewModel toastViewModel,
            IThemeCallback themeCallback) {
        this.themeId = themeId;
        this.callback = themeCallback;
        this.selectedThemeIdObservable = selectedThemeIdObservable;
        this.metricsDelegate = metricsDelegate;
        this.toastViewModel = toastViewModel;
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        super.attach(coreComponent, navigator);
        // Here the base attach runs before injection. progressViewModel and themeObservable need
        // the injected _themesManager, so they are created after inject.
        coreComponent.inject(this);
        this.progressViewModel = new ConvoThemeProgressItemViewModel(this.themeId, this._themesManager);
        this.progressViewModel.attach(coreComponent, navigator);

        themeObservable = _themesManager.getTheme(themeId);

        observeTransactionStatus();
    }

    @Override
    public void detach() {
        // The child progress view model is detached before this one.
        this.progressViewModel.detach();
        super.detach();
    }

    @Override
    public long getId() {
        // Derived from the UUID's hashCode, so the same theme id always gives the same id.
        return this.themeId.hashCode();
    }

    @Override
    public Observable<String> imageUri() {

        return themeObservable
                .switchMap(theme -> {
                    if (theme.isDefault()) {
                        return Observable.just("DEFAULT_BACKGROUND");
                    }
                    return _assetRepository.get(theme.getPreview()).toObservable()
                            .map(maybeAssetData -> {
                                if (maybeAssetData.isPresent()) {
                                    String previewImageUrl = maybeAssetData.get().dataUri;
                                    return previewImageUrl;
                                } else {
                                    return null;
                                }
                            });
                });
    }

    public Observable<String> convoThemePriceString() {
        // Free themes show the free label, unpurchased paid themes show their Kin price in plain
        // string form inside the price format, and purchased themes show the purchased label.
        return themeObservable.map(t -> {
            if (!t.isPaidTheme()) {
                return getString(R.string.title_free);
            } else if (!t.isPurchased()) {
                return String.format(getString(R.string.kin_price_format), t.kinPrice().toPlainString());
            } else {
                return getString(R.string.title_purchased);
            }
        });
    }

    @Override
    public void onTapped() {
        this.callback.themeTapped(themeId);
    }

    @Override
    public Observable<Boolean> isSelected() {
        // A null selection counts as not selected.
        return this.selectedThemeIdObservable.map(t -> t != null && t.equals(this.themeId));
    }

    @Override
    public Observable<Boolean> isPaidTheme() {
        // Emits false first so bindings have a value before the theme loads.
        return themeObservable
                .map(ITheme::isPaidTheme)
                .startWith(false);
    }

    @Override
    public Observable<Boolean> isPaidThemesSupported() {
        return Observable.just(DeviceUtils.kinSupportedDevice());
    }

    @Override
    public IProgressViewModel getProgressViewModel() {
        return progressViewModel;
    }

    @Override
    public Observable<Boolean> isThemePurchased() {
        return themeObservable.map(ITheme::isPurchased);
    }

    private void observeTransactionStatus() {
        // Free themes are filtered out, so only paid themes track transactions, and switchMap
        // follows the latest theme emission. Results are handled on the main thread because they
        // show dialogs and toasts, and the subscription is added to the lifecycle subscription.
        getLifecycleSubscription().add(themeObservable
                .filter(ITheme::isPaidTheme)
                .switchMap(t -> _themesManager
                        .themeTransactionStatus(themeId)
                        .map(transactionStatus -> new Pair<>(t, transactionStatus)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(p -> {
                    ITheme theme = p.first;
                    ThemeTransactionStatus status = p.second;
                    reportTransactionMetric(status, theme);
                    showTransactionDialog(status, theme);
                    // The toast appears only for REFRESHED, and only when the toast model says it
                    // should.
                    if (status == ThemeTransactionStatus.REFRESHED && toastViewModel.shouldShowToast()) {
                        ToastUtil.showToast(toastViewModel.message(), Toast.LENGTH_LONG);
                    }
                }));
    }

    private void reportTransactionMetric(ThemeTransactionStatus status,
                                         ITheme dataModel) {
        // REFRESHED is reported as complete and the four error statuses as failed, with the
        // status; any other status is not reported.
        switch (status) {
            case REFRESHED:
                metricsDelegate.metricTransactionComplete(dataModel);
                break;
            case PRODUCT_JWT_FETCH_ERROR:
            case KIN_PURCHASE_ERROR:
            case UNLOCK_PRODUCT_ERROR:
            case REFRESH_THEME_ERROR:
                metricsDelegate.metricTransactionFailed(dataModel, status);
                break;
            default:
                break;
        }
    }

    private void showTransactionDialog(ThemeTransactionStatus transactionStatus,
                                       ITheme theme) {
        DialogViewModel.Builder builder = new DialogViewModel.Builder().isCancellable(true);
        // Only PRODUCT_JWT_FETCH_ERROR offers a choice: cancel calls cancelTransaction, and retry
        // calls retryPurchaseTheme and records a retry metric. The other three errors show a
        // notice with a single dismiss action. Any other status returns before a dialog is built
        // or shown.
        switch (transactionStatus) {
            case PRODUCT_JWT_FETCH_ERROR:
                builder.title(getString(R.string.transaction_failed_title))
                        .message(getString(R.string.transaction_longer_than_usual))
                        .cancelAction(getString(R.string.title_cancel), () -> _themesManager.cancelTransaction(themeId))
                        .confirmAction(getString(R.string.title_retry), () -> {
                            _themesManager.retryPurchaseTheme(themeId);
                            metricsDelegate.metricTransactionRetry(theme);
                        });
                break;
            case KIN_PURCHASE_ERROR:
            case UNLOCK_PRODUCT_ERROR:
            case REFRESH_THEME_ERROR:
                builder.title(getString(R.string.retrying_transaction_title))
                        .message(getString(R.string.retrying_transaction_message))
                        .cancelAction(getString(R.string.title_got_it), null);
                break;
            default:
                return;
        }
        getNavigator().showDialog(builder.build());
    }

}
