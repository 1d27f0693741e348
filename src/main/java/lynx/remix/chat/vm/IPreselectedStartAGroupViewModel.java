/*
 * Provides the users preselected when starting a group, plus a separate upgrade username string.
 */
package lynx.remix.chat.vm;

import java.util.ArrayList;

public interface IPreselectedStartAGroupViewModel {
    ArrayList<String> getPreselectedUsers();
    String getUpgradeUsername();
}
