/*
 * Dagger members injector for DisplayOnlyMemberItemViewModel. It keeps four providers, and
 * injectMembers pulls values from them to fill the view model's fields. It sets the fields
 * declared by the two superclasses first, through their injectors' static setters, and then sets
 * the view model's own fields through the static setters below. Each get() is a separate call, so
 * whether two fields fed by the same provider share one instance depends on that provider's
 * binding.
 */
package lynx.remix.chat.vm.profile.gridvm;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.core.domain.users.UserRepository;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IProfileImageProvider;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

/**
 * Holds the providers passed in at construction and reads them only when injectMembers runs, so
 * every injection takes fresh values from the providers.
 */
public final class DisplayOnlyMemberItemViewModel_MembersInjector
    implements MembersInjector<DisplayOnlyMemberItemViewModel> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IProfileImageProvider<Bitmap>> imageProviderProvider;

  public DisplayOnlyMemberItemViewModel_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IProfileImageProvider<Bitmap>> imageProviderProvider) {
    this.resourcesProvider = resourcesProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.imageProviderProvider = imageProviderProvider;
  }

  /**
   * Static factory that simply wraps the constructor, taking the same four providers in the same
   * order.
   */
  public static MembersInjector<DisplayOnlyMemberItemViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IProfileImageProvider<Bitmap>> imageProviderProvider) {
    return new DisplayOnlyMemberItemViewModel_MembersInjector(
        resourcesProvider, mixpanelProvider, userRepositoryProvider, imageProviderProvider);
  }

  /**
   * Fills the fields on an already constructed instance, superclass fields before subclass fields.
   * The resources, user repository and mixpanel providers are each read twice, once per field they
   * feed.
   */
  @Override
  public void injectMembers(DisplayOnlyMemberItemViewModel instance) {
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    AbstractMemberItemViewModel_MembersInjector.injectMixpanel(instance, mixpanelProvider.get());
    AbstractMemberItemViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    AbstractMemberItemViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    injectMemberUserRepository(instance, userRepositoryProvider.get());
    injectProfileImageProvider(instance, imageProviderProvider.get());
    injectMemberMixpanel(instance, mixpanelProvider.get());
  }

  /**
   * Static setter used by injectMembers, writing straight to the package-visible field; other
   * injectors in this package can call it the same way.
   */
  public static void injectMemberUserRepository(DisplayOnlyMemberItemViewModel instance,
      UserRepository userRepository) {
    instance.memberUserRepository = userRepository;
  }

  public static void injectProfileImageProvider(
      DisplayOnlyMemberItemViewModel instance,
      IProfileImageProvider<Bitmap> imageProvider) {
    instance.profileImageProvider = imageProvider;
  }

  public static void injectMemberMixpanel(DisplayOnlyMemberItemViewModel instance, Mixpanel mixpanel) {
    instance.memberMixpanel = mixpanel;
  }
}
