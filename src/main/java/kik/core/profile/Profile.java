/*
 * Keeps the user's contacts in a table keyed by identifier. The table is loaded from storage on
 * first use, dropped on sign-out so the next use reloads it, and guarded by one lock object. Data
 * from the server enters through takeUser, which builds a fresh user from the answer and the held
 * contact's local state and copies it into the held instance, so existing references see the
 * change. Roster changes all follow one order: set the local flag, save, fire an event, send the
 * stanza, and on failure run an undo that restores the previous flag. setup wires the refetch on
 * reconnect, the sign-out clearing and the picture events; teardown detaches them.
 */
package kik.core.profile;

import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.Event;
import com.fenterex.events.EventHub;
import com.fenterex.events.EventListener;
import com.fenterex.events.Fireable;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kik.core.CredentialData;
import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.datatypes.KikUser;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.net.outgoing.GetContactInfoRequest;
import kik.core.net.outgoing.RosterChangeRequest;
import kik.core.net.outgoing.RosterFetchRequest;
import kik.core.observable.KikObservable;
import kik.core.util.KikGroupUtils;
import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

/**
 * The user's contacts: the roster and the blocked users as the server holds them, the groups and the users met in
 * conversations, kept in memory over the storage. Adding, removing, blocking and unblocking change the local state
 * at once and the server's through the chat connection; a refusal puts the local state back.
 */
public class Profile implements IProfile {

    private final IStorage storage;
    private final ICommunication communication;
    private final EventHub eventHub = new EventHub();
    /**
     * Guards the contacts table and the contact edits made under it; storage writes and event
     * firing happen after it is released.
     */
    private final Object lock = new Object();
    /**
     * Null before the first contacts() call and again after sign-out; it is read only through
     * contacts(), so it reloads itself when needed.
     */
    private Hashtable<String, KikContact> contacts;
    /**
     * Lookups still in flight, keyed by jid; guarded by its own monitor rather than by lock.
     */
    private final Map<String, Promise<KikContact>> pendingInfo = new HashMap<>();

    private final Fireable<Object> exception = new Fireable<>(this);
    private final Fireable<String> contactUpdated = new Fireable<>(this);
    private final Fireable<String> contactSucceedAdd = new Fireable<>(this);
    private final Fireable<String> contactFailAdd = new Fireable<>(this);
    private final Fireable<String> contactAttemptAdd = new Fireable<>(this);
    private final Fireable<String> contactBlockStateChanged = new Fireable<>(this);
    private final Fireable<Void> rosterFetchCompleted = new Fireable<>(this);
    private final Fireable<Object> rosterUpdated = new Fireable<>(this);
    private final Fireable<List<String>> contactDeleted = new Fireable<>(this);
    private final Fireable<List<BareJid>> profilePicsUpdated = new Fireable<>(this);
    private final Fireable<KikContact> picMarkedDirty = new Fireable<>(this);
    private final Fireable<List<KikGroup>> groupUpdated = new Fireable<>(this);
    /**
     * Carries the same identifiers as contactUpdated, for Rx subscribers.
     */
    private final PublishSubject<String> contactUpdatedSubject = PublishSubject.create();
    /**
     * Replaced on each setup and cleared by teardown.
     */
    private Subscription signOutSubscription;

    public Profile(IStorage storage, ICommunication communication) {
        this.storage = storage;
        this.communication = communication;
    }

    /**
     * Loads lazily under the lock and returns the live table, so code that walks it does so while
     * holding lock.
     */
    private Hashtable<String, KikContact> contacts() {
        synchronized (lock) {
            if (contacts == null) {
                contacts = storage.getAllKikContacts();
            }
            return contacts;
        }
    }

