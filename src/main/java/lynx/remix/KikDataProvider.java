/*
 * A read-only content provider that answers search-suggestion queries with the user's contacts.
 * Each query parses the uri and selection into left-out usernames, search text and a source. The
 * source is either the recent one-to-one chats or the unblocked roster sorted by name. Rows then
 * pass through the left-out set, the prefix match and, for the people uri, a check that drops
 * groups. The profile and conversation services are injected lazily on the first query, and until
 * that works every query returns an empty cursor.
 */
package lynx.remix;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.KikContact;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;
import kik.core.util.KikGroupUtils;

import lynx.remix.chat.ICoreComponentProvider;

/**
 * Serves the user's contacts to the contact pickers as search-suggestion rows (name, username and
 * the contact's jid as the row's data id). Read-only.
 *
 * The uri is ROSTER_CONTACTS_URI (or ROSTER_PEOPLE_URI, groups left out), optionally followed by the usernames to leave out (each ended by
 * ';', given with the "filteredContacts"/"filteredRecentContacts" selections) and by the text to
 * search for. The selection "recentcontacts" (or "filteredRecentContacts") asks for the people of
 * the recent one-to-one chats, most recent first; otherwise the roster comes sorted by name.
 */
public class KikDataProvider extends ContentProvider {

    /**
     * Both uris are built from this authority; the first path segment tells them apart in query.
     */
    public static final String AUTHORITY = "lynx.remix.dataprovider";
    public static final Uri ROSTER_CONTACTS_URI = Uri.parse("content://" + AUTHORITY + "/rostercontacts");
    /** As ROSTER_CONTACTS_URI, people only (no groups): for the pickers of a group's members. */
    public static final Uri ROSTER_PEOPLE_URI = Uri.parse("content://" + AUTHORITY + "/rosterpeople");

    /**
     * filteredRecentContacts turns on both the left-out list and the recent source; the other two
     * each turn on one.
     */
    static final String SELECTION_RECENT = "recentcontacts";
    static final String SELECTION_FILTERED_RECENT = "filteredRecentContacts";
    static final String SELECTION_FILTERED = "filteredContacts";

    /**
     * Row values in query are written in this same order: row id, display name, username, jid.
     */
    static final String[] COLUMNS = {
            BaseColumns._ID,
            SearchManager.SUGGEST_COLUMN_TEXT_1,
            SearchManager.SUGGEST_COLUMN_TEXT_2,
            SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID
    };

    /**
     * Both fields stay null until inject succeeds, so they are read only after query has checked
     * it.
     */
    @Inject
    protected IProfile _profile;
    @Inject
    protected IConversation _conversation;

    private boolean injected;

    /**
     * Nothing is injected here; injection waits for the first query.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Synchronized so that concurrent queries inject only once. It stays false, and is tried again
     * next time, while the application context is not a core component provider.
     */
    private synchronized boolean inject() {
        if (!injected && getContext() != null && getContext().getApplicationContext() instanceof ICoreComponentProvider) {
            ((ICoreComponentProvider) getContext().getApplicationContext()).getCoreComponent().inject(this);
            injected = true;
        }
        return injected;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        if (!inject()) {
            return cursor;
        }
        // For any other selection, including null, both flags are false: the roster by name, with
        // no left-out list.
        boolean filtered = SELECTION_FILTERED.equals(selection) || SELECTION_FILTERED_RECENT.equals(selection);
        boolean recent = SELECTION_RECENT.equals(selection) || SELECTION_FILTERED_RECENT.equals(selection);

        // Segments after "rostercontacts": [left-out usernames;] [search text]
        List<String> segments = uri.getPathSegments();
        // For example, …/rostercontacts/alice;bob;/jo with filteredContacts gives rest
        // ["alice;bob;", "jo"], so alice and bob are left out and the search text is "jo".
        List<String> rest = segments.size() > 1 ? segments.subList(1, segments.size()) : Collections.<String>emptyList();
        Set<String> leftOut = new HashSet<>();
        String search = "";
        int next = 0;
        // The list is taken only when filtering is asked for and the segment ends in ';';
        // otherwise that first segment is read as search text.
        if (filtered && next < rest.size() && rest.get(next).endsWith(";")) {
            for (String name : rest.get(next).split(";")) {
                if (!name.isEmpty()) {
                    leftOut.add(name.toLowerCase(Locale.ROOT));
                }
            }
            next++;
        }
        // Only the segment after the list is searched for; any later segments are ignored.
        if (next < rest.size()) {
            search = rest.get(next).trim().toLowerCase(Locale.ROOT);
        }

        List<KikContact> contacts = recent ? recentContacts() : rosterByName();
        boolean people = !segments.isEmpty() && "rosterpeople".equals(segments.get(0));
        // Row ids count only the rows added, so they run 0 to n-1 without gaps after skipped
        // contacts.
        long id = 0;
        for (KikContact contact : contacts) {
            String username = contact.getUserName();
            // Left-out names were lowercased with the root locale, so matching ignores case.
            if (username != null && leftOut.contains(username.toLowerCase(Locale.ROOT))) {
                continue;
            }
            // Groups are dropped only for the people uri; the contacts uri keeps them.
            if (!matches(contact, search) || people && KikGroupUtils.isActuallyAGroup(contact)) {
                continue;
            }
            cursor.addRow(new Object[] { id++, contact.getDisplayName(), username, contact.getIdentifier() });
        }
        if (getContext() != null) {
            // Watchers of this uri are notified when the resolver is told it changed.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    private List<KikContact> rosterByName() {
        // Sorts a copy, so the profile's own list is left in its order; contacts with no names
        // sort as "" and come first.
        List<KikContact> roster = new ArrayList<>(_profile.getUnblockedRoster());
        Collections.sort(roster, (a, b) -> nameOf(a).compareToIgnoreCase(nameOf(b)));
        return roster;
    }

    private List<KikContact> recentContacts() {
        List<KikContact> recent = new ArrayList<>();
        // Keeps the conversation list's order and skips contacts that are missing, not in the
        // roster, blocked or already added (the check scans the list).
        for (ConversationInfoHolder info : _conversation.getNonBlockedNonAnonConversationList()) {
            KikContact contact = _profile.getContact(info.getIdentifier(), false);
            if (contact != null && contact.isInRoster() && !contact.isBlocked() && !recent.contains(contact)) {
                recent.add(contact);
            }
        }
        return recent;
    }

    /**
     * The display name falls back to the username, and then to "", so the sort never compares
     * null.
     */
    private static String nameOf(KikContact contact) {
        String name = contact.getDisplayName();
        if (name == null) {
            name = contact.getUserName();
        }
        return name == null ? "" : name;
    }

    /** Empty text matches all; else the username or any word of the name must start with it. */
    static boolean matches(KikContact contact, String search) {
        if (search.isEmpty()) {
            return true;
        }
        String username = contact.getUserName();
        if (username != null && username.toLowerCase(Locale.ROOT).startsWith(search)) {
            return true;
        }
        String name = contact.getDisplayName();
        if (name == null) {
            return false;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.startsWith(search)) {
            return true;
        }
        // Splitting on runs of whitespace gives one word per name part; names with no spaces were
        // already checked as a whole.
        for (String word : lower.split("\\s+")) {
            if (word.startsWith(search)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any uri.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // All writes throw, so callers of insert, delete and update get an exception rather than a
        // count of zero.
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
