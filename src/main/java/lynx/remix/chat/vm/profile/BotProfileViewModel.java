/*
 * Specializes the contact profile for bots. It turns off the background photo, interests and days
 * sections, keeps the bio through a bot-specific bio view model, always reports profile data as
 * shown, and gives an empty not-a-member message. On attach it creates and attaches three child
 * view models (rating, a large bot badge and the badge collection) and subscribes to the user
 * record so the featured actions are rebuilt on the main thread whenever it emits. Detach releases
 * the parent first and then the children.
 */
package lynx.remix.chat.vm.profile;

import android.text.SpannableString;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.inject.Inject;

import lynx.remix.chat.fama.FriendAttributionModels;
import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.chats.profile.BotChatInfoBioViewModel;
import lynx.remix.chat.vm.chats.profile.IBioViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.DiscoverBotsActionItemViewModel;
import lynx.remix.scan.datatypes.ScanInfoProvider;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class BotProfileViewModel extends ContactProfileViewModel {

  /**
   * This and the two badge fields are created in attach and stay null until it runs.
   */
  private IRatingViewModel ratingViewModel;
  private IBadgeViewModel botBadgeViewModel;
  private IBadgeCollectionViewModel botBadgeCollectionViewModel;

  private Observable<User> userObservable;

  @Inject
  UserRepository userRepository;

  public BotProfileViewModel(BareJid jid, BareJid conversationBareJid, FriendAttributionModels.ProfileAttributionModel attribution,
      ScanInfoProvider scanInfoProvider, boolean isFromRoster) {
    super(jid, conversationBareJid, attribution, scanInfoProvider, isFromRoster);
  }

  /**
   * Clearing first means repeated user emissions never stack duplicate actions; a blocked bot gets
   * no discover action at all.
   */
  private void refreshFeaturedItems(User user) {
    clearFeaturedItems();

    if (!user.isBlocked()) {
      addFeaturedAction(new DiscoverBotsActionItemViewModel(getJid()));
    }
  }

  @Override
  protected IBioViewModel getBioViewModel() {
    return new BotChatInfoBioViewModel(getJid());
  }

  @Override
  protected boolean canShowBackgroundPhoto() {
    return false;
  }

  @Override
  protected boolean canShowInterests() {
    return false;
  }

  @Override
  protected boolean canShowBio() {
    return true;
  }

  @Override
  protected boolean canShowDaysOnKik() {
    return false;
  }

  @Override
  public void attach(CoreComponent component, INavigator navigator) {
    super.attach(component, navigator);
    // Must come before the userRepository lookup below, which relies on the injected field.
    component.inject(this);

    ratingViewModel = new RatingViewModel(getJid());
    ratingViewModel.attach(component, navigator);

    userObservable = userRepository.findUserById(getJid());
    // Registered with the lifecycle subscription, so it is not held in a separate field; observeOn
    // moves each rebuild onto the main thread.
    getLifecycleSubscription().add(userObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(this::refreshFeaturedItems));

    this.botBadgeViewModel = new BotBadgeViewModel(getJid(), IBadgeViewModel.BadgeSize.BADGE_SIZE_LARGE);
    botBadgeViewModel.attach(component, navigator);

    this.botBadgeCollectionViewModel = new BadgeCollectionViewModel(getJid());
    botBadgeCollectionViewModel.attach(component, navigator);
  }

  @Override
  public void detach() {
    super.detach();
    if (ratingViewModel != null) {
      ratingViewModel.detach();
    }
    // Called without null checks, so detach relies on attach having created both badge models.
    botBadgeCollectionViewModel.detach();
    botBadgeViewModel.detach();
  }

  @Override
  public IRatingViewModel ratingModel() {
    return ratingViewModel;
  }

  @Override
  public IBadgeViewModel botBadgeViewModel() {
    return botBadgeViewModel;
  }

  @Override
  public IBadgeCollectionViewModel botBadgeCollectionViewModel() {
    return botBadgeCollectionViewModel;
  }

  @Override
  public Observable<Boolean> shouldShowProfileData() {
    // Emits true once, so profile data is always shown for a bot.
    return Observable.just(true);
  }

  @Override
  public Observable<SpannableString> userNotAMemberOfGroupString() {
    // An empty message, since the not-a-member notice has no text for a bot profile.
    return Observable.just(new SpannableString(""));
  }
}
