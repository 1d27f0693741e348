/*
 * Keeps up to four suggested chat jids in numbered storage slots and publishes them through a
 * BehaviorSubject, which is seeded from those slots at construction. Fresh candidates come from a
 * clientStorage query that uses a 30-day decay period and the isEligibleSuggestion filter. That
 * filter rejects ignored jids, missing, blocked or non-roster contacts, and groups that are empty
 * or that the user was removed from. refreshSuggestedChats merges saved and fresh ids,
 * removeSuggestedChat swaps one out in place, and a contact-update listener drops chats that stop
 * qualifying until tearDown detaches it.
 */
package lynx.remix.chat;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.fenterex.events.EventHub;
import com.fenterex.events.EventListener;
import com.fenterex.storage.IClientStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.util.StringUtils;

import rx.Observable;
import rx.subjects.BehaviorSubject;

@Singleton
public class SuggestedChatsManager {

    /**
     * This is the number of storage slots. saveSuggestedChats writes slots 0 to 3, loadSavedChats
     * reads exactly those, and the same value caps the candidate query.
     */
    public static final int MAXIMUM_SUGGESTED_CHATS = 4;
    protected static final String KEY_CHAT_JID_STORAGE = "lynx.remix.chat.SuggestedChatsManager.chat_jid_%d";
    protected static final String KEY_IGNORED_JIDS = "lynx.remix.chat.SuggestedChatsManager.ignored_chat_jids";

    /**
     * Thirty days in milliseconds: 1000 * 60 * 60 * 24 * 30 = 2,592,000,000. This exceeds
     * Integer.MAX_VALUE, hence the long literal 1000L.
     */
    protected static final long SUGGESTED_CHAT_DECAY_PERIOD_MS = 1000L * 60 * 60 * 24 * 30;

    private final EventHub eventHub = new EventHub();

    private final IStorage storage;
    private final IClientStorage clientStorage;
    private final IProfile profile;
    private final IAbManager abManager;

    private final BehaviorSubject<List<String>> suggestedChatsSubject = BehaviorSubject.create(Lists.newArrayList());

    /**
     * Null until first needed by isEligibleSuggestion or saveIgnoredJid. Each save replaces it
     * with a new immutable copy and never modifies it in place.
     */
    private Set<String> ignoredJids;

    private final EventListener<String> contactUpdateListener = (sender, args) -> {
        // Drop the chat from the suggestions once it is no longer eligible.
        if (suggestedChatsSubject.getValue().contains(args) && !isEligibleSuggestion(args)) {
            removeSuggestedChat(args);
        }
    };

    @Inject
    public SuggestedChatsManager(IClientStorage clientStorage,
                                 IStorage storage,
                                 IProfile profile,
                                 IAbManager abManager) {
        this.storage = storage;
        this.clientStorage = clientStorage;
        this.profile = profile;
        this.abManager = abManager;
        // Replaces the empty initial list with the persisted slots before the listener is
        // attached, so the first value subscribers see is the saved list.
        suggestedChatsSubject.onNext(this.loadSavedChats());
        eventHub.attach(profile.contactUpdated(), contactUpdateListener);
    }

    public void tearDown(){
        eventHub.detachAll();
    }

    public Observable<List<String>> suggestedChatIds() {
        return suggestedChatsSubject;
    }

    /**
     * The jid is recorded before the removal, so the replacement picked in removeSuggestedChat is
     * already filtered against the updated ignore set.
     */
    public void ignoreSuggestedChat(String jid) {
        saveIgnoredJid(jid);
        removeSuggestedChat(jid);
    }

    /**
     * Works from storage rather than the subject, and a jid absent from the saved slots is a
     * no-op. Otherwise the first candidate not already saved takes the jid's slot, and the other
     * slots keep their places. Example: with saved [A, B, C] and candidates [D, B, E], removing B
     * gives [A, D, C]. With no usable candidate, the list shrinks to [A, C].
     */
    public void removeSuggestedChat(String jid) {
        final List<String> savedChatIds = loadSavedChats();
        if (!savedChatIds.contains(jid)) {
            return;
        }
        final List<String> currentSuggestedChats = loadCurrentSuggestedChats();
        final List<String> newSavedChatIds = new ArrayList<>();
        for (final String savedId : savedChatIds) {
            if (savedId.equals(jid)) {
                for (String currentId : currentSuggestedChats) {
                    // Skipping every saved id, including the one being removed, keeps the removed
                    // jid from coming straight back.
                    if (newSavedChatIds.contains(currentId) || savedChatIds.contains(currentId))
                        continue;
                    newSavedChatIds.add(currentId);
                    break;
                }
            } else {
                newSavedChatIds.add(savedId);
            }
        }
        saveSuggestedChats(newSavedChatIds);
        suggestedChatsSubject.onNext(newSavedChatIds);
    }

