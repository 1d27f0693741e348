/*
 * Fills a DaysOnKikViewModel's injected fields from five Providers. The constructor or create
 * stores the providers. injectMembers then calls get() on each provider once, setting resources
 * through AbstractResourceViewModel's injector and the four underscored fields directly. Each
 * static setter writes one field.
 */
package lynx.remix.chat.vm.profile;

import android.content.res.Resources;

import com.fenterex.content.IThemeDefaults;
import com.fenterex.core.domain.users.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.IProfile;

public final class DaysOnKikViewModel_MembersInjector implements MembersInjector<DaysOnKikViewModel> {
  private final Provider<Resources> resources;
  private final Provider<IContactProfileRepository> profileRepository;
  private final Provider<IProfile> profile;
  private final Provider<UserRepository> userRepository;
  private final Provider<IThemeDefaults> themeDefaults;

  public DaysOnKikViewModel_MembersInjector(
      Provider<Resources> resources,
      Provider<IContactProfileRepository> profileRepository,
      Provider<IProfile> profile,
      Provider<UserRepository> userRepository,
      Provider<IThemeDefaults> themeDefaults) {
    this.resources = resources;
    this.profileRepository = profileRepository;
    this.profile = profile;
    this.userRepository = userRepository;
    this.themeDefaults = themeDefaults;
  }

  /**
   * Forwards its five providers to the constructor unchanged and in the same order.
   */
  public static MembersInjector<DaysOnKikViewModel> create(Provider<Resources> resources, Provider<IContactProfileRepository> profileRepository, Provider<IProfile> profile, Provider<UserRepository> userRepository, Provider<IThemeDefaults> themeDefaults) {
    return new DaysOnKikViewModel_MembersInjector(resources, profileRepository, profile, userRepository, themeDefaults);
  }

  @Override
  public void injectMembers(DaysOnKikViewModel instance) {
    // The base-class resource field is set first; the four assignments after it do not depend on
    // each other.
    lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector.inject_resources(instance, resources.get());
    instance._profileRepository = profileRepository.get();
    instance._users = profile.get();
    instance._userRepository = userRepository.get();
    instance._themeDefaults = themeDefaults.get();
  }

  public static void inject_profileRepository(DaysOnKikViewModel instance, IContactProfileRepository profileRepository) {
    instance._profileRepository = profileRepository;
  }

  /**
   * Takes an IProfile and writes it into _users, the field injectMembers fills from the provider
   * named profile.
   */
  public static void inject_users(DaysOnKikViewModel instance, IProfile profile) {
    instance._users = profile;
  }

  public static void inject_userRepository(DaysOnKikViewModel instance, UserRepository userRepository) {
    instance._userRepository = userRepository;
  }

  public static void inject_themeDefaults(DaysOnKikViewModel instance, IThemeDefaults themeDefaults) {
    instance._themeDefaults = themeDefaults;
  }
}
