/*
 * Dagger members injector that fills the package-visible mixpanel field of a quick-search item
 * view model. It takes the value either from its provider on each injectMembers call or directly
 * through the static injectMixpanel helper.
 */
package lynx.remix.chat.vm.chats.publicgroups;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicGroupQuickSearchItemViewModel_MembersInjector implements MembersInjector<PublicGroupQuickSearchItemViewModel> {
  private final Provider<Mixpanel> mixpanelProvider;

  public PublicGroupQuickSearchItemViewModel_MembersInjector(Provider<Mixpanel> mixpanelProvider) {  
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MembersInjector<PublicGroupQuickSearchItemViewModel> create(Provider<Mixpanel> mixpanelProvider) {  
      return new PublicGroupQuickSearchItemViewModel_MembersInjector(mixpanelProvider);
  }

  @Override
  public void injectMembers(PublicGroupQuickSearchItemViewModel instance) {  
    // get is called on every injection, so whether instances share one tracker depends on the
    // provider's scope.
    instance.mixpanel = mixpanelProvider.get();
  }

  public static void injectMixpanel(final PublicGroupQuickSearchItemViewModel instance, final Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }
}
