/*
 * Offers joining a private group through an invite link. `attach` must run first, because it fills
 * the injected Mixpanel, GroupController and resources that `title` and `tapped` read. A tap shows
 * a spinner and asks GroupController to join with the stored invite code and group JID. On success
 * it sends a Mixpanel event, hides the spinner and opens the group's chat. On failure
 * `handleJoinError` picks one of four dialogs and sends one failure event carrying a reason
 * string.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.GroupController;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.zenlafen.remix.Mixpanel;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kik.core.net.ServerDialogStanzaException;
import kik.core.net.StanzaException;
import kik.core.net.outgoing.CustomDialogDescriptor;

import lynx.remix.R;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.DummyChatViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.profile.AbstractActionItemViewModel;

import rx.Observable;

public class JoinPrivateGroupActionItemViewModel extends AbstractActionItemViewModel {

    /**
     * Both injected fields are package-private rather than private, so the members injector in
     * this package can assign them directly.
     */
    @Inject
    Mixpanel mixpanel;

    @Inject
    GroupController groupController;

    @Nonnull
    private final BareJid groupJid;
    private final String inviteCode;

    /**
     * The invite code is not checked here; it is handed unchanged to `joinPrivateGroup` on every
     * tap.
     */
    public JoinPrivateGroupActionItemViewModel(@Nonnull BareJid groupJid, String inviteCode) {
        this.groupJid = groupJid;
        this.inviteCode = inviteCode;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        // Injection runs before `super.attach`, so the injected fields, including the resources
        // behind `getString`, are set before the base class attach runs.
        component.inject(this);
        super.attach(component, navigator);
    }

    @Override
    public Observable<String> title() {
        return Observable.just(getString(R.string.join_group));
    }

    @Override
    public void tapped() {
        getNavigator().showLoadingSpinner();
        // The literal "link" goes with every join from this item. The subscription is added to the
        // lifecycle subscription instead of being dropped, so it is held with the view model's
        // other subscriptions.
        getLifecycleSubscription().add(groupController.joinPrivateGroup(inviteCode, groupJid, "link").subscribe(
                () -> {
                    mixpanel.track("Group Link Join Success")
                            .forwardToAugmentum()
                            .send();
                    getNavigator().hideLoadingSpinner();
                    // The chat to open is identified by the string form of the same group JID that
                    // was joined.
                    getNavigator().navigateTo(new DummyChatViewModel(groupJid.toString()));
                }, error -> handleJoinError(error)
        ));
    }

    private void handleJoinError(Throwable error) {
        // The reason stays "Network" for both the server-dialog branch and the fallback branch;
        // only the 404 and 401 branches overwrite it.
        String reason = "Network";

        // A server-supplied dialog is tested first, so its own title, body and button text are
        // shown in place of any code-based message below.
        if (error instanceof ServerDialogStanzaException) {
            CustomDialogDescriptor descriptor = ((ServerDialogStanzaException) error).getDialogDescriptor();
            DialogViewModel model = new DialogViewModel.Builder<>()
                    .title(descriptor.getTitle())
                    .message(descriptor.getBody())
                    .cancelAction(descriptor.getButtonText(), () -> {
                    })
                    .build();
            getNavigator().showDialog(model);
        } else if(error instanceof StanzaException && ((StanzaException) error).getErrorCode() == 404) {
            // Example: a `StanzaException` whose `getErrorCode` returns 404 shows the group-full
            // message and sends the failure event with Reason "Full".
            reason = "Full";

            DialogViewModel model = new DialogViewModel.Builder<>()
                    .title(getString(R.string.title_oops))
                    .message(getString(R.string.group_link_handling_group_full_error))
                    .confirmAction(getString(R.string.ok), () -> {
                    })
                    .isCancellable(true)
                    .build();
            getNavigator().showDialog(model);
        } else if(error instanceof StanzaException && ((StanzaException) error).getErrorCode() == 401) {
            // Code 401 shows the banned message under the cannot-join title, and the event goes
            // out with Reason "Banned".
            reason = "Banned";

            DialogViewModel model = new DialogViewModel.Builder<>()
                    .title(getString(R.string.group_link_handling_cant_join_group))
                    .message(getString(R.string.group_link_handling_banned_error))
                    .confirmAction(getString(R.string.ok), () -> {
                    })
                    .isCancellable(true)
                    .build();
            getNavigator().showDialog(model);
        } else {
            // Any other `StanzaException` code, or any other kind of `Throwable`, gets the generic
            // stanza error text.
            DialogViewModel model = new DialogViewModel.Builder<>()
                    .title(getString(R.string.title_oops))
                    .message(getString(R.string.default_stanza_error))
                    .confirmAction(getString(R.string.ok), () -> {
                    })
                    .isCancellable(true)
                    .build();
            getNavigator().showDialog(model);
        }

        // This runs after whichever branch was taken, so each failure passed here sends exactly
        // one event.
        mixpanel.track("Group Link Join Failed")
                .put("Reason", reason)
                .forwardToAugmentum()
                .send();
    }
}
