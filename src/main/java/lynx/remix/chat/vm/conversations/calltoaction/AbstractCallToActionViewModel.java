/*
 * Base for call-to-action view models: it keeps the dismissal listener passed at construction so
 * that subclasses can tell it when their prompt is dismissed.
 */
package lynx.remix.chat.vm.conversations.calltoaction;

import lynx.remix.chat.vm.AbstractViewModel;

public abstract class AbstractCallToActionViewModel extends AbstractViewModel implements ICallToActionViewModel {

    public interface OnCallToActionDismissedListener {
        void onCallToActionDismissed();
    }

    /**
     * Set once in the constructor and called directly by subclasses, so it must not be null when a
     * dismissal or a completed tap fires.
     */
    protected final OnCallToActionDismissedListener _dismissListener;

    public AbstractCallToActionViewModel(OnCallToActionDismissedListener listener) {
        _dismissListener = listener;
    }
}
