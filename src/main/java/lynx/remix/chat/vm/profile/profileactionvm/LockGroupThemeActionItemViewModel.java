/*
 * Keeps the toggle's state both in the locked field and in the base toggle's stream. selected()
 * seeds both from the stored convo profile. tapped() flips the field optimistically before sending
 * the new theme permission. An offline tap or a failed request shows an error dialog and calls
 * changed() with the previous value. selected() should be subscribed before the first tap, so that
 * locked reflects the stored state rather than its false default.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.inject.Inject;

import kik.core.chat.profile.IConvoProfileRepository;
import kik.core.datatypes.ConvoId;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.INetworkConnectivity;
import kik.core.interfaces.IProfile;
import kik.core.xiphias.IConvoEntityService;

import lynx.remix.R;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.profile.AbstractToggleItemViewModel;

import rx.Observable;

/**
 * Admin toggle that locks the group's chat theme so that only admins can change it. The switch
 * shows the group's stored lock state; a failed change puts it back.
 */
public class LockGroupThemeActionItemViewModel extends AbstractToggleItemViewModel {

    @Inject
    IConvoProfileRepository convoProfileRepository;
    @Inject
    INetworkConnectivity networkConnectivity;
    @Inject
    IConversation conversation;
    @Inject
    IProfile profile;

    private final ConvoId convoId;
    /** Last known lock state: seeded by selected() from the stored profile, flipped on each tap. */
    private boolean locked;

    public LockGroupThemeActionItemViewModel(BareJid groupJid) {
        this.convoId = new ConvoId(groupJid);
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        component.inject(this);
        super.attach(component, navigator);
    }

    @Override
    public Observable<String> title() {
        return Observable.just(getString(R.string.title_lock_group_theme));
    }

    @Override
    public void tapped() {
        // Offline taps send nothing and leave locked unchanged.
        if (!networkConnectivity.isConnected()) {
            showError();
            // Puts the switch back to the stored state.
            changed().call(locked);
            return;
        }
        // Captures the new value so the error handler restores the state from before this tap. For
        // example, with stored true a tap sends UNLOCKED, and a failure sets locked and the switch
        // back to true.
        final boolean lock = !locked;
        locked = lock;
        // The base tap handling runs only after the field has been flipped.
        super.tapped();
        // The request is tied to the lifecycle subscription; success needs no action because the
        // switch already shows the new value.
        getLifecycleSubscription().add(convoProfileRepository.setThemePermissions(convoId,
                lock ? IConvoEntityService.EditPermissions.ADMIN_LOCKED : IConvoEntityService.EditPermissions.UNLOCKED)
                .subscribe(() -> { }, error -> {
                    locked = !lock;
                    changed().call(!lock);
                    showError();
                }));
    }

    private void showError() {
        getNavigator().showDialog(new DialogViewModel.Builder<>()
                .title(getString(R.string.title_oops))
                .message(getString(R.string.default_stanza_error))
                .isCancellable(true)
                .confirmAction(getString(R.string.ok), null).build());
    }

    @Override
    public Observable<Boolean> selected() {
        // Only the first stored profile is read, so later profile changes do not reseed locked. A
        // failed read emits the current field value instead.
        return super.selected().startWith(convoProfileRepository.profileForConvoId(convoId).first().map(convoProfile -> {
            locked = convoProfile.isAdminLocked();
            return locked;
        }).onErrorReturn(e -> locked));
    }
}
