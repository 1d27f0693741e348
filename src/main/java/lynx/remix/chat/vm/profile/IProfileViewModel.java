/*
 * The shared contract for user and group profile screens. getJid and getConvoId identify the
 * profile. The header comes from the observable name, subtitle, picture, emoji status,
 * circular-picture and bot flags. The body comes from child view models for interests, bio, days
 * count, rating, background photo and members. Actions are split into a regular list and a
 * featured list, and each list has its own add method.
 */
package lynx.remix.chat.vm.profile;

import android.graphics.Bitmap;

import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.annotation.Nonnull;

import kik.core.chat.profile.EmojiStatus;
import kik.core.datatypes.ConvoId;
import kik.core.interfaces.IImageRequester;

import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.IDaysOnKikViewModel;
import lynx.remix.chat.vm.IListViewModel;
import lynx.remix.chat.vm.INavBarTitleViewModel;
import lynx.remix.chat.vm.IViewModel;
import lynx.remix.chat.vm.chats.profile.IBackgroundPhotoViewModel;
import lynx.remix.chat.vm.chats.profile.IBioViewModel;
import lynx.remix.chat.vm.chats.profile.IInterestsViewModel;

import rx.Observable;

public interface IProfileViewModel extends INavBarTitleViewModel, IViewModel {

  BareJid getJid();

  ConvoId getConvoId();

  Observable<String> profileName();

  Observable<String> profileSubtitle();

  Observable<IImageRequester<Bitmap>> profilePicture();

  Observable<Boolean> hasFeaturedActions();

  Observable<Boolean> isLoading();

  IInterestsViewModel interestsModel();
  IBioViewModel bioModel();
  IDaysOnKikViewModel daysOnKikModel();
  IRatingViewModel ratingModel();

  IBackgroundPhotoViewModel backgroundPhotoViewModel();

  IListViewModel groupMembersModel();

  IListViewModel<IActionItemViewModel> actionListModel();

  IListViewModel<IActionItemViewModel> featuredActionListModel();

  void addAction(IActionItemViewModel actionItemViewModel);

  void addFeaturedAction(@Nonnull IActionItemViewModel actionItemViewModel);

  void setJid(BareJid jid);

  /**
   * Badges can be reached either as the single bot badge or through the collection view model
   * below.
   */
  IBadgeViewModel botBadgeViewModel();

  IBadgeCollectionViewModel botBadgeCollectionViewModel();

  Observable<EmojiStatus> emojiStatus();

  Observable<Boolean> emojiStatusShowing();

  Observable<Boolean> profileIsCircular();

  Observable<Boolean> isBot();

  void onProfilePictureClick();
}
