package lynx.remix.chat.vm.conversations;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.storage.FeatureConfig;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.matching.rpc.AnonMatchingService;
import com.fenterex.metrics.service.MetricsService;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IStorage;
import kik.core.xiphias.IMatchingService;
import kik.core.xiphias.XiphiasUtils;
import lynx.remix.R;
import lynx.remix.chat.vm.AbstractResourceViewModel;
import lynx.remix.chat.vm.DummyChatViewModel;
import lynx.remix.chat.vm.INavigator;
import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The anonymous matching screen. A search asks the matching service for a partner (with no interests for a
 * quick match, or with those picked in the interest picker) and waits; the match arrives as a start-matching
 * message, and the chat with the partner opens. While searching, the search can be cancelled. The chats left
 * for today come from the matching service; with none left, no search can start.
 */
public class OneToOneMatchingViewModel extends AbstractResourceViewModel implements IOneToOneMatchingViewModel {
    static final String EXPERIMENT_V3 = "anonymous_matching_v3";
    static final String EXPERIMENT_V4 = "anonymous_matching_v4";
    static final String VARIANT_V3_QUICKCHAT_INTEREST = "show_quickchat_interest";

    @Inject
    IMatchingService _matchingService;
    @Inject
    IConversation _convoManager;
    @Inject
    MetricsService metricsService;
    @Inject
    FeatureConfig _featureConfig;
    @Inject
    IStorage storage;
    @Inject
    IAbManager abManager;
    @Inject
    IKinStellarSDKController _kinStellarSDKController;

    private final BehaviorSubject<Boolean> connecting = BehaviorSubject.create(false);
    /** The chats left for today, null until the matching service has answered. */
    private final BehaviorSubject<Integer> remainingChats = BehaviorSubject.create((Integer) null);
    /** The id of the search in progress, for cancelling it; null when no search is running. */
    private UUID findRequestId;

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
        getLifecycleSubscription().add(_convoManager.matchConnectedObservable()
                .filter(message -> connecting.getValue())
                .subscribe(message -> {
                    findRequestId = null;
                    connecting.onNext(false);
                    loadRemainingChats();
                    getNavigator().navigateTo(new DummyChatViewModel.Builder().setJid(message.getCorrespondentId()).build());
                }, error -> { }));
        loadRemainingChats();
    }

    @Override
    public void detach() {
        cancelSearch();
        super.detach();
    }

    @Override
    public Observable<Boolean> isConnecting() {
        return connecting;
    }

    @Override
    public Observable<Boolean> canQuickSearch() {
        return Observable.combineLatest(connecting, remainingChats,
                (isConnecting, remaining) -> !isConnecting && (remaining == null || remaining > 0))
                .distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> canCancelSearch() {
        return connecting;
    }

    @Override
    public Observable<String> buttonText() {
        return connecting.map(isConnecting -> getString(isConnecting
                ? R.string.anon_matching_finding_chat_partner : R.string.anon_matching_quick_chat));
    }

    @Override
    public Observable<Boolean> shouldShowTotalChatsRemaining() {
        return remainingChats.map(remaining -> remaining != null).distinctUntilChanged();
    }

    @Override
    public Observable<String> totalChatsRemaining() {
        return remainingChats.filter(remaining -> remaining != null)
                .map(remaining -> getString(R.string.anon_matching_chats_remaining, remaining));
    }

    @Override
    public void quickMatchButtonTapped() {
        startQuickMatch();
    }

    @Override
    public void startQuickMatch() {
        findChatPartner(null);
    }

    @Override
    public void cancelButtonTapped() {
        cancelSearch();
    }

    @Override
    public void onBackClick() {
        cancelSearch();
        getNavigator().finish();
    }

    @Override
    public void openInterestPicker() {
        getLifecycleSubscription().add(getNavigator().navigateToAnonymousInterestPicker()
                .subscribe(this::findChatPartner, error -> { }));
    }

    private void findChatPartner(List<AnonMatchingService.ChatInterest> interests) {
        if (connecting.getValue()) {
            return;
        }
        Integer remaining = remainingChats.getValue();
        if (remaining != null && remaining <= 0) {
            return;
        }
        connecting.onNext(true);
        // not ended with the screen: a search stopped before its answer (Stop Searching, leaving the screen) is cancelled then
        _matchingService.findChatPartner(interests, matchingVariant(abManager))
                .subscribe(response -> {
                    UUID id = XiphiasUtils.getUUIDFromXiUUID(response.getFindChatRequestId());
                    if (connecting.getValue()) {
                        findRequestId = id;
                    } else {
                        _matchingService.cancelFindChatPartner(id).subscribe(cancelled -> { }, error -> { });
                    }
                }, error -> {
                    findRequestId = null;
                    connecting.onNext(false);
                });
    }

    private void cancelSearch() {
        if (!connecting.getValue()) {
            return;
        }
        connecting.onNext(false);
        if (findRequestId != null) {
            _matchingService.cancelFindChatPartner(findRequestId).subscribe(response -> { }, error -> { });
            findRequestId = null;
        }
    }

    private void loadRemainingChats() {
        getLifecycleSubscription().add(_matchingService.getRemainingAnonChats()
                .subscribe(response -> remainingChats.onNext(response.getRemainingChats()), error -> { }));
    }

    /**
     * The experiment variant this user is in, which picks the matching queue: the quick chat variant of the
     * third version, else the fourth version's assignment (empty when unassigned).
     */
    static String matchingVariant(IAbManager abManager) {
        if (abManager.isIn(EXPERIMENT_V3, VARIANT_V3_QUICKCHAT_INTEREST)) {
            return VARIANT_V3_QUICKCHAT_INTEREST;
        }
        String variant = abManager.getAssignedVariantForExperimentName(EXPERIMENT_V4);
        return variant == null ? "" : variant;
    }
}
