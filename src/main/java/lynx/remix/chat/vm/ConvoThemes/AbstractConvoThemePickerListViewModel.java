/*
 * Drives a conversation theme picker. It loads an ordered list of theme ids and the theme applied
 * when the picker opened, exposes the selection as observables, and handles taps, swipes and
 * purchases. Subclasses supply the list, the applied theme and the metrics delegate through three
 * abstract methods. attach injects dependencies and starts loadThemes, which fetches the list
 * first and only then the applied theme; both results are handled on the main thread, where
 * _themesList and the selection subject are updated. Every item view model shares
 * _currentSelectedThemeId, so a change pushed by selectTheme reaches all items and also
 * selectedTheme, selectedPosition and the metric helpers.
 */
package lynx.remix.chat.vm.ConvoThemes;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.metrics.events.CommonTypes;
import com.fenterex.metrics.events.KikKinsdkFailedtostart;
import com.fenterex.metrics.service.MetricsService;
import com.fenterex.util.Pair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;
import javax.inject.Inject;

import kik.core.assets.IAssetRepository;
import kik.core.chat.profile.IConvoProfileRepository;
import kik.core.datatypes.ConvoId;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.INetworkConnectivity;
import kik.core.interfaces.IProductEventsMetricsHelper;
import kik.core.interfaces.IThemeCallback;
import kik.core.themes.items.ITheme;
import kik.core.themes.repository.exception.NotFoundException;
import kik.core.util.ListUtils;

