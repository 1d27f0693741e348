/*
 * Dagger members injector for the related group item view model. It holds one provider per
 * injected dependency, and injectMembers pulls a value from each and assigns it. The group
 * repository belongs to the abstract parent, so it is set through the parent injector's static
 * helper; the four fields declared on this class are assigned directly. The static inject helpers
 * each set a single field and never touch the providers.
 */
package lynx.remix.chat.vm.chats.publicgroups;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IUrlImageProvider;

public final class PublicGroupRelatedItemViewModel_MembersInjector implements MembersInjector<PublicGroupRelatedItemViewModel> {
  private final Provider<GroupRepository> groupRepositoryProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<IUrlImageProvider<Bitmap>> imageProviderProvider;
  private final Provider<IAbManager> abManagerProvider;
  private final Provider<MetricsService> metricsServiceProvider;

  /**
   * Providers arrive in the same order create takes them. All five must be non-null, since
   * injectMembers calls get on each one.
   */
  public PublicGroupRelatedItemViewModel_MembersInjector(
      Provider<GroupRepository> groupRepositoryProvider, 
      Provider<Resources> resourcesProvider, 
      Provider<IUrlImageProvider<Bitmap>> imageProviderProvider, 
      Provider<IAbManager> abManagerProvider, 
      Provider<MetricsService> metricsServiceProvider) {  
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.imageProviderProvider = imageProviderProvider;
    this.abManagerProvider = abManagerProvider;
    this.metricsServiceProvider = metricsServiceProvider;
  }

  public static MembersInjector<PublicGroupRelatedItemViewModel> create(
      Provider<GroupRepository> groupRepositoryProvider, 
      Provider<Resources> resourcesProvider, 
      Provider<IUrlImageProvider<Bitmap>> imageProviderProvider, 
      Provider<IAbManager> abManagerProvider, 
      Provider<MetricsService> metricsServiceProvider) {  
      // Forwards to the constructor, so each call returns a new injector wrapping the given
      // providers.
      return new PublicGroupRelatedItemViewModel_MembersInjector(groupRepositoryProvider, resourcesProvider, imageProviderProvider, abManagerProvider, metricsServiceProvider);
  }

  @Override
  public void injectMembers(PublicGroupRelatedItemViewModel instance) {  
    // The parent's field is filled before this class's own fields, and a new value is pulled from
    // each provider on every call.
    AbstractPublicGroupItemViewModel_MembersInjector.injectGroupRepository(instance, this.groupRepositoryProvider.get());
    instance.resources = resourcesProvider.get();
    instance.imageProvider = imageProviderProvider.get();
    instance.abManager = abManagerProvider.get();
    instance.metricsService = metricsServiceProvider.get();
  }

  /**
   * Each static setter assigns its one field directly, without consulting any provider.
   */
  public static void injectResources(final PublicGroupRelatedItemViewModel instance, final Resources resources) {
    instance.resources = resources;
  }

  public static void injectImageProvider(final PublicGroupRelatedItemViewModel instance, final IUrlImageProvider<Bitmap> imageProvider) {
    instance.imageProvider = imageProvider;
  }

  public static void injectAbManager(final PublicGroupRelatedItemViewModel instance, final IAbManager abManager) {
    instance.abManager = abManager;
  }

  public static void injectMetricsService(final PublicGroupRelatedItemViewModel instance, final MetricsService metricsService) {
    instance.metricsService = metricsService;
  }
}
