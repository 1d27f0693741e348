/*
 * A profile view model for groups, adding a group bio, privacy-control and removed-user flags, and
 * a server-fetch check, and redeclaring the member list model.
 */
package lynx.remix.chat.vm.profile;

import lynx.remix.chat.vm.IListViewModel;
import lynx.remix.chat.vm.chats.profile.IGroupBioViewModel;

import rx.Observable;

public interface IGroupProfileViewModel extends IProfileViewModel {

  boolean shouldFetchFromServer();

  IGroupBioViewModel bioModel();

  Observable<Boolean> isPrivacyControlsEnabled();

  Observable<Boolean> isUserRemoved();

  @Override
  IListViewModel groupMembersModel();
}
