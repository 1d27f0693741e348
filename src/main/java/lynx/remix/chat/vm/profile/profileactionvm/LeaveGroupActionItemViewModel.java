/*
 * Offers leaving a group behind a confirmation dialog. A tap only shows that dialog; nothing is
 * tracked or sent until its leave button is pressed. Confirming sends a Mixpanel event, shows a
 * spinner and asks GroupController to leave the stored group. Success hides the spinner and
 * navigates back; any failure shows a network-error dialog. `isDestructive` returns true for this
 * item.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.GroupController;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.zenlafen.remix.Mixpanel;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import lynx.remix.R;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.profile.AbstractActionItemViewModel;

import rx.Observable;

public class LeaveGroupActionItemViewModel extends AbstractActionItemViewModel {

    @Inject
    Mixpanel mixpanel;

    @Inject
    GroupController groupController;

    /**
     * Read only inside the confirm action, so the group left is always the one given to the
     * constructor.
     */
    private final BareJid groupJid;

    public LeaveGroupActionItemViewModel(@Nonnull BareJid groupJid) {
        this.groupJid = groupJid;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        // Injection runs before `super.attach`, so Mixpanel, GroupController and resources are set
        // before the base class attach runs.
        component.inject(this);
        super.attach(component, navigator);
    }

    @Override
    public Observable<String> title() {
        return Observable.just(getString(R.string.leave_group));
    }

    @Override
    public void tapped() {
        // The dialog can be dismissed, and its cancel button has a null action, so backing out
        // does no work. All of the work sits in the confirm callback.
        DialogViewModel model = new DialogViewModel.Builder<>()
                .title(getString(R.string.title_leave_convo))
                .message(getString(R.string.are_sure_leave_convo))
                .isCancellable(true)
                .confirmAction(getString(R.string.title_leave), () -> {
                    // Tracked only on confirm, so a dismissed or cancelled dialog sends no event.
                    mixpanel.track("Chat Info Leave Chat Tapped").send();
                    getNavigator().showLoadingSpinner();
                    // The leave subscription joins the lifecycle subscription rather than being
                    // dropped.
                    getLifecycleSubscription().add(groupController.leaveGroup(groupJid).subscribe(
                            () -> {
                                getNavigator().hideLoadingSpinner();
                                getNavigator().navigateBack();
                            }, error -> {
                                // Every leave failure gets the same network-error message,
                                // whatever the error was.
                                getNavigator().showDialog(
                                        new DialogViewModel.Builder<>()
                                                .title(getString(R.string.title_oops))
                                                .message(getString(R.string.network_error_dialog_message))
                                                .cancelAction(getString(R.string.ok), null)
                                                .isCancellable(true)
                                                .build());
                            }
                    ));
                })
                .cancelAction(getString(R.string.title_cancel), null)
                .build();
        getNavigator().showDialog(model);
    }

    @Override
    public boolean isDestructive() {
        return true;
    }
}
