package lynx.remix.chat.vm.messaging;

import rx.Observable;

/**
 * View model for Status layout messages: the status text plus a flag for linkifying it.
 */
public interface IStatusMessageViewModel extends IMessageViewModel{
    /**
     * The status text
     * @return
     */
    Observable<String> body();

    /**
     * Indicates if links should be linkified in the message item
     * @return
     */
    Observable<Boolean> shouldLinkify();
}