    @Override
    public void setup() {
        // Loads the stored contacts before any listener below can fire.
        contacts();
        // a signed-out user's contacts and groups go from memory with the stored ones
        if (signOutSubscription != null) {
            // A repeated setup replaces the old sign-out subscription instead of stacking a second
            // one.
            signOutSubscription.unsubscribe();
        }
        // Only false auth states pass the filter; each one nulls the table, so the next contacts()
        // call reads storage again.
        signOutSubscription = CredentialData.authStatus(storage).filter(authed -> !authed).subscribe(signedOut -> {
            synchronized (lock) {
                contacts = null;
            }
        });
        // Each connect refetches the roster, but only once authenticated; a connect before auth
        // does nothing here.
        eventHub.attach(communication.eventConnected(), (EventListener<Boolean>) (sender, connected) -> {
            if (Boolean.TRUE.equals(connected) && communication.isAuth()) {
                sendUpdateRequests();
            }
        });
        // A stored picture change fires both picture events, the list event carrying just this
        // contact's bare jid.
        eventHub.attach(storage.profilePicUpdated(), (EventListener<KikContact>) (sender, contact) -> {
            picMarkedDirty.fire(contact);
            profilePicsUpdated.fire(Collections.singletonList(contact.getBareJid()));
        });
    }

    @Override
    public void teardown() {
        // This also detaches the message listeners added by setMessageReceivedEvent, since they
        // are attached to the same hub.
        eventHub.detachAll();
        if (signOutSubscription != null) {
            signOutSubscription.unsubscribe();
            signOutSubscription = null;
        }
    }

    // region contacts in memory and storage

    private void contactChanged(KikContact contact, boolean fromServer) {
        contactUpdated.fire(contact.getIdentifier());
        contactUpdatedSubject.onNext(contact.getIdentifier());
        // Only groups that come from the server reach the group listeners; a local update of a
        // group fires just the contact events.
        if (fromServer && contact instanceof KikGroup) {
            groupUpdated.fire(Collections.singletonList((KikGroup) contact));
        }
    }

    /**
     * Takes the contact's information into the one held (or holds it). A contact from the server (not local) brings
     * its roster state with it; a local one keeps the roster state held. With save, the storage keeps it.
     */
    @Override
    public boolean addUpdateContact(KikContact contact, boolean isLocalContact, boolean save) {
        // A null contact returns false without saving or firing anything.
        if (contact == null) {
            return false;
        }
        KikContact held;
        synchronized (lock) {
            held = contacts().get(contact.getIdentifier());
            // For an unknown identifier, the given object itself becomes the held instance.
            if (held == null) {
                contacts().put(contact.getIdentifier(), contact);
                held = contact;
            }
            else if (held != contact) {
                // Both flags are read before copyInfo, so that a local contact can restore them
                // after the copy. For example, a local copy with roster false cannot take a held
                // contact out of the roster.
                boolean inRoster = held.isInRosterLocally();
                boolean blocked = held.isBlockedLocally();
                held.copyInfo(contact);
                if (isLocalContact) {
                    held.setInRosterLocally(inRoster);
                    held.setIsBlockedLocally(blocked);
                }
            }
        }
        // The storage write happens outside the lock.
        if (save) {
            storage.addKikContact(held);
        }
        contactChanged(held, !isLocalContact);
        return true;
    }

    @Override
    public void addUpdateContact(KikContact contact) {
        // This one-argument form treats the contact as coming from the server and saves it, so a
        // group also fires groupUpdated.
        addUpdateContact(contact, false, true);
    }

    /**
     * Writes the contact and fires contactUpdated and the subject, never groupUpdated.
     */
    private void save(KikContact contact) {
        storage.addKikContact(contact);
        contactChanged(contact, false);
    }

    @Override
    public List<KikContact> getRoster() {
        // Copies the matches into a new list under the lock, so the caller owns the result and can
        // walk it without locking.
        List<KikContact> roster = new ArrayList<>();
        synchronized (lock) {
            for (KikContact contact : contacts().values()) {
                if (contact.isInRoster()) {
                    roster.add(contact);
                }
            }
        }
        return roster;
    }

    @Override
    public List<KikContact> getUnblockedRoster() {
        // Filters getRoster's copy, so it returns another fresh list.
        List<KikContact> roster = getRoster();
        List<KikContact> unblocked = new ArrayList<>();
        for (KikContact contact : roster) {
            if (!contact.isBlocked()) {
                unblocked.add(contact);
            }
        }
        return unblocked;
    }

