/*
 * attach injects the services, creates an empty SelectedInterests capped at the feature config's
 * maximum on the first attach, and loads the interests from the feature config's cache or, when
 * the cache has none, from the config service. Rows are built from interestItems and call back
 * into interestTapped through the IInterestsCallback this class implements. saveInterests writes
 * the picks as Gson JSON under the key declared by AnonymousInterestPickerV3ViewModel, so that
 * screen and this one store the filter under the same key. Nothing is handed back to the opener.
 */
package lynx.remix.chat.vm.conversations;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.storage.FeatureConfig;
import com.fenterex.metrics.service.MetricsService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kik.core.chat.profile.InterestItem;
import kik.core.chat.profile.Interests;
import kik.core.interfaces.IInterestsCallback;
import kik.core.interfaces.IStorage;
import kik.core.util.ListUtils;
import kik.core.xiphias.ConfigService;

import lynx.remix.R;
import lynx.remix.chat.SelectedInterests;
import lynx.remix.chat.vm.AbstractListViewModel;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.IInterestsListItemViewModel;
import lynx.remix.chat.vm.IInterestsListViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.ISuggestInterestViewModel;
import lynx.remix.chat.vm.SelectableInterestsListItemViewModel;
import lynx.remix.util.LogUtils;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The interests picker shown when someone first meets anonymous matching: every chat interest to pick from,
 * the picks limited to the most a user may have; a tap past the limit explains it instead of picking. Done
 * stores the picks as the matching filter (where the interest filter keeps it) and closes the picker.
 */
public class InterestPickerOnBoardingViewModel extends AbstractListViewModel<IInterestsListItemViewModel>
        implements IInterestsListViewModel, IInterestsCallback {
    @Inject
    Resources resources;
    @Inject
    IStorage storage;
    @Inject
    FeatureConfig featureConfig;
    @Inject
    ConfigService configService;
    @Inject
    MetricsService metricsService;

    private SelectedInterests selectedInterests;
    private final BehaviorSubject<Boolean> loading = BehaviorSubject.create();
    private List<InterestItem> interestItems;


    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        // Created only once, so a re-attach keeps the picks, and only after inject, because the
        // cap comes from featureConfig.
        if (selectedInterests == null) {
            selectedInterests = new SelectedInterests(new Interests(new ArrayList<>()), featureConfig.getMaxUserInterests());
        }
        super.attach(coreComponent, navigator);
        loadInterests();
    }

    @Override
    public int size() {
        return ListUtils.size(interestItems);
    }

    @Override
    protected IInterestsListItemViewModel createItemViewModel(int index) {
        final InterestItem item = interestItems.get(index);
        // Each row starts ticked when its interest is already among the picks, and it reports taps
        // back to this object.
        return new SelectableInterestsListItemViewModel(item, selectedInterests.interestDeleted(),
                selectedInterests.currentSelectedInterests().interestsList.contains(item), this);
    }

    @Override
    protected String getUniqueIdentifierForIndex(int index) {
        // Rows are keyed by the interest's id.
        return interestItems.get(index).getId();
    }

    @Override
    public Observable<Boolean> selectedInterestsChanged() {
        return selectedInterests.selectedInterestsChanged();
    }

    @Override
    public Observable<Boolean> allInterestsListLoading() {
        return loading;
    }

    /**
     * True when the tap picked the interest; a tap on a picked interest unpicks it, and a tap past the
     * limit shows why nothing was picked.
     */
    @Override
    public boolean interestTapped(InterestItem entry) {
        // A tap on a picked interest removes it and returns false. A tap that would pass the cap
        // opens the limit dialog, with a single OK button and no action, and also returns false.
        if (selectedInterests.currentSelectedInterests().interestsList.contains(entry)) {
            selectedInterests.deleteInterest(entry);
        } else if (selectedInterests.canSelectMoreInterests()) {
            selectedInterests.addInterest(entry);
            return true;
        } else {
            getNavigator().showDialog(new DialogViewModel.Builder<>()
                    .title(resources.getString(R.string.interests_limit_reached_dialog_title))
                    .message(resources.getString(R.string.interests_limit_reached_dialog_body))
                    .cancelAction(resources.getString(R.string.ok), null)
                    .isCancellable(true)
                    .build());
        }
        return false;
    }

    @Override
    public void saveInterests() {
        // The picks are copied into a new list before they are serialized. Gson writes each
        // InterestItem with its fields, and an empty selection is stored as "[]".
        final List<InterestItem> picked = new ArrayList<>(selectedInterests.currentSelectedInterests().interestsList);
        storage.putString(AnonymousInterestPickerV3ViewModel.SELECTED_CHAT_INTERESTS_KEY, new Gson().toJson(picked));
        getNavigator().finish();
    }

    @Override
    public void suggestInterestTapped() {
        getNavigator().navigateTo(new ISuggestInterestViewModel());
    }

    private void loadInterests() {
        interestItems = featureConfig.getAllChatInterests();
        // A non-empty cache skips the request, and loading is set to false at once.
        if (!ListUtils.isNullOrEmpty(interestItems)) {
            loading.onNext(false);
            return;
        }
        loading.onNext(true);
        getLifecycleSubscription().add(configService.getAllChatInterests().subscribe(response -> {
            // The fetched list is stored in the feature config and read back from it before
            // reload() rebuilds the rows.
            featureConfig.updateAllChatInterests(response);
            interestItems = featureConfig.getAllChatInterests();
            loading.onNext(false);
            reload();
        }, error -> {
            // After an error the list keeps whatever the cache returned (nothing), so the picker
            // shows no rows and the spinner stops.
            loading.onNext(false);
            LogUtils.logOrSilent(error);
        }));
    }
}
