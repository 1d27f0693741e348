/*
 * Adds a destructive "delete conversation" action to a contact's profile. A tap shows a
 * confirmation dialog. Confirming tracks an event, leaves the conversation using the contact's JID
 * string, and navigates back. The item's visibility follows the contact's roster status, from a
 * user observable created in attach.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.zenlafen.remix.Mixpanel;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kik.core.interfaces.IConversation;

import lynx.remix.R;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.profile.AbstractActionItemViewModel;

import rx.Observable;

public class DeleteChatActionItemViewModel extends AbstractActionItemViewModel {
    /**
     * Stays null until attach, so visibility() must not be called before attach.
     */
    private Observable<User> userObservable;

    @Inject
    Mixpanel mixpanel;

    @Inject
    IConversation conversation;

    @Inject
    UserRepository userRepository;
    private BareJid contactJid;

    /**
     * The JID is kept as given and used both for the user lookup and as the conversation key.
     */
    public DeleteChatActionItemViewModel(@Nonnull BareJid contactJid) {

        this.contactJid = contactJid;
    }

    @Override
    public void attach(final CoreComponent component, final INavigator navigator) {
        component.inject(this);
        super.attach(component, navigator);

        // Only builds the observable here; the lookup's emissions are consumed when visibility()
        // is subscribed.
        userObservable = userRepository.findUserById(contactJid);
    }

    @Override
    public Observable<String> title() {
        return Observable.just(getString(R.string.title_delete_convo));
    }

    @Override
    public void tapped() {
        // All dialog texts come from the inherited _resources field, which injection sets before
        // use.
        DialogViewModel dialog = new DialogViewModel.Builder<>()
                .title(_resources.getString(R.string.title_delete_convo))
                .message(_resources.getString(R.string.are_sure_delete_convo))
                .isCancellable(true)
                .confirmAction(_resources.getString(R.string.title_delete), () -> {
                    // Runs only on confirm. The event and the leave happen before navigating away,
                    // while this item is still attached.
                    mixpanel.track("Chat Info Delete Chat Tapped").send();
                    conversation.leaveConversation(contactJid.toString());
                    getNavigator().navigateBack();
                })
                .cancelAction(_resources.getString(R.string.title_cancel), () -> {
                }).build();
        this.getNavigator().showDialog(dialog);
    }

    @Override
    public Observable<Boolean> visibility() {
        // Visible exactly when the user is in the roster, re-evaluated on every user the
        // repository emits.
        return userObservable.map(user -> user.inRoster());
    }

    @Override
    public boolean isDestructive() {
        return true;
    }
}