    @Override
    public List<KikContact> getBlockList() {
        List<KikContact> blocked = new ArrayList<>();
        synchronized (lock) {
            for (KikContact contact : contacts().values()) {
                if (contact.isBlocked()) {
                    blocked.add(contact);
                }
            }
        }
        return blocked;
    }

    /** The contact of the jid; with createIfNotFound, a stub is held (and kept) for one not known yet. */
    @Override
    public KikContact getContact(String jid, boolean createIfNotFound) {
        // A null or unparsable jid, or one without a node or domain, returns null even when
        // createIfNotFound is set.
        if (jid == null) {
            return null;
        }
        Jid parsed = Jid.fromString(jid);
        if (parsed == null || parsed.getNode() == null || parsed.getDomain() == null) {
            return null;
        }
        // The parsed identifier is the table key, not the string that was passed in.
        String identifier = parsed.getIdentifier();
        KikContact contact;
        synchronized (lock) {
            contact = contacts().get(identifier);
            // A miss without createIfNotFound returns null and holds nothing.
            if (contact != null || !createIfNotFound) {
                return contact;
            }
            // The stub's kind follows the jid's form: a group jid gives a group stub, and anything
            // else gives a user stub.
            contact = KikGroupUtils.isGroupJid(parsed) ? KikGroup.createGroupStub(identifier) : KikUser.createStub(identifier);
            contacts().put(identifier, contact);
        }
        // The new stub is stored directly, so no update event fires for it, unlike save().
        storage.addKikContact(contact);
        return contact;
    }

    @Override
    public KikContact getContactByUsername(String username) {
        if (username == null) {
            return null;
        }
        synchronized (lock) {
            // A linear, case-insensitive scan; if several contacts share a username, the first one
            // in table order wins.
            for (KikContact contact : contacts().values()) {
                if (username.equalsIgnoreCase(contact.getUserName())) {
                    return contact;
                }
            }
        }
        return null;
    }

    @Override
    public Set<KikContact> getContacts(Set<String> jids, boolean createIfMissing) {
        Set<KikContact> found = new HashSet<>();
        // Jids that cannot be resolved are left out, so the set may be smaller than the input.
        for (String jid : jids) {
            KikContact contact = getContact(jid, createIfMissing);
            if (contact != null) {
                found.add(contact);
            }
        }
        return found;
    }

    @Override
    public Set<User> getUsers(Set<BareJid> jids) {
        Set<User> users = new HashSet<>();
        for (BareJid jid : jids) {
            // Never creates contacts, and keeps only those that are User instances.
            KikContact contact = getContact(jid.toString(), false);
            if (contact instanceof User) {
                users.add((User) contact);
            }
        }
        return users;
    }

    @Override
    public KikContact getAuthorizingContact(Message m, boolean showAddDialog) {
        // The authorizing user is always held, as a stub if it is not known yet.
        return getContact(m.getAuthorizingUserIdentifier(), true);
    }

    @Override
    public boolean isContactInRoster(String jidStr) {
        KikContact contact = getContact(jidStr, false);
        return contact != null && contact.isInRoster();
    }

    @Override
    public boolean isContactBlocked(String jidStr) {
        KikContact contact = getContact(jidStr, false);
        return contact != null && contact.isBlocked();
    }

    @Override
    public boolean isContactGroup(String jidStr) {
        KikContact contact = getContact(jidStr, false);
        if (contact != null) {
            return contact.isGroup();
        }
        // An unknown contact is judged from the jid's form alone.
        Jid jid = jidStr == null ? null : Jid.fromString(jidStr);
        return jid != null && KikGroupUtils.isGroupJid(jid);
    }

