/*
 * Lets the user pick contacts from a multiselect list and returns the picked jids and their
 * usernames. handleIntentBundle copies the caller's options into fields: excluded usernames, the
 * pick limit and the bot filters. okButtonShouldBeEnabled decides both whether the OK button is
 * enabled and whether okButtonClicked acts. okButtonClicked writes the result under two keys, and
 * the caller reads them back with the static transform methods.
 */
package lynx.remix.chat.fragment;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kik.core.datatypes.KikContact;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IUserProfile;
import lynx.remix.R;

/**
 * Picks people from the contacts (e.g. to add to a group). Users named in the bundle are left out
 * of the list; at most the bundle's max results may be picked. The result holds the picked jids
 * and their usernames.
 */
public class KikPickUsersFragment extends KikMultiselectContactsListFragment {

    /**
     * These keys are written by okButtonClicked and read by transformBundleToJidList and
     * transformBundleToUsernameList, so all three must agree on them.
     */
    static final String RESULT_PICKED_JIDS = "KikPickUsersFragment.pickedJids";
    static final String RESULT_PICKED_USERNAMES = "KikPickUsersFragment.pickedUsernames";

    /**
     * Typed access to the caller's options; each setter returns this so calls can be chained. When
     * a key is absent, filterUsers and groupJid read as null, max results as Integer.MAX_VALUE,
     * and both bot flags as true.
     */
    public static class FragmentBundle extends KikContactsListFragment.FragmentBundle {
        private static final String KEY_FILTER_USERS = "KikPickUsersFragment.filterUsers";
        private static final String KEY_MAX_RESULTS = "KikPickUsersFragment.maxResults";
        private static final String KEY_FILTER_BOTS = "KikPickUsersFragment.filterBots";
        private static final String KEY_GROUP_JID = "KikPickUsersFragment.groupJid";
        private static final String KEY_GROUP_APPROVED_BOTS = "KikPickUsersFragment.groupApprovedBots";

        public FragmentBundle setFilterUsers(ArrayList<String> usernames) {
            putStringArrayList(KEY_FILTER_USERS, usernames);
            return this;
        }

        public ArrayList<String> getFilterUsers() {
            return getStringArrayList(KEY_FILTER_USERS);
        }

        public FragmentBundle setMaxResults(int maxResults) {
            putInt(KEY_MAX_RESULTS, maxResults);
            return this;
        }

        public int getMaxResults() {
            // With no key the limit is Integer.MAX_VALUE, which in practice means any number may
            // be picked.
            return getInt(KEY_MAX_RESULTS, Integer.MAX_VALUE);
        }

        public FragmentBundle setFilterBots(boolean filterBots) {
            putBoolean(KEY_FILTER_BOTS, filterBots);
            return this;
        }

        public boolean getFilterBots() {
            return getBoolean(KEY_FILTER_BOTS, true);
        }

        public FragmentBundle setGroupJid(String groupJid) {
            putString(KEY_GROUP_JID, groupJid);
            return this;
        }

        public String getGroupJid() {
            return getString(KEY_GROUP_JID);
        }

        public FragmentBundle setGroupApprovedBots(boolean groupApprovedBots) {
            putBoolean(KEY_GROUP_APPROVED_BOTS, groupApprovedBots);
            return this;
        }

        public boolean getGroupApprovedBots() {
            return getBoolean(KEY_GROUP_APPROVED_BOTS, true);
        }
    }

    // injected (KikPickUsersFragment_MembersInjector)
    @Inject protected IUserProfile _userProfile;

    /**
     * Stays uncapped until handleIntentBundle replaces it with the bundle's value.
     */
    protected int _maxResults = Integer.MAX_VALUE;
    protected final FragmentBundle _pickBundle = new FragmentBundle();

    /** The picked jids of a result, those whose contact is known. */
    public static List<String> transformBundleToJidList(Bundle result, IProfile profile) {
        List<String> jids = new ArrayList<>();
        // A null result or a missing key yields an empty list rather than null.
        ArrayList<String> picked = result == null ? null : result.getStringArrayList(RESULT_PICKED_JIDS);
        if (picked == null) {
            return jids;
        }
        for (String jid : picked) {
            // Jids the profile returns no contact for are dropped, and order is kept; for example,
            // three picked jids with one unknown give a list of two.
            if (profile.getContact(jid, false) != null) {
                jids.add(jid);
            }
        }
        return jids;
    }

    /** The picked usernames of a result. */
    public static List<String> transformBundleToUsernameList(Bundle result) {
        ArrayList<String> picked = result == null ? null : result.getStringArrayList(RESULT_PICKED_USERNAMES);
        // A null result or a missing key gives a new empty list.
        return picked == null ? new ArrayList<>() : picked;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().inject(this);
    }

    @Override
    protected void handleIntentBundle(Bundle bundle) {
        // The bundle has to be set first, because every getter below reads from it.
        _pickBundle.setBundle(bundle);
        ArrayList<String> filterUsers = _pickBundle.getFilterUsers();
        // A null list leaves any existing user filter as it was.
        if (filterUsers != null) {
            setFilteredUsers(filterUsers);
        }
        _maxResults = _pickBundle.getMaxResults();
        _filterBots = _pickBundle.getFilterBots();
        _filterGroupApprovedBots = _pickBundle.getGroupApprovedBots();
        // The limit may have just changed, so the button state is recomputed.
        setOkButtonEnabled(okButtonShouldBeEnabled());
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_add_people);
    }

    /** Enabled once something is picked and no more than the max results are. */
    @Override
    protected boolean okButtonShouldBeEnabled() {
        int picked = getSelectedJids().size();
        // For example, with a limit of 3, picking 0 or 4 disables the button and picking 1 to 3
        // enables it.
        return picked > 0 && picked <= _maxResults;
    }

    @Override
    protected void okButtonClicked() {
        // Repeats the button's check, so a click that comes while the state is out of date does
        // nothing.
        if (!okButtonShouldBeEnabled()) {
            return;
        }
        ArrayList<String> jids = new ArrayList<>();
        ArrayList<String> usernames = new ArrayList<>();
        for (String jid : getSelectedJids()) {
            jids.add(jid);
            KikContact contact = _profile.getContact(jid, false);
            // A contact that is unknown or has no username adds no entry, so the username list can
            // be shorter than the jid list and need not line up with it index by index.
            if (contact != null && contact.getUserName() != null) {
                usernames.add(contact.getUserName());
            }
        }
        Bundle result = new Bundle();
        result.putStringArrayList(RESULT_PICKED_JIDS, jids);
        result.putStringArrayList(RESULT_PICKED_USERNAMES, usernames);
        setResultData(result);
        setHasResult(true);
        finish();
    }

    /** The list leaves out the users the bundle names (e.g. the group's members). */
    @Override
    protected boolean filtered() {
        // True as soon as at least one username is excluded from the list.
        return !_filteredUsernames.isEmpty();
    }

    @Override
    protected String getEmptyTextWithFilter() {
        return getString(R.string.no_contacts_match_x, _currentFilter);
    }

    @Override
    protected boolean showRecent() {
        return true;
    }

    @Override
    protected boolean isSearchEnabled() {
        return true;
    }

    /** Bots can be picked unless the caller filters them out. */
    @Override
    protected boolean allowBotSearchSection() {
        // The bot section appears only when bots are not filtered, and filtering is on unless the
        // bundle turns it off.
        return !shouldFilterBots();
    }
}
