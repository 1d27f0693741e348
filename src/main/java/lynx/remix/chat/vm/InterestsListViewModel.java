/*
 * Backs a screen that lists the available interests, lets the user toggle them in a shared
 * SelectedInterests selection, and saves that selection to the profile. attach injects
 * dependencies and loads the list from the cached feature config. If that list is null or empty,
 * it fetches the remote config instead and reports progress through loadingSubject. Item view
 * models are built on demand from interestItems and call back into interestTapped, which enforces
 * the selection limit. saveInterests sends the selection to the profile repository, shows a
 * spinner while it runs, records a success or failure metric and closes the screen on success.
 */
package lynx.remix.chat.vm;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.core.storage.FeatureConfig;
import com.fenterex.featureconfig.rpc.FeatureConfigService;
import com.fenterex.metrics.events.CommonTypes;
import com.fenterex.metrics.events.SettingsInterestssaveFailed;
import com.fenterex.metrics.events.SettingsInterestssaveSuccess;
import com.fenterex.metrics.service.MetricsService;
import com.fenterex.util.AndroidImmediateScheduler;
import com.zenlafen.remix.Mixpanel;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import kik.core.CredentialData;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.chat.profile.InterestItem;
import kik.core.chat.profile.Interests;
import kik.core.interfaces.IInterestsCallback;
import kik.core.interfaces.IStorage;
import kik.core.util.ListUtils;
import kik.core.xiphias.ConfigService;

import lynx.remix.R;
import lynx.remix.chat.SelectedInterests;
import lynx.remix.util.LogUtils;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Observable;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

public class InterestsListViewModel extends AbstractListViewModel<IInterestsListItemViewModel> implements IInterestsListViewModel, IInterestsCallback {

    @Inject
    Resources resources;
    @Inject
    IContactProfileRepository profileRepository;
    @Inject
    Mixpanel mixpanel;
    @Inject
    IStorage storage;
    @Inject
    Lazy<FeatureConfig> featureConfig;
    @Inject
    Lazy<ConfigService> configService;
    @Inject
    MetricsService metricsService;

    /**
     * Supplied by the creator and never reassigned. Taps change it in place, and both item
     * creation and saving read from it.
     */
    private final SelectedInterests selectedInterests;
    /**
     * Reports whether the remote fetch is running. Because it is a BehaviorSubject, a view that
     * subscribes late still receives the latest true or false.
     */
    private final BehaviorSubject<Boolean> loadingSubject;
    /**
     * The list shown on screen. It is null or empty until a config supplies interests, and it is
     * replaced as a whole after a remote fetch.
     */
    private List<InterestItem> interestItems;

    public InterestsListViewModel(final SelectedInterests selectedInterests) {
        this.selectedInterests = selectedInterests;
        this.loadingSubject = BehaviorSubject.create();
    }

    @Override
    public void attach(final CoreComponent coreComponent, final INavigator navigator) {
        // Injection must come before loadInterests, which reads featureConfig and may reach
        // configService; without it those fields are still null.
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
        loadInterests();
    }

    @Override
    protected IInterestsListItemViewModel createItemViewModel(int index) {
        // The selected flag is computed once from the current selection here. Later deletions
        // reach the item through the interestDeleted stream passed alongside it.
        final InterestItem interestItem = this.interestItems.get(index);
        return new SelectableInterestsListItemViewModel(interestItem,
                selectedInterests.interestDeleted(),
                selectedInterests.currentSelectedInterests().interestsList.contains(interestItem),
                this);
    }

    @Override
    protected String getUniqueIdentifierForIndex(int i) {
        // The row identifier the base list asks for is the interest's string.
        return this.interestItems.get(i).getInterestString();
    }

    @Override
    public int size() {
        return ListUtils.size(this.interestItems);
    }

    @Override
    public Observable<Boolean> selectedInterestsChanged() {
        return selectedInterests.selectedInterestsChanged();
    }

    @Override
    public Observable<Boolean> allInterestsListLoading() {
        return loadingSubject;
    }

    private Completable persistInterests() {
        // share() lets the metrics subscriber below and the Completable returned to the caller
        // ride on one setInterests call while both are subscribed, instead of each subscription
        // starting its own save.
        final Observable<Void> saveInterestsObservable = profileRepository
                .setInterests(BareJid.fromJid(CredentialData.getPersistedCredentials(storage).getJid()),
                              new Interests(selectedInterests.currentSelectedInterests()))
                .<Void>toObservable().share();

        saveInterestsObservable.observeOn(AndroidImmediateScheduler.mainThread())
                .subscribe(new Subscriber<Object>() {
                    // Both metric fields are set when this subscriber is built, as the save
                    // starts. The event therefore describes the selection that was sent, even if
                    // the user changes it afterwards. For example, saving an empty selection
                    // records InterestsSet false.
                    private CommonTypes.InterestsSet interestsSetFlag =
                            new CommonTypes.InterestsSet(!ListUtils.isNullOrEmpty(selectedInterests.currentSelectedInterests().interestsList));
                    private CommonTypes.InterestsSelected interestsSelectedEvent =
                            new CommonTypes.InterestsSelected(selectedInterests.currentSelectedInterests().interestsIdString());


                    @Override
                    public void onCompleted() {
                        metricsService.track(SettingsInterestssaveSuccess.builder().setInterestsSet(interestsSetFlag).setInterestsSelected(interestsSelectedEvent).build());
                    }

                    @Override
                    public void onError(Throwable e) {
                        metricsService.track(SettingsInterestssaveFailed.builder().setInterestsSet(interestsSetFlag).setInterestsSelected(interestsSelectedEvent).build());
                    }

                    // Emitted items carry nothing used here; only completion or error decides
                    // which metric is tracked.
                    @Override
                    public void onNext(Object o) {

                    }
                });
        return saveInterestsObservable.toCompletable();
    }

