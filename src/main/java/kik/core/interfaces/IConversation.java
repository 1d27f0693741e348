/*
 * Manages conversations: sending messages and receipts; opening, muting, deleting and listing
 * conversations by category; and announcing incoming messages, receipts, typing and state changes
 * through Event and rx Observable streams. It also covers missed and spam counts, QoS flush
 * notices, lifecycle markers for anonymous matching chats, and backup of chats to and from XData.
 * It extends IOutgoingStanzaListener, so implementations also receive outgoing stanza callbacks.
 */
package kik.core.interfaces;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.Event;
import com.fenterex.events.Promise;

import java.util.List;
import java.util.Vector;

import kik.core.chat.profile.ConversationManager;
import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.Message;
import kik.core.net.IOutgoingStanzaListener;
import kik.core.net.outgoing.MuteConversationRequest;
import kik.core.net.outgoing.OutgoingMessageStanza;
import kik.core.net.outgoing.UnmuteConversationRequest;
import kik.core.util.Callback;
import kik.core.xiphias.IMatchingService;

import rx.Completable;
import rx.Observable;

public interface IConversation extends IOutgoingStanzaListener {

    /**
     * The CONVO_TYPE values are distinct powers of two, so they can be combined with | and tested
     * with &; for example, BLOCKED | SPAM gives 12.
     */
    public static final int CONVO_TYPE_LISTENED = 1;
    public static final int CONVO_TYPE_MISSED = 2;
    public static final int CONVO_TYPE_BLOCKED = 4;
    public static final int CONVO_TYPE_SPAM = 8;
    public static final int CONVO_TYPE_BLOCKED_AND_RETAINED = 16;
    public static final int CONVO_TYPE_ANON_MATCHING = 32;

    /**
     * Counts reported by restoreChatsFromXData, fixed at construction.
     */
    public class XDataRestorationState {
        public final int chatsRestored;
        public final int groupsRestored;
        public final int totalRestored;

        public XDataRestorationState(int chats, int groups) {
            chatsRestored = chats;
            groupsRestored = groups;

            // The total is computed once as chats plus groups, so 3 chats and 2 groups give 5; the
            // int sum wraps past Integer.MAX_VALUE.
            totalRestored = chatsRestored + groupsRestored;
        }
    }

    /**
     * Contacts behind missed conversations; getSpamContacts is the spam counterpart.
     */
    List<KikContact> getMissedContacts();

    List<KikContact> getSpamContacts();

    int getConversationType(ConversationInfoHolder cih);

    /**
     * One count covering missed and spam conversations together.
     */
    int getMissedAndSpamConversationCount();

    /**
     * Creates a chat stanza from the managed message and sends it.
     *
     * @param message The message to send
     * @return A promise for the outgoing stanza
     */
    Promise<OutgoingMessageStanza> sendMessage(Message message);

    /**
     * Sends a receipt for the given conversation.
     *
     * @param info The conversation to send a receipt for
     */
    void sendReceipt(ConversationInfoHolder info);

    /**
     * Sends or clears this user's typing state for the given conversation.
     */
    void setAmTyping(ConversationInfoHolder info, boolean isTyping);

    /**
     * Filtered list views: without blocked and anonymous chats, without alias chats, all
     * conversations, or missed ones only.
     */
    List<ConversationInfoHolder> getNonBlockedNonAnonConversationList();

    List<ConversationInfoHolder> getNonAliasConversationList();

    List<ConversationInfoHolder> getConversationList();

    List<ConversationInfoHolder> getMissedConversationList();

    /**
     * Count matching the size of the list returned by getListenedUnreadConversationList.
     */
    int getListenedUnreadConversationCount();

    List<ConversationInfoHolder> getListenedUnreadConversationList();

    /**
     * This is for status updates (not packet receipts).
     */
    Event<ConversationInfoHolder> receivedReceipt();

    /**
     * An event that fires off after a new message arrives.
     */
    @Deprecated
    @SuppressWarnings("UnusedDeclaration")
    Event<Message> receivedMessage();

    /**
     * Separate stream for hidden messages, apart from receivedMessage.
     */
    @SuppressWarnings("UnusedDeclaration")
    Event<Message> receivedHiddenMessage();

    @SuppressWarnings("UnusedDeclaration")
    Event<KikContact> botMentioned();

    /**
     * jid is the ConversationInfoHolder's
     */
    void deleteConversation(String jid);

    /**
     * Leaving is a separate operation from deleteConversation and takes the same jid form.
     */
    void leaveConversation(String jid);

    /**
     * The two overloads open by conversation jid or by a message.
     */
    ConversationInfoHolder openConversation(String jid);

    ConversationInfoHolder openConversation(Message message);

    /**
     * jid is the ConversationInfoHolder's
     */
    Promise<MuteConversationRequest> muteConversation(String jid, int seconds);

    //jid is the ConversationInfoHolder's
    Promise<UnmuteConversationRequest> unmuteConversation(String jid);

    /**
     * The report outcome is delivered as a String through the callback, not as a return value.
     */
    void onReport(List<Message> messageArrayList, String currentJid, String kikTag, String category, String queue, Callback<String> callback);

    @Deprecated
    Event<String> messageStateUpdated();

    Observable<Message> messageUpdated();

    Event<Message> notificationMessageReceived();

