/*
 * A tap looks up the user once, passes them to the supplied addContact function and opens a chat
 * with the JID it returns. When that JID is null, it falls back to contactJid. requestingToAddUser
 * holds true from the tap until the add succeeds or fails, and any tap while it is true is
 * ignored.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import lynx.remix.R;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.DummyChatViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.profile.AbstractActionItemViewModel;
import lynx.remix.chat.vm.profile.IStartChattingActionItemViewModel;
import lynx.remix.scan.datatypes.ScanInfoProvider;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

/**
 * The "start chatting" button of the profile of someone who is not a contact yet: it adds them (through the
 * profile's add action) and opens the chat with them. While the add is under way the button shows it; if
 * the add fails the user is told and can try again.
 */
public class StartChattingActionItemViewModel extends AbstractActionItemViewModel implements IStartChattingActionItemViewModel {
    @Inject
    UserRepository userRepository;

    private final BareJid contactJid;
    private final ScanInfoProvider scanInfoProvider;
    private final Func1<User, Observable<BareJid>> addContact;
    /**
     * Starts false; the view reads it through isRequestingToAddUser with repeated values removed.
     */
    private final BehaviorSubject<Boolean> requestingToAddUser = BehaviorSubject.create(false);

    public StartChattingActionItemViewModel(@Nonnull BareJid contactJid, ScanInfoProvider scanInfoProvider,
            Func1<User, Observable<BareJid>> addContact) {
        this.contactJid = contactJid;
        this.scanInfoProvider = scanInfoProvider;
        this.addContact = addContact;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        component.inject(this);
        super.attach(component, navigator);
    }

    @Override
    public Observable<String> title() {
        return Observable.just(getString(R.string.title_start_chatting));
    }

    @Override
    public Observable<Boolean> isRequestingToAddUser() {
        return requestingToAddUser.distinctUntilChanged();
    }

    @Override
    public void tapped() {
        // Drops taps while an add is already running.
        if (Boolean.TRUE.equals(requestingToAddUser.getValue())) {
            return;
        }
        requestingToAddUser.onNext(true);
        // Each first() takes one value: the user's first lookup result, then the first JID from
        // addContact. If either stream completes empty, first() errors and the error dialog shows.
        getLifecycleSubscription().add(userRepository.findUserById(contactJid)
                .first()
                .flatMap(user -> addContact.call(user))
                .first()
                .subscribe(addedJid -> {
                    // The flag is cleared before navigating on success and before the dialog on
                    // failure, so another tap is possible after either outcome.
                    requestingToAddUser.onNext(false);
                    getNavigator().navigateTo(new DummyChatViewModel((addedJid != null ? addedJid : contactJid).toString()));
                }, error -> {
                    requestingToAddUser.onNext(false);
                    getNavigator().showDialog(new DialogViewModel.Builder<>()
                            .title(getString(R.string.title_oops))
                            .message(getString(R.string.network_error_dialog_message))
                            .cancelAction(getString(R.string.ok), null)
                            .isCancellable(true)
                            .build());
                }));
    }
}
