/*
 * Tracks group chats for the signed-in user: it sends group stanzas (create, join, invite, leave,
 * rename, admin, kick/ban, acks, lookups) through ICommunication and applies each confirmed result
 * to the IProfile copy and to storage. A reverse index from member identifier to the identifiers
 * of groups holding that member is built from the contact list at construction and kept current by
 * the diff in groupUpdated and by the join, invite and leave handlers. Profile and storage events
 * drive the index, group acks and dirty group pictures, while setup must be called before sent
 * messages are handled. Outcomes reach callers through promises, executor-backed events, an Rx
 * subject and Completables, and teardown detaches all listeners.
 */
package kik.core.profile;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.AsyncFireable;
import com.fenterex.events.Event;
import com.fenterex.events.EventHub;
import com.fenterex.events.EventListener;
import com.fenterex.events.Fireable;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;
import com.fenterex.events.Transform;
import com.fenterex.util.Base64;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikDisplayOnlyContact;
import kik.core.datatypes.KikDisplayOnlyGroup;
import kik.core.datatypes.KikGroup;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.net.StanzaException;
import kik.core.net.outgoing.ChangeDMDisabledRequest;
import kik.core.net.outgoing.ChangeMemberAdminStatusRequest;
import kik.core.net.outgoing.CheckHashtagUniquenessRequest;
import kik.core.net.outgoing.GetGroupByHashtagRequest;
import kik.core.net.outgoing.GetGroupDataFromInviteCodeRequest;
import kik.core.net.outgoing.GroupAckRequest;
import kik.core.net.outgoing.GroupAddUserRequest;
import kik.core.net.outgoing.GroupChangeNameRequest;
import kik.core.net.outgoing.GroupCreationRequest;
import kik.core.net.outgoing.GroupJoinByInviteCodeRequest;
import kik.core.net.outgoing.GroupJoinRequest;
import kik.core.net.outgoing.GroupLeaveRequest;
import kik.core.net.outgoing.KickBanFromGroupRequest;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.observable.KikObservable;
import kik.core.util.ILogUtils;
import kik.core.util.KikGroupUtils;
import kik.core.util.StringUtils;
import kik.core.util.TimeUtils;

import rx.Completable;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Callers own the lifecycle: construct, then setup once conversations exist, then teardown; any
 * listener attached through eventHub stays live until teardown.
 */
public class GroupManager implements IGroupManager {

    /**
     * Every listener this class attaches goes through this hub, so detachAll in teardown removes
     * all of them at once.
     */
    private final EventHub eventHub = new EventHub();
    private final ICommunication communication;
    private final IProfile profile;
    private final IStorage storage;
    private final ILogUtils logUtils;

    /**
     * Each fireable is built in the constructor as an AsyncFireable on the given executor, so
     * subscribers run on that executor and not on the thread that fires.
     */
    private Fireable<GroupCreationRequest> groupCreatedFireable;
    private Fireable<String> groupMembershipFireable;
    private Fireable<GroupLeaveRequest> groupLeftFireable;
    private Fireable<Object> exceptionFireable;
    private Fireable<String> groupUpdatedFireable;
    private Fireable<List<KikContact>> groupAddedFireable;
    private Fireable<String> exploitFoundFireable;

    /**
     * Rx twin of groupUpdatedFireable; only onGroupsUpdated and setGroupSize emit here, so
     * changeAdminStatus reaches event listeners but not this subject.
     */
    private PublishSubject<String> groupUpdatedSubject = PublishSubject.create();

    /**
     * Member identifier to the set of group identifiers holding that member; only groups in roster
     * locally are added, keys whose set empties are dropped, and writers lock the map first and
     * then the inner set.
     */
    private final Map<String, Set<String>> groupsByMember = new HashMap<>();
    /**
     * Request key from createRequestKey to the cgid of a creation attempt that failed, so a
     * repeated attempt sends the same cgid; entries are cleared on success.
     */
    private final Map<String, String> pendingGroupCgids = new HashMap<>();

    /**
     * Attached both to storage's picture updates and to the profile's dirty-mark event, so either
     * one dirties the picture of every group the contact belongs to.
     */
    private final EventListener<KikContact> profilePicListener = new EventListener<KikContact>() {
        @Override
        public void onEvent(Object o, KikContact contact) {
            onProfilePicUpdated(o, contact);
        }

        public void onProfilePicUpdated(Object sender, KikContact contact) {
            // A group is not a member of other groups, so it has no entries in the reverse index
            // to walk.
            if (contact == null || contact instanceof KikGroup) {
                return;
            }

            // The returned set is a copy, so this loop cannot clash with index changes made on
            // other threads.
            Set<String> groupJids = getGroupsForContact(contact);
            for (String groupJid : groupJids) {
                if (groupJid == null) {
                    continue;
                }

                // create is false so that a stale index entry never makes a stub group appear.
                KikGroup group = getGroupbyJid(groupJid, false);
                if (group != null) {
                    storage.markUserPicAsDirty(group);
                }
            }
        }
    };

    /**
     * Display-only contacts carry their own group jid, so the owning group is found directly
     * without the reverse index.
     */
    private final EventListener<KikDisplayOnlyContact> displayOnlyPicListener = new EventListener<KikDisplayOnlyContact>() {
        @Override
        public void onEvent(Object o, KikDisplayOnlyContact contact) {
            onDisplayOnlyPicUpdated(o, contact);
        }

        public void onDisplayOnlyPicUpdated(Object sender, KikDisplayOnlyContact contact) {
            if (contact == null) {
                return;
            }

            // create is true here: an unknown group gets a stub stored in the profile and update
            // requests are sent for it.
            KikGroup group = getGroupbyJid(contact.getGroupJid(), true);
            if (group != null) {
                storage.markUserPicAsDirty(group);
            }
        }
    };

