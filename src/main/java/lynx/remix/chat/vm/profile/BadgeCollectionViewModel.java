/*
 * Decides whether the badge collection for one user should be shown, and owns the large bot badge
 * shown inside it. attach injects the two repositories, then creates and attaches the child badge
 * view model; detach releases the child before the parent. The collection is visible only when the
 * user is a bot and that bot is trusted.
 */
package lynx.remix.chat.vm.profile;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.inject.Inject;

import kik.core.chat.profile.ITrustedBotStatusRepository;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;

public class BadgeCollectionViewModel extends AbstractViewModel implements IBadgeCollectionViewModel {
  private final BareJid jid;

  /**
   * Created in attach, so it stays null until attach has run.
   */
  private IBadgeViewModel badgeViewModel;

  @Inject
  protected UserRepository _userRepository;

  @Inject
  protected ITrustedBotStatusRepository _trustedBotStatusRepository;

  public BadgeCollectionViewModel(BareJid jid) {
    this.jid = jid;
  }

  @Override
  public void attach(CoreComponent component, INavigator navigator) {
    super.attach(component, navigator);
    component.inject(this);

    badgeViewModel = new BotBadgeViewModel(jid, IBadgeViewModel.BadgeSize.BADGE_SIZE_LARGE);
    badgeViewModel.attach(component, navigator);
  }

  @Override
  public void detach() {
    badgeViewModel.detach();
    super.detach();
  }

  @Override
  public Observable<Boolean> isVisible() {
    // A failing lookup maps to false, so an error hides the collection instead of ending the
    // stream; combineLatest waits for both sources before its first emission, and
    // distinctUntilChanged drops repeated values.
    return Observable.combineLatest(_userRepository.findUserById(jid).map(User::isBot).onErrorReturn(e -> false),
        _trustedBotStatusRepository.isBotTrustedForJid(jid).onErrorReturn(e -> false), (isBot, isTrusted) -> isBot && isTrusted)
        .distinctUntilChanged();
  }

  @Override
  public IBadgeViewModel kinVerifiedBadgeViewModel() {
    return badgeViewModel;
  }
}
