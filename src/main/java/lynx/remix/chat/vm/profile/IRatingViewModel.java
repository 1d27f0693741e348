/*
 * Reactive rating data for a profile: whether ratings can show, whether the user is blocked, the
 * average star rating, and the total count both as a number and as formatted text.
 */
package lynx.remix.chat.vm.profile;

import lynx.remix.chat.vm.IViewModel;

import rx.Observable;

public interface IRatingViewModel extends IViewModel {
  Observable<Boolean> canShowRating();

  Observable<Boolean> isUserBlocked();

  Observable<Float> averageStarRating();

  Observable<Long> totalRatingsCount();

  Observable<String> totalRatingsCountFormattedString();
}