    /**
     * Applies a batch of group updates from the profile: acks, member diff, profile store, events,
     * then one batch write to storage.
     */
    private final EventListener<List<KikGroup>> groupsUpdatedListener = new EventListener<List<KikGroup>>() {
        @Override
        public void onEvent(Object o, List<KikGroup> groups) {
            onGroupsUpdated(o, groups);
        }

        public void onGroupsUpdated(Object sender, List<KikGroup> allGroups) {
            if (allGroups != null && allGroups.size() > 0) {
                for (KikGroup group : allGroups) {
                    // Groups not in the roster are never acked; a successful ack clears
                    // requireAck, so later batches skip this group.
                    if (group.isInRoster() && group.requireAck()) {
                        sendGroupAck(group.getIdentifier());
                    }

                    // updateGroup diffs against whatever the profile returns for this identifier,
                    // so it runs before addUpdateContact hands the new copy to the profile.
                    updateGroup(group);
                    profile.addUpdateContact(group, true, true);
                    groupUpdatedFireable.fire(group.getIdentifier());
                    groupUpdatedSubject.onNext(group.getIdentifier());

                    // The check only logs or throws through logUtils after the group was already
                    // processed; it does not undo anything.
                    if (!KikGroupUtils.isActuallyAGroup(group)) {
                        logUtils.throwOrLog(new Exception("GroupManager: Group updated, group has a user jid"));
                    }
                }

                // Storage gets one write for the whole batch after every group was handled.
                storage.addOrUpdateBatchGroups(allGroups);
            }
        }
    };

    /**
     * Attached in setup; for a private group it asks to add every unknown member, otherwise it
     * asks to add the recipient jid itself.
     */
    private final EventListener<String> messageSentListener = new EventListener<String>() {
        @Override
        public void onEvent(Object o, String jid) {
            onMessageSent(o, jid);
        }

        public void onMessageSent(Object sender, String jid) {
            KikGroup group = getGroupbyJid(jid, false);
            // Public groups and non-group jids both fall to the else branch, where the jid itself
            // is the add candidate.
            if (group != null && !group.isPublic()) {
                List<String> memberLst = group.getMembers();
                List<KikContact> addedContacts = new ArrayList<>();
                // One attachment is built per sent message and shared by every add request in the
                // loop below, all with the same server timestamp.
                FriendAttributeMessageAttachment attachment = new FriendAttributeMessageAttachment("group-add-all", null, null, null, group.getJid().getJid(), false, "", TimeUtils.getServerTimeMillis(), false);
                for (int i = 0; i < memberLst.size(); i++) {
                    String memberJid = memberLst.get(i);
                    // Members already in the roster and strings that fail Jid.isValid are skipped;
                    // e.g. members [a, b, c] with a in roster and c invalid send one request, for
                    // b.
                    if (!profile.isContactInRoster(memberJid) && Jid.isValid(memberJid)) {
                        addedContacts.add(profile.getContact(memberJid, true));
                        profile.requestAddContact(attachment, Jid.fromString(memberJid));
                    }
                }
                // The event carries only contacts that were newly requested, and is not fired when
                // there are none.
                if (!addedContacts.isEmpty()) {
                    groupAddedFireable.fire(addedContacts);
                }
            } else {
                // Anonymous-match jids are never requested as contacts.
                if (!profile.isContactInRoster(jid) && !BareJid.fromString(jid).isAnonymousMatch()) {
                    profile.requestAddContact(Jid.fromString(jid));
                }
            }
        }
    };

    /**
     * Selects which local update changeAdminStatus applies once the server confirms the change.
     */
    public enum PermissionChange {
        PROMOTE, DEMOTE;
    }

    /**
     * Result type of checkIfHashtagExists, which casts the request's final context to this enum.
     */
    public enum HashtagAvailabilityState {
        AVAILABLE,

        UNAVAILABLE, INVALID, FETCHING, EMPTYTAG;
    }

    /**
     * The reverse index is filled from contactList before any listener is attached, so existing
     * groups are indexed even if no update event arrives.
     */
    public GroupManager(Map<String, KikContact> contactList, IProfile profile, ICommunication communication, IStorage storage, ExecutorService executor, ILogUtils logUtils) {
        initializeReverseMap(contactList);
        this.communication = communication;
        this.profile = profile;
        this.storage = storage;

        // profilePicListener is attached twice, once for storage picture updates and once for
        // pictures the profile marks dirty.
        eventHub.attach(this.storage.profilePicUpdated(), profilePicListener);
        eventHub.attach(this.profile.picMarkedDirty(), profilePicListener);
        eventHub.attach(this.storage.displayOnlyProfilePicUpdated(), displayOnlyPicListener);
        eventHub.attach(this.profile.groupUpdated(), groupsUpdatedListener);

        groupCreatedFireable = new AsyncFireable<>(this, executor);
        groupMembershipFireable = new AsyncFireable<>(this, executor);
        groupLeftFireable = new AsyncFireable<>(this, executor);
        exceptionFireable = new AsyncFireable<>(this, executor);
        groupUpdatedFireable = new AsyncFireable<>(this, executor);
        groupAddedFireable = new AsyncFireable<>(this, executor);
        exploitFoundFireable = new AsyncFireable<>(this, executor);
        this.logUtils = logUtils;
    }

