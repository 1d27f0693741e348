/*
 * Dagger members injector for the single @Inject field of AddressBookEmptyViewViewModel:
 * injectMembers fetches a value from the stored provider on each call and assigns it through
 * injectMixpanel.
 */
package lynx.remix.chat.vm.conversations.emptyview;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBookEmptyViewViewModel_MembersInjector implements MembersInjector<AddressBookEmptyViewViewModel> {
  private final Provider<Mixpanel> mixpanelProvider;

  public AddressBookEmptyViewViewModel_MembersInjector(Provider<Mixpanel> mixpanelProvider) {  
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MembersInjector<AddressBookEmptyViewViewModel> create(Provider<Mixpanel> mixpanelProvider) {  
      return new AddressBookEmptyViewViewModel_MembersInjector(mixpanelProvider);
  }

  @Override
  public void injectMembers(AddressBookEmptyViewViewModel instance) {  
    // A new get runs on every call; whether it returns the same instance depends on the provider.
    injectMixpanel(instance, mixpanelProvider.get());
  }

  public static void injectMixpanel(AddressBookEmptyViewViewModel instance, Mixpanel mixpanel) {  
    instance.mixpanel = mixpanel;
  }
}
