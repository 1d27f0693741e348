/*
 * Derives the bot badge for one user from two streams, whether the user is a bot and whether that
 * bot is trusted: the badge type comes from the pair, and so does the label. The repositories are
 * injected in attach, so none of the streams can be built before attach has run. A lookup error
 * maps to false, and the combined streams emit only when their value changes.
 */
package lynx.remix.chat.vm.profile;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.inject.Inject;

import kik.core.chat.profile.ITrustedBotStatusRepository;

import lynx.remix.R;
import lynx.remix.chat.vm.AbstractResourceViewModel;
import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;

public class BotBadgeViewModel extends AbstractResourceViewModel implements IBadgeViewModel {
  private final BareJid jid;
  private final IBadgeViewModel.BadgeSize badgeSize;

  @Inject
  protected UserRepository _userRepository;

  @Inject
  protected ITrustedBotStatusRepository _trustedBotStatusRepository;

  public BotBadgeViewModel(BareJid jid, IBadgeViewModel.BadgeSize badgeSize) {
    this.jid = jid;
    this.badgeSize = badgeSize;
  }

  @Override
  public void attach(CoreComponent component, INavigator navigator) {
    super.attach(component, navigator);
    component.inject(this);
  }

  @Override
  public boolean isAttached() {
    return super.isAttached();
  }

  @Override
  public BadgeSize badgeSize() {
    return badgeSize;
  }

  @Override
  public Observable<BadgeType> badgeType() {
    // Example: a bot that is not trusted yields BADGE_TYPE_ANY_BOT, while a user who is not a bot
    // yields BADGE_TYPE_NONE whatever the trust value is.
    return Observable.combineLatest(isBot(), isBotTrusted(), (isBot, isTrusted) -> {
      if (!isBot) {
        return IBadgeViewModel.BadgeType.BADGE_TYPE_NONE;
      } else {
        return isTrusted ? IBadgeViewModel.BadgeType.BADGE_TYPE_TRUSTED_BOT : IBadgeViewModel.BadgeType.BADGE_TYPE_ANY_BOT;
      }
    }).distinctUntilChanged();
  }

  @Override
  public Observable<String> badgeText() {
    // Only a trusted bot gets the verified-bot string; every other case emits an empty string,
    // which clears the label.
    return isVerifiedBot().map(isVerifiedBot -> isVerifiedBot ? getString(R.string.kin_verified_bot) : "");
  }

  private Observable<Boolean> isBot() {
    // An error becomes false, so a failed lookup shows no badge instead of ending the stream.
    return _userRepository.findUserById(jid).map(User::isBot).onErrorReturn(e -> false);
  }

  private Observable<Boolean> isBotTrusted() {
    return _trustedBotStatusRepository.isBotTrustedForJid(jid).onErrorReturn(e -> false);
  }

  private Observable<Boolean> isVerifiedBot() {
    // Each call builds new repository streams, so badgeType and badgeText each query the
    // repositories on their own.
    return Observable.combineLatest(isBot(), isBotTrusted(), (isBot, isTrusted) -> isBot && isTrusted).distinctUntilChanged();
  }
}
