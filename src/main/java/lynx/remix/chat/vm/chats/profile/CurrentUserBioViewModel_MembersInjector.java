/*
 * Fills the five @Inject fields of CurrentUserBioViewModel from Dagger providers. The constructor,
 * or the static create factory, stores one Provider per field. injectMembers then calls get() on
 * each provider and writes the result into the instance, so each value is whatever its provider
 * returns at injection time. Whether that object is shared depends on the provider's binding. The
 * static inject_ methods each set a single field from a value the caller already holds and leave
 * the rest untouched.
 */
package lynx.remix.chat.vm.chats.profile;

import android.content.res.Resources;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IStorage;

public final class CurrentUserBioViewModel_MembersInjector
        implements MembersInjector<lynx.remix.chat.vm.chats.profile.CurrentUserBioViewModel> {
  /**
   * One provider per injected field; all are final and assigned only in the constructor.
   */
  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<IContactProfileRepository> profileRepositoryProvider;

  private final Provider<IAbManager> abManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IStorage> storageProvider;

  public CurrentUserBioViewModel_MembersInjector(Provider<Mixpanel> mixpanelProvider,
      Provider<IContactProfileRepository> profileRepositoryProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<IStorage> storageProvider) {
    this.mixpanelProvider = mixpanelProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.abManagerProvider = abManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Static factory that forwards its providers, in the same order, to the constructor; since all
   * five types differ, a swapped argument fails to compile.
   */
  public static MembersInjector<lynx.remix.chat.vm.chats.profile.CurrentUserBioViewModel> create(
      Provider<Mixpanel> mixpanelProvider,
          Provider<IContactProfileRepository> profileRepositoryProvider,
          Provider<IAbManager> abManagerProvider,
          Provider<Resources> resourcesProvider,
          Provider<IStorage> storageProvider) {
    return new CurrentUserBioViewModel_MembersInjector(
    mixpanelProvider,

        profileRepositoryProvider,

        abManagerProvider,

        resourcesProvider,

        storageProvider);
  }

  /**
   * Each field is set from a fresh get() call, so a provider without scoping may hand back a new
   * object for every instance injected.
   */
  @Override
  public void injectMembers(lynx.remix.chat.vm.chats.profile.CurrentUserBioViewModel instance) {
    instance._mixpanel = mixpanelProvider.get();
    instance._profileRepository = profileRepositoryProvider.get();
    instance._abManager = abManagerProvider.get();
    instance._resources = resourcesProvider.get();
    instance._storage = storageProvider.get();
  }

  /**
   * Sets only _mixpanel; code outside the view model can do this because the field is protected
   * and this class shares its package.
   */
  public static void inject_mixpanel(
      lynx.remix.chat.vm.chats.profile.CurrentUserBioViewModel instance, Mixpanel _mixpanel) {
    instance._mixpanel = _mixpanel;
  }

  public static void inject_profileRepository(
      lynx.remix.chat.vm.chats.profile.CurrentUserBioViewModel instance,
      IContactProfileRepository _profileRepository) {
    instance._profileRepository = _profileRepository;
  }

  public static void inject_abManager(
      lynx.remix.chat.vm.chats.profile.CurrentUserBioViewModel instance,
      IAbManager _abManager) {
    instance._abManager = _abManager;
  }

  public static void inject_resources(
      lynx.remix.chat.vm.chats.profile.CurrentUserBioViewModel instance,
      Resources _resources) {
    instance._resources = _resources;
  }

  /**
   * Like the other inject_ methods, writes one field and does nothing else.
   */
  public static void inject_storage(
      lynx.remix.chat.vm.chats.profile.CurrentUserBioViewModel instance,
      IStorage _storage) {
    instance._storage = _storage;
  }
}
