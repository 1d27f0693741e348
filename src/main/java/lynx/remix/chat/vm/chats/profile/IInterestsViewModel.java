/*
 * Contract for a profile's interests section: whether to show it, the interest list, and a tap
 * handler.
 */
package lynx.remix.chat.vm.chats.profile;

import java.util.List;

import kik.core.chat.profile.InterestItem;

import lynx.remix.chat.vm.IViewModel;

import rx.Observable;

public interface IInterestsViewModel extends IViewModel {
    Observable<Boolean> shouldShowInterests();

    Observable<List<InterestItem>> interests();

    void onInterestsTapped();
}
