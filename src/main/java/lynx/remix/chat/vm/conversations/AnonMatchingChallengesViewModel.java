/*
 * Builds the challenges screen from one cached earn offer. attach injects the services, attaches
 * the rewards list and a new marketplace child, and, in the earn variant only, subscribes to the
 * matching service's earn-offer status and pushes each response into earnOffer. The description,
 * the Kin amount, the visibility flag and the rewards list's completed-chat count are all mapped
 * from that subject, so none of them emits until an offer arrives. detach takes down the children
 * before the base class.
 */
package lynx.remix.chat.vm.conversations;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.fenterex.components.CoreComponent;
import com.fenterex.kin.IKikOfferTransactionManager;
import com.fenterex.kin.IKinMarketplaceViewModel;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.kin.KinMarketplaceViewModel;
import com.fenterex.matching.rpc.AnonMatchingService;
import com.fenterex.metrics.service.MetricsService;

import javax.inject.Inject;

import kik.core.interfaces.IAbManager;
import kik.core.xiphias.IMatchingService;
import lynx.remix.R;
import lynx.remix.chat.vm.AbstractResourceViewModel;
import lynx.remix.chat.vm.AnonMatchingRewardsListViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.util.StringUtils;
import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The daily chat challenges screen: the Kin balance, today's chat challenge (chat with a number of people to
 * earn Kin, as the matching service's earn offer tells) with its progress bar, whether a Kin transaction is
 * still pending, and the way to the Kin marketplace. The challenge shows only in the earn-and-spend variant.
 */
public class AnonMatchingChallengesViewModel extends AbstractResourceViewModel implements IAnonMatchingChallengesViewModel {
    /** How many chats the daily challenge asks for: one step of the progress bar each. */
    static final int CHAT_CHALLENGE_CHATS = 3;

    @Inject
    IKinStellarSDKController _kinStellarSDKController;
    @Inject
    IAbManager abManager;
    @Inject
    IKikOfferTransactionManager kikOfferTransactionManager;
    @Inject
    IMatchingService matchingService;
    @Inject
    MetricsService metricsService;

    /**
     * A BehaviorSubject, so views that subscribe after the offer has arrived still receive the
     * latest one. Only the subscription made in attach feeds it.
     */
    private final BehaviorSubject<AnonMatchingService.GetEarnOfferDetailsResponse> earnOffer = BehaviorSubject.create();
    /**
     * Created with the other field initializers, before attach, because it needs only the mapped
     * stream. It measures each offer's completed chats against a goal of CHAT_CHALLENGE_CHATS
     * steps.
     */
    private final AnonMatchingRewardsListViewModel rewardsListViewModel = new AnonMatchingRewardsListViewModel(
            CHAT_CHALLENGE_CHATS, earnOffer.map(AnonMatchingService.GetEarnOfferDetailsResponse::getChatsCompleted));
    private IKinMarketplaceViewModel marketplaceViewModel;

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        // Injection has to come before isEarnVariant, which reads the injected abManager.
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
        rewardsListViewModel.attach(coreComponent, navigator);
        marketplaceViewModel = new KinMarketplaceViewModel();
        marketplaceViewModel.attach(coreComponent, navigator);
        if (isEarnVariant()) {
            // Errors are swallowed, so a failed request leaves earnOffer empty: the challenge
            // stays hidden, and the description and the amount never emit.
            getLifecycleSubscription().add(matchingService.getWeeklyEarnOfferStatus()
                    .subscribe(earnOffer::onNext, error -> { }));
        }
    }

    @Override
    public void detach() {
        rewardsListViewModel.detach();
        // Guards against a detach without a prior attach, when the marketplace child was never
        // created.
        if (marketplaceViewModel != null) {
            marketplaceViewModel.detach();
        }
        super.detach();
    }

    @Override
    public Observable<String> kinBalance() {
        return _kinStellarSDKController.getBalance().map(StringUtils::kinCurrencyFormattedString);
    }

    /** "Chat with 3 people today to earn 25 Kin", the reward in bold. */
    @Override
    public Observable<SpannableString> chatChallengeDescriptionText() {
        return earnOffer.map(offer -> {
            String reward = String.valueOf(offer.getKinReward());
            String text = getString(R.string.anon_matching_chat_challenge_description, CHAT_CHALLENGE_CHATS, offer.getKinReward());
            SpannableString description = new SpannableString(text);
            // lastIndexOf takes the last match, so with a reward of 3 and three chats, the later
            // "3" in the text is the one made bold. If the formatted text does not contain the
            // plain number, start is -1 and the text stays unstyled.
            int start = text.lastIndexOf(reward);
            if (start >= 0) {
                description.setSpan(new StyleSpan(Typeface.BOLD), start, start + reward.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return description;
        });
    }

    @Override
    public Observable<String> chatChallengeKinAmount() {
        return earnOffer.map(offer -> getString(R.string.anon_matching_kin_amount, offer.getKinReward()));
    }

    @Override
    public Observable<Boolean> isDailyChatChallengesVisible() {
        // Emits false at once, then true with the first offer. Later offers map to true again and
        // are dropped by distinctUntilChanged, so once the section is shown it never hides.
        return earnOffer.map(offer -> true).startWith(false).distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> isTransactionPending() {
        return kikOfferTransactionManager.isTransactionPending();
    }

    @Override
    public Observable<String> pendingTransactionTitle() {
        return Observable.just(getString(R.string.anon_matching_pending_transaction));
    }

    @Override
    public AnonMatchingRewardsListViewModel rewardsListViewModel() {
        return rewardsListViewModel;
    }

    @Override
    public void marketplaceButtonTapped() {
        // Opens the child created in attach; before attach this field is null.
        getNavigator().navigateTo(marketplaceViewModel);
    }

    @Override
    public void onBackClick() {
        getNavigator().finish();
    }

    private boolean isEarnVariant() {
        return abManager.isIn(OneToOneMatchingViewModel.EXPERIMENT_V4, OneToOneMatchingV3ViewModel.VARIANT_V4_EARN_SPEND);
    }
}
