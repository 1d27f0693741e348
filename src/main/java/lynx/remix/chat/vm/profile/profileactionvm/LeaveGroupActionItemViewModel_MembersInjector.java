/*
 * Fills the injected fields of `LeaveGroupActionItemViewModel` from three providers. Each
 * `injectMembers` call takes one fresh `get()` from every provider. Resources are set first
 * through the base view model's injector, then Mixpanel and GroupController through static helpers
 * that write the package-private fields and can be called alone.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import android.content.res.Resources;

import com.fenterex.core.domain.groups.GroupController;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import lynx.remix.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class LeaveGroupActionItemViewModel_MembersInjector implements MembersInjector<LeaveGroupActionItemViewModel> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<GroupController> groupControllerProvider;

  public LeaveGroupActionItemViewModel_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<GroupController> groupControllerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.groupControllerProvider = groupControllerProvider;
  }

  public static MembersInjector<LeaveGroupActionItemViewModel> create(
      Provider<Resources> resourcesProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<GroupController> groupControllerProvider) {
    return new LeaveGroupActionItemViewModel_MembersInjector(
        resourcesProvider, mixpanelProvider, groupControllerProvider);
  }

  @Override
  public void injectMembers(LeaveGroupActionItemViewModel instance) {
    // Resources are set through the base class injector, since this class has no resources field
    // of its own.
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
    injectGroupController(instance, groupControllerProvider.get());
  }

  /**
   * Assigns the Mixpanel instance used only for the confirm-tap event.
   */
  public static void injectMixpanel(LeaveGroupActionItemViewModel instance, Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }

  /**
   * Assigns the controller whose `leaveGroup` runs on confirm.
   */
  public static void injectGroupController(LeaveGroupActionItemViewModel instance, GroupController groupController) {
    instance.groupController = groupController;
  }
}