import lynx.remix.R;
import lynx.remix.chat.theming.IThemeMetricsDelegate;
import lynx.remix.chat.vm.AbstractListViewModel;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.IConvoStyleViewModel;
import lynx.remix.chat.vm.IConvoThemeListViewModel;
import lynx.remix.chat.vm.IConvoThemePickerListItemViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.KinPurchaseDialogViewModel;
import lynx.remix.themes.IThemesManager;
import lynx.remix.themes.ThemeTransactionStatus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public abstract class AbstractConvoThemePickerListViewModel extends AbstractListViewModel<IConvoThemePickerListItemViewModel>
        implements IConvoThemeListViewModel, IThemeCallback {
    @Inject
    protected Resources _resources;

    @Inject
    protected IThemesManager<ConvoId> _themesManager;

    @Inject
    protected IAssetRepository _assetsRepository;

    @Inject
    protected IKinStellarSDKController _kinStellarSDKController;

    @Inject
    protected MetricsService _metricsService;

    @Inject
    protected IProductEventsMetricsHelper _productEventsMetricsHelper;

    @Inject
    GroupRepository groupRepository;

    @Inject
    IConvoProfileRepository convoProfileRepository;

    @Inject
    IAbManager abManager;

    @Inject
    protected INetworkConnectivity _networkConnectivity;

    protected IConvoStyleViewModel _styleViewModel;

    /**
     * Ordered theme ids that item positions, swipe navigation and selectedPosition all index into;
     * replaced as a whole, on the main thread, when the list fetch emits.
     */
    protected List<UUID> _themesList = new ArrayList<>();

    /**
     * Id of the theme being previewed. It starts at the default theme id so subscribers get a
     * value before loading finishes; selectTheme and setOriginalSelectedTheme push new ids.
     */
    protected BehaviorSubject<UUID> _currentSelectedThemeId = BehaviorSubject.create(ITheme.DEFAULT_THEME_ID);
    /**
     * Emits false until the first theme list has been stored, then true.
     */
    protected BehaviorSubject<Boolean> _areThemesLoaded = BehaviorSubject.create(false);

    /**
     * Theme applied when the picker opened. It stays null until fetchSelectedTheme emits, and
     * while null selectedThemeChanged reports false.
     */
    @Nullable
    protected ITheme _originalSelectedTheme;
    /**
     * Tray state from the last setDrawerExpanded call, included in the set-theme, buy and swipe
     * metrics.
     */
    protected Boolean _drawerExpanded = false;
    private IThemeMetricsDelegate metricsDelegate;

    abstract protected Observable<List<UUID>> retrieveThemesList();

    abstract protected Observable<ITheme> retrieveSelectedTheme();

    abstract protected IThemeMetricsDelegate getMetricsDelegate();

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        // Injection runs before the base attach and loadThemes so injected fields are set when
        // they are used; metricsDelegate is read before loadThemes because the preview metric and
        // item view models depend on it.
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);

        metricsDelegate = getMetricsDelegate();

        loadThemes();
        _styleViewModel = new ConvoThemeStyleViewModel(selectedTheme());
    }

    @Override
    protected IConvoThemePickerListItemViewModel createItemViewModel(int i) {
        // Every item gets the same selection subject, so one emission updates the selected state
        // of all items.
        UUID themeId = _themesList.get(i);
        return new ConvoThemePickerListItemViewModel(themeId, _currentSelectedThemeId, metricsDelegate, toastViewModel(), this);
    }

    @Override
    public IConvoStyleViewModel styleViewModel() {
        return _styleViewModel;
    }

    public Observable<String> selectedThemeName() {
        return selectedTheme().map(ITheme::getName);
    }

    /**
     * Puts the creator name in double asterisks after the subtitle text. For example, a creator
     * name N gives the subtitle string followed by " **N**".
     */
    public Observable<String> selectedThemeCreatedByText() {
        return selectedTheme()
                .map(ITheme::getCreatorName)
                .map(name -> _resources.getString(R.string.theme_preview_drawer_subtitle) + " **" + name + "**");
    }

    public Observable<ITheme> selectedTheme() {
        // switchMap drops the lookup for the previous id as soon as a new id arrives, so only the
        // latest selection's theme is emitted.
        return _currentSelectedThemeId.switchMap(_themesManager::getTheme);
    }

    private void loadThemes() {
        // The applied theme is fetched only after the list emits. If the list fetch fails it
        // completes empty, so the flatMap never runs, and the retry in the error dialog restarts
        // this whole chain.
        fetchThemesList()
                .flatMap(themesListModel -> fetchSelectedTheme())
                .subscribe();
    }

    @Override
    public void onSwipe(boolean swipedRight) {
        // A left swipe moves to the next theme and a right swipe to the previous one; at either
        // end nothing changes. For example, with three themes and the selection at index 2, a left
        // swipe fails 3 < 3 and keeps index 2. An id not in the list counts as index 0, and the
        // swipe metric is sent in every case.
        int currentPosition = indexOfTheme(_currentSelectedThemeId.getValue());

        if (!swipedRight && (currentPosition + 1) < _themesList.size()) {
            // Scrolling to next theme in the list
            ++currentPosition;
            selectTheme(_themesList.get(currentPosition));

        } else if (swipedRight && (currentPosition - 1) >= 0) {
            // Scrolling to previous theme in the list
            --currentPosition;
            selectTheme(_themesList.get(currentPosition));
        }
        sendSwipedMetric();
    }

    @Override
    public Observable<Boolean> areThemesLoaded() {
        return _areThemesLoaded;
    }

    @Override
    public void setDrawerExpanded(boolean isExpanded) {
        this._drawerExpanded = isExpanded;
        sendTrayStateChangeMetric(isExpanded);
    }

    public Observable<Integer> selectedPosition() {
        // An id not found in the list maps to position 0.
        return _currentSelectedThemeId
                .map(this::indexOfTheme);
    }

    public Observable<Boolean> selectedThemeChanged() {
        // True only when both the current and the original theme exist and their ids differ.
        return selectedTheme().map(t -> t != null && _originalSelectedTheme != null
                && !t.getId().equals(_originalSelectedTheme.getId()));
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int size() {
        return ListUtils.size(_themesList);
    }

    @Override
    public void themeTapped(UUID themeId) {
        // Tapping the theme that is already selected changes nothing and sends no metric.
        if (!_currentSelectedThemeId.getValue().equals(themeId)) {
            selectTheme(themeId);
            sendTrayThemeTappedMetric();
        }
    }

    @Override
    protected String getUniqueIdentifierForIndex(int index) {
        UUID themeId = _themesList.get(index);
        // A null id gives "0", so the base class still receives a string key.
        return themeId == null ? "0" : themeId.toString();
    }

    protected Observable<Pair<ITheme, ThemeTransactionStatus>> getSelectedTransactionStatus() {
        // Pairs the current theme with each of its transaction statuses. switchMap follows only
        // the latest selection, and distinctUntilChanged drops consecutive pairs that Pair's
        // equals treats as equal.
        return selectedTheme()
                .switchMap(t -> _themesManager
                        .themeTransactionStatus(t.getId())
                        .map(transactionStatus -> new Pair<>(t, transactionStatus)))
                .distinctUntilChanged();
    }

    protected boolean canPurchaseTheme(ITheme themeModel) {
        // Only paid themes that are not yet purchased can be bought.
        return themeModel.isPaidTheme() && !themeModel.isPurchased();
    }

    protected Observable<Boolean> hasNoActiveTransactions() {
        return _themesManager.pendingThemeTransactionCount()
                .map(count -> count == 0);
    }

    protected void purchaseTheme(final ITheme theme, final boolean finishOnPurchase) {
        // Without a connection the Kin SDK is not started; a dismissible network error dialog is
        // shown instead.
        if (!_networkConnectivity.isConnected()) {
            showNetworkErrorDialog();
            return;
        }
        // The purchase dialog opens only after the SDK start completes. If the start fails, an
        // error dialog is shown and a metric is tracked with the exception class name and the
        // cause class name, or "null" when there is no cause.
        _kinStellarSDKController.startKinSDKIfNecessary().subscribe(new Action0() {
            @Override
            public void call() {
                KinPurchaseDialogViewModel model = showPurchaseDialog(theme);
                // With finishOnPurchase set, the dialog's marketplace action closes this screen.
                if (finishOnPurchase) {
                    model.setMarketplaceAction(new Runnable() {
                        @Override
                        public void run() {
                            getNavigator().finish();
                        }
                    });
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                showSDKErrorDialog();
                _metricsService.track(new KikKinsdkFailedtostart.Builder()
                        .setLocation(CommonTypes.KinSdkLocations.purchaseTheme())
                        .setException(new KikKinsdkFailedtostart.Exception(throwable.getClass().getName()))
                        .setCause(new KikKinsdkFailedtostart.Cause(throwable.getCause() == null ? "null" : throwable.getCause().getClass().getName()))
                        .build());
            }
        });
    }

    private KinPurchaseDialogViewModel showPurchaseDialog(ITheme theme) {
        KinPurchaseDialogViewModel model = new KinPurchaseDialogViewModel.Builder()
                .convoId(metricsDelegate)
                .theme(theme)
                .build();
        // The dialog model is attached before the navigator shows it, and the buy metric is then
        // sent for the theme.
        model.attach(getCoreComponent(), getNavigator());
        getNavigator().showKinPurchaseDialog(model);
        sendBuyTappedMetric(theme);
        return model;
    }

    protected void showConnectionErrorDialog(final Runnable retryAction, Throwable error) {
        // The network error text is the default and is kept only for IOException; any other error
        // switches to the service unavailable text. The NotFoundException check runs last, so it
        // overrides both. OK finishes the screen and Retry runs retryAction; the dialog cannot be
        // cancelled, so the user must pick one of the two.
        int title = R.string.network_error;
        int message = R.string.set_theme_error_message_body;
        if (!(error instanceof IOException)) {
            title = R.string.service_unavailable_title;
            message = R.string.service_unavailable;
        }
        if (error instanceof NotFoundException) {
            title = R.string.collection_not_found_title;
            message = R.string.collection_not_found_message_body;
        }

        getNavigator().hideLoadingSpinner();
        DialogViewModel dialogViewModel = new DialogViewModel.Builder()
                .title(_resources.getString(title))
                .message(_resources.getString(message))
                .cancelAction(_resources.getString(R.string.ok), new Runnable() {
                    @Override
                    public void run() {
                        getNavigator().finish();
                    }
                })
                .confirmAction(_resources.getString(R.string.title_retry), retryAction)
                .isCancellable(false)
                .build();
        getNavigator().showDialog(dialogViewModel);
    }

    protected void showNetworkErrorDialog() {
        // The dialog can be dismissed and its cancel action is null, so closing it leaves the
        // screen as it is.
        final DialogViewModel networkErrorDialogViewModel =
                new DialogViewModel.Builder()
                        .title(_resources.getString(R.string.network_error))
                        .message(_resources.getString(R.string.set_theme_error_message_body))
                        .isCancellable(true)
                        .cancelAction(_resources.getString(R.string.title_got_it), null)
                        .build();
        getNavigator().showDialog(networkErrorDialogViewModel);
    }

    protected void showSDKErrorDialog() {
        final DialogViewModel SDKErrorDialogViewModel =
                new DialogViewModel.Builder()
                        .title(_resources.getString(R.string.title_error_with_text))
                        .message(_resources.getString(R.string.theme_can_not_be_purchased_message))
                        .isCancellable(true)
                        .cancelAction(_resources.getString(R.string.title_got_it), null)
                        .build();
        getNavigator().showDialog(SDKErrorDialogViewModel);
    }

    private Observable<List<UUID>> fetchThemesList() {
        // Only the first list emitted is used. The work runs on the io scheduler and results
        // arrive on the main thread, so the list is changed and reload runs there. An error shows
        // a dialog whose retry calls loadThemes, and then the stream ends without emitting.
        return retrieveThemesList()
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(t -> showConnectionErrorDialog(this::loadThemes, t))
                .onErrorResumeNext(t -> Observable.empty())
                .doOnNext(themesList -> {
                    // The list is filled before the loaded flag and reload, so anything reacting
                    // to them sees the new contents and size.
                    _themesList.clear();
                    _themesList.addAll(themesList);
                    _areThemesLoaded.onNext(true);
                    reload();
                });
    }

    private Observable<ITheme> fetchSelectedTheme() {
        // Same single-emission and threading pattern as fetchThemesList; errors go to
        // handleSelectedThemeError and the stream then ends empty.
        return retrieveSelectedTheme()
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::handleSelectedThemeError)
                .onErrorResumeNext(t -> Observable.empty())
                .doOnNext(themeModel -> {
                    // Storing the original theme also makes it the current selection, so the
                    // preview metric reports that theme.
                    setOriginalSelectedTheme(themeModel);
                    sendPreviewShownMetric();
                });
    }

    private void setOriginalSelectedTheme(ITheme themeModel) {
        this._originalSelectedTheme = themeModel;
        _currentSelectedThemeId.onNext(_originalSelectedTheme.getId());
    }

    private void selectTheme(UUID themeId) {
        _currentSelectedThemeId.onNext(themeId);
    }

    private int indexOfTheme(UUID themeId) {
        int index = _themesList.indexOf(themeId);
        // A missing id falls back to 0 instead of -1.
        return (index >= 0) ? index : 0;
    }

    private void handleSelectedThemeError(Throwable throwable) {
        // A NotFoundException shows a non-cancellable notice whose OK does nothing more. Any other
        // error reuses the connection dialog, whose retry resubscribes only fetchSelectedTheme and
        // does not reload the list.
        if (throwable instanceof NotFoundException) {
            getNavigator().hideLoadingSpinner();
            String title = _resources.getString(R.string.themes_deleted_title);
            String message = _resources.getString(R.string.themes_deleted_message_body);

            DialogViewModel dialogViewModel = new DialogViewModel.Builder()
                    .title(title)
                    .message(message)
                    .confirmAction(_resources.getString(R.string.ok), null)
                    .isCancellable(false)
                    .build();
            getNavigator().showDialog(dialogViewModel);

        } else {
            showConnectionErrorDialog(() -> fetchSelectedTheme().subscribe(), throwable);
        }
    }

    protected void sendSetThemeTappedMetric(ITheme themeModel) {
        metricsDelegate.metricThemeTraySetThemeTapped(themeModel, _drawerExpanded);
    }

    protected void sendBuyTappedMetric(ITheme themeModel) {
        metricsDelegate.metricThemeTrayBuyTapped(themeModel, _drawerExpanded);
    }

    private void sendPreviewShownMetric() {
        // Each metric helper reads the theme for the current id once through take(1); when called
        // after a selection change, it reports the newly selected theme.
        selectedTheme().take(1).subscribe(theme -> {
            metricsDelegate.metricThemePreviewShown(theme);
        });
    }

    private void sendTrayStateChangeMetric(boolean isDrawerExpanded) {
        selectedTheme().take(1).subscribe(theme -> {
            metricsDelegate.metricThemeTrayStateChange(theme, isDrawerExpanded);
        });
    }

    private void sendTrayThemeTappedMetric() {
        selectedTheme().take(1).subscribe(theme -> {
            // Runs after selectTheme, so it reports the tapped theme and its list position.
            metricsDelegate.metricThemeTrayThemeTapped(theme, indexOfTheme(theme.getId()));
        });
    }

    private void sendSwipedMetric() {
        selectedTheme().take(1).subscribe(theme -> {
            metricsDelegate.metricThemeSwiped(theme, _drawerExpanded);
        });
    }
}