    /**
     * The sent-message listener needs a conversation source, which is only available here and not
     * in the constructor.
     */
    @Override
    public void setup(IConversation conversations) {
        eventHub.attach(conversations.messageSent(), messageSentListener);
    }

    @Override
    public Event<String> groupUpdated() {
        return groupUpdatedFireable.getEvent();
    }

    @Override
    public Event<String> exploitFound() {
        return exploitFoundFireable.getEvent();
    }

    @Override
    public Observable<String> groupUpdatedObservable() {
        return groupUpdatedSubject;
    }

    @Override
    public Event<String> groupMembershipUpdated() {
        return groupMembershipFireable.getEvent();
    }

    @Override
    public Event<Object> exception() {
        return exceptionFireable.getEvent();
    }

    @Override
    public Event<GroupCreationRequest> groupCreated() {
        return groupCreatedFireable.getEvent();
    }

    @Override
    public Event<GroupLeaveRequest> groupLeft() {
        return groupLeftFireable.getEvent();
    }

    /**
     * Walks every group in the contact list and indexes each member; addMemberMapping drops groups
     * not in roster locally.
     */
    protected void initializeReverseMap(Map<String, KikContact> contactList) {
        for (KikContact contact : contactList.values()) {
            if (contact instanceof KikGroup) {
                KikGroup group = (KikGroup) contact;
                for (String jid : group.getMembers()) {
                    addMemberMapping(group, jid);
                }
            }
        }
    }

    /**
     * The old copy is ignored when it is the very object passed in, because diffing an object
     * against itself finds no change; groupUpdated then treats every member as added.
     */
    @Override
    public void updateGroup(KikGroup newGroup) {
        KikContact oldContact = profile.getContact(newGroup.getIdentifier(), false);
        KikGroup oldGroup = (oldContact instanceof KikGroup && oldContact != newGroup) ? (KikGroup) oldContact : null;
        groupUpdated(oldGroup, newGroup);
    }

    /**
     * Diffs old against new members, updates the reverse index with the result, and dirties the
     * group picture when the group is new or its membership changed.
     */
    protected void groupUpdated(KikGroup oldGroup, KikGroup newGroup) {
        if (!KikGroupUtils.isActuallyAGroup(newGroup)) {
            logUtils.throwOrLog(new Exception("GroupManager: groupUpdated, trying to cast userjid into group"));
        }

        List<String> oldMemberJids = new LinkedList<>();
        // Old members count only when the jids match; otherwise every new member is treated as
        // added.
        if (oldGroup != null && oldGroup.getJid().equals(newGroup.getJid())) {
            oldMemberJids.addAll(oldGroup.getMembers());
        }

        List<String> newMemberJids = new LinkedList<>();
        newMemberJids.addAll(newGroup.getMembers());

        List<String> addedMembers = new LinkedList<>();
        List<String> deletedMembers = new LinkedList<>();

        // The diff runs only when the counts differ; e.g. old [a, b, c] and new [b, c, d, e]: a is
        // deleted, b and c are removed from the new list, and d and e remain as added. When the
        // counts match both lists stay empty.
        if (oldMemberJids.size() != newMemberJids.size()) {
            for (String oldMember : oldMemberJids) {
                if (!newMemberJids.contains(oldMember)) {
                    deletedMembers.add(oldMember);
                } else {
                    newMemberJids.remove(oldMember);
                }
            }

            addedMembers.addAll(newMemberJids);
        }

        for (String added : addedMembers) {
            addMemberMapping(newGroup, added);
        }

        for (String deleted : deletedMembers) {
            removeUserFromMap(deleted, newGroup);
        }

        // A null old group means the group is first seen, so its picture is always marked dirty.
        if (oldGroup == null || deletedMembers.size() > 0 || addedMembers.size() > 0) {
            storage.markUserPicAsDirty(newGroup);
        }
    }

    /**
     * Groups not in roster locally are never indexed, so members of groups the user left or never
     * joined get no entry.
     */
    private void addMemberMapping(KikGroup newGroup, String added) {
        if (!newGroup.isInRosterLocally()) {
            return;
        }
        // The outer lock makes check-then-create of the set atomic; removeUserFromMap takes the
        // same two locks in the same order.
        synchronized (groupsByMember) {
            if (!groupsByMember.containsKey(added)) {
                groupsByMember.put(added, new HashSet<String>());
            }

            Set<String> currentGroups = groupsByMember.get(added);

            synchronized (currentGroups) {
                currentGroups.add(newGroup.getIdentifier());
            }
        }
    }

    @Override
    public Promise<ChangeMemberAdminStatusRequest> promoteUserToAdmin(String groupJid, String userJid) {
        return changeAdminStatus(groupJid, userJid, PermissionChange.PROMOTE);
    }

