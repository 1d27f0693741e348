/*
 * Opens the chat with the given jid when the row is tapped, through a DummyChatViewModel built
 * from the jid's string form.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.annotation.Nonnull;

import lynx.remix.R;
import lynx.remix.chat.vm.DummyChatViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.profile.AbstractActionItemViewModel;

import rx.Observable;

/**
 * The "open chat" action of a contact's or a group's profile: opens the conversation with jid.
 */
public class OpenChatActionItemViewModel extends AbstractActionItemViewModel {
    /**
     * Must not be null, because tapped() calls toString on it.
     */
    private final BareJid jid;

    public OpenChatActionItemViewModel(@Nonnull BareJid jid) {
        this.jid = jid;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        component.inject(this);
        super.attach(component, navigator);
    }

    @Override
    public Observable<String> title() {
        return Observable.just(getString(R.string.title_open_chat));
    }

    @Override
    public void tapped() {
        getNavigator().navigateTo(new DummyChatViewModel(jid.toString()));
    }
}
