/*
 * Contract for an empty chat list prompt, which reports only taps.
 */
package lynx.remix.chat.vm.conversations.emptyview;

import lynx.remix.chat.vm.IViewModel;

public interface IEmptyViewViewModel extends IViewModel {
    void onTapped();
}
