/*
 * Drives the screen for choosing one conversation's theme. It loads the conversation's current
 * theme and a list of theme ids, then turns the selection and its purchase status into the button
 * text and whether the button is enabled. A paid theme that is locked is shown as the default
 * theme, and themeUnlocked records that case for actionButtonEnabled. The action button either
 * starts a purchase or saves the selection, then reports success through the optional callback. On
 * attach, group conversations are checked, and a blocking dialog may be shown.
 */
package lynx.remix.chat.vm.ConvoThemes;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.BareJid;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kik.core.datatypes.ConvoId;
import kik.core.themes.items.ITheme;
import kik.core.themes.items.IThemeCollection;
import kik.core.util.Callback;

import lynx.remix.R;
import lynx.remix.chat.theming.IThemeMetricsDelegate;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.IToastViewModel;
import lynx.remix.themes.ThemeTransactionStatus;

import rx.CompletableSubscriber;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * View model for picking the theme of a conversation.
 */
public class ConvoThemePickerListViewModel extends AbstractConvoThemePickerListViewModel {
    private ConvoId convoId;
    private IThemeMetricsDelegate metricsDelegate;
    /**
     * May be null. When present, it is only ever called with true, after the theme has been saved.
     */
    private Callback<Boolean> resultCallback;
    /**
     * Written for every theme that retrieveSelectedTheme emits, before a locked theme is swapped
     * for the default. It stays false until the first emission.
     */
    private boolean themeUnlocked = false;

    public ConvoThemePickerListViewModel(ConvoId id, IThemeMetricsDelegate metricsDelegate,
                                         Callback<Boolean> resultCallback) {
        this.convoId = id;
        this.metricsDelegate = metricsDelegate;
        this.resultCallback = resultCallback;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        super.attach(component, navigator);
        sendPreviewShownMetric();
    }

    @Override
    public Observable<Boolean> isConvoThemePicker() {
        return Observable.just(true);
    }

    @Override
    public IToastViewModel toastViewModel() {
        return new ToastViewModel(false, null);
    }

    /**
     * Observes the selected theme and its transaction status to determine
     * what the value for the action button text should be.
     */
    @Override
    public Observable<String> actionButtonText() {

        // Example: a purchasable theme with status STARTED maps to the buy title. The same theme
        // with REFRESHED or COMPLETE maps to the set-theme title, as does any theme that
        // canPurchaseTheme rejects. startWith gives the button a label before the first tuple
        // arrives.
        return getSelectedTransactionStatus()
                .map(tuple -> {
                    ITheme theme = tuple.first;
                    ThemeTransactionStatus status = tuple.second;
                    if (canPurchaseTheme(theme) &&
                            status != ThemeTransactionStatus.REFRESHED &&
                            status != ThemeTransactionStatus.COMPLETE) {
                        return _resources.getString(R.string.title_buy);
                    } else {
                        return _resources.getString(R.string.theme_preview_drawer_settheme_button_title);
                    }
                })
                .startWith(_resources.getString(R.string.theme_preview_drawer_settheme_button_title));
    }

    @Override
    public Observable<String> incomingMessageText() {
        return Observable.just(_resources.getString(R.string.theme_preview_incoming_message));
    }

    @Override
    public Observable<String> outgoingMessageText() {
        return Observable.just(_resources.getString(R.string.theme_preview_outgoing_message));
    }

    @Override
    public void actionButtonClicked() {

        // take(1) acts only on the selection current at tap time. The metric is sent whether the
        // tap buys the theme or saves it.
        selectedTheme()
                .take(1)
                .subscribe(theme -> {
                    if (canPurchaseTheme(theme)) {
                        purchaseTheme(theme, false);
                    } else {
                        fetchSelectedTheme();
                    }
                    sendSetThemeTappedMetric(theme);
                });
    }

    @Override
    public boolean onBackPressed() {

        // The dialog or finish happens later, inside the subscription. true is returned at once,
        // so the back press is always treated as handled.
        selectedThemeChanged().first().subscribe(hasThemeChanged -> {
            if (hasThemeChanged) {
                DialogViewModel discardThemeDialogViewModel =
                        new DialogViewModel.Builder<>()
                                .title(_resources.getString(R.string.title_are_you_sure))
                                .message(_resources.getString(R.string.theme_preview_are_you_sure_dialog_body))
                                .cancelAction(_resources.getString(R.string.title_cancel), null)
                                .confirmAction(_resources.getString(R.string.title_discard),
                                        () -> getNavigator().finish())
                                .build();
                getNavigator().showDialog(discardThemeDialogViewModel);

            } else {
                getNavigator().finish();
            }
        });
        return true;
    }

    @Override
    protected IThemeMetricsDelegate getMetricsDelegate() {
        return metricsDelegate;
    }

