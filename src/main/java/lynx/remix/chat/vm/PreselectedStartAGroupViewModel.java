/*
 * Holds a username and a list of preselected users for starting a group, as values that are set
 * once.
 */
package lynx.remix.chat.vm;

import java.util.ArrayList;

public class PreselectedStartAGroupViewModel implements IPreselectedStartAGroupViewModel {

    private final String upgradeUsername;
    private final ArrayList<String> preselectedUsers;

    public PreselectedStartAGroupViewModel(String upgradeUsername, ArrayList<String> preselectedUsers) {
        this.upgradeUsername = upgradeUsername;
        this.preselectedUsers = preselectedUsers;
    }

    @Override
    public ArrayList<String> getPreselectedUsers() {
        // Returns the same list reference the constructor received, so changes made through either
        // reference are visible through both.
        return preselectedUsers;
    }

    @Override
    public String getUpgradeUsername() {
        return upgradeUsername;
    }
}
