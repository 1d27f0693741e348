/*
 * Dagger members injector that fills DummyPeoplePickerViewModel's profile field. injectMembers
 * asks the provider for an IProfile on each call and passes it to the static injectProfile, which
 * writes the package-visible field directly.
 */
package lynx.remix.chat.vm;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IProfile;

public final class DummyPeoplePickerViewModel_MembersInjector implements MembersInjector<DummyPeoplePickerViewModel> {
  private final Provider<IProfile> profileProvider;

  public DummyPeoplePickerViewModel_MembersInjector(Provider<IProfile> profileProvider) {
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<DummyPeoplePickerViewModel> create(Provider<IProfile> profileProvider) {
    return new DummyPeoplePickerViewModel_MembersInjector(profileProvider);
  }

  @Override
  public void injectMembers(DummyPeoplePickerViewModel instance) {
    // get() is called on each injection, so the provider's own scoping decides whether instances
    // share one profile.
    injectProfile(instance, profileProvider.get());
  }

  public static void injectProfile(DummyPeoplePickerViewModel instance, IProfile profile) {
    instance.profile = profile;
  }
}
