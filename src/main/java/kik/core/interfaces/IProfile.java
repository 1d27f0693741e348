package kik.core.interfaces;

import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.Event;
import com.fenterex.events.Promise;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.net.outgoing.GetContactInfoRequest;

import rx.Observable;

/**
 * Interface for extracting and modifying contact information. Interface is currently super broad
 * but narrowed over time
 */
public interface IProfile
{
    /**
     * Implicitly public static final. As a compile-time constant it is inlined into callers, so
     * changing it requires rebuilding them.
     */
    String WALL_USER_JID = "walluser@chat.example";

    /**
     * This overload takes the local and save flags and returns a boolean; the one-argument
     * overload returns void.
     */
    boolean addUpdateContact(KikContact contact, boolean isLocalContact, boolean save);
    void addUpdateContact(KikContact contact);

    void setup();
    void teardown();

    Event<Object> exception();

    void setMessageReceivedEvent(Event<Message> event);

    /***
     * Roster Init stuff
     */
    void sendUpdateRequests(boolean requestGroupInfo, boolean requestBlocked);

    /**
     * The no-argument overload leaves the group and block request flags to the implementation.
     */
    void sendUpdateRequests();

    List<KikContact> getRoster();
    List<KikContact> getUnblockedRoster();

    /**
     * @return A List<KikContact> from the data layer that represents the users block list. Can be
     * null
     */
    List<KikContact> getBlockList();

    KikContact getContact(String jid, boolean createIfNotFound);
    KikContact getContactByUsername(String username);

    Set<KikContact> getContacts(Set<String> jids, boolean createIfMissing);

    Promise<KikContact> getContactInfoByUsername(String username);

    Promise<KikContact> getContactInfoFromRequest(GetContactInfoRequest request);
    Promise<KikContact> queueUserInfoRequest(String jid);
    /**
     * Returns a Set of promises, so it gives no ordering relation to the input jids.
     */
    Set<Promise<KikContact>> queueUserInfoRequests(Set<String> jids);

    KikContact getAuthorizingContact(Message m, boolean showAddDialog);

    /**
     * Contact updates come both as an rx Observable and as Event callbacks; subscribers may use
     * either.
     */
    Observable<String> contactUpdatedObservable();

    Event<String> contactUpdated();
    Event<String> contactSucceedAdd();
    Event<String> contactFailAdd();
    Event<String> contactAttemptAdd();
    Event<String> contactBlockStateChanged();
    Event<Void> rosterFetchCompleted();
    /**
     * Event triggered when the roster is (re)loaded. Can only be executed on the UI thread.
     */
    Event<Object> rosterUpdated();

    /**
    * Event triggered when contact is deleted. Passes a list of the jids that are were actually
    * deleted because that data is useful to extract
    * THREAD GUARANTEES: Event is not triggered until the any deleted items have been cleared from memory
    * caches and the loading of those contact/s is impossible
    */
    Event<List<String>> contactDeleted();



    /***
     * Pic related events
     */
    Event<List<BareJid>> profilePicsUpdated();
    Event<KikContact> picMarkedDirty();

    /***
     * Block related methods
     */
    Promise<KikContact> requestBlockContact(Jid contactJid);
    Promise<KikContact> requestBlockContact(Jid contactJid, ConversationInfoHolder info, boolean isInRoster);
    Promise<KikContact> requestUnblockContact(Jid contactJid, ConversationInfoHolder info);
    /***
     * Add/Remove contact control methods
     */
    Promise<KikContact> requestAddContact(Jid jid);

    Promise<KikContact> requestAddContact(Jid jid, HashMap<String, String> jsonData);
    /**
     * Unlike requestAddContact, this returns an rx Observable of BareJid, not a Promise of
     * KikContact.
     */
    Observable<BareJid> serverAddContact(BareJid jid, HashMap<String, String> jsonData);
    Promise<KikContact> requestAddContact(FriendAttributeMessageAttachment attachment, Jid jid);

    Promise<KikContact> requestRemoveContact(Jid jid);

    /**
     * Carries a list of KikGroup, unlike IGroupManager.groupUpdated, which carries a String.
     */
    Event<List<KikGroup>> groupUpdated();

    Set<User> getUsers(Set<BareJid> jids);

    boolean isContactInRoster(String jidStr);
    boolean isContactBlocked(String jidStr);
    boolean isContactGroup(String jidStr);
    int getNonGroupRosterCount();
    KikContact updateContact(String jidStr, ContactUpdateMethod updateMethod);

    /**
     * Has a single abstract method, so it can be supplied as a lambda.
     */
    interface ContactUpdateMethod{
        void updateContact(KikContact contact);
    }
}
