/*
 * Exposes the opt-in presenter provide method as a Dagger Factory whose get passes through
 * provideInstance to a static helper that calls the module. The module call takes no arguments, so
 * the only state held is the module reference, and each get asks the module again for a presenter.
 */
package com.fenterex.modules.presenters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lynx.remix.chat.presentation.AddressBookMatchingOptInPresenter;

public final class AddressBookFindPeopleInviteFriendsModule_ProvideABMOptInPresenterFactory implements Factory<AddressBookMatchingOptInPresenter> {
  private final AddressBookFindPeopleInviteFriendsModule module;

  public AddressBookFindPeopleInviteFriendsModule_ProvideABMOptInPresenterFactory(AddressBookFindPeopleInviteFriendsModule module) {  
    this.module = module;
  }

  @Override
  public AddressBookMatchingOptInPresenter get() {  
    return provideInstance(module);
  }

  public static AddressBookMatchingOptInPresenter provideInstance(AddressBookFindPeopleInviteFriendsModule module) {
    return provideABMOptInPresenter(module);
  }

  public static AddressBookFindPeopleInviteFriendsModule_ProvideABMOptInPresenterFactory create(AddressBookFindPeopleInviteFriendsModule module) {  
    return new AddressBookFindPeopleInviteFriendsModule_ProvideABMOptInPresenterFactory(module);
  }

  public static AddressBookMatchingOptInPresenter provideABMOptInPresenter(AddressBookFindPeopleInviteFriendsModule module) {
    // A null from the module causes a NullPointerException carrying this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.provideABMOptInPresenter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
