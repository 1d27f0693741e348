/*
 * Dagger members injector for SmileyPopupViewModel: it holds providers for the manager and storage
 * and, in injectMembers, fills both protected fields from them, manager first. create builds one
 * from the two providers, and each static setter assigns a single field.
 */
package lynx.remix.chat.vm.widget;

import com.zenlafen.remix.smileys.SmileyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IStorage;

public final class SmileyPopupViewModel_MembersInjector implements MembersInjector<SmileyPopupViewModel> {
  private final Provider<SmileyManager> _smileyManagerProvider;
  private final Provider<IStorage> _storageProvider;

  public SmileyPopupViewModel_MembersInjector(
      Provider<SmileyManager> _smileyManagerProvider,
      Provider<IStorage> _storageProvider) {  
    this._smileyManagerProvider = _smileyManagerProvider;
    this._storageProvider = _storageProvider;
  }

  @Override
  public void injectMembers(SmileyPopupViewModel instance) {  
    inject_smileyManager(instance, _smileyManagerProvider.get());
    inject_storage(instance, _storageProvider.get());
  }

  public static MembersInjector<SmileyPopupViewModel> create(
      Provider<SmileyManager> _smileyManagerProvider,
      Provider<IStorage> _storageProvider) {  
    return new SmileyPopupViewModel_MembersInjector(_smileyManagerProvider, _storageProvider);
  }

  /**
   * Direct field write, allowed because both classes share a package.
   */
  public static void inject_smileyManager(SmileyPopupViewModel instance, SmileyManager _smileyManager) {  
    instance._smileyManager = _smileyManager;
  }

  public static void inject_storage(SmileyPopupViewModel instance, IStorage _storage) {  
    instance._storage = _storage;
  }
}
