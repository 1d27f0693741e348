/*
 * Holds fixed people-picker settings that are passed to the constructor and returned unchanged by
 * the interface getters. None of the settings changes after construction. The profile field is
 * filled in later by dependency injection, not by the constructor.
 */
package lynx.remix.chat.vm;

import java.util.ArrayList;

import javax.inject.Inject;

import kik.core.interfaces.IProfile;

public class DummyPeoplePickerViewModel implements IPeoplePickerViewModel {
    /**
     * Assigned by DummyPeoplePickerViewModel_MembersInjector after the object is built, so it is
     * null until injection runs.
     */
    @Inject IProfile profile;
    private final int maxMemberPicked;
    private final String groupJid;
    private final ArrayList<String> usernames;
    private final boolean filterBots;

    public DummyPeoplePickerViewModel(final int maxMemberPicked, final ArrayList<String> usernames, final boolean filterBots, final String groupJid) {
        this.maxMemberPicked = maxMemberPicked;
        // The list reference is stored as given, so getUsernames hands back that same list object.
        this.usernames = usernames;
        this.filterBots = filterBots;
        this.groupJid = groupJid;
    }

    @Override
    public int getMaxMemberPicked() {
        return maxMemberPicked;
    }

    @Override
    public ArrayList<String> getUsernames() {
        return usernames;
    }

    @Override
    public boolean getFilterBots() {
        return filterBots;
    }

    @Override
    public String getGroupJid() {
        return groupJid;
    }
}
