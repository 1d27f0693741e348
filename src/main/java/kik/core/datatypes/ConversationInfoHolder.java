package kik.core.datatypes;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.util.Pair;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.Vector;

import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.util.ICallback;
import kik.core.util.TimeUtils;
import kik.core.util.TimerWrapper;
import rx.Completable;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * One conversation (bin): its messages in order, its meta info, its mute status and who is
 * typing in it. The conversation manager owns the instances and synchronizes on them.
 */
public class ConversationInfoHolder {

    private final String _identifier;
    private ChatMetaInfo _metaInfo;
    private final Vector<Message> _dialogue = new Vector<Message>();

    private boolean _muted;
    /** -1 while muted means muted until the user unmutes. */
    private long _unmuteTimestamp = -1;
    /** The mute status has changed locally and the server does not know it yet. */
    private boolean _dirty;
    /** The conversation counts as read whatever its messages say (its history moved elsewhere). */
    private boolean _pretendRead;
    private int _newMessageCount;

    private boolean _amTyping;
    private long _lastAmTypingSent;
    /** Who is typing, in the order they started, each with the task that ends their typing. */
    private final Map<String, TimerTask> _typing = new java.util.LinkedHashMap<String, TimerTask>();

    private final PublishSubject<Pair<Integer, Message>> _messageAdded = PublishSubject.create();
    private final PublishSubject<Pair<Integer, Integer>> _messagesRemoved = PublishSubject.create();
    private final PublishSubject<ChatMetaInfo> _metaInfoUpdated = PublishSubject.create();

    public ConversationInfoHolder(String identifier, ChatMetaInfo metaInfo) {
        _identifier = identifier;
        _metaInfo = metaInfo != null ? metaInfo : new ChatMetaInfo.Builder(identifier, 0).build();
    }

    public String getIdentifier() {
        return _identifier;
    }

    public BareJid getIdentifierAsBareJid() {
        return BareJid.fromString(_identifier);
    }

    public ChatMetaInfo getMetaInfo() {
        return _metaInfo;
    }

    /**
     * Takes the meta info, tells the observers of {@link #chatMetaInfoUpdated()} and writes it.
     */
    public Completable addOrUpdateChatMetaInfo(ChatMetaInfo metaInfo, IStorage storage) {
        _metaInfo = metaInfo;
        _metaInfoUpdated.onNext(metaInfo);
        return storage.addOrUpdateChatMetaInfoAsync(metaInfo);
    }

    /**
     * The current meta info, then each update.
     */
    public Observable<ChatMetaInfo> chatMetaInfoUpdated() {
        return _metaInfoUpdated.startWith(_metaInfo);
    }

    public long getSortOrder() {
        return _metaInfo.getSortOrder();
    }

    /**
     * Moves the conversation to the top of the list.
     */
    public void bump() {
        _metaInfo.setSortOrder(Math.max(_metaInfo.getSortOrder(), TimeUtils.getServerTimeMillis()));
    }

    // ---- messages

    public Vector<Message> getDialogue() {
        return _dialogue;
    }

    public synchronized void setDialogue(List<Message> messages) {
        int removed = _dialogue.size();
        _dialogue.clear();
        if (removed > 0) {
            _messagesRemoved.onNext(new Pair<Integer, Integer>(0, removed));
        }
        for (Message m : messages) {
            insertInOrder(m);
        }
    }

    /**
     * Adds the message in timestamp order and writes it to the storage. A message whose uid is
     * already in the conversation is not added again.
     *
     * @return true if the message was added
     */
    public synchronized boolean addMessage(Message message, KikContact authorizingContact, KikContact correspondent,
                                           IStorage storage, boolean silent) {
        if (message == null || getMessageFromUID(message.getUID()) != null) {
            return false;
        }
        insertInOrder(message);
        if (!message.isOutgoing()) {
            _newMessageCount++;
        }
        // the list's place that the message gives the conversation is kept with it, for the next start
        boolean moved = (!silent || message.isOutgoing()) && message.getTimestamp() > _metaInfo.getSortOrder();
        if (moved) {
            _metaInfo.setSortOrder(message.getTimestamp());
        }
        if (storage != null) {
            storage.addMessage(message);
            if (moved) {
                storage.addOrUpdateChatMetaInfo(_metaInfo);
            }
        }
        return true;
    }

    private void insertInOrder(Message message) {
        int index = _dialogue.size();
        while (index > 0 && _dialogue.elementAt(index - 1).getTimestamp() > message.getTimestamp()) {
            index--;
        }
        _dialogue.insertElementAt(message, index);
        _messageAdded.onNext(new Pair<Integer, Message>(index, message));
    }