    /**
     * Sends the change and, on success, promotes or demotes the contact in the stored group copy,
     * then fires groupUpdated for the group jid.
     */
    private Promise<ChangeMemberAdminStatusRequest> changeAdminStatus(String groupJid, String userJid, PermissionChange change) {
        ChangeMemberAdminStatusRequest request = new ChangeMemberAdminStatusRequest(null, groupJid, userJid, change);
        Promise<ChangeMemberAdminStatusRequest> promise = Promises.cast(communication.sendStanza(request, true), ChangeMemberAdminStatusRequest.class);
        promise.add(new PromiseListener<ChangeMemberAdminStatusRequest>() {
            @Override
            public void succeeded(ChangeMemberAdminStatusRequest result) {
                handleSucceeded(result);
            }

            public void handleSucceeded(ChangeMemberAdminStatusRequest result) {
                super.succeeded(result);
                String groupJid = result.getGroupJid();
                KikContact group = profile.getContact(groupJid, false);
                // The local group is touched only when the profile already holds it as a group;
                // the update event below fires either way.
                if (group != null && group instanceof KikGroup) {
                    KikGroup kikGroup = (KikGroup) group;
                    if (change == PermissionChange.PROMOTE) {
                        kikGroup.makeRegularAdmin(result.getContactJid());
                    } else {
                        kikGroup.removeRegularAdmin(result.getContactJid());
                    }
                    profile.addUpdateContact(kikGroup, true, true);
                }

                groupUpdatedFireable.fire(groupJid);
            }
        });
        return promise;
    }

    @Override
    public Promise<ChangeMemberAdminStatusRequest> removeUserAsAdmin(String groupJid, String userJid) {
        return changeAdminStatus(groupJid, userJid, PermissionChange.DEMOTE);
    }

    /**
     * Resolves to the display-only group carried by the response; nothing is stored locally.
     */
    @Override
    public Promise<KikDisplayOnlyGroup> getGroupByHashtag(String hashtag) {
        GetGroupByHashtagRequest request = new GetGroupByHashtagRequest(hashtag);
        Promise<GetGroupByHashtagRequest> promise = Promises.cast(communication.sendStanza(request), GetGroupByHashtagRequest.class);
        return Promises.apply(promise, GetGroupByHashtagRequest::getGroup);
    }

    /**
     * Ban wins over kick, and with both flags false the request is an unban; e.g. kickFlag true
     * and banFlag true sends a ban.
     */
    @Override
    public Promise<KickBanFromGroupRequest> kickBanUserFromGroup(String groupJid, String userJid, boolean kickFlag, boolean banFlag) {
        final KickBanFromGroupRequest kickUserRequest;
        if (banFlag) {
            kickUserRequest = KickBanFromGroupRequest.requestBanUser(null, groupJid, userJid);
        } else if (kickFlag) {
            kickUserRequest = KickBanFromGroupRequest.requestKickUser(null, groupJid, userJid);
        } else {
            kickUserRequest = KickBanFromGroupRequest.requestUnbanUser(null, groupJid, userJid);
        }

        Promise<KickBanFromGroupRequest> promise = Promises.cast(communication.sendStanza(kickUserRequest), KickBanFromGroupRequest.class);
        promise.add(new PromiseListener<KickBanFromGroupRequest>() {
            @Override
            public void succeeded(KickBanFromGroupRequest result) {
                handleSucceeded(result);
            }

            public void handleSucceeded(KickBanFromGroupRequest result) {
                // The local member list and reverse index are not changed here; sendUpdateRequests
                // is relied on to refresh the group.
                profile.sendUpdateRequests();
            }
        });

        return promise;
    }

    /**
     * Removing the last group of a member also removes the member's key, so the map never keeps
     * empty sets.
     */
    protected void removeUserFromMap(String deleted, KikGroup removedFrom) {
        synchronized (groupsByMember) {
            Set<String> currentGroups = groupsByMember.get(deleted);
            if (currentGroups != null) {
                synchronized (currentGroups) {
                    currentGroups.remove(removedFrom.getIdentifier());
                    if (currentGroups.isEmpty()) {
                        groupsByMember.remove(deleted);
                    }
                }
            }
        }
    }

    /**
     * Looks the jid up without creating a contact; an unknown jid yields a new empty set.
     */
    @Override
    public Set<String> getGroupsForContact(String jid) {
        KikContact contact = profile.getContact(jid, false);
        return contact == null ? new HashSet<String>() : getGroupsForContact(contact);
    }

    /**
     * Always returns a fresh set, either a copy of the indexed one or an empty one, so callers may
     * change it freely.
     */
    @Override
    public Set<String> getGroupsForContact(KikContact contact) {
        Set<String> currentGroups = groupsByMember.get(contact.getIdentifier());
        return currentGroups == null ? new HashSet<String>() : new HashSet<String>(currentGroups);
    }

    /**
     * Filters the profile roster down to group contacts that are in the roster.
     */
    @Override
    public List<KikGroup> getGroups() {
        List<KikContact> contacts = profile.getRoster();

        List<KikGroup> toReturn = new ArrayList<>();
        for (KikContact contact : contacts) {
            if (contact instanceof KikGroup && contact.isInRoster()) {
                toReturn.add((KikGroup) contact);
            }
        }

        return toReturn;
    }

    /**
     * A null jid throws; a string failing Jid.isValid gets a new stub that is not stored; a valid
     * jid with create false returns null when the profile has no group under it.
     */
    @Override
    public KikGroup getGroupbyJid(String jid, boolean create) {
        if (jid == null) {
            throw new IllegalArgumentException("Can't get group for null identifier");
        }

        if (!Jid.isValid(jid)) {
            return KikGroup.createGroupStub(jid);
        } else {
            KikContact myContactGroup = profile.getContact(jid, create);
            KikGroup groupCopy = myContactGroup instanceof KikGroup ? (KikGroup) myContactGroup : null;
            // The stub is stored and update requests are sent, so a later refresh can fill in the
            // group's details.
            if (groupCopy == null && create) {
                groupCopy = KikGroup.createGroupStub(jid);
                profile.addUpdateContact(groupCopy);
                profile.sendUpdateRequests();
            }
            return groupCopy;
        }
    }

