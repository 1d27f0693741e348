/*
 * Contract for a call-to-action cell: the view reports taps and dismissals here.
 */
package lynx.remix.chat.vm.conversations.calltoaction;

import lynx.remix.chat.vm.IViewModel;

public interface ICallToActionViewModel extends IViewModel {
    void onTapped();
    void onDismissed();
}
