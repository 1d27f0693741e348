/*
 * Holds a toast flag and a message fixed at construction. Both getters return those values
 * unchanged, and the message may be null.
 */
package lynx.remix.chat.vm.ConvoThemes;

import lynx.remix.chat.vm.IToastViewModel;

public class ToastViewModel implements IToastViewModel {

    private boolean showToast;
    private String messageText;

    public ToastViewModel(boolean showToast, String messageText) {
        this.showToast = showToast;
        this.messageText = messageText;
    }

    @Override
    public boolean shouldShowToast() {
        return showToast;
    }

    @Override
    public String message() {
        return messageText;
    }
}
