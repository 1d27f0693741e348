package lynx.remix.chat.vm.messaging;

import lynx.remix.chat.vm.IViewModel;
import rx.Observable;

/**
 * The options button of an anonymous chat's top bar: shown while the chat is anonymous, and what a tap on it
 * offers.
 */
public interface IAnonymousChatMenuViewModel extends IViewModel {
    Observable<Boolean> anonymousOptionsVisible();

    void anonymousChatOptionsClicked();
}
