/*
 * Supplies a group jid, a bot filter flag, a username list and a maximum pick count for a people
 * picker.
 */
package lynx.remix.chat.vm;

import java.util.ArrayList;

public interface IPeoplePickerViewModel {
    String getGroupJid();

    boolean getFilterBots();

    ArrayList<String> getUsernames();

    int getMaxMemberPicked();
}
