/*
 * Assigns the three injected fields of AbstractMemberItemViewModel from providers when
 * injectMembers is called. The static create method and the constructor only store the providers,
 * and no lookup happens until injection. Each static injectX method sets a single field, so
 * callers can assign one dependency on its own.
 */
package lynx.remix.chat.vm.profile.gridvm;

import android.content.res.Resources;

import com.fenterex.core.domain.users.UserRepository;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class AbstractMemberItemViewModel_MembersInjector implements MembersInjector<AbstractMemberItemViewModel> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public AbstractMemberItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<UserRepository> userRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<AbstractMemberItemViewModel> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<UserRepository> userRepositoryProvider) {  
      return new AbstractMemberItemViewModel_MembersInjector(resourcesProvider, mixpanelProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(AbstractMemberItemViewModel instance) {  
    // The base resources field is set first, then this class's fields. resourcesProvider.get() is
    // called twice, so the two resources fields share an instance only if the provider returns the
    // same one each time.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }


  /**
   * A plain field assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectMixpanel(AbstractMemberItemViewModel instance, Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }

  public static void injectResources(AbstractMemberItemViewModel instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectUserRepository(AbstractMemberItemViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