    /**
     * On success clears requireAck on the stored group so later group updates do not ack it again;
     * failures go to the exception event.
     */
    @Override
    public void sendGroupAck(String groupId) {
        Promise<GroupAckRequest> promise = Promises.cast(communication.sendStanza(new GroupAckRequest(null, groupId)), GroupAckRequest.class);
        promise.add(new PromiseListener<GroupAckRequest>() {
            @Override
            public void succeeded(GroupAckRequest result) {
                handleSucceeded(result);
            }

            public void handleSucceeded(GroupAckRequest result) {
                KikContact group = profile.getContact(result.getGroupJid(), false);
                if (group != null && group instanceof KikGroup) {
                    KikGroup kikGroup = (KikGroup) group;
                    kikGroup.setRequireAck(false);
                    profile.addUpdateContact(kikGroup);
                }
            }

            @Override
            public void failedOrCancelled(Throwable reason) {
                exceptionFireable.fire(reason);
            }
        });
    }

    /**
     * Key is the subject followed by the set's hash code; e.g. subject "x" with a member set
     * hashing to 42 gives "x42". A null subject becomes "null" through string concatenation.
     */
    private String createRequestKey(String subject, Set<BareJid> jids) {
        int hashCode = jids.hashCode();
        return subject + hashCode;
    }

    /**
     * Builds the creation request, reusing a cgid saved from an earlier failed attempt with the
     * same admin and members, then stores and indexes the group once the server confirms.
     */
    @Override
    public Promise<KikGroup> createGroup(String groupName, String groupAvatarId, BareJid admin, Set<BareJid> members) {
        String adminString = null;
        if (admin != null) {
            adminString = admin.toString();
        }

        String requestKey = createRequestKey(adminString, members);

        GroupCreationRequest groupCreationRequest;
        // A matching key means the last attempt for this admin and member set failed, so its cgid
        // is sent again.
        if (pendingGroupCgids.containsKey(requestKey)) {
            String cgid = pendingGroupCgids.get(requestKey);
            groupCreationRequest = new GroupCreationRequest(null, groupName, groupAvatarId, adminString, jidSetToStrings(members), cgid);
        } else {
            groupCreationRequest = new GroupCreationRequest(null, groupName, groupAvatarId, adminString, jidSetToStrings(members));
        }

        // Captured here so the failure handler can save it under the request key.
        String cgid = groupCreationRequest.getCgid();
        Promise<GroupCreationRequest> promise = Promises.cast(communication.sendStanza(groupCreationRequest), GroupCreationRequest.class);
        promise.add(new PromiseListener<GroupCreationRequest>() {
            @Override
            public void succeeded(GroupCreationRequest result) {
                handleSucceeded(result);
            }

            public void handleSucceeded(GroupCreationRequest result) {
                profile.addUpdateContact(result.getGroup());
                // Passing null as the old group makes every member count as added and marks the
                // new group's picture dirty.
                groupUpdated(null, result.getGroup());
                // Only for private groups are members the profile knows, but not locally in
                // roster, requested as contacts.
                if (!result.getGroup().isPublic()) {
                    for (String memberJid : result.getGroup().getMembers()) {
                        KikContact rosterContact = profile.getContact(memberJid, false);
                        if (rosterContact != null && !rosterContact.isInRosterLocally()) {
                            profile.requestAddContact(rosterContact.getJid());
                        }
                    }
                }

                profile.sendUpdateRequests();
                groupCreatedFireable.fire(result);
                // Success clears the saved cgid, so the next creation with the same key gets a new
                // one.
                pendingGroupCgids.remove(requestKey);
            }

            @Override
            public void failedOrCancelled(Throwable reason) {
                if (reason instanceof StanzaException) {
                    StanzaException stanzaException = (StanzaException) reason;
                    // For error code 202 the error context is read as a list of jid strings, and a
                    // group ack is sent for each one.
                    if (stanzaException.getErrorCode() == 202) {
                        List<String> missingMembers = (List<String>) stanzaException.getErrorContext();
                        for (String failedJid : missingMembers) {
                            sendGroupAck(failedJid);
                        }

                        profile.sendUpdateRequests(true, false);
                    }
                }

                // remember the cgid so a retry with the same members reuses it
                pendingGroupCgids.put(requestKey, cgid);
                // The cgid is saved before the exception event fires, so a retry started from that
                // event already finds it.
                exceptionFireable.fire(reason);
            }
        });

        // The transform ignores its argument and returns the group from the cast promise's result.
        return Promises.apply(promise, new Transform<GroupCreationRequest, KikGroup>() {
            @Override
            public KikGroup apply(GroupCreationRequest groupCreationRequest) {
                return handleResult(groupCreationRequest);
            }

            public KikGroup handleResult(GroupCreationRequest request) {
                return promise.getResult().getGroup();
            }
        });
    }

