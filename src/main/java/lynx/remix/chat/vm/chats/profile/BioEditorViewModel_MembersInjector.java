/*
 * Assigns the four injected fields of BioEditorViewModel from their providers. injectMembers
 * requests one instance from each provider per call, in the order profile repository, tracker,
 * resources, storage. Each static inject method sets a single field directly and can be called
 * alone. Direct assignment needs the fields to be visible within the package, which is why the
 * view model leaves them without the private modifier. create builds an injector from the same
 * four providers as the constructor.
 */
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
    // Values are taken when injectMembers runs, so the view model holds whatever the providers
    // returned at that moment.
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectStorage(instance, storageProvider.get());
  }

  public static void injectProfileRepository(BioEditorViewModel instance, IContactProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectMixpanel(BioEditorViewModel instance, Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }

  public static void injectResources(BioEditorViewModel instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectStorage(BioEditorViewModel instance, IStorage storage) {
    instance.storage = storage;
  }
}
