/*
 * Injects a ShareSmsPreference with two values: the metrics field it inherits, set through the
 * parent preference's injector, and its own profile field. The constructor and create only store
 * the providers. Each call to injectMembers asks both providers for a value once, and
 * injectProfile can set the profile alone.
 */
package lynx.remix.widget.preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IClientMetricsWrapper;
import kik.core.interfaces.IUserProfile;

public final class ShareSmsPreference_MembersInjector implements MembersInjector<ShareSmsPreference> {
  private final Provider<IClientMetricsWrapper> metricsProvider;
  private final Provider<IUserProfile> profileProvider;

  public ShareSmsPreference_MembersInjector(Provider<IClientMetricsWrapper> metricsProvider,
      Provider<IUserProfile> profileProvider) {
    this.metricsProvider = metricsProvider;
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<ShareSmsPreference> create(
      Provider<IClientMetricsWrapper> metricsProvider,
      Provider<IUserProfile> profileProvider) {
    return new ShareSmsPreference_MembersInjector(metricsProvider, profileProvider);
  }

  @Override
  public void injectMembers(ShareSmsPreference instance) {
    // The inherited field is filled before the class's own profile field.
    KikPreference_MembersInjector.inject_metrics(instance, metricsProvider.get());
    injectProfile(instance, profileProvider.get());
  }

  public static void injectProfile(ShareSmsPreference instance, IUserProfile profile) {
    instance.profile = profile;
  }
}
