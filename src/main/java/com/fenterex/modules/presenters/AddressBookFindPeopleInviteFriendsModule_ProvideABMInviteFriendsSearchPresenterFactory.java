/*
 * Adapts the module's invite-search provide method to Dagger's Factory interface. The get method
 * delegates through provideInstance to a static helper, which calls the module and rejects a null
 * result. No instance is cached, so each get yields whatever the module returns on that call.
 */
package com.fenterex.modules.presenters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.remix.chat.presentation.InviteFriendsSearchPresenter;

public final class AddressBookFindPeopleInviteFriendsModule_ProvideABMInviteFriendsSearchPresenterFactory implements Factory<InviteFriendsSearchPresenter> {
  private final AddressBookFindPeopleInviteFriendsModule module;

  public AddressBookFindPeopleInviteFriendsModule_ProvideABMInviteFriendsSearchPresenterFactory(AddressBookFindPeopleInviteFriendsModule module) {  
    this.module = module;
  }

  @Override
  public InviteFriendsSearchPresenter get() {  
    return provideInstance(module);
  }

  public static InviteFriendsSearchPresenter provideInstance(AddressBookFindPeopleInviteFriendsModule module) {
    return provideABMInviteFriendsSearchPresenter(module);
  }

  public static AddressBookFindPeopleInviteFriendsModule_ProvideABMInviteFriendsSearchPresenterFactory create(AddressBookFindPeopleInviteFriendsModule module) {  
    return new AddressBookFindPeopleInviteFriendsModule_ProvideABMInviteFriendsSearchPresenterFactory(module);
  }

  public static InviteFriendsSearchPresenter provideABMInviteFriendsSearchPresenter(AddressBookFindPeopleInviteFriendsModule module) {
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message if the
    // module returns null, so a broken binding fails at injection time rather than later.
    return Preconditions.checkNotNull(
        module.provideABMInviteFriendsSearchPresenter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
