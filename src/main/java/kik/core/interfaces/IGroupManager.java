/*
 * Declares the group chat management contract: a setup and teardown lifecycle around a
 * conversation, local lookup and update of groups, and network operations that return a Promise or
 * an RxJava Completable. Group changes are announced through separate Event and Observable
 * channels for membership, updates, creation, added contacts, leaving and failures. Callers
 * subscribe to these channels instead of polling getGroups.
 */
package kik.core.interfaces;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.Event;
import com.fenterex.events.Promise;

import java.util.List;
import java.util.Set;

import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikDisplayOnlyGroup;
import kik.core.datatypes.KikGroup;
import kik.core.net.outgoing.ChangeMemberAdminStatusRequest;
import kik.core.net.outgoing.GroupCreationRequest;
import kik.core.net.outgoing.GroupLeaveRequest;
import kik.core.net.outgoing.KickBanFromGroupRequest;
import kik.core.profile.GroupManager;

import rx.Completable;
import rx.Observable;

public interface IGroupManager
{
    /**
     * Fixed group size constant of 50, visible to every implementer and caller through the
     * interface.
     */
    int LEGACY_MAX_GROUP_SIZE = 50;

    /**
     * setup receives the conversation collaborator and teardown pairs with it; nothing in the
     * interface enforces calling them in that order.
     */
    void setup(IConversation conversation);
    void teardown();

    void updateGroup(KikGroup group);

    Event<String> groupMembershipUpdated();

    /**
     * Updates come in two styles, an Event and an RxJava Observable, and both carry a String
     * payload.
     */
    Event<String> groupUpdated();

    Observable<String> groupUpdatedObservable();

    List<KikGroup> getGroups();

    Event<GroupCreationRequest> groupCreated();

    /**
     * Failures surface as untyped Object payloads, so subscribers must check the type themselves.
     */
    Event<Object> exception();

    Event<List<KikContact>> getGroupAddedEvent();
    
    Event<GroupLeaveRequest> groupLeft();

    /**
     * createIfNotFound chooses whether looking up an unknown jid creates a group for it.
     */
    KikGroup getGroupbyJid(String jid, boolean createIfNotFound);

    Promise<KikGroup> leaveGroup(KikGroup group);

    /**
     * The two overloads take a jid string or a contact object and return a Set, so each group
     * appears at most once.
     */
    Set<String> getGroupsForContact(String jid);

    Set<String> getGroupsForContact(KikContact contact);

    /**
     * The member set is given as BareJid values, and the created group arrives later through the
     * Promise.
     */
    Promise<KikGroup> createGroup(String name, String hashtag, BareJid groupJid, Set<BareJid> jids);

    Promise<KikGroup> joinGroup(String hashtag, String invitationToken, String type, String hashtag2, String groupNameHint);

    Promise<KikGroup> getGroupByInviteCode(final String inviteCode);

    Promise<KikDisplayOnlyGroup> getGroupByHashtag(String key);

    Promise<KikDisplayOnlyGroup> getDisplayOnlyGroupByInviteCode(final String inviteCode, int dataVersion);

    Promise<GroupManager.HashtagAvailabilityState> checkIfHashtagExists(final String key);

    Promise<KikGroup> inviteToGroup(final BareJid groupJid, final Set<BareJid> users);
    Promise<KikGroup> changeName(final String groupId, final String newGroupName);

    /**
     * The Completable reports only success or failure and carries no value.
     */
    Completable setGroupSize(String groupJid, int maxUserCount);

    Completable setDmDisabledStatus(BareJid groupJid, boolean directMessagingEnabled);

    /**
     * ban and cannotRejoin are independent flags, and the Promise resolves with the request object
     * rather than the group.
     */
    Promise<KickBanFromGroupRequest> kickBanUserFromGroup(String groupId, String userJid, final boolean ban, final boolean cannotRejoin);

    /**
     * Demotion and promotion both resolve with the admin status request object.
     */
    Promise<ChangeMemberAdminStatusRequest> removeUserAsAdmin(String groupId, final String userId);
    Promise<ChangeMemberAdminStatusRequest> promoteUserToAdmin(String groupId, final String userId);

    Event<String> exploitFound();

    void sendGroupAck(String messageJid);
}
