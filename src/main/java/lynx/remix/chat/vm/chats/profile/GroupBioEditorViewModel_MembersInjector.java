/*
 * Fills the injected fields of GroupBioEditorViewModel from five Dagger providers. Each
 * injectMembers call takes one value from every provider. It assigns the profile repository, group
 * repository, tracker, resources and storage fields in that order. Unlike the other injectors here
 * it calls no base class injector; resources is the view model's own field. The static inject
 * methods write the package-private fields directly and can be used one at a time.
 */
package lynx.remix.chat.vm.chats.profile;

import android.content.res.Resources;

import com.fenterex.core.domain.groups.GroupRepository;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IStorage;
import kik.core.xiphias.GroupProfileRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupBioEditorViewModel_MembersInjector implements MembersInjector<GroupBioEditorViewModel> {
  // Each provider is asked again on every injectMembers call, so sharing of instances is up to the
  // provider.
  private final Provider<GroupProfileRepository> profileRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IStorage> storageProvider;

  public GroupBioEditorViewModel_MembersInjector(
      Provider<GroupProfileRepository> profileRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider, Provider<Mixpanel> mixpanelProvider,
      Provider<Resources> resourcesProvider, Provider<IStorage> storageProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.resourcesProvider = resourcesProvider;
    this.storageProvider = storageProvider;
  }

  // Static equivalent of the constructor.
  public static MembersInjector<GroupBioEditorViewModel> create(
      Provider<GroupProfileRepository> profileRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider, Provider<Mixpanel> mixpanelProvider,
      Provider<Resources> resourcesProvider, Provider<IStorage> storageProvider) {
    return new GroupBioEditorViewModel_MembersInjector(profileRepositoryProvider, groupRepositoryProvider, mixpanelProvider, resourcesProvider, storageProvider);
  }

  @Override
  public void injectMembers(GroupBioEditorViewModel instance) {
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectGroupRepository(instance, groupRepositoryProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectStorage(instance, storageProvider.get());
  }

  // Writes the field directly, which works because it is package-private and this class shares its
  // package.
  public static void injectProfileRepository(GroupBioEditorViewModel instance,
      GroupProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectGroupRepository(GroupBioEditorViewModel instance,
      GroupRepository groupRepository) {
    instance.groupRepository = groupRepository;
  }

  public static void injectMixpanel(GroupBioEditorViewModel instance, Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }

  // Sets the view model's own resources field, which errorMessage reads for its texts.
  public static void injectResources(GroupBioEditorViewModel instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectStorage(GroupBioEditorViewModel instance, IStorage storage) {
    instance.storage = storage;
  }
}
