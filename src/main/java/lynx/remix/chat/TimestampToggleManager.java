/*
 * Process-wide singleton that remembers the last message timestamp toggler, so that opening one
 * message's timestamp closes the one shown before.
 */
package lynx.remix.chat;

import lynx.remix.chat.vm.messaging.AbstractMessageViewModel;

public class TimestampToggleManager {

    private TimestampToggleManager(){}

    private static TimestampToggleManager instance = new TimestampToggleManager();

    public void newTimestamp(AbstractMessageViewModel.TimeStampToggler toggler){
        toggler.toggle();
        // Leaves the previous toggler alone when it is the same one or already hidden, so a repeat
        // tap on one message flips it only once.
        if (timeStampToggler != null && timeStampToggler != toggler && timeStampToggler.isShowing()){
            timeStampToggler.toggle();
        }
        timeStampToggler = toggler;
    }

    private AbstractMessageViewModel.TimeStampToggler timeStampToggler;

    public static TimestampToggleManager getInstance(){
        return instance;
    }
}