    /**
     * Resolves to null when the response has no jid; otherwise the group is fetched or stubbed,
     * given the hashtag, name and photo of the display-only group, and stored. The timeout period
     * passed is 15000.
     */
    @Override
    public Promise<KikGroup> getGroupByInviteCode(String code) {
        Promise<GetGroupDataFromInviteCodeRequest> requestPromise = requestInviteCodeData(code, 15000);
        return Promises.apply(requestPromise, new Transform<GetGroupDataFromInviteCodeRequest, KikGroup>() {
            @Override
            public KikGroup apply(GetGroupDataFromInviteCodeRequest result) {
                return handleResult(result);
            }

            public KikGroup handleResult(GetGroupDataFromInviteCodeRequest result) {
                if (result.getJidString() == null) {
                    return null;
                }

                final KikDisplayOnlyGroup displayOnlyGroup = result.getGroup();
                final KikGroup group = getGroupbyJid(result.getJidString(), true);

                group.setHashtag(displayOnlyGroup.getHashtag());
                group.setDisplayName(displayOnlyGroup.getName());
                group.setPhotoUrl(displayOnlyGroup.getProfPicUrl());
                profile.addUpdateContact(group);

                return group;
            }
        });
    }

    /**
     * Same lookup as getGroupByInviteCode but with a caller-chosen timeout, and the display-only
     * group is returned without touching the profile.
     */
    @Override
    public Promise<KikDisplayOnlyGroup> getDisplayOnlyGroupByInviteCode(String code, int timeoutPeriod) {
        Promise<GetGroupDataFromInviteCodeRequest> requestPromise = requestInviteCodeData(code, timeoutPeriod);
        return Promises.apply(requestPromise, new Transform<GetGroupDataFromInviteCodeRequest, KikDisplayOnlyGroup>() {
            @Override
            public KikDisplayOnlyGroup apply(GetGroupDataFromInviteCodeRequest result) {
                return handleResult(result);
            }

            public KikDisplayOnlyGroup handleResult(GetGroupDataFromInviteCodeRequest result) {
                return result.getGroup();
            }
        });
    }

    /**
     * Decodes the code as URL-safe Base64 and sends the lookup; any failing step returns an
     * already-failed promise, and otherwise the response or failure is forwarded to the returned
     * promise.
     */
    private Promise<GetGroupDataFromInviteCodeRequest> requestInviteCodeData(String code, int timeoutPeriod) {
        final Promise<GetGroupDataFromInviteCodeRequest> result = new Promise<>();
        byte[] inviteCodeAsBytes;
        try {
            inviteCodeAsBytes = Base64.decode(code, Base64.URL_SAFE);
        } catch (IOException e) {
            result.fail(new Throwable("Could not decode invite code"));
            return result;
        }

        GetGroupDataFromInviteCodeRequest request = GetGroupDataFromInviteCodeRequest.GetGroupDataFromInviteCodeRequest(inviteCodeAsBytes);
        if (request == null) {
            result.fail(new Throwable("Invite code request was null"));
            return result;
        }

        request.setTimeoutPeriod(timeoutPeriod);
        Promise<GetGroupDataFromInviteCodeRequest> inviteCodePromise = Promises.cast(communication.sendStanza(request), GetGroupDataFromInviteCodeRequest.class);
        // Guards against a null from Promises.cast, so callers always get a promise to listen on.
        if (inviteCodePromise == null) {
            result.fail(new Throwable("Invite code promise was null"));
            return result;
        }

        inviteCodePromise.add(new PromiseListener<GetGroupDataFromInviteCodeRequest>() {
            @Override
            public void succeeded(GetGroupDataFromInviteCodeRequest response) {
                handleSucceeded(response);
            }

            public void handleSucceeded(GetGroupDataFromInviteCodeRequest response) {
                result.resolve(response);
            }

            @Override
            public void failedOrCancelled(Throwable reason) {
                result.fail(reason);
            }
        });

        return result;
    }

    /**
     * Order of the list follows the set's iteration order.
     */
    private List<String> jidSetToStrings(Set<BareJid> jids) {
        List<String> jidStrings = new ArrayList<>(jids.size());
        for (BareJid entry : jids) {
            jidStrings.add(entry.toString());
        }

        return jidStrings;
    }

    /**
     * Sends the invite; on success only contacts that addMember reports as new are indexed and
     * stored, and for private groups known contacts not in roster locally are requested.
     */
    @Override
    public Promise<KikGroup> inviteToGroup(BareJid group, Set<BareJid> members) {
        final GroupAddUserRequest addReq = new GroupAddUserRequest(null, group.toString(), jidSetToStrings(members));
        Promise<GroupAddUserRequest> addUserPromise = Promises.cast(communication.sendStanza(addReq), GroupAddUserRequest.class);
        addUserPromise.add(new PromiseListener<GroupAddUserRequest>() {
            @Override
            public void succeeded(GroupAddUserRequest result) {
                handleSucceeded(result);
            }

            @Override
            public void failedOrCancelled(Throwable reason) {
                exceptionFireable.fire(reason);
            }

            public void handleSucceeded(GroupAddUserRequest result) {
                KikGroup group = getGroupbyJid(result.getGroupJid(), false);

                for (String JID : result.getInvitedContacts()) {
                    // When the group is unknown locally no member is applied, though update
                    // requests are still sent below.
                    if (group != null && group.addMember(JID)) {
                        addMemberMapping(group, JID);
                        profile.addUpdateContact(group);
                        if (!group.isPublic()) {
                            KikContact rosterContact = profile.getContact(JID, false);
                            if (rosterContact != null && !rosterContact.isInRosterLocally()) {
                                profile.requestAddContact(rosterContact.getJid());
                            }
                        }
                    }
                }

                profile.sendUpdateRequests();
            }
        });

        return Promises.apply(addUserPromise, new Transform<GroupAddUserRequest, KikGroup>() {
            @Override
            public KikGroup apply(GroupAddUserRequest groupAddUserRequest) {
                return handleResult(groupAddUserRequest);
            }

            public KikGroup handleResult(GroupAddUserRequest request) {
                // May resolve to null, since create is false and the group may not be stored.
                return getGroupbyJid(request.getGroupJid(), false);
            }
        });
    }

