/*
 * Fills the dependency fields of a KikChangeGroupNameFragment from six providers. The constructor,
 * or the static create factory, only stores the providers, and nothing is fetched until
 * injectMembers runs. On each injection every provider's get() is called once. Storage and metrics
 * go to KikScopedDialogFragment_MembersInjector's helpers and communication goes to
 * KikIqFragmentBase_MembersInjector's helper. The other three values go to this class's own
 * setters for _mixpanel, _profile and _groupManager. The setters are public and static, so other
 * code can fill the same fields without building an injector.
 */
package lynx.remix.chat.fragment;

import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;

public final class KikChangeGroupNameFragment_MembersInjector implements
    MembersInjector<KikChangeGroupNameFragment> {

  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<ICommunication> communicationProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<IProfile> profileProvider;

  private final Provider<IGroupManager> groupManagerProvider;

  public KikChangeGroupNameFragment_MembersInjector(Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> communicationProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IProfile> profileProvider,
      Provider<IGroupManager> groupManagerProvider) {
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.communicationProvider = communicationProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.profileProvider = profileProvider;
    this.groupManagerProvider = groupManagerProvider;
  }

  /**
   * Passes the six providers positionally to the constructor. A new dependency has to be added
   * here, in the constructor, in the fields and in injectMembers together.
   */
  public static MembersInjector<KikChangeGroupNameFragment> create(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> communicationProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<IProfile> profileProvider,
      Provider<IGroupManager> groupManagerProvider) {
    return new KikChangeGroupNameFragment_MembersInjector(storageProvider,
        metricsServiceProvider,
        communicationProvider,
        mixpanelProvider,
        profileProvider,
        groupManagerProvider);
  }

  /**
   * Values are fetched when this runs, not when the injector is built. A provider that yields a
   * fresh object per call therefore gives each fragment its own instance. Calling this again on
   * the same fragment overwrites every field. If a get() throws, the fields assigned before it
   * stay set and the later ones stay untouched.
   */
  @Override
  public void injectMembers(KikChangeGroupNameFragment instance) {
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector
        .inject_metricsService(instance, metricsServiceProvider.get());
    KikIqFragmentBase_MembersInjector.inject_comm(instance, communicationProvider.get());
    inject_mixpanel(instance, mixpanelProvider.get());
    inject_profile(instance, profileProvider.get());
    inject_groupManager(instance, groupManagerProvider.get());
  }

  public static void inject_mixpanel(KikChangeGroupNameFragment instance, Mixpanel _mixpanel) {
    instance._mixpanel = _mixpanel;
  }

  public static void inject_profile(KikChangeGroupNameFragment instance, IProfile _profile) {
    instance._profile = _profile;
  }

  public static void inject_groupManager(KikChangeGroupNameFragment instance,
      IGroupManager _groupManager) {
    instance._groupManager = _groupManager;
  }
}
