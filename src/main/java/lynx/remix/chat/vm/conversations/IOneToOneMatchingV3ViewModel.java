package lynx.remix.chat.vm.conversations;

import java.math.BigDecimal;

import lynx.remix.chat.vm.AnonMatchingSelectedInterestListViewModel;
import lynx.remix.chat.vm.IViewModel;
import rx.Observable;

/**
 * The anonymous matching screen, third version: as IOneToOneMatchingViewModel, with the interests filter shown
 * as pills, the Kin balance, and the daily challenges.
 */
public interface IOneToOneMatchingV3ViewModel extends IViewModel {
    Observable<Boolean> isConnecting();

    Observable<Boolean> canQuickSearch();

    Observable<Boolean> canCancelSearch();

    Observable<String> buttonText();

    Observable<Boolean> shouldShowTotalChatsRemaining();

    Observable<String> totalChatsRemaining();

    void quickMatchButtonTapped();

    void startQuickMatch();

    void cancelButtonTapped();

    void onBackClick();

    Observable<Boolean> matchingWithInterest();

    Observable<Boolean> isKinBalanceVisible();

    /** The user's Kin balance, as it changes. */
    Observable<BigDecimal> kinBalance();

    AnonMatchingSelectedInterestListViewModel interestViewModel();

    void openFilterPicker();

    void goToChallengesScreen();
}
