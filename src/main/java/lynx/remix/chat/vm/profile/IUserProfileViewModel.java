/*
 * A profile view model for a single user, adding flags for showing profile data and the username,
 * plus styled texts for disabled direct messages and non-membership, and redeclaring bioModel.
 */
package lynx.remix.chat.vm.profile;

import android.text.SpannableString;

import lynx.remix.chat.vm.chats.profile.IBioViewModel;

import rx.Observable;

public interface IUserProfileViewModel extends IProfileViewModel {

  Observable<Boolean> shouldShowProfileData();

  Observable<Boolean> shouldDisplayUserName();

  Observable<Boolean> showDirectMessagesDisabledText();

  Observable<SpannableString> directMessagesDisabledText();

  Observable<SpannableString> userNotAMemberOfGroupString();

  @Override
  IBioViewModel bioModel();
}
