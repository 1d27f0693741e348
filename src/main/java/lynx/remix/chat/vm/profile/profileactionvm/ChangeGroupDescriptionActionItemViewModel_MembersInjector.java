/*
 * Fills the resources member, the group profile repository and the mixpanel instance of a
 * ChangeGroupDescriptionActionItemViewModel from javax.inject providers. create and the
 * constructor only store the providers. injectMembers fetches each value once and assigns them:
 * the base resources first, then the repository and then mixpanel.
 * ChangeGroupDescriptionActionItemViewModel.attach depends on the repository being set by this
 * step.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import android.content.res.Resources;

import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.xiphias.GroupProfileRepository;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class ChangeGroupDescriptionActionItemViewModel_MembersInjector implements MembersInjector<ChangeGroupDescriptionActionItemViewModel> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<GroupProfileRepository> groupProfileRepositoryProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  /**
   * Keeps the providers only; nothing is fetched until injectMembers runs.
   */
  public ChangeGroupDescriptionActionItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<GroupProfileRepository> groupProfileRepositoryProvider, Provider<Mixpanel> mixpanelProvider) {
    this.resourcesProvider = resourcesProvider;
    this.groupProfileRepositoryProvider = groupProfileRepositoryProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  /**
   * Static factory that forwards its arguments, in the same order, to the constructor.
   */
  public static MembersInjector<ChangeGroupDescriptionActionItemViewModel> create(Provider<Resources> resourcesProvider, Provider<GroupProfileRepository> groupProfileRepositoryProvider, Provider<Mixpanel> mixpanelProvider) {
    return new ChangeGroupDescriptionActionItemViewModel_MembersInjector(resourcesProvider, groupProfileRepositoryProvider, mixpanelProvider);
  }

  @Override
  public void injectMembers(final ChangeGroupDescriptionActionItemViewModel instance) {
    // The base resources are filled through the resource view model's shared setter, before this
    // class's own members.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    // The view model's attach calls getGroupProfile on this repository right after injection.
    injectGroupProfileRepository(instance, groupProfileRepositoryProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
  }

  /**
   * Plain assignment with no null check.
   */
  public static void injectGroupProfileRepository(
      ChangeGroupDescriptionActionItemViewModel instance,
      GroupProfileRepository groupProfileRepository) {
    instance.groupProfileRepository = groupProfileRepository;
  }

  /**
   * The mixpanel instance set here is used by tapped to send the description-tap event.
   */
  public static void injectMixpanel(ChangeGroupDescriptionActionItemViewModel instance,
      Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }
}
