/*
 * Registers layouts for group member grid items: four member view model classes, each mapped
 * through addLayout to the same group profile member layout.
 */
package lynx.remix.widget;

import lynx.remix.R;
import lynx.remix.chat.vm.profile.gridvm.DisplayMemberItemViewModel;
import lynx.remix.chat.vm.profile.gridvm.DisplayOnlyMemberItemViewModel;
import lynx.remix.chat.vm.profile.gridvm.MemberItemViewModel;
import lynx.remix.chat.vm.profile.gridvm.MyMemberItemViewModel;

public class MemberGridItemViewCreator extends ViewModelItemCreator {
	public MemberGridItemViewCreator() {
		addLayout(DisplayMemberItemViewModel.class, R.layout.group_profile_member);
		addLayout(MyMemberItemViewModel.class, R.layout.group_profile_member);
		addLayout(MemberItemViewModel.class, R.layout.group_profile_member);
		addLayout(DisplayOnlyMemberItemViewModel.class, R.layout.group_profile_member);
	}
}