    @Override
    public void saveInterests() {
        persistInterests()
                .observeOn(AndroidImmediateScheduler.mainThread())
                .subscribe(new CompletableSubscriber() {
                    @Override
                    public void onCompleted() {
                        // The save can finish after the screen is detached, and this check stops
                        // the callback from driving the navigator in that case.
                        if (isAttached()) {
                            getNavigator().hideLoadingSpinner();
                            getNavigator().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isAttached()) {
                            getNavigator().hideLoadingSpinner();
                            showNetworkErrorDialog();
                        }
                    }

                    @Override
                    public void onSubscribe(Subscription d) {
                        // The spinner appears as soon as the save is subscribed, before any
                        // network result, and both outcome paths hide it again.
                        getNavigator().showProgressSpinner(resources.getString(R.string.updating_));
                    }
                });

    }

    @Override
    public void suggestInterestTapped() {
        getNavigator().navigateTo(new ISuggestInterestViewModel());
    }

    @Override
    public boolean interestTapped(InterestItem entry) {
        // A selected entry is removed and the method returns false. An unselected entry is added
        // only while the limit allows, returning true. Otherwise the limit dialog is shown and
        // nothing changes. The result is therefore true only when the tap added an interest.
        if (selectedInterests.currentSelectedInterests().interestsList.contains(entry)) {
            selectedInterests.deleteInterest(entry);
        } else if (selectedInterests.canSelectMoreInterests()) {
            selectedInterests.addInterest(entry);
            return true;
        } else {
            showInterestsLimitDialog();
        }
        return false;
    }

    private void showInterestsLimitDialog() {
        DialogViewModel dialogViewModel = new DialogViewModel.Builder<>()
                .title(resources.getString(R.string.interests_limit_reached_dialog_title))
                .message(resources.getString(R.string.interests_limit_reached_dialog_body))
                .cancelAction(resources.getString(R.string.ok), null)
                .isCancellable(true)
                .build();
        getNavigator().showDialog(dialogViewModel);
    }

    private void showNetworkErrorDialog() {
        DialogViewModel networkError = new DialogViewModel.Builder<>()
                .title(resources.getString(R.string.network_error))
                .message(resources.getString(R.string.interests_network_error_body))
                .cancelAction(resources.getString(R.string.ok), null)
                .isCancellable(true)
                .build();

        getNavigator().showDialog(networkError);
    }

    private void showRetryDialog() {
        DialogViewModel networkError = new DialogViewModel.Builder<>()
                .title(resources.getString(R.string.network_error))
                .message(resources.getString(R.string.interests_network_error_body))
                .confirmAction(resources.getString(R.string.title_retry), () -> fetchRemoteInterests())
                .cancelAction(resources.getString(R.string.title_cancel), () -> getNavigator().finish())
                .build();
        getNavigator().showDialog(networkError);
    }


    private void loadInterests() {
        // The locally cached list is used when present. Only a null or empty list triggers a
        // network fetch; otherwise loading is reported as finished straight away.
        interestItems = this.featureConfig.get().getAllInterests();
        if (ListUtils.isNullOrEmpty(interestItems)) {
            fetchRemoteInterests();
        } else {
            loadingSubject.onNext(false);
        }
    }

    private void fetchRemoteInterests() {
        // Loading is announced before the request, and both the success and error paths below set
        // it back to false.
        loadingSubject.onNext(true);
        this.configService.get().getLatestConfigurationNoRetryOnFail()
                .observeOn(AndroidImmediateScheduler.mainThread())
                .subscribe(new SingleSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        // The subscriber is raw, so the response arrives as Object and is cast to
                        // the feature-config response type.
                        handleFeatureConfigs((FeatureConfigService.GetFeatureConfigsResponse) o);
                    }

                    public void handleFeatureConfigs(FeatureConfigService.GetFeatureConfigsResponse responses) {
                        loadingSubject.onNext(false);
                        // The response is stored in the feature config first and the list is
                        // re-read from it. This way interestItems and the cached config agree
                        // before reload() rebuilds the rows.
                        featureConfig.get().updateConfig(responses);
                        interestItems = featureConfig.get().getAllInterests();
                        reload();

                    }

                    @Override
                    public void onError(Throwable error) {
                        loadingSubject.onNext(false);
                        // A failed fetch offers a retry that runs this method again, or a cancel
                        // that closes the screen.
                        showRetryDialog();
                        LogUtils.logOrSilent(error);
                    }
                });
    }
}
