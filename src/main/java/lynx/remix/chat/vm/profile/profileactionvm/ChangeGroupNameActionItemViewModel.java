/*
 * Row that opens the screen for renaming a group. When tapped, it always navigates to a
 * name-change view model for the group's jid. It then tracks a change-name tap event, but only
 * when the row was built for a public group. The metrics service is injected during attach.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.metrics.events.PublicgroupprofileChangegroupnameTapped;
import com.fenterex.metrics.service.MetricsService;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import lynx.remix.R;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.profile.AbstractActionItemViewModel;
import lynx.remix.chat.vm.profile.GroupNameChangeViewModel;

import rx.Observable;

public class ChangeGroupNameActionItemViewModel extends AbstractActionItemViewModel {

    @Inject
    protected MetricsService _metricsService;

    private final BareJid groupJid;
    /**
     * Fixed at construction; it decides only whether tapped sends the metrics event.
     */
    private boolean publicGroup;

    public ChangeGroupNameActionItemViewModel(@Nonnull BareJid groupJid, boolean publicGroup) {
        this.groupJid = groupJid;
        this.publicGroup = publicGroup;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        super.attach(component, navigator);
        // Injection runs after super.attach, so _metricsService is set only once super.attach
        // returns.
        component.inject(this);
    }

    @Override
    public Observable<String> title() {
        return Observable.just(getString(R.string.group_change_name));
    }

    @Override
    public void tapped() {
        getNavigator().navigateTo(new GroupNameChangeViewModel(groupJid));
        // A non-public group navigates without sending any event; for example, publicGroup false
        // skips the event.
        if (publicGroup) {
            // The event is built without setting any fields.
            _metricsService.track(PublicgroupprofileChangegroupnameTapped.builder().build());
        }
    }
}
