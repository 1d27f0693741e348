package lynx.remix.chat.vm.conversations;

import lynx.remix.chat.vm.IListItemViewModel;
import rx.Observable;

/**
 * One step of the daily challenge rewards bar: filled once reached, and its shape (first, middle or last step).
 */
public interface IAnonMatchingRewardsItemViewModel extends IListItemViewModel {
    Observable<Boolean> anonMatchingChallengeBarColor();

    Observable<Integer> anonMatchingChallengeBarShape();
}
