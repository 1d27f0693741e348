/*
 * Fills the dependency fields of an AdminsGroupTippingViewModel that already exists, for use with
 * Dagger's MembersInjector contract. The constructor or create() stores one javax.inject Provider
 * per dependency. injectMembers then pulls a value from each provider and hands it to a matching
 * static setter, which writes straight into the view model's field. The fields are written
 * directly, so they must stay visible within this package. The static setters can also be called
 * alone to set a single dependency, for example when a test supplies its own fake.
 */
package lynx.remix.chat.vm.tipping.list;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.kin.IKinAccountsManager;
import com.fenterex.kin.IP2PTransactionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.IProfileImageProvider;
import kik.core.xdata.IOneTimeUseRecordManager;

public final class AdminsGroupTippingViewModel_MembersInjector implements MembersInjector<AdminsGroupTippingViewModel> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IProfileImageProvider<Bitmap>> imageProviderProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IP2PTransactionManager> p2pTransactionManagerProvider;

  private final Provider<IContactProfileRepository> contactProfileRepositoryProvider;

  private final Provider<IKinAccountsManager> kinAccountsManagerProvider;

  private final Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider;

  /**
   * Stores the eight providers without calling any of them, so no dependency is created until
   * injectMembers runs; the parameter order must match create() and the order callers pass
   * providers in.
   */
  public AdminsGroupTippingViewModel_MembersInjector(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IProfileImageProvider<Bitmap>> imageProviderProvider,
      Provider<Resources> resourcesProvider,
      Provider<IP2PTransactionManager> p2pTransactionManagerProvider,
      Provider<IContactProfileRepository> contactProfileRepositoryProvider,
      Provider<IKinAccountsManager> kinAccountsManagerProvider,
      Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.imageProviderProvider = imageProviderProvider;
    this.resourcesProvider = resourcesProvider;
    this.p2pTransactionManagerProvider = p2pTransactionManagerProvider;
    this.contactProfileRepositoryProvider = contactProfileRepositoryProvider;
    this.kinAccountsManagerProvider = kinAccountsManagerProvider;
    this.oneTimeUseRecordManagerProvider = oneTimeUseRecordManagerProvider;
  }

  /**
   * Factory that only forwards to the constructor; callers that want a MembersInjector typed on
   * the view model use this rather than naming the concrete class.
   */
  public static MembersInjector<AdminsGroupTippingViewModel> create(Provider<GroupRepository> groupRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<IProfileImageProvider<Bitmap>> imageProviderProvider, Provider<Resources> resourcesProvider, Provider<IP2PTransactionManager> p2pTransactionManagerProvider, Provider<IContactProfileRepository> contactProfileRepositoryProvider, Provider<IKinAccountsManager> kinAccountsManagerProvider, Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider) {
    return new AdminsGroupTippingViewModel_MembersInjector(groupRepositoryProvider, userRepositoryProvider, imageProviderProvider, resourcesProvider, p2pTransactionManagerProvider, contactProfileRepositoryProvider, kinAccountsManagerProvider, oneTimeUseRecordManagerProvider);
  }

  /**
   * Asks every provider for a fresh value on each call, so whether two view models share a
   * repository or manager depends on how each provider is bound, not on this class.
   */
  @Override
  public void injectMembers(AdminsGroupTippingViewModel instance) {
    // Assignments run in declaration order, group repository first and one-time-use record manager
    // last; none reads another, so the order matters only if a provider's get() has side effects.
    injectGroupRepository(instance, groupRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectImageProvider(instance, imageProviderProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectP2pTransactionManager(instance, p2pTransactionManagerProvider.get());
    injectContactProfileRepository(instance, contactProfileRepositoryProvider.get());
    injectKinAccountsManager(instance, kinAccountsManagerProvider.get());
    injectOneTimeUseRecordManager(instance, oneTimeUseRecordManagerProvider.get());
  }

  /**
   * Plain field write with no null check, so a provider that yields null leaves the view model's
   * group repository null.
   */
  public static void injectGroupRepository(AdminsGroupTippingViewModel instance,
      GroupRepository groupRepository) {
    instance.groupRepository = groupRepository;
  }

  public static void injectUserRepository(AdminsGroupTippingViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectImageProvider(AdminsGroupTippingViewModel instance,
      IProfileImageProvider<Bitmap> imageProvider) {
    instance.imageProvider = imageProvider;
  }

  public static void injectResources(AdminsGroupTippingViewModel instance, Resources resources) {
    instance.resources = resources;
  }

  /**
   * Sets the transaction manager; like the other setters it overwrites any value already on the
   * instance, so calling it after injectMembers replaces the injected one.
   */
  public static void injectP2pTransactionManager(AdminsGroupTippingViewModel instance,
      IP2PTransactionManager p2pTransactionManager) {
    instance.p2pTransactionManager = p2pTransactionManager;
  }

  public static void injectContactProfileRepository(AdminsGroupTippingViewModel instance,
      IContactProfileRepository contactProfileRepository) {
    instance.contactProfileRepository = contactProfileRepository;
  }

  public static void injectKinAccountsManager(AdminsGroupTippingViewModel instance,
      IKinAccountsManager kinAccountsManager) {
    instance.kinAccountsManager = kinAccountsManager;
  }

  /**
   * Last setter injectMembers calls; once it returns, all eight fields have been assigned from
   * their providers.
   */
  public static void injectOneTimeUseRecordManager(AdminsGroupTippingViewModel instance,
      IOneTimeUseRecordManager oneTimeUseRecordManager) {
    instance.oneTimeUseRecordManager = oneTimeUseRecordManager;
  }
}
