/*
 * Contract for asking the user to pick contacts for a friend-picker suggested response, delivering
 * the chosen Jids through a promise.
 */
package lynx.remix.chat;

import com.fenterex.events.Promise;
import com.fenterex.messagepath.model.Keyboards;

import java.util.List;

import kik.core.datatypes.Jid;

public interface FriendPicker {
    Promise<List<Jid>> getContactsFromUserForSR(Keyboards.FriendPickerSuggestedResponse sr);
}
