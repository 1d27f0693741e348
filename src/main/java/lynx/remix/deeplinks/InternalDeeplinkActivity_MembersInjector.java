/*
 * Dagger members injector for InternalDeeplinkActivity: it holds one DeepLinkManager provider, and
 * on injectMembers it fetches a value and assigns the activity's protected field through the
 * static setter.
 */
package lynx.remix.deeplinks;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.manager.DeepLinkManager;

public final class InternalDeeplinkActivity_MembersInjector implements MembersInjector<InternalDeeplinkActivity> {
  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  public InternalDeeplinkActivity_MembersInjector(Provider<DeepLinkManager> deepLinkManagerProvider) {  
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  public static MembersInjector<InternalDeeplinkActivity> create(Provider<DeepLinkManager> deepLinkManagerProvider) {  
      return new InternalDeeplinkActivity_MembersInjector(deepLinkManagerProvider);
  }

  @Override
  public void injectMembers(InternalDeeplinkActivity instance) {  
    inject_deepLinkManager(instance, deepLinkManagerProvider.get());
  }

  /**
   * Writes the protected field directly, which is allowed because both classes share a package.
   */
  public static void inject_deepLinkManager(InternalDeeplinkActivity instance, DeepLinkManager deepLinkManager) {
    instance._deepLinkManager = deepLinkManager;
  }
}
