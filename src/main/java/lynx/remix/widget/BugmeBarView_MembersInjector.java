/*
 * Dagger member injector that fills the six injected fields of BugmeBarView. Each call to
 * injectMembers asks every Provider for a value and assigns it through the static setters, which
 * write the fields directly. create is the factory that builds the injector from the same six
 * providers.
 */
package lynx.remix.widget;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.net.IUrlConstants;

public final class BugmeBarView_MembersInjector implements MembersInjector<BugmeBarView> {
  private final Provider<IUserProfile> userProfileProvider;
  private final Provider<IImageManager> imageManagerProvider;
  private final Provider<IStorage> storageProvider;
  private final Provider<IUrlConstants> urlConstantsProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<IProfile> profileProvider;

  public BugmeBarView_MembersInjector(
      Provider<IUserProfile> userProfileProvider,
      Provider<IImageManager> imageManagerProvider,
      Provider<IStorage> storageProvider,
      Provider<IUrlConstants> urlConstantsProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IProfile> profileProvider) {
    this.userProfileProvider = userProfileProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.storageProvider = storageProvider;
    this.urlConstantsProvider = urlConstantsProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<BugmeBarView> create(
      Provider<IUserProfile> userProfileProvider,
      Provider<IImageManager> imageManagerProvider,
      Provider<IStorage> storageProvider,
      Provider<IUrlConstants> urlConstantsProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IProfile> profileProvider) {
    return new BugmeBarView_MembersInjector(
        userProfileProvider,
        imageManagerProvider,
        storageProvider,
        urlConstantsProvider,
        mixpanelProvider,
        profileProvider);
  }

  /**
   * A new value is fetched from every provider on each call, in the order the fields are declared.
   * Whether instances are shared across views is decided by the providers, not here.
   */
  @Override
  public void injectMembers(BugmeBarView instance) {
    injectUserProfile(instance, userProfileProvider.get());
    injectImageManager(instance, imageManagerProvider.get());
    injectStorage(instance, storageProvider.get());
    injectUrlConstants(instance, urlConstantsProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
    injectProfile(instance, profileProvider.get());
  }

  /**
   * The static setters can assign these fields only because BugmeBarView declares them
   * package-private and both classes share a package.
   */
  public static void injectUserProfile(
      BugmeBarView instance, IUserProfile userProfile) {
    instance.userProfile = userProfile;
  }

  public static void injectImageManager(
      BugmeBarView instance, IImageManager imageManager) {
    instance.imageManager = imageManager;
  }

  public static void injectStorage(
      BugmeBarView instance, IStorage storage) {
    instance.storage = storage;
  }

  public static void injectUrlConstants(
      BugmeBarView instance, IUrlConstants urlConstants) {
    instance.urlConstants = urlConstants;
  }

  public static void injectMixpanel(
      BugmeBarView instance, Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }

  public static void injectProfile(
      BugmeBarView instance, IProfile profile) {
    instance.profile = profile;
  }
}