    /**
     * Delivers a Vector of messages in one event.
     */
    Event<Vector<Message>> notificationConversationReadPending();

    /**
     * jid is ConversationInfoHolder jid
     */
    @SuppressWarnings("UnusedDeclaration")
    Event<String> muteStatusChanged();

    @SuppressWarnings("UnusedDeclaration")
    Event<String> muteExpired();

    @SuppressWarnings("UnusedDeclaration")
    Event<ConversationInfoHolder> readIncoming();

    /**
     * Fires with the conversation whose contact's typing state changed.
     */
    Event<ConversationInfoHolder> contactIsTypingUpdate();

    /**
     * Delivers a String array in one event.
     */
    Event<String[]> upgradedToGroup();

    @SuppressWarnings("UnusedDeclaration")
    Event<ConversationInfoHolder> conversationDeleted();

    @SuppressWarnings("UnusedDeclaration")
    Event<Void> showLoadingSpinner();

    @SuppressWarnings("UnusedDeclaration")
    Event<Void> hideLoadingSpinner();

    /**
     * Fires with the jid of a conversation found to be invalid.
     */
    Event<String> invalidJidConversationFound();

    Event<ConversationInfoHolder> conversationUpdate();

    /**
     * QoS notices: fetch completed, then flush started, done or error.
     */
    Event<Void> qosFetchCompleted();

    Event<Void> qosFlushesStarted();

    Event<Void> qosFlushesDone();

    Event<Void> qosFlushesError();

    void prepareForConversation();

    void coreSetupComplete();

    void applicationSetupComplete();

    void pollForData();

    void unmuteOverdueAndResetConversations();

    long unmuteTimeStampForStatus(int year, long duration, long timestamp);

    void clearConversations();

    void addMessageToConversation(Message message);

    /**
     * The watermark set here is what getMissedConvoWatermark returns.
     */
    void setMissedConvoWatermark(int missedConvoWatermark);

    int getMissedConvoWatermark();

    int getMissedUnreadConversationCount();

    List<ConversationInfoHolder> getMissedUnreadConversationList();

    List<ConversationInfoHolder> getSpamConversationList();

    void setMissedConvoCount(int currentMissedConvoCount);

    /**
     * Looks a conversation up by jid, separate from openConversation.
     */
    ConversationInfoHolder getConversation(String jid);

    void setup();

    void teardown();

    /**
     * Marks the jid's conversation to be hidden when it has no messages.
     */
    void setConvoToHideWhenEmpty(String jid);

    /**
     * Checks whether the conversation contains messages other than status messages.
     *
     * @param info The conversation to check
     * @param message The message to check against
     * @return True if the conversation contains other non-status messages
     */
    boolean convoContainsOtherNonStatusMessages(ConversationInfoHolder info, Message message);

    /**
     * @param message The message to check
     * @return True if a notification should be shown for the message
     */
    boolean shouldNotify(Message message);

    /**
     * Provide an implementation of the IMatchingService
     *
     * @param service The matching service to use
     */
    void provideMatchingService(IMatchingService service);

    /**
     * Returns whether an unsent message with that id was removed.
     */
    boolean removeUnsentMessage(String unsentMessageId);


    @SuppressWarnings("UnusedDeclaration")
    Event<Message> reenqueueMessageStartUp();

    @SuppressWarnings("UnusedDeclaration")
    Event<ConversationManager.MessageSentEvent> getMessageChangedToSentEvent();

    @SuppressWarnings("UnusedDeclaration")
    Event<ConversationManager.StreamInitComplete> getStreamInitCompleteEvent();

    /**
     * The two count-changed events carry the new count as an Integer.
     */
    @SuppressWarnings("UnusedDeclaration")
    Event<Integer> getMissedOpenConversationCountChanged();

    @SuppressWarnings("UnusedDeclaration")
    Event<Integer> getEventOpenConversationCountChanged();

    @SuppressWarnings("UnusedDeclaration")
    Event<String> messageSent();

    Event<Message> getIncomingScanNotificationEvent();

    /**
     * Emits the jid of an anonymous matching chat that is being upgraded.
     */
    Observable<Jid> anonMatchingChatUpgrading();

    Observable<Message> statusThemeMessageReceivedObservable();

    Observable<Message> messageReceivedObservable();

    Observable<Message> messageSentObservable();
    /**
     * The Completable signals only completion or error; deleteMedia controls whether media is
     * removed with the messages.
     */
    Completable deleteMessagesForConversation(ConversationInfoHolder conv, boolean deleteMedia);

    /**
     * Emits the BareJid of a conversation being prepared for upgrade.
     */
    Observable<BareJid> prepareForUpgrade();

    Observable<Message> matchConnectedObservable();

    Observable<String> messageStateUpdatedObservable();

    /**
     * The four mark methods each take the current jid and record one event on an anonymous chat:
     * rated, ended, friending initiated or reported.
     */
    void markAnonymousChatRated(String currentJid);

    void markAnonymousConversationEnded(String currentJid);

    void markAnonymousFriendingInitiated(String currentJid);

    void markAnonymousConversationReported(String currentJid);

    /**
     * Resolves with the chat, group and total counts restored.
     */
    Promise<XDataRestorationState> restoreChatsFromXData();

    /**
     * Resolves with a Boolean result of the write.
     */
    Promise<Boolean> writeChatsToXData();
}