    @Override
    public int getNonGroupRosterCount() {
        int count = 0;
        for (KikContact contact : getRoster()) {
            if (!contact.isGroup()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public KikContact updateContact(String jidStr, ContactUpdateMethod updateMethod) {
        // Only known contacts are updated; an unknown jid returns null and creates nothing.
        KikContact contact = getContact(jidStr, false);
        if (contact == null) {
            return null;
        }
        synchronized (lock) {
            // Runs under the lock so the edit does not interleave with takeUser's copy; save and
            // its events follow after the lock is released.
            updateMethod.updateContact(contact);
        }
        save(contact);
        return contact;
    }

    // endregion

    // region the server's answers

    private static String displayName(String first, String last) {
        // Joins the non-empty parts with one space. Examples: "Ann" and null give "Ann"; "Ann" and
        // "Lee" give "Ann Lee"; two empty strings give null.
        StringBuilder name = new StringBuilder();
        if (first != null && !first.isEmpty()) {
            name.append(first);
        }
        if (last != null && !last.isEmpty()) {
            if (name.length() > 0) {
                name.append(' ');
            }
            name.append(last);
        }
        return name.length() == 0 ? null : name.toString();
    }

    /** Takes what the server says of a user into the contact held for it, and keeps it. */
    private KikContact takeUser(String jid, String username, String first, String last, Boolean blocked, Boolean inRoster,
            boolean bot, String photoUrl, String photoTimestamp) {
        Jid parsed = Jid.fromString(jid);
        // Server data about an unknown user creates a stub for it first, so the answer always
        // lands on a held contact.
        KikContact held = getContact(jid, true);
        synchronized (lock) {
            // Starts from the server's names and username plus the held remote roster flag.
            KikUser fresh = new KikUser(parsed, displayName(first, last), username, held.isInRosterRemotely());
            // A null picture or timestamp from the server keeps the held value, so a missing
            // attribute never erases a picture.
            fresh.setPhotoUrl(photoUrl != null ? photoUrl : held.photoUrl());
            fresh.setphotoTimeStamp(photoTimestamp != null ? photoTimestamp : held.photoTimeStamp());
            // The bot flag can only turn on: once a contact is marked bot, a later false answer
            // leaves it set.
            fresh.setIsBot(bot || held.isBot());
            // Key, ignore and conversation-list state exist only locally, so they are carried over
            // from the held contact.
            fresh.setMessagePublicKey(held.getMessagePublicKey());
            fresh.setIsPublicKeyResolved(held.isPublicKeyResolved());
            fresh.setIgnored(held.isIgnored());
            fresh.setAppearInConvosList(held.getAppearInConvosList());
            // Roster and block flags come from the held contact, and the lines below override them
            // only where the server gave a value. A by-username lookup passes null for inRoster,
            // so the roster state stays as held, while an add passes TRUE, which sets both the
            // remote and local flags.
            fresh.copyRosterInfo(held);
            if (inRoster != null) {
                fresh.setInRosterRemotely(inRoster);
                fresh.setInRosterLocally(inRoster);
            }
            if (blocked != null) {
                fresh.setIsBlockedRemotely(blocked);
                fresh.setIsBlockedLocally(blocked);
            }
            // The result is copied into the held instance rather than replacing it, so every
            // existing reference sees the new data.
            held.copyInfo(fresh);
        }
        // Saved and announced after the lock is released.
        save(held);
        return held;
    }

    private KikContact takeItem(RosterFetchRequest.RosterItem item) {
        // Roster items pass bot as false, but a held bot flag survives through the OR in takeUser.
        return takeUser(item.jid, item.username, item.firstName, item.lastName, item.blocked, item.inRoster, false, item.photoUrl, item.photoTimestamp);
    }

    private Promise<KikContact> contactInfo(GetContactInfoRequest request, Boolean inRoster) {
        Promise<GetContactInfoRequest> sent = Promises.cast(communication.sendStanza(request), GetContactInfoRequest.class);
        // inRoster is passed straight to takeUser; null leaves the roster state as held.
        return Promises.apply(sent, answer -> takeUser(answer.getJid(), answer.getUsername(), answer.getFirstName(),
                answer.getLastName(), answer.isBlocked(), inRoster, answer.isBot(), answer.getPhotoUrl(), answer.getPhotoTimestamp()));
    }

    @Override
    public Promise<KikContact> getContactInfoByUsername(String username) {
        // Lookups by username never change the roster state.
        return contactInfo(GetContactInfoRequest.forUsername(null, username, false), null);
    }

    @Override
    public Promise<KikContact> getContactInfoFromRequest(GetContactInfoRequest request) {
        return contactInfo(request, null);
    }

    /** Asks the server about the user once; the same promise answers whoever asks while it is out. */
    @Override
    public Promise<KikContact> queueUserInfoRequest(String jid) {
        synchronized (pendingInfo) {
            Promise<KikContact> pending = pendingInfo.get(jid);
            if (pending != null) {
                return pending;
            }
            Promise<KikContact> promise = contactInfo(GetContactInfoRequest.forJid(null, jid, false), null);
            // A promise that has already settled is not stored. A pending one is removed by its
            // done listener, so the first request after it settles goes to the server again.
            if (!promise.isDone()) {
                pendingInfo.put(jid, promise);
                promise.add(new PromiseListener<KikContact>() {
                    @Override
                    public void done() {
                        synchronized (pendingInfo) {
                            pendingInfo.remove(jid);
                        }
                    }
                });
            }
            return promise;
        }
    }

    @Override
    public Set<Promise<KikContact>> queueUserInfoRequests(Set<String> jids) {
        Set<Promise<KikContact>> promises = new HashSet<>();
        for (String jid : jids) {
            // Each jid goes through the dedupe above; jids already in flight return their existing
            // promise.
            promises.add(queueUserInfoRequest(jid));
        }
        return promises;
    }

    @Override
    public void sendUpdateRequests() {
        // Fetches everything, including the blocked users.
        sendUpdateRequests(true, true);
    }

    /**
     * Fetches the roster (with the blocked users) and makes the held contacts agree with it: a user the server no
     * longer lists leaves the roster and the block list. The user's groups, as the roster lists them, go to the group
     * listeners.
     */
    @Override
    public void sendUpdateRequests(boolean requestGroupInfo, boolean requestBlocked) {
        Promise<RosterFetchRequest> sent = Promises.cast(communication.sendStanza(new RosterFetchRequest(null)),
                RosterFetchRequest.class);
        sent.add(new PromiseListener<RosterFetchRequest>() {
            @Override
            public void succeeded(RosterFetchRequest request) {
                Set<String> listed = new HashSet<>();
                for (RosterFetchRequest.RosterItem item : request.getItems()) {
                    // Without requestBlocked, users who are only blocked are skipped, so they
                    // never count as listed.
                    if (requestBlocked || item.inRoster) {
                        // takeItem saves each listed user and fires its update events while the
                        // loop runs.
                        listed.add(takeItem(item).getIdentifier());
                    }
                }
                List<KikContact> dropped = new ArrayList<>();
                synchronized (lock) {
                    for (KikContact contact : contacts().values()) {
                        // Groups are never cleared by this pass, whether the answer lists them or
                        // not.
                        if (contact.isGroup() || listed.contains(contact.getIdentifier())) {
                            continue;
                        }
                        // Block state is only touched when blocked users were fetched. For
                        // example, a user who is blocked but not in the roster, fetched with
                        // requestBlocked false, gives false or false, so it is left alone.
                        boolean changed = contact.isInRosterRemotely() || (requestBlocked && contact.isBlockedRemotely());
                        if (changed) {
                            contact.setInRosterRemotely(false);
                            contact.setInRosterLocally(false);
                            if (requestBlocked) {
                                contact.setIsBlockedRemotely(false);
                                contact.setIsBlockedLocally(false);
                            }
                            dropped.add(contact);
                        }
                    }
                }
                // Saving happens after the lock is released, so the storage writes and events run
                // outside it.
                for (KikContact contact : dropped) {
                    save(contact);
                }
                // Groups go out as a single list, then rosterUpdated, then rosterFetchCompleted,
                // in that order.
                groupUpdated.fire(request.getGroups());
                rosterUpdated.fire(null);
                rosterFetchCompleted.fire(null);
            }

            @Override
            public void failed(Throwable e) {
                // A failed fetch changes no held contact; only the exception event fires.
                exception.fire(e);
            }
        });
    }

    /** Asks the server about each correspondent that the user does not know yet. */
    @Override
    public void setMessageReceivedEvent(Event<Message> event) {
        // Each call attaches another listener to the hub, and teardown removes them all.
        eventHub.attach(event, (EventListener<Message>) (sender, message) -> {
            // A new correspondent is held as a stub at once.
            KikContact contact = getContact(message.getCorrespondentId(), true);
            // Only user stubs are looked up, and repeated messages from one sender share a single
            // pending lookup.
            if (contact != null && contact.isStub() && !contact.isGroup()) {
                queueUserInfoRequest(contact.getIdentifier());
            }
        });
    }

    // endregion

    // region roster changes

    @Override
    public Promise<KikContact> requestAddContact(Jid jid) {
        return requestAddContact(jid, null);
    }

    /** Puts the user into the roster at once and on the server; a refusal takes it out again. */
    @Override
    public Promise<KikContact> requestAddContact(Jid jid, HashMap<String, String> jsonData) {
        String identifier = jid.getIdentifier();
        KikContact contact = getContact(identifier, true);
        // The previous local flag is kept for the undo below.
        boolean wasInRoster = contact.isInRosterLocally();
        contact.setInRosterLocally(true);
        // The attempt count rises with each try and goes back to 0 only on success.
        contact.setRosterOperationAttempts(contact.getRosterOperationAttempts() + 1);
        save(contact);
        contactAttemptAdd.fire(identifier);
        // Passing TRUE makes takeUser set both roster flags, remote and local, to true.
        Promise<KikContact> added = contactInfo(GetContactInfoRequest.forJid(null, identifier, true), Boolean.TRUE);
        added.add(new PromiseListener<KikContact>() {
            @Override
            public void succeeded(KikContact result) {
                result.setRosterOperationAttempts(0);
                save(result);
                contactSucceedAdd.fire(identifier);
                rosterUpdated.fire(null);
            }

            @Override
            public void failed(Throwable e) {
                // Only the local flag is restored; the raised attempt count stays.
                contact.setInRosterLocally(wasInRoster);
                save(contact);
                contactFailAdd.fire(identifier);
            }
        });
        return added;
    }

    @Override
    public Observable<BareJid> serverAddContact(BareJid jid, HashMap<String, String> jsonData) {
        // Maps the added contact to its bare jid.
        return KikObservable.fromPromise(requestAddContact(Jid.fromBareJid(jid), jsonData)).map(KikContact::getBareJid);
    }

    @Override
    public Promise<KikContact> requestAddContact(FriendAttributeMessageAttachment attachment, Jid jid) {
        return requestAddContact(jid, attachment == null ? null : attachment.getContext());
    }

    /** Takes the user out of the roster at once and on the server; a refusal puts it back. */
    @Override
    public Promise<KikContact> requestRemoveContact(Jid jid) {
        // Unlike add and block, removal needs a known contact; an unknown jid gives a failed
        // promise and nothing is sent.
        KikContact contact = getContact(jid.getIdentifier(), false);
        if (contact == null) {
            return Promises.failedPromise(new IllegalArgumentException("not a contact: " + jid.getIdentifier()));
        }
        boolean wasInRoster = contact.isInRosterLocally();
        contact.setInRosterLocally(false);
        save(contact);
        // On success contactDeleted fires with this identifier; on failure the local roster flag
        // is put back.
        return change(RosterChangeRequest.remove(null, contact.getIdentifier()), contact, () -> {
            contact.setInRosterLocally(wasInRoster);
            save(contact);
        }, () -> contactDeleted.fire(Collections.singletonList(contact.getIdentifier())));
    }

    @Override
    public Promise<KikContact> requestBlockContact(Jid contactJid) {
        KikContact contact = getContact(contactJid.getIdentifier(), false);
        // An unknown contact counts as not in the roster.
        return requestBlockContact(contactJid, null, contact != null && contact.isInRoster());
    }

    /** Blocks the user at once and on the server; a refusal unblocks it again. The chat given is kept (retained) or not as the flag says. */
    @Override
    public Promise<KikContact> requestBlockContact(Jid contactJid, ConversationInfoHolder info, boolean isInRoster) {
        if (info != null) {
            // The chat is marked retained exactly when the user is in the roster; subscribe()
            // starts the write without waiting for it.
            info.getMetaInfo().setChatRetained(isInRoster);
            info.addOrUpdateChatMetaInfo(info.getMetaInfo(), storage).subscribe();
        }
        return setBlocked(contactJid, true);
    }

    @Override
    public Promise<KikContact> requestUnblockContact(Jid contactJid, ConversationInfoHolder info) {
        return setBlocked(contactJid, false);
    }

    private Promise<KikContact> setBlocked(Jid jid, boolean block) {
        // An unknown user is held as a stub first, so strangers can be blocked too.
        KikContact contact = getContact(jid.getIdentifier(), true);
        boolean wasBlocked = contact.isBlockedLocally();
        contact.setIsBlockedLocally(block);
        save(contact);
        // The block event fires at once and again if the undo runs.
        contactBlockStateChanged.fire(contact.getIdentifier());
        RosterChangeRequest request = block ? RosterChangeRequest.block(null, contact.getIdentifier())
                : RosterChangeRequest.unblock(null, contact.getIdentifier());
        // No extra action on success beyond the shared steps in change().
        return change(request, contact, () -> {
            contact.setIsBlockedLocally(wasBlocked);
            save(contact);
            contactBlockStateChanged.fire(contact.getIdentifier());
        }, null);
    }

    /** Sends the change; the server's answer is taken into the contact, a refusal runs undo. */
    private Promise<KikContact> change(RosterChangeRequest request, KikContact contact, Runnable undo, Runnable done) {
        Promise<RosterChangeRequest> sent = Promises.cast(communication.sendStanza(request), RosterChangeRequest.class);
        Promise<KikContact> result = Promises.apply(sent, answer -> {
            RosterFetchRequest.RosterItem item = answer.getResult();
            // An answer without an item leaves the contact as it is. Otherwise takeItem overwrites
            // the roster and block flags with the server's values.
            KikContact changed = item == null ? contact : takeItem(item);
            if (done != null) {
                // The done action runs before rosterUpdated fires.
                done.run();
            }
            rosterUpdated.fire(null);
            return changed;
        });
        result.add(new PromiseListener<KikContact>() {
            @Override
            public void failed(Throwable e) {
                // Undo runs only on failure, and rosterUpdated does not fire then.
                undo.run();
            }
        });
        return result;
    }

    // endregion

    // region events

    @Override
    public Event<Object> exception() {
        return exception.getEvent();
    }

    @Override
    public Observable<String> contactUpdatedObservable() {
        // Returns the subject itself, so subscribers see only identifiers fired after they
        // subscribe.
        return contactUpdatedSubject;
    }

    @Override
    public Event<String> contactUpdated() {
        return contactUpdated.getEvent();
    }

    @Override
    public Event<String> contactSucceedAdd() {
        return contactSucceedAdd.getEvent();
    }

    @Override
    public Event<String> contactFailAdd() {
        return contactFailAdd.getEvent();
    }

    @Override
    public Event<String> contactAttemptAdd() {
        return contactAttemptAdd.getEvent();
    }

    @Override
    public Event<String> contactBlockStateChanged() {
        return contactBlockStateChanged.getEvent();
    }

    @Override
    public Event<Void> rosterFetchCompleted() {
        return rosterFetchCompleted.getEvent();
    }

    @Override
    public Event<Object> rosterUpdated() {
        return rosterUpdated.getEvent();
    }

    @Override
    public Event<List<String>> contactDeleted() {
        return contactDeleted.getEvent();
    }

    @Override
    public Event<List<BareJid>> profilePicsUpdated() {
        return profilePicsUpdated.getEvent();
    }

    @Override
    public Event<KikContact> picMarkedDirty() {
        return picMarkedDirty.getEvent();
    }

    @Override
    public Event<List<KikGroup>> groupUpdated() {
        return groupUpdated.getEvent();
    }

    // endregion
}
