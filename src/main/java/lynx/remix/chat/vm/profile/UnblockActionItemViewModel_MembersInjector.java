/*
 * Fills the five injectable fields of an UnblockActionItemViewModel from providers. The resources
 * field belongs to the base resource view model and is set through that class's injector. The four
 * fields declared on the action item are set through the static helpers here. injectMembers calls
 * get() on each provider once per instance.
 */
package lynx.remix.chat.vm.profile;

import android.content.res.Resources;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class UnblockActionItemViewModel_MembersInjector implements MembersInjector<UnblockActionItemViewModel> {
  /**
   * Resources is the only provider here whose field is declared on a base class.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<ErrorHelpers> errorHelpersProvider;

  private final Provider<IConversation> conversationProvider;

  private final Provider<IProfile> profileProvider;

  public UnblockActionItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<ErrorHelpers> errorHelpersProvider, Provider<IConversation> conversationProvider, Provider<IProfile> profileProvider) {  
    this.resourcesProvider = resourcesProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.errorHelpersProvider = errorHelpersProvider;
    this.conversationProvider = conversationProvider;
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<UnblockActionItemViewModel> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<ErrorHelpers> errorHelpersProvider, Provider<IConversation> conversationProvider, Provider<IProfile> profileProvider) {  
      return new UnblockActionItemViewModel_MembersInjector(resourcesProvider, mixpanelProvider, errorHelpersProvider, conversationProvider, profileProvider);
  }

  @Override
  public void injectMembers(UnblockActionItemViewModel instance) {  
    // Base-class resources are set before the subclass fields, so getString is usable once
    // injection finishes.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    
    injectMixpanel(instance, mixpanelProvider.get());
    injectErrorHelpers(instance, errorHelpersProvider.get());
    injectConversation(instance, conversationProvider.get());
    injectProfile(instance, profileProvider.get());
  }

  /**
   * Each static helper assigns one package-visible field directly and can be used without a
   * provider.
   */
  public static void injectMixpanel(UnblockActionItemViewModel instance, Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }

  public static void injectErrorHelpers(UnblockActionItemViewModel instance, ErrorHelpers errorHelpers) {
    instance.errorHelpers = errorHelpers;
  }

  public static void injectConversation(UnblockActionItemViewModel instance, IConversation conversation) {
    instance.conversation = conversation;
  }

  public static void injectProfile(UnblockActionItemViewModel instance, IProfile profile) {
    instance.profile = profile;
  }
}