    /**
     * A non-empty invite code takes the invite path and returns early; otherwise the hashtag join
     * request is sent with the current user's identifier.
     */
    @Override
    public Promise<KikGroup> joinGroup(String hashtag, String inviteCode, String groupJid, String ig, String exportedGroup) {
        if (!StringUtils.isNullOrEmpty(inviteCode)) {
            final GroupJoinByInviteCodeRequest request = new GroupJoinByInviteCodeRequest(inviteCode, groupJid, ig);

            // The invite path looks the group up by this argument, not by the response, so it must
            // be non-null, as getGroupbyJid throws on null.
            final String finalGroupJid = groupJid;
            Promise<GroupJoinByInviteCodeRequest> promise = Promises.cast(communication.sendStanza(request), GroupJoinByInviteCodeRequest.class);
            promise.add(new PromiseListener<GroupJoinByInviteCodeRequest>() {
                @Override
                public void succeeded(GroupJoinByInviteCodeRequest result) {
                    handleSucceeded(result);
                }

                public void handleSucceeded(GroupJoinByInviteCodeRequest result) {
                    super.succeeded(result);
                    KikGroup groupCopy = getGroupbyJid(finalGroupJid, true);
                    // Hashtag is set before updateGroup so the stored copy carries it.
                    groupCopy.setHashtag(hashtag);
                    updateGroup(groupCopy);
                    profile.addUpdateContact(groupCopy, false, true);
                    profile.sendUpdateRequests();
                }

                @Override
                public void failedOrCancelled(Throwable reason) {
                    exceptionFireable.fire(reason);
                }
            });

            return Promises.apply(promise, new Transform<GroupJoinByInviteCodeRequest, KikGroup>() {
                @Override
                public KikGroup apply(GroupJoinByInviteCodeRequest groupJoinByInviteCodeRequest) {
                    return handleResult(groupJoinByInviteCodeRequest);
                }

                public KikGroup handleResult(GroupJoinByInviteCodeRequest request) {
                    return getGroupbyJid(finalGroupJid, true);
                }
            });
        }

        // The joining user's jid comes from the persisted credentials in storage.
        final Jid jid = CredentialData.getPersistedCredentials(storage).getJid();
        final GroupJoinRequest join = new GroupJoinRequest(hashtag, groupJid, jid.getIdentifier(), exportedGroup);
        Promise<GroupJoinRequest> promise = Promises.cast(communication.sendStanza(join), GroupJoinRequest.class);
        promise.add(new PromiseListener<GroupJoinRequest>() {
            @Override
            public void succeeded(GroupJoinRequest result) {
                handleSucceeded(result);
            }

            public void handleSucceeded(GroupJoinRequest result) {
                super.succeeded(result);
                // Here the group jid comes from the server response, unlike the invite path.
                KikGroup groupCopy = getGroupbyJid(result.getGroupJid(), true);

                // logUtils is null-checked here only; other methods call it unguarded.
                if (!KikGroupUtils.isActuallyAGroup(groupCopy) && logUtils != null) {
                    logUtils.throwOrLog(new Exception("GroupManager: joinGroup, Tried to cast a userJid into a group"));
                }

                groupCopy.setHashtag(hashtag);
                updateGroup(groupCopy);
                profile.addUpdateContact(groupCopy, false, true);
                profile.sendUpdateRequests();
            }

            @Override
            public void failedOrCancelled(Throwable reason) {
                exceptionFireable.fire(reason);
            }
        });

        return Promises.apply(promise, new Transform<GroupJoinRequest, KikGroup>() {
            @Override
            public KikGroup apply(GroupJoinRequest groupJoinRequest) {
                return handleResult(groupJoinRequest);
            }

            public KikGroup handleResult(GroupJoinRequest request) {
                return getGroupbyJid(request.getGroupJid(), true);
            }
        });
    }

    /**
     * The local name is not changed here; sendUpdateRequests is relied on for that, and the result
     * is the group by id, stubbed if unknown.
     */
    @Override
    public Promise<KikGroup> changeName(final String groupId, String name) {
        Promise<GroupChangeNameRequest> promise = Promises.cast(communication.sendStanza(new GroupChangeNameRequest(null, groupId, name)), GroupChangeNameRequest.class);
        promise.add(new PromiseListener<GroupChangeNameRequest>() {
            @Override
            public void succeeded(GroupChangeNameRequest result) {
                handleSucceeded(result);
            }

            public void handleSucceeded(GroupChangeNameRequest result) {
                profile.sendUpdateRequests();
            }
        });

        return Promises.apply(promise, new Transform<GroupChangeNameRequest, KikGroup>() {
            @Override
            public KikGroup apply(GroupChangeNameRequest groupChangeNameRequest) {
                return handleResult(groupChangeNameRequest);
            }

            public KikGroup handleResult(GroupChangeNameRequest result) {
                return getGroupbyJid(groupId, true);
            }
        });
    }

