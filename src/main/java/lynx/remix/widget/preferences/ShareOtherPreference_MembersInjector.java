/*
 * Injects a ShareOtherPreference with the metrics field it inherits, assigned through the parent
 * preference's injector, and with the package-visible profile field that its click handler reads
 * to build the invite text. Both providers are kept from construction and queried once per
 * injectMembers call. injectProfile assigns the profile on its own.
 */
package lynx.remix.widget.preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IClientMetricsWrapper;
import kik.core.interfaces.IUserProfile;

public final class ShareOtherPreference_MembersInjector implements MembersInjector<ShareOtherPreference> {
  private final Provider<IClientMetricsWrapper> metricsProvider;
  private final Provider<IUserProfile> profileProvider;

  public ShareOtherPreference_MembersInjector(Provider<IClientMetricsWrapper> metricsProvider,
      Provider<IUserProfile> profileProvider) {
    this.metricsProvider = metricsProvider;
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<ShareOtherPreference> create(
      Provider<IClientMetricsWrapper> metricsProvider,
      Provider<IUserProfile> profileProvider) {
    return new ShareOtherPreference_MembersInjector(metricsProvider, profileProvider);
  }

  @Override
  public void injectMembers(ShareOtherPreference instance) {
    // Order matches the other preference injectors: the inherited field first, then the profile.
    KikPreference_MembersInjector.inject_metrics(instance, metricsProvider.get());
    injectProfile(instance, profileProvider.get());
  }

  public static void injectProfile(ShareOtherPreference instance, IUserProfile profile) {
    instance.profile = profile;
  }
}
