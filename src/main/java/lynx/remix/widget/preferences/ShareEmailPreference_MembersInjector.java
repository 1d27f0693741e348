/*
 * Injects a ShareEmailPreference with two values: the metrics field it inherits from its parent
 * preference, assigned through that parent's injector, and its own profile field. The providers
 * are stored at construction, and each is asked for a value once per injectMembers call.
 * injectProfile writes the profile field directly, so it can set that field alone without the
 * metrics provider.
 */
package lynx.remix.widget.preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IClientMetricsWrapper;
import kik.core.interfaces.IUserProfile;

public final class ShareEmailPreference_MembersInjector implements MembersInjector<ShareEmailPreference> {
  private final Provider<IClientMetricsWrapper> metricsProvider;
  private final Provider<IUserProfile> profileProvider;

  public ShareEmailPreference_MembersInjector(Provider<IClientMetricsWrapper> metricsProvider,
      Provider<IUserProfile> profileProvider) {
    this.metricsProvider = metricsProvider;
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<ShareEmailPreference> create(
      Provider<IClientMetricsWrapper> metricsProvider,
      Provider<IUserProfile> profileProvider) {
    return new ShareEmailPreference_MembersInjector(metricsProvider, profileProvider);
  }

  @Override
  public void injectMembers(ShareEmailPreference instance) {
    // The inherited metrics field is set before the profile, matching the order used by the other
    // preference injectors.
    KikPreference_MembersInjector.inject_metrics(instance, metricsProvider.get());
    injectProfile(instance, profileProvider.get());
  }

  public static void injectProfile(ShareEmailPreference instance, IUserProfile profile) {
    instance.profile = profile;
  }
}