    @Override
    protected Observable<ITheme> retrieveSelectedTheme() {
        return _themesManager.getTheme(convoId).doOnNext(iTheme -> {
            // This side effect must run before the map below, because the map hides whether the
            // stored theme was locked.
            themeUnlocked = !isThemeLocked(iTheme);
        })
                .map(iTheme -> isThemeLocked(iTheme) ? _themesManager.getDefaultTheme() : iTheme);
    }

    @Override
    protected Observable<List<UUID>> retrieveThemesList() {
        // Copying into a new ArrayList gives doOnNext a list of its own to prepend to. Example: a
        // collection with ids [A, B] yields [default, A, B].
        return _themesManager
                .getDefaultThemesCollectionForPreview()
                .map(IThemeCollection::getThemes)
                .<List<UUID>>map(themes -> new ArrayList<>(themes))
                .doOnNext(themes -> {
                    themes.add(0, _themesManager.getDefaultTheme().getId());
                });
    }

    @Override
    public Observable<Boolean> actionButtonEnabled() {
        // combineLatest emits only after all three sources have emitted at least once. The button
        // is enabled in three cases: the selection changed to a theme that can't be bought; a
        // theme that can be bought is picked and hasNoActiveTransactions gives true; or the
        // default theme is shown and the stored theme was locked, so the default can be set.
        // distinctUntilChanged drops repeated values.
        return Observable.combineLatest(
                selectedThemeChanged(),
                selectedTheme(),
                hasNoActiveTransactions(),
                (hasThemeChanged, theme, isAnyScreenStillUnlocking) ->
                        (hasThemeChanged && !canPurchaseTheme(theme)) ||
                                (canPurchaseTheme(theme) && isAnyScreenStillUnlocking) ||
                                (theme.isDefault() && !themeUnlocked))
                .distinctUntilChanged();
    }


    /**
     * Reads the selected id when this method is called, not when the save finishes.
     */
    private void fetchSelectedTheme() {
        // apply the selected theme to this conversation
        _themesManager.setTheme(_currentSelectedThemeId.getValue(), convoId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableSubscriber() {
                    @Override
                    public void onCompleted() {
                        // Because of observeOn, this method and onError run on the main thread.
                        // Here the spinner shown in onSubscribe is hidden again.
                        getNavigator().hideLoadingSpinner();
                        if (resultCallback != null) {
                            resultCallback.call(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The retry action reruns actionButtonClicked, which reads the selection
                        // again. No dialog is shown once the view model is detached.
                        if (isAttached()) {
                            showConnectionErrorDialog(ConvoThemePickerListViewModel.this::actionButtonClicked, e);
                        }
                    }

                    @Override
                    public void onSubscribe(Subscription d) {
                        getNavigator().showProgressSpinner(_resources.getString(R.string.updating_));
                    }
                });
    }

    private void sendPreviewShownMetric() {

        // Only group conversations are checked. The two subscriptions are independent, and each
        // one can show the locked dialog.
        if (convoId.getJidType() == ConvoId.JidType.GROUP_JID) {
            // Example: the profile is admin-locked and the group found for it shows that the
            // current user is not an admin, so the locked dialog appears. distinctUntilChanged
            // skips repeated identical profiles.
            getLifecycleSubscription().add(
                    convoProfileRepository.profileForConvoId(convoId)
                            .distinctUntilChanged()
                            .filter(convoProfile -> convoProfile.isAdminLocked())
                            .flatMap(convoProfile -> groupRepository.findGroupByJid(toBareJid(convoProfile.convoId)))
                            .filter(group -> !group.getCurrentUserPermissions().isAdmin())
                            .subscribe(group -> {
                                sendTrayThemeTappedMetric();
                            })
            );

            getLifecycleSubscription().add(
                    groupRepository.findGroupByJid(toBareJid(convoId))
                            .filter(group -> !group.isInRoster() || group.isCurrentUserRemoved())
                            .subscribe(group -> {
                                sendTrayThemeTappedMetric();
                            }
                    )
            );
        }
    }

    private void sendTrayThemeTappedMetric() {

        // The dialog can't be cancelled, so its one action, which finishes the screen, is the only
        // way out.
        DialogViewModel dialogViewModel = new DialogViewModel.Builder<>()
                .title(_resources.getString(R.string.themes_locked_title))
                .message(_resources.getString(R.string.themes_locked_message))
                .cancelAction(_resources.getString(R.string.themes_locked_cancel_action_title),
                        () -> getNavigator().finish())
                .isCancellable(false)
                .build();

        getNavigator().showDialog(dialogViewModel);

    }

    private BareJid toBareJid(ConvoId convoId) {
        // Takes the first jid. If the jid list is empty, get(0) throws.
        return convoId.getJids().get(0);
    }

    private boolean isThemeLocked(ITheme theme) {
        // A theme counts as locked only if it is paid and abManager.isIn returns false for this
        // key and value. A free theme is never locked.
        return theme.isPaidTheme() && !abManager.isIn("chat_themes_android_preserve_paid", "paid");
    }

}
