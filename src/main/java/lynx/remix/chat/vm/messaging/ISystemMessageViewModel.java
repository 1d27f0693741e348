package lynx.remix.chat.vm.messaging;

import rx.Observable;

/**
 * View model for System layout messages, adding only the body text.
 */
public interface ISystemMessageViewModel extends IMessageViewModel{
    /**
     * The body of the system message
     * @return
     */
    Observable<String> body();
}
