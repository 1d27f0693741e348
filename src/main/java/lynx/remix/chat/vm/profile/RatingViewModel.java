/*
 * Exposes a bot's rating and whether to show it as RxJava observables for a view. attach injects
 * the repositories and loads the profile stream, and every rating method maps that stream. The
 * methods therefore need attach to have run first, or they hit a null profile field.
 */
package lynx.remix.chat.vm.profile;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.network.xmpp.jid.BareJid;

import java.util.Locale;

import javax.inject.Inject;

import kik.core.chat.profile.BotProfile;
import kik.core.chat.profile.IBotProfileRepository;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;

public class RatingViewModel extends AbstractViewModel implements IRatingViewModel {
  private final BareJid jid;
  @Inject IBotProfileRepository profileRepository;
  @Inject UserRepository userRepository;
  private Observable<BotProfile> profile;

  public RatingViewModel(BareJid jid) {
    this.jid = jid;
  }

  @Override public void attach(CoreComponent component, INavigator navigator) {
    super.attach(component, navigator);
    component.inject(this);
    // The profile observable is built once here and shared by every getter below. A null rating
    // maps to zero values instead of failing.
    profile = profileRepository.profileForJid(jid);
  }

  @Override
  public Observable<Boolean> canShowRating() {
    // combineLatest emits nothing until both the blocked flag and the profile have emitted once. A
    // rating is shown only for an unblocked user with at least one rating; a count of 0 gives
    // false.
    return Observable.combineLatest(
      isUserBlocked(),
      profile.map(botProfile -> botProfile.rating != null && botProfile.rating.totalRatingsCount > 0L),
      (userBlocked, hasRatings) -> !userBlocked && hasRatings);
  }

  @Override
  public Observable<Float> averageStarRating() {
    return profile.map(botProfile -> botProfile.rating != null ? botProfile.rating.averageRating : 0.0F);
  }

  @Override
  public Observable<Long> totalRatingsCount() {
    return profile.map(botProfile -> botProfile.rating != null ? botProfile.rating.totalRatingsCount : 0L);
  }

  @Override
  public Observable<String> totalRatingsCountFormattedString() {
    // A count of 12 becomes "(12)". The default locale decides the digit characters.
    return totalRatingsCount().map(count -> String.format(Locale.getDefault(), "(%d)", count));
  }

  @Override
  public Observable<Boolean> isUserBlocked() {
    return userRepository.isUserBlocked(jid);
  }
}
