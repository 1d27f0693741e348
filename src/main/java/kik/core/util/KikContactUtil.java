/*
 * Static helpers that convert between contacts, JIDs and usernames, and that merge, filter and
 * classify contact lists. Filtering matches a search string against usernames, display name words
 * and tags, and blocked contacts are dropped using the profile. Several converters return Guava
 * transform views rather than copies.
 */
package kik.core.util;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;

public class KikContactUtil
{
    /**
     * Lists.transform returns a lazy view, so the profile lookup runs each time an element is
     * read.
     */
    public static List<String> jidsToUsernames(List<String> jids, final IProfile profile)
    {
        if (jids == null) return null;

        return Lists.transform(jids, jid -> profile.getContact(jid, true).getUserName());
    }

    /**
     * Keeps primaryList order and appends each non-null secondary contact not already present, as
     * judged by equals. A null list on either side gives null.
     */
    public static List<KikContact> combineAndDedupe(List<KikContact> primaryList, List<KikContact> secondaryList) {
        if (primaryList == null || secondaryList == null) return null;

        List<KikContact> resultList = new ArrayList<>(primaryList);

        for (KikContact kikContact : secondaryList)
        {
            if (kikContact != null && !resultList.contains(kikContact)) {
                resultList.add(kikContact);
            }
        }
        return resultList;
    }

    /**
     * A null argument gives null; an empty filter returns the input list itself, not a copy.
     */
    public static List<KikContact> filter(List<KikContact> contactList, String filterUsername) {
        if (contactList == null || filterUsername == null) return null;
        if (StringUtils.isNullOrEmpty(filterUsername)) return contactList;

        List<KikContact> resultList = new ArrayList<>();

        for (KikContact contact : contactList)
        {
            if (matchesFilter(filterUsername, contact)) {
                resultList.add(contact);
            }
        }

        return resultList;
    }

    /**
     * Case-insensitive. A match is a username prefix, a prefix of any whitespace-separated display
     * name word, or a whole tag. Example: "jo" matches display name "Mary Jones" through the word
     * "Jones".
     */
    private static boolean matchesFilter(String filterUsername, KikContact contact) {
        if (filterUsername == null || contact == null) return false;

        filterUsername = filterUsername.toLowerCase();
        if (contact.getUserName().toLowerCase().startsWith(filterUsername)) return true;

        String[] names = contact.getDisplayName().split("\\s");
        for (String name : names) {
            if (name.toLowerCase().startsWith(filterUsername)) return true;
        }

        if (contact.getTags() != null) {
            for (String tag : contact.getTags()) {
                if (tag.equalsIgnoreCase(filterUsername)) return true;
            }
        }

        return false;
    }

    public static List<KikContact> filterBlockedUsers(List<KikContact> contactList, IProfile profile)
    {
        // A null or empty list, or a null profile, gives an empty immutable list.
        if (ListUtils.isNullOrEmpty(contactList) || profile == null) return Collections.emptyList();

        List<KikContact> resultList = new ArrayList<>();
        for (KikContact contact : contactList)
        {
            if (!profile.isContactBlocked(contact.getIdentifier())) {
                resultList.add(contact);
            }
        }

        return resultList;
    }

    public static List<String> contactsToJids(List<KikContact> contactList) {
        if (contactList == null) return null;
        // Lazy view; the JID of each contact is read whenever an element is accessed.
        return Lists.transform(contactList, contact -> contact.getJid().getIdentifier());
    }

    public static List<String> jidsToString(List<Jid> jidList) {
        if (jidList == null) return null;

        return Lists.transform(jidList, Jid::getIdentifier);
    }

    public static Jid getMyJid(IStorage storage){
        return CredentialData.getPersistedCredentials(storage).getJid();
    }

    public static boolean isKikTeam(KikContact contact){
        return contact != null? isKikTeam(contact.getIdentifier()): false;
    }

    /**
     * A null JID is never treated as a team account.
     */
    public static boolean isKikTeam(String jid){
        return jid != null ? jid.startsWith("kikteam@"): false;
    }
}