    /**
     * Each added message with its index in the dialogue.
     */
    public Observable<Pair<Integer, Message>> messageAdded() {
        return _messageAdded;
    }

    /**
     * Each removal as the index of the first removed message and the count removed.
     */
    public Observable<Pair<Integer, Integer>> messagesRemoved() {
        return _messagesRemoved;
    }

    public synchronized boolean removeMessage(Message message, IStorage storage) {
        int index = _dialogue.indexOf(message);
        if (index < 0) {
            return false;
        }
        _dialogue.removeElementAt(index);
        _messagesRemoved.onNext(new Pair<Integer, Integer>(index, 1));
        storage.deleteMessage(message);
        return true;
    }

    /**
     * Empties the conversation and deletes its messages from the storage.
     */
    public synchronized Completable removeAllMessages(IStorage storage, boolean deleteMedia) {
        List<Message> removed = new ArrayList<Message>(_dialogue);
        _dialogue.clear();
        _newMessageCount = 0;
        if (!removed.isEmpty()) {
            _messagesRemoved.onNext(new Pair<Integer, Integer>(0, removed.size()));
        }
        if (deleteMedia) {
            for (Message m : removed) {
                ContentMessage content = MessageAttachment.getAttachment(m, ContentMessage.class);
                if (content != null) {
                    storage.removeImageFromStage(content.getId(), true);
                }
            }
        }
        return storage.deleteMessagesAsync(removed);
    }

    public Message getMessageFromUID(String uid) {
        return getMessageFromUID(uid, true);
    }

    /**
     * @param fromEnd search from the newest message back (recent messages are looked up most)
     */
    public synchronized Message getMessageFromUID(String uid, boolean fromEnd) {
        if (uid == null) {
            return null;
        }
        int size = _dialogue.size();
        for (int i = 0; i < size; i++) {
            Message m = _dialogue.elementAt(fromEnd ? size - 1 - i : i);
            if (uid.equals(m.getUID())) {
                return m;
            }
        }
        return null;
    }

    public synchronized Message getLastMessage() {
        return _dialogue.isEmpty() ? null : _dialogue.lastElement();
    }

    /**
     * The newest message that shows something in the list: text or content.
     */
    public synchronized Message getLastMessageWithText() {
        for (int i = _dialogue.size() - 1; i >= 0; i--) {
            Message m = _dialogue.elementAt(i);
            if (m.getString() != null || MessageAttachment.getAttachment(m, ContentMessage.class) != null) {
                return m;
            }
        }
        return null;
    }

    /**
     * The newest message that records how the contact was added.
     *
     * @param outgoingOnly only messages this user sent
     */
    public synchronized Message getLatestFriendAttributeMessage(boolean outgoingOnly) {
        for (int i = _dialogue.size() - 1; i >= 0; i--) {
            Message m = _dialogue.elementAt(i);
            if (outgoingOnly && !m.isOutgoing()) {
                continue;
            }
            if (MessageAttachment.getAttachment(m, FriendAttributeMessageAttachment.class) != null) {
                return m;
            }
        }
        return null;
    }

    // ---- read states

    /**
     * Moves the message with this uid to the state (states only move forward).
     *
     * @param persist write the changed message to the storage
     * @return true if a message changed
     */
    public synchronized boolean updateMessageState(String uid, int state, boolean persist, IStorage storage) {
        Message m = getMessageFromUID(uid, true);
        if (m == null || !m.updateReadState(state)) {
            return false;
        }
        if (persist && storage != null) {
            storage.updateMessage(m);
        }
        return true;
    }

    public synchronized boolean updateMessageState(Message message, int state, IStorage storage) {
        if (message == null || !message.updateReadState(state)) {
            return false;
        }
        if (storage != null) {
            storage.updateMessage(message);
        }
        return true;
    }

    /**
     * Moves every message to the state and writes those that changed in one batch.
     */
    public synchronized void updateMessageStates(List<Message> messages, int state, IStorage storage) {
        if (messages == null) {
            return;
        }
        List<Message> changed = new ArrayList<Message>();
        for (Message m : messages) {
            if (m != null && m.updateReadState(state)) {
                changed.add(m);
            }
        }
        if (!changed.isEmpty() && storage != null) {
            storage.updateMessageStates(changed);
        }
    }

