/*
 * Fills the injected fields of `JoinPrivateGroupActionItemViewModel` from three providers held
 * since construction. Each `injectMembers` call takes one fresh `get()` from every provider. It
 * sets resources through the base view model's injector first, then Mixpanel and GroupController
 * through the static helpers. Those helpers can also be called on their own to set a single field.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import android.content.res.Resources;

import com.fenterex.core.domain.groups.GroupController;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class JoinPrivateGroupActionItemViewModel_MembersInjector implements MembersInjector<JoinPrivateGroupActionItemViewModel> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<GroupController> groupControllerProvider;

  public JoinPrivateGroupActionItemViewModel_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<GroupController> groupControllerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.groupControllerProvider = groupControllerProvider;
  }

  public static MembersInjector<JoinPrivateGroupActionItemViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<GroupController> groupControllerProvider) {
    return new JoinPrivateGroupActionItemViewModel_MembersInjector(
        resourcesProvider, mixpanelProvider, groupControllerProvider);
  }

  @Override
  public void injectMembers(JoinPrivateGroupActionItemViewModel instance) {
    // Resources are set through the base view model's injector rather than here, since this class
    // has no resources field of its own to assign.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
    injectGroupController(instance, groupControllerProvider.get());
  }

  /**
   * Writes the package-private field directly without any check, so whatever is passed, null
   * included, is what `tapped` and `handleJoinError` later use.
   */
  public static void injectMixpanel(JoinPrivateGroupActionItemViewModel instance, Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }

  public static void injectGroupController(JoinPrivateGroupActionItemViewModel instance, GroupController groupController) {
    instance.groupController = groupController;
  }
}
