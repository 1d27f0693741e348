/*
 * Dagger members injector for PublicGroupsCallToActionViewModel that fills its five @Inject
 * fields. The constructor or create stores the providers. injectMembers then fetches one value
 * from each and assigns it through a static per-field setter that writes the package-private field
 * directly. Nothing is fetched until injectMembers runs, and each run fetches again, so the
 * provider's scope decides whether instances are shared.
 */
package lynx.remix.chat.vm.conversations.calltoaction;

import android.content.res.Resources;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IStorage;
import kik.core.xdata.IOneTimeUseRecordManager;

public final class PublicGroupsCallToActionViewModel_MembersInjector implements MembersInjector<PublicGroupsCallToActionViewModel> {
  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider;

  private final Provider<IAbManager> abManagerProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Arguments follow the order mixpanel, storage, record manager, A/B manager, resources; all five
   * types differ, so a mix-up fails to compile.
   */
  public PublicGroupsCallToActionViewModel_MembersInjector(Provider<Mixpanel> mixpanelProvider, Provider<IStorage> storageProvider, Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider, Provider<IAbManager> abManagerProvider, Provider<Resources> resourcesProvider) {  
    this.mixpanelProvider = mixpanelProvider;
    this.storageProvider = storageProvider;
    this.oneTimeUseRecordManagerProvider = oneTimeUseRecordManagerProvider;
    this.abManagerProvider = abManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<PublicGroupsCallToActionViewModel> create(Provider<Mixpanel> mixpanelProvider, Provider<IStorage> storageProvider, Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider, Provider<IAbManager> abManagerProvider, Provider<Resources> resourcesProvider) {  
      return new PublicGroupsCallToActionViewModel_MembersInjector(mixpanelProvider, storageProvider, oneTimeUseRecordManagerProvider, abManagerProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(PublicGroupsCallToActionViewModel instance) {  
    // Fields are set in declaration order; a provider that throws leaves the later fields null,
    // e.g. a failing abManagerProvider leaves abManager and resources unset.
    injectMixpanel(instance, mixpanelProvider.get());
    injectStorage(instance, storageProvider.get());
    injectOneTimeUseRecordManager(instance, oneTimeUseRecordManagerProvider.get());
    injectAbManager(instance, abManagerProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  /**
   * Each static setter assigns one field alone, without the other four providers or an injector
   * instance.
   */
  public static void injectMixpanel(PublicGroupsCallToActionViewModel instance, Mixpanel mixpanel) {  
    instance.mixpanel = mixpanel;
  }

  public static void injectStorage(PublicGroupsCallToActionViewModel instance, IStorage storage) {  
    instance.storage = storage;
  }

  public static void injectOneTimeUseRecordManager(PublicGroupsCallToActionViewModel instance, IOneTimeUseRecordManager oneTimeUseRecordManager) {  
    instance.oneTimeUseRecordManager = oneTimeUseRecordManager;
  }

  public static void injectAbManager(PublicGroupsCallToActionViewModel instance, IAbManager abManager) {  
    instance.abManager = abManager;
  }

  /**
   * The getters read resources for every color and string, so it must be set before any getter
   * runs.
   */
  public static void injectResources(PublicGroupsCallToActionViewModel instance, Resources resources) {  
    instance.resources = resources;
  }
}
