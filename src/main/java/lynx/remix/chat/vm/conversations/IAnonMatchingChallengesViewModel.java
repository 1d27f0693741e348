package lynx.remix.chat.vm.conversations;

import android.text.SpannableString;
import lynx.remix.chat.vm.AnonMatchingRewardsListViewModel;
import lynx.remix.chat.vm.IViewModel;
import rx.Observable;

/**
 * The daily chat challenges screen of anonymous matching: the Kin balance, today's chat challenge and its
 * reward, the rewards bar, a pending Kin transaction, and the way to the Kin marketplace.
 */
public interface IAnonMatchingChallengesViewModel extends IViewModel {
    Observable<String> kinBalance();

    Observable<SpannableString> chatChallengeDescriptionText();

    Observable<String> chatChallengeKinAmount();

    Observable<Boolean> isDailyChatChallengesVisible();

    Observable<Boolean> isTransactionPending();

    Observable<String> pendingTransactionTitle();

    AnonMatchingRewardsListViewModel rewardsListViewModel();

    void marketplaceButtonTapped();

    void onBackClick();
}
