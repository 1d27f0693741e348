/*
 * Dagger members injector that sets the single Mixpanel field on any
 * AbstractChatsSearchResultViewModel. It calls get() on its provider once per injectMembers call.
 * The static injectMixpanel setter lets subclass injectors set the same field directly.
 */
package lynx.remix.chat.vm.chats.search;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractChatsSearchResultViewModel_MembersInjector
    implements MembersInjector<AbstractChatsSearchResultViewModel> {
  private final Provider<Mixpanel> mixpanelProvider;

  public AbstractChatsSearchResultViewModel_MembersInjector(Provider<Mixpanel> mixpanelProvider) {
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MembersInjector<AbstractChatsSearchResultViewModel> create(
      Provider<Mixpanel> mixpanelProvider) {
    return new AbstractChatsSearchResultViewModel_MembersInjector(mixpanelProvider);
  }

  @Override
  public void injectMembers(AbstractChatsSearchResultViewModel instance) {
    // One provider lookup per injection.
    injectMixpanel(instance, mixpanelProvider.get());
  }

  public static void injectMixpanel(
      AbstractChatsSearchResultViewModel instance, Mixpanel mixpanel) {
    // The field is package-visible, so this setter has to live in the same package.
    instance.mixpanel = mixpanel;
  }
}
