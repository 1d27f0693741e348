package lynx.remix.chat.vm.chats.profile;

import android.content.res.Resources;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.IStorage;

public final class BioEditorViewModel_MembersInjector implements MembersInjector<BioEditorViewModel> {
  private final Provider<IContactProfileRepository> profileRepositoryProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<IStorage> storageProvider;

  public BioEditorViewModel_MembersInjector(
      Provider<IContactProfileRepository> profileRepositoryProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<Resources> resourcesProvider,
      Provider<IStorage> storageProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.resourcesProvider = resourcesProvider;
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<BioEditorViewModel> create(
      Provider<IContactProfileRepository> profileRepositoryProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<Resources> resourcesProvider,
      Provider<IStorage> storageProvider) {
    return new BioEditorViewModel_MembersInjector(profileRepositoryProvider, mixpanelProvider, resourcesProvider, storageProvider);
  }

  @Override
  public void injectMembers(BioEditorViewModel instance) {
    // Each provider is queried once per instance. The fields are independent, so the order is not
    // significant.
    inject_profileRepository(instance, profileRepositoryProvider.get());
    inject_mixpanel(instance, mixpanelProvider.get());
    inject_resources(instance, resourcesProvider.get());
    inject_storage(instance, storageProvider.get());
  }

  /**
   * The static per-field setters allow partial injection. Each one only assigns the field.
   */
  public static void inject_profileRepository(BioEditorViewModel instance, IContactProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void inject_mixpanel(BioEditorViewModel instance, Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }

  public static void inject_resources(BioEditorViewModel instance, Resources resources) {
    instance.resources = resources;
  }

  public static void inject_storage(BioEditorViewModel instance, IStorage storage) {
    instance.storage = storage;
  }
}
