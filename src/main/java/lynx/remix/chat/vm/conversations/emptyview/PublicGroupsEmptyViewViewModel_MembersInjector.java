/*
 * Dagger members injector for PublicGroupsEmptyViewViewModel: it holds providers for the record
 * manager and the tracker, and each injectMembers call fetches from both and writes the values
 * into the two package-private fields through static setters.
 */
package lynx.remix.chat.vm.conversations.emptyview;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.xdata.IOneTimeUseRecordManager;

public final class PublicGroupsEmptyViewViewModel_MembersInjector implements MembersInjector<PublicGroupsEmptyViewViewModel> {
  private final Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  public PublicGroupsEmptyViewViewModel_MembersInjector(Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider, Provider<Mixpanel> mixpanelProvider) {  
    this.oneTimeUseRecordManagerProvider = oneTimeUseRecordManagerProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MembersInjector<PublicGroupsEmptyViewViewModel> create(Provider<IOneTimeUseRecordManager> oneTimeUseRecordManagerProvider, Provider<Mixpanel> mixpanelProvider) {  
      return new PublicGroupsEmptyViewViewModel_MembersInjector(oneTimeUseRecordManagerProvider, mixpanelProvider);
  }

  @Override
  public void injectMembers(PublicGroupsEmptyViewViewModel instance) {  
    // The record manager is set first and the tracker second; if the first provider throws,
    // neither field is set.
    injectOneTimeUseRecordManager(instance, oneTimeUseRecordManagerProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
  }

  /**
   * The static setters write one field directly and can be called without building an injector.
   */
  public static void injectOneTimeUseRecordManager(PublicGroupsEmptyViewViewModel instance, IOneTimeUseRecordManager oneTimeUseRecordManager) {  
    instance.oneTimeUseRecordManager = oneTimeUseRecordManager;
  }

  public static void injectMixpanel(PublicGroupsEmptyViewViewModel instance, Mixpanel mixpanel) {  
    instance.mixpanel = mixpanel;
  }
}
