/*
 * Fills the dependency fields of AddressBookFindPeopleInviteFriendsFragment from twelve Dagger
 * providers held by one injector instance. injectMembers first runs the static setters of the
 * KikScopedDialogFragment, KikIqFragmentBase and AddressbookFragmentBase injectors, and then the
 * fragment's own setters, so the fragment's own writes come last. Nine dependencies are resolved
 * eagerly with get(). The profile, user profile and conversation manager are handed over as Lazy
 * wrappers that are resolved on first use. Each static inject_ method writes a single field and
 * can also be called on its own.
 */
package lynx.remix.chat.fragment;

import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;

import lynx.remix.chat.presentation.AddressBookMatchingMatchesBarPresenter;
import lynx.remix.chat.presentation.AddressBookMatchingOptInPresenter;
import lynx.remix.chat.presentation.InviteFriendsSearchPresenter;

public final class AddressBookFindPeopleInviteFriendsFragment_MembersInjector implements MembersInjector<AddressBookFindPeopleInviteFriendsFragment> {
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<ICommunication> commProvider;

  private final Provider<IAddressBookIntegration> addressBookIntegrationProvider;

  private final Provider<IAbManager> abManagerProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<AddressBookMatchingMatchesBarPresenter> matchesBarPresenterProvider;

  private final Provider<AddressBookMatchingOptInPresenter> optInPresenterProvider;

  private final Provider<InviteFriendsSearchPresenter> findFriendsSearchPresenterProvider;

  private final Provider<IProfile> profileProvider;

  private final Provider<IUserProfile> userProfileProvider;

  private final Provider<IConversation> conversationManagerProvider;

  /**
   * Stores each provider without calling get(), so no dependency is created until injectMembers
   * runs.
   */
  public AddressBookFindPeopleInviteFriendsFragment_MembersInjector(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> commProvider,
      Provider<IAddressBookIntegration> addressBookIntegrationProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<AddressBookMatchingMatchesBarPresenter> matchesBarPresenterProvider,
      Provider<AddressBookMatchingOptInPresenter> optInPresenterProvider,
      Provider<InviteFriendsSearchPresenter> findFriendsSearchPresenterProvider,
      Provider<IProfile> profileProvider,
      Provider<IUserProfile> userProfileProvider,
      Provider<IConversation> conversationManagerProvider) {  
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.commProvider = commProvider;
    this.addressBookIntegrationProvider = addressBookIntegrationProvider;
    this.abManagerProvider = abManagerProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.matchesBarPresenterProvider = matchesBarPresenterProvider;
    this.optInPresenterProvider = optInPresenterProvider;
    this.findFriendsSearchPresenterProvider = findFriendsSearchPresenterProvider;
    this.profileProvider = profileProvider;
    this.userProfileProvider = userProfileProvider;
    this.conversationManagerProvider = conversationManagerProvider;
  }

  /**
   * Static factory that passes the twelve providers straight to the constructor in the same order.
   */
  public static MembersInjector<AddressBookFindPeopleInviteFriendsFragment> create(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> commProvider,
      Provider<IAddressBookIntegration> addressBookIntegrationProvider,
      Provider<IAbManager> abManagerProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<AddressBookMatchingMatchesBarPresenter> matchesBarPresenterProvider,
      Provider<AddressBookMatchingOptInPresenter> optInPresenterProvider,
      Provider<InviteFriendsSearchPresenter> findFriendsSearchPresenterProvider,
      Provider<IProfile> profileProvider,
      Provider<IUserProfile> userProfileProvider,
      Provider<IConversation> conversationManagerProvider) {  
    return new AddressBookFindPeopleInviteFriendsFragment_MembersInjector(storageProvider, metricsServiceProvider, commProvider, addressBookIntegrationProvider, abManagerProvider, mixpanelProvider, matchesBarPresenterProvider, optInPresenterProvider, findFriendsSearchPresenterProvider, profileProvider, userProfileProvider, conversationManagerProvider);
  }

  /**
   * Ancestor setters run first and this class's setters run last. Each get() is a separate call,
   * so the address book integration and Mixpanel are each requested twice: once for the
   * AddressbookFragmentBase setter and once for this class's setter. Whether both calls yield the
   * same object depends on how those providers are scoped.
   */
  @Override
  public void injectMembers(AddressBookFindPeopleInviteFriendsFragment instance) {  
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    KikIqFragmentBase_MembersInjector.inject_comm(instance, commProvider.get());
    AddressbookFragmentBase_MembersInjector.inject_addressBookIntegration(instance, addressBookIntegrationProvider.get());
    AddressbookFragmentBase_MembersInjector.inject_abManager(instance, abManagerProvider.get());
    AddressbookFragmentBase_MembersInjector.inject_mixpanel(instance, mixpanelProvider.get());
    inject_addressBookIntegration(instance, addressBookIntegrationProvider.get());
    inject_mixpanel(instance, mixpanelProvider.get());
    inject_matchesBarPresenter(instance, matchesBarPresenterProvider.get());
    inject_optInPresenter(instance, optInPresenterProvider.get());
    inject_findFriendsSearchPresenter(instance, findFriendsSearchPresenterProvider.get());
    // DoubleCheck.lazy wraps the provider so that the first Lazy.get() calls it once and later
    // calls return the cached result. Nothing is created here, so building these three objects
    // waits until the fragment first reads them.
    inject_profile(instance, DoubleCheck.lazy(profileProvider));
    inject_userProfile(instance, DoubleCheck.lazy(userProfileProvider));
    inject_conversationManager(instance, DoubleCheck.lazy(conversationManagerProvider));
  }

  /**
   * Assigns the field directly with no null check, so passing null leaves the field null.
   */
  public static void inject_addressBookIntegration(AddressBookFindPeopleInviteFriendsFragment instance, IAddressBookIntegration addressBookIntegration) {
    instance._addressBookIntegration = addressBookIntegration;
  }

  public static void inject_mixpanel(AddressBookFindPeopleInviteFriendsFragment instance, Mixpanel mixpanel) {
    instance._mixpanel = mixpanel;
  }

  public static void inject_matchesBarPresenter(AddressBookFindPeopleInviteFriendsFragment instance, AddressBookMatchingMatchesBarPresenter matchesBarPresenter) {
    instance._matchesBarPresenter = matchesBarPresenter;
  }

  public static void inject_optInPresenter(AddressBookFindPeopleInviteFriendsFragment instance, AddressBookMatchingOptInPresenter optInPresenter) {
    instance._optInPresenter = optInPresenter;
  }

  public static void inject_findFriendsSearchPresenter(AddressBookFindPeopleInviteFriendsFragment instance, InviteFriendsSearchPresenter findFriendsSearchPresenter) {
    instance._findFriendsSearchPresenter = findFriendsSearchPresenter;
  }

  /**
   * Receives a Lazy rather than the object, so the fragment must call get() on it. When the Lazy
   * comes from injectMembers, repeated get() calls return the same instance.
   */
  public static void inject_profile(AddressBookFindPeopleInviteFriendsFragment instance, Lazy<IProfile> profile) {
    instance._profile = profile;
  }

  public static void inject_userProfile(AddressBookFindPeopleInviteFriendsFragment instance, Lazy<IUserProfile> userProfile) {
    instance._userProfile = userProfile;
  }

  public static void inject_conversationManager(AddressBookFindPeopleInviteFriendsFragment instance, Lazy<IConversation> conversationManager) {
    instance._conversationManager = conversationManager;
  }
}
