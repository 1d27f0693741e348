/*
 * Injects the single Mixpanel field of DeprecatedDescriptiveDialogFragment from a provider held
 * since construction. injectMembers makes one get() call per fragment and stores the result
 * through inject_mixpanel, which callers can also use directly.
 */
package lynx.remix.chat.fragment;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeprecatedDescriptiveDialogFragment_MembersInjector implements MembersInjector<DeprecatedDescriptiveDialogFragment> {
  private final Provider<Mixpanel> mixpanelProvider;

  public DeprecatedDescriptiveDialogFragment_MembersInjector(Provider<Mixpanel> mixpanelProvider) {
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MembersInjector<DeprecatedDescriptiveDialogFragment> create(Provider<Mixpanel> mixpanelProvider) {  
      return new DeprecatedDescriptiveDialogFragment_MembersInjector(mixpanelProvider);
  }

  @Override
  public void injectMembers(DeprecatedDescriptiveDialogFragment instance) {
    // There is no null check; a null provider fails here with NullPointerException.
    inject_mixpanel(instance, mixpanelProvider.get());
  }

  public static void inject_mixpanel(DeprecatedDescriptiveDialogFragment instance, Mixpanel mixpanel) {
    instance._mixpanel = mixpanel;
  }
}
