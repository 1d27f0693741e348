/*
 * Fills the four injected dependencies of a MyMemberItemViewModel from javax.inject providers. The
 * create factory and the constructor only store the providers. injectMembers fetches values and
 * assigns them, base classes first and then this class. The resources provider is asked twice per
 * injection, for two superclass members. The user repository provider is also asked twice, once
 * for the abstract member item view model and once for the member that MyMemberItemViewModel
 * declares itself.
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

public final class MyMemberItemViewModel_MembersInjector implements MembersInjector<MyMemberItemViewModel> {
  /**
   * Asked twice per injection: once for the base resource view model and once for the abstract
   * member item view model.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  /**
   * Feeds two members: the abstract superclass's repository and the one MyMemberItemViewModel
   * declares itself, which attach uses to find the user.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IProfileImageProvider<Bitmap>> imageProviderProvider;

  public MyMemberItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<UserRepository> userRepositoryProvider, Provider<IProfileImageProvider<Bitmap>> imageProviderProvider) {
    this.resourcesProvider = resourcesProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.imageProviderProvider = imageProviderProvider;
  }

  public static MembersInjector<MyMemberItemViewModel> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<UserRepository> userRepositoryProvider, Provider<IProfileImageProvider<Bitmap>> imageProviderProvider) {
    return new MyMemberItemViewModel_MembersInjector(resourcesProvider, mixpanelProvider, userRepositoryProvider, imageProviderProvider);
  }

  @Override
  public void injectMembers(final MyMemberItemViewModel instance) {
    // Superclass members are set first, using the shared static setters of the parent classes'
    // injectors.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    AbstractMemberItemViewModel_MembersInjector.injectMixpanel(instance, mixpanelProvider.get());
    AbstractMemberItemViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    AbstractMemberItemViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    // Fills the image provider that profilePicture uses.
    injectImageProvider(instance, imageProviderProvider.get());
    // Fills the repository that MyMemberItemViewModel.attach calls findUserById on. It is a
    // separate get() call from the superclass fill above.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Plain assignments with no null checks. They are public and static so that other injectors can
   * reuse them.
   */
  public static void injectImageProvider(MyMemberItemViewModel instance,
      IProfileImageProvider<Bitmap> imageProvider) {
    instance.imageProvider = imageProvider;
  }

  public static void injectUserRepository(MyMemberItemViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
