/*
 * Fills the two injected fields of a TemporaryBanDialog. injectMembers asks each provider for a
 * value and passes it to a static setter; the setters can also be called directly with a value of
 * the caller's choosing.
 */
package lynx.remix.chat.fragment;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.ICoreEvents;

public final class TemporaryBanDialog_MembersInjector implements MembersInjector<TemporaryBanDialog> {
  private final Provider<ICoreEvents> coreProvider;
  private final Provider<Mixpanel> mixpanelProvider;

  public TemporaryBanDialog_MembersInjector(Provider<ICoreEvents> coreProvider, Provider<Mixpanel> mixpanelProvider) {  
    this.coreProvider = coreProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MembersInjector<TemporaryBanDialog> create(Provider<ICoreEvents> coreProvider, Provider<Mixpanel> mixpanelProvider) {  
      return new TemporaryBanDialog_MembersInjector(coreProvider, mixpanelProvider);
  }

  @Override
  public void injectMembers(TemporaryBanDialog instance) {  
    // Each provider is asked once per call, core events first and then the tracker.
    inject_core(instance, coreProvider.get());
    inject_mixpanel(instance, mixpanelProvider.get());
  }

  public static void inject_core(TemporaryBanDialog instance, ICoreEvents proxy) {
    instance._core = proxy;
  }

  public static void inject_mixpanel(TemporaryBanDialog instance, Mixpanel proxy) {
    instance._mixpanel = proxy;
  }
}
