package lynx.remix.chat.vm.profile;

import android.content.res.Resources;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

/**
 * Sets the injected fields of an UnblockActionItemViewModel: resources, inherited from
 * AbstractResourceViewModel, and its own mixpanel, errorHelpers, conversation and profile.
 */
public final class UnblockActionItemViewModel_MembersInjector implements MembersInjector<UnblockActionItemViewModel> {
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
    // The inherited resources field goes through the parent class's injector, before the four
    // fields this class declares. Each provider is asked once per call.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    
    inject_mixpanel(instance, mixpanelProvider.get());
    inject_errorHelpers(instance, errorHelpersProvider.get());
    inject_conversation(instance, conversationProvider.get());
    inject_profile(instance, profileProvider.get());
  }

  /**
   * Each setter is a plain public static field write, so a field can be set without going through
   * injectMembers.
   */
  public static void inject_mixpanel(UnblockActionItemViewModel instance, Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }

  public static void inject_errorHelpers(UnblockActionItemViewModel instance, ErrorHelpers errorHelpers) {
    instance.errorHelpers = errorHelpers;
  }

  public static void inject_conversation(UnblockActionItemViewModel instance, IConversation conversation) {
    instance.conversation = conversation;
  }

  public static void inject_profile(UnblockActionItemViewModel instance, IProfile profile) {
    instance.profile = profile;
  }
}
