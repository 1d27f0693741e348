/*
 * Registers, for each profile-screen action view model class, the layout resource used to render
 * it. The constructor does this by calling the inherited addLayout once per class. The mapping is
 * fixed at construction, and nothing in this class adds or removes entries later. Most classes get
 * a layout of their own, while the unblock, join-public-group and join-private-group items share
 * profile_default_action_button.
 */
package lynx.remix.widget;

import lynx.remix.R;
import lynx.remix.chat.vm.profile.UnblockActionItemViewModel;
import lynx.remix.chat.vm.profile.gridvm.AddMemberItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.ChangeConvoThemeActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.ChangeGroupDescriptionActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.ChangeGroupNameActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.ChangeGroupPhotoActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.DeleteChatActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.DirectMessageToggleItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.DiscoverBotsActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.JoinPrivateGroupActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.JoinPublicGroupActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.LeaveGroupActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.LockGroupThemeActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.MuteToggleItemViewModels;
import lynx.remix.chat.vm.profile.profileactionvm.OpenChatActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.ShowKikCodeActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.StartChattingActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.StartGroupActionItemViewModel;

public class ProfileActionItemViewCreator extends ViewModelItemCreator {
    /**
     * All nineteen registrations happen here, so a view model class not listed in this constructor
     * has no layout registered by this creator.
     */
    public ProfileActionItemViewCreator() {
        addLayout(OpenChatActionItemViewModel.class, R.layout.profile_open_chat);
        // The two mute types nested in MuteToggleItemViewModels are registered separately, each
        // with a different layout: one for the notifications row and one for the
        // mute-notifications row.
        addLayout(MuteToggleItemViewModels.BaseMuteToggleItemViewModel.class, R.layout.profile_notifications);
        addLayout(MuteToggleItemViewModels.MuteNotificationsItemViewModel.class, R.layout.profile_mute_notifications);
        addLayout(StartGroupActionItemViewModel.class, R.layout.profile_start_group);
        addLayout(StartChattingActionItemViewModel.class, R.layout.profile_start_chatting);
        // Unblock shares the generic action button layout with the two join-group items below, so
        // a change to that layout affects all three.
        addLayout(UnblockActionItemViewModel.class, R.layout.profile_default_action_button);
        addLayout(DeleteChatActionItemViewModel.class, R.layout.profile_delete_chat);
        addLayout(ShowKikCodeActionItemViewModel.class, R.layout.profile_show_kik_code);
        addLayout(ChangeGroupNameActionItemViewModel.class, R.layout.profile_change_group_name);
        addLayout(ChangeGroupPhotoActionItemViewModel.class, R.layout.profile_change_group_photo);
        addLayout(ChangeConvoThemeActionItemViewModel.class, R.layout.profile_change_convo_theme);
        addLayout(LeaveGroupActionItemViewModel.class, R.layout.profile_leave_group);
        addLayout(JoinPublicGroupActionItemViewModel.class, R.layout.profile_default_action_button);
        addLayout(JoinPrivateGroupActionItemViewModel.class, R.layout.profile_default_action_button);
        // AddMemberItemViewModel comes from the grid view model package, yet it is mapped here
        // alongside the action items.
        addLayout(AddMemberItemViewModel.class, R.layout.profile_add_to_group);
        addLayout(ChangeGroupDescriptionActionItemViewModel.class, R.layout.profile_change_group_description);
        addLayout(DiscoverBotsActionItemViewModel.class, R.layout.profile_discover_bots);
        addLayout(DirectMessageToggleItemViewModel.class, R.layout.profile_receive_direct_messages);
        addLayout(LockGroupThemeActionItemViewModel.class, R.layout.profile_admin_lock_theme);
    }
}
