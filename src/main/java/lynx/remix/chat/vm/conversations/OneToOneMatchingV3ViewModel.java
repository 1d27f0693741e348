/*
 * Screen state lives in two BehaviorSubjects: connecting gates starting and cancelling a search
 * and drives the button state and text, and remainingChats drives the chats-left label and blocks
 * a search at zero. attach injects, builds the pills from the stored interest JSON, subscribes to
 * match-connected messages and chat-pack unlocks, starts the Kin SDK in the Kin variants and then
 * loads the count. A tap goes through quickMatchButtonTapped to startQuickMatch; the service's
 * reply stores the request id that cancelSearch needs, and a match clears both before opening the
 * chat.
 */
package lynx.remix.chat.vm.conversations;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.storage.FeatureConfig;
import com.fenterex.kin.IKikOfferManager;
import com.fenterex.kin.IKikOfferTransactionManager;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.kin.KikOfferTransactionStatus;
import com.fenterex.matching.rpc.AnonMatchingService;
import com.fenterex.metrics.service.MetricsService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import kik.core.chat.profile.InterestItem;
import kik.core.chat.profile.Interests;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IStorage;
import kik.core.kin.FeatureGroup;
import kik.core.util.TimeUtils;
import kik.core.xdata.IOneTimeUseRecordManager;
import kik.core.xiphias.IMatchingService;
import kik.core.xiphias.XiphiasUtils;
import lynx.remix.R;
import lynx.remix.chat.SelectedInterests;
import lynx.remix.chat.vm.AbstractResourceViewModel;
import lynx.remix.chat.vm.AnonMatchingBuyChatsDialogViewModel;
import lynx.remix.chat.vm.AnonMatchingSelectedInterestListViewModel;
import lynx.remix.chat.vm.DummyChatViewModel;
import lynx.remix.chat.vm.INavigator;
import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The anonymous matching screen, third version. The interests filter (kept in storage by the filter picker)
 * shows as pills and goes with every search; in the Kin variants the balance shows, and someone out of chats
 * is offered chat packs to buy with Kin. Once a chat pack purchase is unlocked the chats left are asked again.
 */
public class OneToOneMatchingV3ViewModel extends AbstractResourceViewModel implements IOneToOneMatchingV3ViewModel {
    /**
     * The two Kin variants of the fourth-version experiment; isKinVariant checks the user against
     * either one, using the experiment name held by the older matching view model.
     */
    static final String VARIANT_V4_EARN_SPEND = "show_v4_15chats_earn_spend";
    static final String VARIANT_V4_SPEND = "show_v4_15chats_spend";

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
    IOneTimeUseRecordManager _oneTimeUseRecordManager;
    @Inject
    IKinStellarSDKController _kinStellarSDKController;
    @Inject
    CoreComponent coreComponent;
    @Inject
    IKikOfferTransactionManager _offerTransactionManager;
    @Inject
    IKikOfferManager offerManager;

    /**
     * True from the start of a search until it matches, fails or is cancelled; it starts false and
     * only booleans are pushed, so getValue never returns null.
     */
    private final BehaviorSubject<Boolean> connecting = BehaviorSubject.create(false);
    /** The chats left for today, null until the matching service has answered. */
    private final BehaviorSubject<Integer> remainingChats = BehaviorSubject.create((Integer) null);
    /**
     * Set only when the service answers while a search is still running; until that answer it
     * stays null, so a cancel in that gap has no id to send.
     */
    private UUID findRequestId;
    /**
     * Shared with the pills' view model and the filter picker; chatInterests reads it on every
     * search.
     */
    private SelectedInterests selectedInterests;
    private AnonMatchingSelectedInterestListViewModel interestViewModel;

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
        // savedInterests gives an empty list when nothing is stored, so the pills can start empty;
        // the feature config's maximum interest count is passed along with them.
        selectedInterests = new SelectedInterests(new Interests(savedInterests()), _featureConfig.getMaxUserInterests());
        interestViewModel = new AnonMatchingSelectedInterestListViewModel(selectedInterests);
        // Attached with this screen's component and navigator and detached in detach, so its
        // lifetime follows this screen.
        interestViewModel.attach(coreComponent, navigator);