    /**
     * The incoming messages not yet read: delivered, and with includePaused also those shown on
     * screen but not yet receipted (paused-received).
     */
    public synchronized Vector<Message> getIncomingUnread(boolean includePaused) {
        Vector<Message> unread = new Vector<Message>();
        for (Message m : _dialogue) {
            if (m.isOutgoing()) {
                continue;
            }
            int state = m.getReadState();
            if (state < Message.MESSAGE_STATE_PAUSED_RECEIVED && state != Message.MESSAGE_STATE_CANCELLED
                    || includePaused && state == Message.MESSAGE_STATE_PAUSED_RECEIVED) {
                unread.add(m);
            }
        }
        return unread;
    }

    /**
     * True when an incoming message that notifies is unread, unless the conversation is pretend
     * read.
     *
     * @param skipBlocked messages from blocked contacts do not count
     */
    public synchronized boolean isVisiblyUnread(IProfile profile, boolean skipBlocked) {
        if (_pretendRead) {
            return false;
        }
        for (Message m : getIncomingUnread(true)) {
            if (!MessageAttachment.shouldNotify(m)) {
                continue;
            }
            if (skipBlocked && profile != null) {
                KikContact sender = profile.getContact(m.getCorrespondentId(), false);
                if (sender != null && sender.isBlocked()) {
                    continue;
                }
            }
            return true;
        }
        return false;
    }

    public void setPretendRead(boolean pretendRead) {
        _pretendRead = pretendRead;
    }

    /**
     * The user has seen the messages that arrived since the last call.
     */
    public void markNewMessagesSeen() {
        _newMessageCount = 0;
    }

    public int getNewMessageCount() {
        return _newMessageCount;
    }

    // ---- mute

    public boolean isMuted() {
        return _muted;
    }

    public long getUnmuteTimestamp() {
        return _unmuteTimestamp;
    }

    public void setMuteStatus(boolean muted, long unmuteTimestamp) {
        _muted = muted;
        _unmuteTimestamp = muted ? unmuteTimestamp : -1;
    }

    /**
     * Takes a status from the server or the storage; a muted status without an end time is muted
     * until unmuted.
     */
    public void setMuteStatusFromConversationStatus(ConversationStatus status) {
        if (status == null) {
            return;
        }
        setMuteStatus(status.isMuted(), status.getMuteUntil() > 0 ? status.getMuteUntil() : -1);
    }

    public ConversationStatus getConversationStatus() {
        return new ConversationStatus(_identifier, _muted, _unmuteTimestamp);
    }

    /**
     * True when the mute ends at 08:00 local time (the "until 8 AM" option).
     */
    public boolean isMutedUntilEight() {
        if (!_muted || _unmuteTimestamp == -1) {
            return false;
        }
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(_unmuteTimestamp);
        return end.get(Calendar.HOUR_OF_DAY) == 8 && end.get(Calendar.MINUTE) == 0;
    }

    public boolean isDirty() {
        return _dirty;
    }

    public void setDirtyFlag(boolean dirty) {
        _dirty = dirty;
    }

    // ---- typing

    public boolean amTyping() {
        return _amTyping;
    }

    public void setAmTyping(boolean amTyping) {
        _amTyping = amTyping;
    }

    public long getLastAmTypingSent() {
        return _lastAmTypingSent;
    }

    public void setLastAmTypingSent(long time) {
        _lastAmTypingSent = time;
    }

    /**
     * The jid of the first contact typing, or null.
     */
    public synchronized String whoIsTyping() {
        return _typing.isEmpty() ? null : _typing.keySet().iterator().next();
    }

    /**
     * Marks the contact typing until setNotTyping or until the timeout passes without a new call;
     * when it times out the callback is called.
     *
     * @return true if the contact was not typing before
     */
    public synchronized boolean setIsTyping(final String jid, TimerWrapper timer, final ICallback onTimeout, long timeoutMillis) {
        TimerTask previous = _typing.get(jid);
        if (previous != null) {
            previous.cancel();
        }
        TimerTask expiry = new TimerTask() {
            @Override
            public void run() {
                boolean expired;
                synchronized (ConversationInfoHolder.this) {
                    expired = _typing.get(jid) == this;
                    if (expired) {
                        _typing.remove(jid);
                    }
                }
                if (expired && onTimeout != null) {
                    onTimeout.callback();
                }
            }
        };
        _typing.put(jid, expiry);
        timer.schedule(expiry, timeoutMillis);
        return previous == null;
    }

    /**
     * @return true if the contact was typing
     */
    public synchronized boolean setNotTyping(String jid) {
        TimerTask task = _typing.remove(jid);
        if (task != null) {
            task.cancel();
            return true;
        }
        return false;
    }
}
