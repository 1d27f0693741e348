/*
 * Builds SuggestedChatsManager instances from four providers. get() goes through provideInstance,
 * which resolves each provider and calls the constructor. create wraps the providers in a new
 * factory. newSuggestedChatsManager takes the dependencies directly.
 */
package lynx.remix.chat;

import com.fenterex.storage.IClientStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;

public final class SuggestedChatsManager_Factory implements Factory<SuggestedChatsManager> {
  private final Provider<IClientStorage> clientStorageProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<IProfile> profileProvider;

  private final Provider<IAbManager> abManagerProvider;

  public SuggestedChatsManager_Factory(
      Provider<IClientStorage> clientStorageProvider,
      Provider<IStorage> storageProvider,
      Provider<IProfile> profileProvider,
      Provider<IAbManager> abManagerProvider) {
    this.clientStorageProvider = clientStorageProvider;
    this.storageProvider = storageProvider;
    this.profileProvider = profileProvider;
    this.abManagerProvider = abManagerProvider;
  }

  @Override
  public SuggestedChatsManager get() {
    // There is no caching here. Every get() resolves the providers again and constructs a new
    // manager, whose constructor reads the saved slots and attaches its contact listener.
    return provideInstance(
        clientStorageProvider, storageProvider, profileProvider, abManagerProvider);
  }

  public static SuggestedChatsManager provideInstance(
      Provider<IClientStorage> clientStorageProvider,
      Provider<IStorage> storageProvider,
      Provider<IProfile> profileProvider,
      Provider<IAbManager> abManagerProvider) {
    // Arguments follow the constructor's order, with clientStorage before storage, which is the
    // reverse of how the manager declares those two fields.
    return new SuggestedChatsManager(
        clientStorageProvider.get(),
        storageProvider.get(),
        profileProvider.get(),
        abManagerProvider.get());
  }

  public static SuggestedChatsManager_Factory create(
      Provider<IClientStorage> clientStorageProvider,
      Provider<IStorage> storageProvider,
      Provider<IProfile> profileProvider,
      Provider<IAbManager> abManagerProvider) {
    return new SuggestedChatsManager_Factory(
        clientStorageProvider, storageProvider, profileProvider, abManagerProvider);
  }

  public static SuggestedChatsManager newSuggestedChatsManager(
      IClientStorage clientStorage, IStorage storage, IProfile profile, IAbManager abManager) {
    return new SuggestedChatsManager(clientStorage, storage, profile, abManager);
  }
}
