package lynx.remix.chat.vm.profile.profileactionvm;

import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.annotation.Nonnull;

import lynx.remix.R;
import lynx.remix.chat.vm.profile.AbstractActionItemViewModel;
import lynx.remix.chat.vm.profile.GroupScanCodeTabViewModel;

import rx.Observable;

/**
 * Action row on a group's profile that opens the scan code tab showing the group's code.
 */
public class ShowKikCodeActionItemViewModel extends AbstractActionItemViewModel {
    private final BareJid groupJid;

    public ShowKikCodeActionItemViewModel(@Nonnull BareJid groupJid) {
        this.groupJid = groupJid;
    }

    @Override
    public Observable<String> title() {
        return Observable.just(getString(R.string.title_group_code));
    }

    @Override
    public void tapped() {
        // Opened from a group profile, not from one of the scan tab's own entry points.
        getNavigator().navigateTo(new GroupScanCodeTabViewModel(groupJid, null));
    }
}