        // The filter drops match messages that arrive while no search runs, for example after a
        // cancel, so a late match opens no chat; a match also reloads the chats left.
        getLifecycleSubscription().add(_convoManager.matchConnectedObservable()
                .filter(message -> connecting.getValue())
                .subscribe(message -> {
                    findRequestId = null;
                    connecting.onNext(false);
                    loadRemainingChats();
                    getNavigator().navigateTo(new DummyChatViewModel.Builder().setJid(message.getCorrespondentId()).build());
                }, error -> { }));
        // Only an anonymous-matching offer that becomes unlocked triggers the reload: the first
        // part of the pair carries the offer's feature group, the second the new status.
        getLifecycleSubscription().add(_offerTransactionManager.onTransactionMapChanged()
                .filter(change -> change.getFirst().getFeatureType() == FeatureGroup.ANON_MATCHING
                        && change.getSecond() == KikOfferTransactionStatus.UNLOCKED)
                .subscribe(change -> loadRemainingChats(), error -> { }));
        // The balance and chat-pack purchases rely on the Kin SDK, so it is started only for users
        // in a Kin variant; its errors are ignored.
        if (isKinVariant()) {
            getLifecycleSubscription().add(_kinStellarSDKController.startKinSDKIfNecessary()
                    .subscribe(() -> { }, error -> { }));
        }
        // The count is loaded after both subscriptions exist, and the label stays hidden until it
        // arrives.
        loadRemainingChats();
    }

    @Override
    public void detach() {
        // Any running search is cancelled first, because the find request is not tied to this
        // screen's subscriptions and would otherwise keep going.
        cancelSearch();
        if (interestViewModel != null) {
            interestViewModel.detach();
        }
        super.detach();
    }

    @Override
    public Observable<Boolean> isConnecting() {
        return connecting;
    }

    @Override
    public Observable<Boolean> canQuickSearch() {
        // Looks only at connecting, not at the count; a tap with no chats left is handled in
        // quickMatchButtonTapped.
        return connecting.map(isConnecting -> !isConnecting);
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
        // False until the first count arrives; distinctUntilChanged stops each new count from
        // emitting true again.
        return remainingChats.map(remaining -> remaining != null).distinctUntilChanged();
    }

    @Override
    public Observable<String> totalChatsRemaining() {
        return remainingChats.filter(remaining -> remaining != null)
                .map(remaining -> getString(R.string.anon_matching_chats_remaining, remaining));
    }

    /**
     * Starts a search, unless no chats are left: in the Kin variants the chat packs are then offered.
     */
    @Override
    public void quickMatchButtonTapped() {
        // Example: a count of 0 in a Kin variant opens the chat packs, 0 outside one does nothing,
        // and null (not loaded yet) or 3 starts a search.
        Integer remaining = remainingChats.getValue();
        if (remaining != null && remaining <= 0) {
            if (isKinVariant()) {
                showBuyChatsDialog();
            }
            return;
        }
        startQuickMatch();
    }

    @Override
    public void startQuickMatch() {
        // A second tap during a search is ignored, so at most one find request runs at a time.
        if (connecting.getValue()) {
            return;
        }
        connecting.onNext(true);
        // not ended with the screen: a search stopped before its answer (Stop Searching, leaving the screen) is cancelled then
        _matchingService.findChatPartner(chatInterests(), OneToOneMatchingViewModel.matchingVariant(abManager))
                .subscribe(response -> {
                    UUID id = XiphiasUtils.getUUIDFromXiUUID(response.getFindChatRequestId());
                    // If the user stopped searching before this answer came, connecting is already
                    // false and no id was stored, so the search is cancelled here with the id just
                    // received.
                    if (connecting.getValue()) {
                        findRequestId = id;
                    } else {
                        _matchingService.cancelFindChatPartner(id).subscribe(cancelled -> { }, error -> { });
                    }
                }, error -> {
                    // A failed request ends the search state, so the button becomes usable again.
                    findRequestId = null;
                    connecting.onNext(false);
                });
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
    public Observable<Boolean> matchingWithInterest() {
        return interestViewModel.hasInterests();
    }

    @Override
    public Observable<BigDecimal> kinBalance() {
        return _kinStellarSDKController.getBalance();
    }

    @Override
    public Observable<Boolean> isKinBalanceVisible() {
        return Observable.just(isKinVariant());
    }

    @Override
    public AnonMatchingSelectedInterestListViewModel interestViewModel() {
        return interestViewModel;
    }

    /**
     * The filter picker saves the picked interests; on its return the pills take the saved ones.
     */
    @Override
    public void openFilterPicker() {
        // The picker's result value is not used; the pills are rebuilt from storage, so only what
        // the picker saved takes effect.
        getLifecycleSubscription().add(getNavigator().navigateToAnonymousFilterPicker(selectedInterests)
                .subscribe(result -> {
                    selectedInterests.clearCurrentSelectedInterests();
                    selectedInterests.addInterests(savedInterests());
                }, error -> { }));
    }

    @Override
    public void goToChallengesScreen() {
        getNavigator().navigateToChallengesViewModel();
    }

    private void cancelSearch() {
        // Does nothing when no search is running, so back or detach after a match or a failure
        // sends no cancel.
        if (!connecting.getValue()) {
            return;
        }
        connecting.onNext(false);
        // Null when the service has not answered yet; in that case the late answer in
        // startQuickMatch sends the cancel.
        if (findRequestId != null) {
            _matchingService.cancelFindChatPartner(findRequestId).subscribe(response -> { }, error -> { });
            findRequestId = null;
        }
    }

    private void loadRemainingChats() {
        // On error the subject keeps its last value, so the label shows the previous count, or
        // stays hidden if none has loaded.
        getLifecycleSubscription().add(_matchingService.getRemainingAnonChats()
                .subscribe(response -> remainingChats.onNext(response.getRemainingChats()), error -> { }));
    }

    private void showBuyChatsDialog() {
        getLifecycleSubscription().add(offerManager.getOffers(FeatureGroup.ANON_MATCHING)
                .subscribe(offers -> {
                    // The dialog gets the offers and the time the free chats return; it is
                    // attached with this screen's component before it is shown.
                    AnonMatchingBuyChatsDialogViewModel dialogViewModel = new AnonMatchingBuyChatsDialogViewModel(offers, nextDayStartMillis());
                    dialogViewModel.attach(coreComponent, getNavigator());
                    getNavigator().showBuyChatsDialog(dialogViewModel);
                }, error -> { }));
    }

    private boolean isKinVariant() {
        return abManager.isIn(OneToOneMatchingViewModel.EXPERIMENT_V4, VARIANT_V4_EARN_SPEND)
                || abManager.isIn(OneToOneMatchingViewModel.EXPERIMENT_V4, VARIANT_V4_SPEND);
    }

    /** The picked interests as the matching service takes them; null when none is picked. */
    private List<AnonMatchingService.ChatInterest> chatInterests() {
        List<InterestItem> picked = selectedInterests.currentSelectedInterests().interestsList;
        // An empty pick sends null instead of an empty list, the same value the older screen sends
        // for a quick match.
        if (picked.isEmpty()) {
            return null;
        }
        List<AnonMatchingService.ChatInterest> interests = new ArrayList<>();
        for (InterestItem item : picked) {
            interests.add(AnonMatchingService.ChatInterest.newBuilder().setId(item.getId()).build());
        }
        return interests;
    }

    private List<InterestItem> savedInterests() {
        // Read from the key defined by the V3 interest picker; a missing value and a stored JSON
        // null both give an empty list.
        String json = storage.getString(AnonymousInterestPickerV3ViewModel.SELECTED_CHAT_INTERESTS_KEY);
        if (json == null) {
            return new ArrayList<>();
        }
        List<InterestItem> saved = new Gson().fromJson(json, new TypeToken<List<InterestItem>>() { }.getType());
        return saved == null ? new ArrayList<>() : saved;
    }

    /** When today's free chats come back: the start of the next day. */
    private static long nextDayStartMillis() {
        // Example: a server time of 15:42 on the 3rd, in the device's default time zone, becomes
        // 00:00:00.000 on the 4th; adding to DAY_OF_YEAR carries over into the next month or year.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeUtils.getServerTimeMillis());
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