    /**
     * Saved ids still among the candidates keep their relative order. Each saved id that dropped
     * out makes the inner loop append every candidate that is neither saved nor already added;
     * that loop has no break. A final pass tops the list up to four from the candidates. Example:
     * with saved [A, B] and candidates [B, C, D], A brings in C and D and B is kept, giving [C, D,
     * B].
     */
    public void refreshSuggestedChats() {
        final List<String> savedChatIds = loadSavedChats();
        final List<String> currentSuggestedChats = loadCurrentSuggestedChats();
        final List<String> newSavedChatIds = new ArrayList<>();
        for (String savedId : savedChatIds) {
            if (currentSuggestedChats.contains(savedId))
                newSavedChatIds.add(savedId);
            else {
                for (String currentId : currentSuggestedChats) {
                    if (newSavedChatIds.contains(currentId) || savedChatIds.contains(currentId))
                        continue;
                    newSavedChatIds.add(currentId);
                }
            }
        }
        if (newSavedChatIds.size() < MAXIMUM_SUGGESTED_CHATS) {
            for (int i = 0; i < currentSuggestedChats.size() && newSavedChatIds.size() < MAXIMUM_SUGGESTED_CHATS; i++) {
                String currentId = currentSuggestedChats.get(i);
                if (newSavedChatIds.contains(currentId))
                    continue;
                newSavedChatIds.add(currentId);
            }
        }
        saveSuggestedChats(newSavedChatIds);
        suggestedChatsSubject.onNext(newSavedChatIds);
    }

    private List<String> loadCurrentSuggestedChats() {
        return clientStorage.queryForCurrentSuggestedChats(SUGGESTED_CHAT_DECAY_PERIOD_MS, MAXIMUM_SUGGESTED_CHATS, this::isEligibleSuggestion);
    }

    private boolean isEligibleSuggestion(String jid) {
        if (ignoredJids == null) {
            loadIgnoredJids();
        }
        // Make sure JID is not ignored.
        if (ignoredJids.contains(jid)) {
            return false;
        }
        final KikContact contact = profile.getContact(jid, false);

        // Make sure contact data entry exists.
        if (contact == null) {
            return false;
        }
        // Make sure contact isn't blocked
        if (contact.isBlocked()) {
            return false;
        }
        if (!contact.isInRosterLocally())
            return false;

        if (contact.isGroup()) {
            final KikGroup group = (KikGroup) contact;
            // Exclude the group if it is empty (member count with self == 1).
            if (group.getMemberCountWithSelf() == 1)
                return false;
            //Exclude the group if the user isn't in it
            if (group.isCurrentUserRemoved())
                return false;
        }
        return true;
    }

    /**
     * Ids go into consecutive slots from 0, and each remaining slot up to 3 is set to null, so a
     * shorter list leaves no old ids behind. For example, two ids fill slots 0 and 1 and clear
     * slots 2 and 3.
     */
    private void saveSuggestedChats(List<String> chatIds) {
        int i = 0;
        for (String id : chatIds) {
            storage.putString(String.format(Locale.US, KEY_CHAT_JID_STORAGE, i), id);
            i++;
        }
        while (i < MAXIMUM_SUGGESTED_CHATS) {
            storage.putString(String.format(Locale.US, KEY_CHAT_JID_STORAGE, i), null);
            i++;
        }
    }

    private List<String> loadSavedChats() {
        final List<String> savedChatIds = new ArrayList<>();
        int i = 0;
        do {
            final String id = storage.getString(String.format(Locale.US, KEY_CHAT_JID_STORAGE, i));
            if (!StringUtils.isNullOrEmpty(id))
                savedChatIds.add(id);
            i++;
        } while (i < MAXIMUM_SUGGESTED_CHATS);
        return ImmutableList.copyOf(savedChatIds);
    }

    private void loadIgnoredJids() {
        final Set<String> set = storage.getStringSet(KEY_IGNORED_JIDS);
        if (set == null) {
            ignoredJids = ImmutableSet.of();
        } else {
            ignoredJids = ImmutableSet.copyOf(set);
        }
    }

    private void saveIgnoredJid(String jid) {
        if (ignoredJids == null) {
            loadIgnoredJids();
        }
        // The set is copied into a mutable HashSet because ignoredJids is immutable. Adding a jid
        // that is already present still rewrites storage.
        final Set<String> newIgnoredJids = Sets.newHashSet(ignoredJids);
        newIgnoredJids.add(jid);
        storage.putStringSet(KEY_IGNORED_JIDS, newIgnoredJids);
        ignoredJids = ImmutableSet.copyOf(newIgnoredJids);
    }

}
