/*
 * Dagger members injector that fills the injected fields of a PublicGroupSearchingItemViewModel
 * from five providers. injectMembers calls get() on every provider each time it runs, so whether
 * an instance shares objects with others depends on how those providers are bound. The group
 * repository is set through the static helper on AbstractPublicGroupItemViewModel_MembersInjector.
 * The other four values go through this class's own static setters, which write the instance's
 * package-visible fields directly.
 */
package lynx.remix.chat.vm.chats.publicgroups;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.core.domain.groups.GroupRepository;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IUrlImageProvider;

import lynx.remix.analytics.DatametricalAnalytics;

public final class PublicGroupSearchingItemViewModel_MembersInjector
    implements MembersInjector<PublicGroupSearchingItemViewModel> {
  /**
   * One provider per injected field, held for the injector's lifetime; nothing is resolved until
   * injectMembers runs.
   */
  private final Provider<GroupRepository> groupRepositoryProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<IUrlImageProvider<Bitmap>> imageProviderProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<DatametricalAnalytics> mDatametricalAnalyticsProvider;

  public PublicGroupSearchingItemViewModel_MembersInjector(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<IUrlImageProvider<Bitmap>> imageProviderProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<DatametricalAnalytics> mDatametricalAnalyticsProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.imageProviderProvider = imageProviderProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.mDatametricalAnalyticsProvider = mDatametricalAnalyticsProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<PublicGroupSearchingItemViewModel> create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<IUrlImageProvider<Bitmap>> imageProviderProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<DatametricalAnalytics> mDatametricalAnalyticsProvider) {
    return new PublicGroupSearchingItemViewModel_MembersInjector(
        groupRepositoryProvider,
        resourcesProvider,
        imageProviderProvider,
        mixpanelProvider,
        mDatametricalAnalyticsProvider);
  }

  @Override
  public void injectMembers(PublicGroupSearchingItemViewModel instance) {
    // The repository field is set through the AbstractPublicGroupItemViewModel injector's helper,
    // so that helper must be kept in step if that field changes.
    AbstractPublicGroupItemViewModel_MembersInjector.injectGroupRepository(
        instance, groupRepositoryProvider.get());
    // Each remaining field gets a fresh get() from its provider on every injection.
    injectResources(instance, resourcesProvider.get());
    injectImageProvider(instance, imageProviderProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
    injectAnalytics(instance, mDatametricalAnalyticsProvider.get());
  }

  /**
   * The static setters let other generated code set one field with an already-resolved value,
   * without going through a provider.
   */
  public static void injectResources(
      PublicGroupSearchingItemViewModel instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectImageProvider(
      PublicGroupSearchingItemViewModel instance,
      IUrlImageProvider<Bitmap> imageProvider) {
    instance.imageProvider = imageProvider;
  }

  public static void injectMixpanel(
      PublicGroupSearchingItemViewModel instance, Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }

  public static void injectAnalytics(
      PublicGroupSearchingItemViewModel instance,
      DatametricalAnalytics datametricalAnalytics) {
    // The provider and parameter use a different name from the field; the value lands in the
    // instance's analytics field.
    instance.analytics = datametricalAnalytics;
  }
}