    /**
     * Resolves to the availability state the request stores as its final context.
     */
    @Override
    public Promise<HashtagAvailabilityState> checkIfHashtagExists(String hashtag) {
        final CheckHashtagUniquenessRequest checkRequest = new CheckHashtagUniquenessRequest(hashtag);
        Promise<CheckHashtagUniquenessRequest> promise = Promises.cast(communication.sendStanza(checkRequest), CheckHashtagUniquenessRequest.class);

        return Promises.apply(promise, new Transform<CheckHashtagUniquenessRequest, HashtagAvailabilityState>() {
            @Override
            public HashtagAvailabilityState apply(CheckHashtagUniquenessRequest checkHashtagUniquenessRequest) {
                return handleResult(checkHashtagUniquenessRequest);
            }

            public HashtagAvailabilityState handleResult(CheckHashtagUniquenessRequest checkRequest) {
                return (HashtagAvailabilityState) checkRequest.getFinalContext();
            }
        });
    }

    /**
     * Marks the group for deletion before sending; on success or error code 103 it clears the
     * roster flags, marks the user removed, unindexes all members and fires groupLeft. The result
     * is always the group passed in.
     */
    @Override
    public Promise<KikGroup> leaveGroup(final KikGroup kikGroup) {
        final GroupLeaveRequest request = new GroupLeaveRequest(null, kikGroup.getIdentifier());
        kikGroup.markForDeletion(true);

        Promise<GroupLeaveRequest> promise = Promises.cast(communication.sendStanza(request), GroupLeaveRequest.class);
        promise.add(new PromiseListener<GroupLeaveRequest>() {
            @Override
            public void succeeded(GroupLeaveRequest result) {
                handleSucceeded(result);
            }

            public void handleSucceeded(GroupLeaveRequest result) {
                removeLocalGroup(result);
            }

            private void removeLocalGroup(GroupLeaveRequest result) {
                // The stored copy is looked up by jid and changed, which may be a different object
                // from the caller's group.
                KikGroup kikGroup = getGroupbyJid(result.getGroupJid(), false);
                if (kikGroup != null) {
                    kikGroup.setInRosterRemotely(false);
                    kikGroup.setInRosterLocally(false);
                    kikGroup.setCurrentUserRemoved(true);

                    profile.addUpdateContact(kikGroup, true, true);
                    for (String member : kikGroup.getMembers()) {
                        removeUserFromMap(member, kikGroup);
                    }
                }

                profile.sendUpdateRequests();
                groupLeftFireable.fire(result);
            }

            @Override
            public void failedOrCancelled(Throwable reason) {
                if (reason instanceof StanzaException) {
                    StanzaException stanzaException = (StanzaException) reason;
                    if (stanzaException.getErrorCode() == 103) {
                        // A new request is built only to carry the group jid into
                        // removeLocalGroup, and groupLeft listeners receive that request.
                        removeLocalGroup(new GroupLeaveRequest(null, kikGroup.getJid().getIdentifier()));
                        exploitFoundFireable.fire("Failed to leave group with code 103");
                    }
                } else {
                    exceptionFireable.fire(reason);
                }
            }
        });

        return Promises.apply(promise, new Transform<GroupLeaveRequest, KikGroup>() {
            @Override
            public KikGroup apply(GroupLeaveRequest leaveRequest) {
                return handleResult(leaveRequest);
            }

            public KikGroup handleResult(GroupLeaveRequest request) {
                return kikGroup;
            }
        });
    }

    /**
     * Detaches every listener and empties the reverse index; the fireables and their subscribers
     * are kept.
     */
    @Override
    public void teardown() {
        eventHub.detachAll();
        groupsByMember.clear();
    }

    @Override
    public Event<List<KikContact>> getGroupAddedEvent() {
        return groupAddedFireable.getEvent();
    }

    /**
     * Local-only change with no network request: an unknown group yields an error, an unchanged
     * size completes without events, and otherwise the group is stored and both update channels
     * fire.
     */
    @Override
    public Completable setGroupSize(final String jid, int groupSize) {
        final KikGroup group = getGroupbyJid(jid, false);
        if (group == null) {
            return Completable.error(new RuntimeException("Group not found"));
        }
        if (group.getMaxGroupSize() == groupSize) {
            return Completable.complete();
        }
        group.setMaxGroupSize(groupSize);
        profile.addUpdateContact(group);
        groupUpdatedFireable.fire(jid);
        groupUpdatedSubject.onNext(jid);
        return Completable.complete();
    }


    /**
     * Sends the request with the current user's jid and the group jid; on a response the stored
     * group, if any, records the new flag. Errors are swallowed in this subscription but still
     * reach the returned Completable.
     */
    @Override
    public Completable setDmDisabledStatus(BareJid groupBareJid, boolean dmDisabled) {
        Observable<OutgoingXmppStanza> requestResponse = KikObservable.fromPromise(
                communication.sendStanza(
                        new ChangeDMDisabledRequest(null,
                                CredentialData.getPersistedCredentials(storage).getJid().toString(),
                                groupBareJid.toString(),
                                dmDisabled))
        );

        requestResponse.subscribe(response -> {
            KikContact contact = profile.getContact(groupBareJid.toString(), false);
            if (!(contact instanceof KikGroup)) {
                return;
            }
            KikGroup group = (KikGroup) contact;
            group.setCurrentUserDmDisabled(dmDisabled);
            profile.addUpdateContact(group);
        }, throwable -> {
        });

        return requestResponse.toCompletable();
    }
}
