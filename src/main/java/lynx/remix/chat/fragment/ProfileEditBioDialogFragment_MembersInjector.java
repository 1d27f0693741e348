/*
 * Fills the two injected fields of the bio editing dialog from providers. injectMembers takes one
 * value from each provider per call and assigns it. The static helpers let a caller assign a
 * specific instance directly, without providers.
 */
package lynx.remix.chat.fragment;

import com.fenterex.core.domain.groups.GroupRepository;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileEditBioDialogFragment_MembersInjector
    implements MembersInjector<ProfileEditBioDialogFragment> {
  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  public ProfileEditBioDialogFragment_MembersInjector(
      Provider<Mixpanel> mixpanelProvider, Provider<GroupRepository> groupRepositoryProvider) {
    this.mixpanelProvider = mixpanelProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  public static MembersInjector<ProfileEditBioDialogFragment> create(
      Provider<Mixpanel> mixpanelProvider, Provider<GroupRepository> groupRepositoryProvider) {
    return new ProfileEditBioDialogFragment_MembersInjector(
        mixpanelProvider, groupRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileEditBioDialogFragment instance) {
    // The tracker is assigned first, then the group repository. Each get() returns whatever its
    // provider supplies at that moment.
    injectMixpanel(instance, mixpanelProvider.get());
    injectGroupRepository(instance, groupRepositoryProvider.get());
  }

  public static void injectMixpanel(ProfileEditBioDialogFragment instance, Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }

  public static void injectGroupRepository(
      ProfileEditBioDialogFragment instance, GroupRepository groupRepository) {
    instance.groupRepository = groupRepository;
  }
}
