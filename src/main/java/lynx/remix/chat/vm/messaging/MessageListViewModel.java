/*
 * Backs a chat screen's message list by keeping a local Vector copy of one conversation's
 * messages, mirroring the conversation's add and remove events onto it and onto the indexed list
 * base class, and building one item view model per message by choosing a subtype from the
 * message's content. attach must run before anything else: it injects dependencies, opens the
 * conversation, copies its dialogue and wires every subscription, while detach reports the close
 * to analytics. Scroll position, the unseen count and the oldest, newest and last-seen timestamps
 * are shared state written by both the add handler and the window-scroll listener, and the view
 * reads them through behavior subjects. Read receipts are held back between paused() and
 * resumed(), and open, close and session events are sent to analytics.
 */
package lynx.remix.chat.vm.messaging;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.metrics.events.ReportchatScreenOpened;
import com.fenterex.metrics.service.MetricsService;
import com.fenterex.util.AndroidImmediateScheduler;
import com.fenterex.util.LinkUtils;
import com.fenterex.util.Pair;
import com.zenlafen.remix.Mixpanel;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.inject.Inject;

import kik.core.content.LinkModerationManager;
import kik.core.datatypes.ChatMetaInfo;
import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.datatypes.Message;
import kik.core.datatypes.UserProfileData;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.groups.IPublicGroupMediaBlurStorage;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.observable.KikObservable;
import kik.core.util.KikContactUtil;
import kik.core.util.TimeUtils;
import kik.core.xdata.IOneTimeUseRecordManager;
import kik.core.xiphias.IMatchingService;

import lynx.remix.R;
import lynx.remix.ads.MediaLabBannerManager;
import lynx.remix.chat.JoinGifTrayHelper;
import lynx.remix.chat.presentation.MediaTrayPresenter;
import lynx.remix.chat.theming.ChatBubbleManager;
import lynx.remix.chat.vm.AbstractIndexedListViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.IOnWindowScrollListener;
import lynx.remix.chat.vm.ReportDialogViewModel;
import lynx.remix.util.ISharedPrefProvider;
import lynx.remix.util.StringUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subjects.ReplaySubject;
import rx.subjects.UnicastSubject;

/**
 * Rows are addressed by position in the messages Vector; size(), createItemViewModel and
 * getUniqueIdentifierForIndex all read that Vector, so it has to change in step with every
 * insertAt and removeRange call on the base class.
 */
public class MessageListViewModel extends AbstractIndexedListViewModel<IMessageViewModel> implements IMessageListViewModel {
    @Inject protected IAbManager _abManager;
    @Inject protected IConversation _convos;
    @Inject protected IProfile _users;
    @Inject protected MediaLabBannerManager _adManager;
    @Inject protected ISharedPrefProvider _sharedPrefProvider;
    @Inject protected Resources _resources;
    @Inject protected IStorage _storage;
    @Inject protected Mixpanel _mixpanel;
    @Inject protected MetricsService _metricsService;
    @Inject protected IUserProfile _userProfile;
    @Inject protected ChatBubbleManager _bubbleManager;
    @Inject protected LinkModerationManager _linkModerationManager;
    @Inject protected IPublicGroupMediaBlurStorage _publicGroupMediaBlurStorage;
    @Inject protected IOneTimeUseRecordManager _oneTimeUseRecordManager;
    @Inject protected IMatchingService _matchingService;
    @Inject protected JoinGifTrayHelper _joinGifTrayHelper;
    /**
     * Set through providePresenter rather than injected; the add and remove handlers and
     * createItemViewModel dereference it without a null check, so it has to be provided before
     * messages start arriving.
     */
    protected MediaTrayPresenter _mediaTrayPresenter;

    /**
     * Storage key for a string set of correspondent JIDs the user has chatted with; the set is
     * shared by every conversation, since it is read and rewritten through the same storage entry.
     */
    private final String chattedWithKey = "kik.chat.fragment.contacts.chatted.with";
    private String sourceName;
    private ConversationInfoHolder conversation;
    private String conversationId;
    /**
     * Local copy of the dialogue, taken in attach and then changed only inside the add and remove
     * handlers, which run on the main thread.
     */
    private Vector<Message> messages;
    private IMessageRecencyProvider recencyProvider;

    /**
     * Stays null until attach builds it, so isConversationRetained and getViewModelForMessage
     * depend on attach having run.
     */
    private Observable<Boolean> conversationRetained;
    /**
     * Incoming messages that arrived while the list was scrolled away or auto-scroll was off;
     * reset by reaching the bottom or tapping the new-messages button, and sent to analytics from
     * that button.
     */
    private int unseenCount;

    /**
     * Holds only the newest server time, seeded once by the constructor.
     */
    private ReplaySubject<Long> serverTimeSubject = ReplaySubject.create(1);
    private PublishSubject<ConversationInfoHolder> conversationUpdates = PublishSubject.create();
    /**
     * Starts true; turns false when the user scrolls away from the bottom or a message popup
     * opens, and true again when an outgoing message is added.
     */
    private BehaviorSubject<Boolean> autoScrollSubject = BehaviorSubject.create(true);
    private BehaviorSubject<Boolean> unseenBelowSubject = BehaviorSubject.create(false);
    private BehaviorSubject<Boolean> unseenAboveSubject = BehaviorSubject.create(false);
    /**
     * Has no initial value, so subscribers get nothing until attach emits the first scroll target.
     */
    private BehaviorSubject<Integer> scrollToMessageSubject = BehaviorSubject.create();
    private BehaviorSubject<Boolean> scrollingSubject = BehaviorSubject.create(false);
    private BehaviorSubject<Boolean> showJoinGifSubject = BehaviorSubject.create(false);

    private BehaviorSubject<Boolean> anonymousMatchSubject = BehaviorSubject.create(false);

    private Set<String> chattedWithUsers = new HashSet<String>();
    private boolean atBottom = true;
    private boolean paused = false;

    /**
     * oldest starts at the largest long and newest at the smallest, so the first markMessageSeen
     * sets both to that message's timestamp; with lastSeen at the largest long,
     * isLastSeenBeforeOldest stays false until storage supplies a real value.
     */
    private long oldestTimestamp = Long.MAX_VALUE;
    private long lastSeenTimestamp = Long.MAX_VALUE;
    private long newestTimestamp = Long.MIN_VALUE;

    /**
     * Only records the current server time and creates the recency provider here; injected fields
     * stay null until attach.
     */
    public MessageListViewModel(String conversationId) {
        this.conversationId = conversationId;
        serverTimeSubject.onNext(TimeUtils.getServerTimeMillis());
        recencyProvider = new BotMessageRecencyProvider();
    }

    public void providePresenter(MediaTrayPresenter mediaTrayPresenter) {
        this._mediaTrayPresenter = mediaTrayPresenter;
    }

    public void setSource(String sourceName) {
        this.sourceName = sourceName;
    }

    @Override
    public void attach(CoreComponent core, INavigator navigator) {
        // Injection comes first because every later step, including the conversation lookup, reads
        // injected fields.
        core.inject(this);
        super.attach(core, navigator);
        recencyProvider.attach(core);
        conversation = _convos.openConversation(conversationId);
        // The conversation adds under its lock, so a message added while the chat opens is either in
        // the copy or in the buffer, which hands it on below once the screen is set up.
        UnicastSubject<Pair<Integer, Message>> added = UnicastSubject.create();
        synchronized (conversation) {
            messages = new Vector<>(conversation.getDialogue());
            getLifecycleSubscription().add(conversation.messageAdded().subscribe(added));
        }
        // New messages are marked seen before the stored last-seen timestamp is read, and that
        // timestamp later drives the unseen-above indicator.
        conversation.markNewMessagesSeen();
        lastSeenTimestamp = _storage.getLastSeenTimestampForConvo(conversation);

        updateChattedWithUsers();
        // Seeds the oldest and newest window with the last message, which also persists it as the
        // last seen message when it is the newest timestamp so far.
        markMessageSeen(getLastMessage());
        updateJoinGifButton();

        if (isAnonymouslyMatched()) {
            anonymousMatchSubject.onNext(true);
        }

        // Asks the view to scroll to index size(), one past the last message, so the list opens at
        // its end.
        scrollToMessageSubject.onNext(size());

        // Each buffered addition is paired with the auto-scroll flag as it stands on arrival, so
        // the handler decides scrolling from the state at that moment rather than after earlier
        // insertions change it.
        getLifecycleSubscription().add(added.subscribeOn(AndroidSchedulers.mainThread())
            .withLatestFrom(autoScrollSubject, (pair, autoScroll) -> {
                int index = pair.first;
                Message message = pair.second;

                return new IndexedMessage(index, message, autoScroll);
            })
            .onBackpressureBuffer()
            .observeOn(AndroidImmediateScheduler.mainThread())
            .subscribe((indexedMessage) -> {
                int index = indexedMessage.index;
                Message message = indexedMessage.message;
                boolean autoScrollEnabled = indexedMessage.autoScrollEnabled;

                boolean isOutgoing = message.isOutgoing();

                // Clamps the reported index into the insertable range; with 5 messages an index of
                // 8 becomes 5 (append) and -1 becomes 0, which keeps Vector.add from throwing.
                if (index < 0) {
                    index = 0;
                } else if (index > this.size()) {
                    index = this.size();
                }

                // The Vector is updated before insertAt so that when the base class reacts, size()
                // and createItemViewModel already see the new message.
                messages.add(index, message);
                this.insertAt(index);

                // Sending a message forces the list back to the bottom, clears the unseen-below
                // flag and the stored last-seen marker, and hides the join GIF button.
                if (isOutgoing) { // Just sent a message
                    autoScrollSubject.onNext(true);
                    unseenBelowSubject.onNext(false);
                    atBottom = true;
                    clearPersistedLastSeen();
                    showJoinGifSubject.onNext(false);
                } else { // Incoming message
                    _linkModerationManager.prefetchLinkStatuses(LinkUtils.getLinksFromMessageBodyOrContent(message));

                    // An incoming message counts as unseen only when the view will not scroll to
                    // it: the user is away from the bottom or auto-scroll is off.
                    if (!atBottom || !autoScrollEnabled) {
                        unseenCount += 1;
                    }

                    unseenBelowSubject.onNext(!atBottom || !autoScrollEnabled);

                    // Sent for each incoming message, still subject to the pause flag and the
                    // new-chat checks inside sendReadReceipts.
                    sendReadReceipts();
                }

                // Messages that do not scroll into view are left unmarked here; they are marked
                // seen later, when createItemViewModel builds their row.
                if (autoScrollEnabled || isOutgoing) {
                    scrollToMessageSubject.onNext(index);
                    markMessageSeen(message);
                }

                conversationUpdates.onNext(conversation);
                _mediaTrayPresenter.updateStateForNewMessage(message);

                recencyProvider.feedMessage(message);
            })
        );

        // Each event carries a start index and a count; the element at the start index is removed
        // count times because each removal shifts the next one into place, so start 3 with count 2
        // removes the original items 3 and 4.
        getLifecycleSubscription().add(conversation.messagesRemoved()
            .onBackpressureBuffer()
            .observeOn(AndroidImmediateScheduler.mainThread())
            .subscribe((messagesElementAtIndexAndCount) -> {
                int elementAtIndex = messagesElementAtIndexAndCount.first;
                int count = messagesElementAtIndexAndCount.second;

                for (int i = 0; i < count; i++) {
                    recencyProvider.deleteMessage(messages.elementAt(elementAtIndex));
                    messages.removeElementAt(elementAtIndex);
                }
                removeRange(elementAtIndex, count);

                // True when the removed range reached the end of the list, for example 6 messages
                // with 4 and 5 removed leaves size 4, which is not above 4, so the tray is told
                // the latest message went away.
                if (messages.size() <= elementAtIndex) {
                    _mediaTrayPresenter.mostRecentMessageWasDeleted();
                }

                conversationUpdates.onNext(conversation);
            })
        );

        // When this conversation's correspondent is added as a contact, receipts may now be
        // allowed and the chatted-with set is refreshed.
        getLifecycleSubscription().add(KikObservable.fromEvent(_users.contactSucceedAdd())
            .onBackpressureBuffer()
            .filter(x -> { return x != null; })
            .filter(x -> { return x.equals(conversation.getIdentifier()); })
            .subscribe((jid) -> {
                sendReadReceipts();
                updateChattedWithUsers();
            })
        );

        getLifecycleSubscription().add(KikObservable.fromEvent(_users.contactBlockStateChanged())
            .onBackpressureBuffer()
            .filter(x -> { return x != null; })
            .observeOn(AndroidImmediateScheduler.mainThread())
            .subscribe((jid) -> {
                // Every row whose correspondent matches the JID that changed block state is
                // flagged modified so it rebinds.
                for (int i = messages.size() - 1; i >= 0; i--) {
                    if (jid.equals(messages.get(i).getCorrespondentId())) {
                        modifiedAt(i);
                    }
                }
            })
        );

        // Receipts go out first, then the incoming unread messages are moved to the
        // paused-received state in storage.
        sendReadReceipts();

        Vector<Message> nonReadMessages = conversation.getIncomingUnread(true);
        conversation.updateMessageStates(nonReadMessages, Message.MESSAGE_STATE_PAUSED_RECEIVED, _storage);

        // A null meta info counts as not retained, and distinctUntilChanged drops repeats so
        // message rows only react to real changes.
        conversationRetained = conversation.chatMetaInfoUpdated()
            .map(chatMetaInfo -> chatMetaInfo != null ? chatMetaInfo.getChatRetained() : false)
            .distinctUntilChanged();
    }

    @Override
    public void detach() {
        // Analytics for the close and the recency provider's detach run after the base class
        // detaches.
        super.detach();
        reportChatClosed();
        recencyProvider.detach();
    }


    /**
     * Reloads the shared set, using an empty set when storage has none, and adds this
     * conversation's JID only for an established one-to-one chat, then writes the whole set back.
     */
    private void updateChattedWithUsers() {

        chattedWithUsers = _storage.getStringSet(chattedWithKey);
        if (chattedWithUsers == null) {
            chattedWithUsers = new HashSet<String>();
        }

        KikContact contact = _users.getContact(this.conversationId, false);

        if (!isNewChat() && !contact.isGroup()) {
            String jid = contact.getJid().getJid();
            chattedWithUsers.add(jid);
            _storage.putStringSet(chattedWithKey, chattedWithUsers);
        }
    }

    /**
     * A chat counts as new when its conversation type is anything other than 1 or the contact is
     * not in the roster.
     */
    private boolean isNewChat() {
        KikContact contact = _users.getContact(this.conversationId, false);
        return _convos.getConversationType(conversation) != 1 ||
            !contact.isInRoster();
    }

    /**
     * Does nothing while paused; otherwise sends a receipt if this one-to-one correspondent is in
     * the chatted-with set, the chat is not new, or the conversation type is 32. Groups never
     * count as chatted-with.
     */
    protected void sendReadReceipts() {
        if (paused) {
            return;
        }
        KikContact contact = _users.getContact(conversationId, false);
        boolean wasChatted = contact.isGroup() ?  false : chattedWithUsers.contains(contact.getJid().getJid());
        int ctype = _convos.getConversationType(conversation);
        if (wasChatted
            || !isNewChat()
            || ctype == 32) {
            _convos.sendReceipt(conversation);
        }
    }

    public Observable<Boolean> isConversationRetained() {
        return conversationRetained;
    }

    /**
     * Emits the conversation after every addition or removal so message rows can recompute what
     * depends on their neighbours.
     */
    protected Observable<ConversationInfoHolder> chatUpdated() {
        return conversationUpdates;
    }

    /**
     * Checks run in a fixed order and the first match wins: text, then the content-attachment
     * kinds, system, group invite, status and friending; null means no subtype supports the
     * message. shouldShowRecency is true only when the provider marks the message latest and the
     * conversation is not retained, and it emits nothing until both sources have emitted.
     */
    protected IMessageViewModel getViewModelForMessage(Message message, Observable<Message> nextMessageObservable, Observable<Message> previousMessageObservable, Observable<IMessageViewModel> previousMessageViewModel) {
        Observable<Boolean> shouldShowRecency = Observable.combineLatest(
                recencyProvider.getIsLatest(message),
                isConversationRetained(), (isLatest, isRetained) -> isLatest && !isRetained);
        if (TextMessageViewModel.hasSupportFor(message)) {
            return new TextMessageViewModel(message, conversationId, chatUpdated(), previousMessageObservable, nextMessageObservable, previousMessageViewModel, shouldShowRecency);
        }

        ContentMessage content = MessageAttachment.getAttachment(
            message,
            ContentMessage.class
        );

        if (content != null) {
            if (WubbleMessageViewModel.hasSupportFor(content)) {
                return new WubbleMessageViewModel(message, conversationId, chatUpdated(), previousMessageObservable, nextMessageObservable, previousMessageViewModel, shouldShowRecency);
            } else if (GifMessageViewModel.hasSupportFor(content)) {
                return new GifMessageViewModel(message, conversationId, chatUpdated(), previousMessageObservable, nextMessageObservable, previousMessageViewModel, shouldShowRecency);
            } else if (VideoContentMessageViewModel.hasSupportFor(content)) {
                // Video and generic content rows also get the scrolling stream fed by isScrolling.
                return new VideoContentMessageViewModel(message, conversationId, chatUpdated(), previousMessageObservable, nextMessageObservable, previousMessageViewModel, scrollingSubject.asObservable(), shouldShowRecency);
            } else if (StickerMessageViewModel.hasSupportFor(content)) {
                return new StickerMessageViewModel(message, conversationId, chatUpdated(), previousMessageObservable, nextMessageObservable, previousMessageViewModel, shouldShowRecency);
            } else if (ContentMessageViewModel.hasSupportFor(content)) {
                return new ContentMessageViewModel(message, conversationId, chatUpdated(), previousMessageObservable, nextMessageObservable, previousMessageViewModel, scrollingSubject.asObservable(), shouldShowRecency);
            }
        }

        if (SystemMessageViewModel.hasSupportFor(message)) {
            return new SystemMessageViewModel(message, conversationId, chatUpdated(), previousMessageObservable, nextMessageObservable, previousMessageViewModel, shouldShowRecency);
        }

        // The invite bubble needs both the experiment flag and a supported message; when the flag
        // is off an invite falls through to the status and friending checks.
        boolean shouldShowInviteDrawable = _abManager.isIn("group-invite-bubble", "show") && GroupInviteMessageViewModel.hasSupportFor(message);
        if (shouldShowInviteDrawable) {
            return new GroupInviteMessageViewModel(message, conversationId, chatUpdated(), previousMessageObservable, nextMessageObservable, previousMessageViewModel, shouldShowRecency);
        }

        if (StatusMessageViewModel.hasSupportFor(message)) {
            // Within status messages, the tipping subtype is used only when its experiment flag is
            // on, otherwise the plain status model is returned.
            if (_abManager.isIn("tipping_status_message", "show") && TippingStatusMessageViewModel.supports(message)) {
                return new TippingStatusMessageViewModel(message, conversationId, chatUpdated(), previousMessageObservable, nextMessageObservable, previousMessageViewModel, shouldShowRecency);
            }
            return new StatusMessageViewModel(message, conversationId, chatUpdated(), previousMessageObservable, nextMessageObservable, previousMessageViewModel, shouldShowRecency);
        }
        if (FriendingMessageViewModel.hasSupportFor(message)) {
            return new FriendingMessageViewModel(message, conversationId, chatUpdated(), previousMessageObservable, nextMessageObservable, previousMessageViewModel, shouldShowRecency);
        }
        return null;
    }

    @Override
    public int size() {
        return this.messages.size();
    }

    @Override
    protected IMessageViewModel createItemViewModel(int index, Observable<Integer> indexOfObservable) {
        Message message = messages.get(index);

        markMessageSeen(message);

        // Two messages are treated as the same when UID and direction match, the same pair used
        // for row identifiers; two nulls are equal and a null against a message is not.
        Func2<Message, Message, Boolean> close = (o, o2) -> {
            if (o == null || o2 == null) {
                return o == o2;
            }
            return o.getUID().equals(o2.getUID()) && o.isOutgoing() == o2.isOutgoing();
        };
        // Replayed and auto-connected so later subscribers get the current previous row at once;
        // the first row and any out-of-range index give null.
        Observable<IMessageViewModel> previousMessageViewModel = indexOfObservable
                .map(indexOf -> {
                    if (indexOf > 0 && indexOf < size()) {
                        return getItemViewModel(indexOf - 1);
                    } else {
                        return null;
                    }
                }).replay(1).autoConnect();
        Observable<Message> previousMessageObservable = indexOfObservable
                .map(indexOf -> {
                    if (indexOf > 0 && indexOf < size()) {
                        return messages.get(indexOf - 1);
                    } else {
                        return null;
                    }
                }).distinctUntilChanged(close);
        Observable<Message> nextMessageObservable = indexOfObservable
                .map(indexOf -> {
                    // The last row has no next message, for example with 4 messages index 3 maps
                    // to null.
                    if (indexOf >= 0 && indexOf < size() - 1) {
                        return messages.get(indexOf + 1);
                    } else {
                        return null;
                    }
                }).distinctUntilChanged(close);
        IMessageViewModel vm = getViewModelForMessage(message, nextMessageObservable, previousMessageObservable, previousMessageViewModel);

        if (vm != null) {
            vm.providePresenter(_mediaTrayPresenter);
            // An open popup turns auto-scroll off; closing it turns auto-scroll back on only when
            // the list is at the bottom.
            getLifecycleSubscription().add(vm.popupShowing().subscribe(showing -> autoScrollSubject.onNext(!showing && atBottom)));
        }
        return vm;
    }

    /**
     * Widens the window of seen timestamps, persists the message as last seen only when it carries
     * the newest timestamp so far (ties included), and clears the unseen-above flag once the
     * last-seen timestamp is no longer below the oldest seen one. With newest at 200, a message
     * stamped 150 is not persisted.
     */
    private void markMessageSeen(Message message) {
        if (message == null) {
            return;
        }
        long timestamp = (message).getTimestamp();
        oldestTimestamp = Math.min(oldestTimestamp, timestamp);
        newestTimestamp = Math.max(newestTimestamp, timestamp);

        if (newestTimestamp == message.getTimestamp()) {
            _storage.persistMessageAsLastSeen(conversation, message);
        }
        if (!isLastSeenBeforeOldest()) {
            unseenAboveSubject.onNext(false);
        }
    }

    /**
     * The button is shown only for the two GIF button variants, and each time it is shown an
     * analytics event records the chat type and the conversation's JID node.
     */
    private void updateJoinGifButton() {
        boolean shouldshow;
        switch (_joinGifTrayHelper.getJoinGifVariant(conversationId)) {
            case GIF_BUTTON:
            case GIF_BUTTON_TRENDING:
                shouldshow = true;
                break;
            default:
                shouldshow = false;
        }
        if (shouldshow) {
            KikContact kikcontact = _users.getContact(conversationId, true);
            _mixpanel.track("chat_joingifbutton_shown")
                    .put("chat_type", getChatTypeName())
                    .put("related_chat", kikcontact.getJid().getNode())
                    .forwardToAugmentum()
                    .send();
        }
        showJoinGifSubject.onNext(shouldshow);
    }

    @Override
    protected String getUniqueIdentifierForIndex(int index) {
        Message message = messages.get(index);
        return message.getUID() + (message.isOutgoing() ? "out-" : "in-");
    }

    @Override
    public Observable<Boolean> hasUnseenMessagesAbove() {
        return unseenAboveSubject.distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> hasUnseenMessagesBelow() {
        return unseenBelowSubject.distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> showJoinGifButton() {
        return showJoinGifSubject.distinctUntilChanged();
    }

    @Override
    public void newMessagesButtonClicked() {
        int newMessageCount = unseenCount;
        scrollToMessageSubject.onNext(size() - 1);
        unseenCount = 0;
        unseenBelowSubject.onNext(false);
        _mixpanel.track("New Messages Tapped")
                .put("New Messages", newMessageCount)
                .send();
    }

    @Override
    public void unseenMessagesButtonClicked() {
        // Counts leading messages older than the last-seen timestamp, which gives the index of the
        // first one not older; with timestamps 10, 20, 30 and last-seen 25 the target is index 2,
        // and if every message is older it is size().
        int unseenMessageIndex = 0;

        for (Message message : messages) {
            if (message.getTimestamp() < lastSeenTimestamp) {
                unseenMessageIndex++;
            } else {
                break;
            }
        }

        scrollToMessageSubject.onNext(unseenMessageIndex);
        // Moving oldest to last-seen makes the next scroll check report nothing unseen above.
        oldestTimestamp = lastSeenTimestamp;

        _mixpanel.track("Unread Messages Tapped")
                .send();
    }

    @Override
    public void joinGifButtonClicked() {
        _mediaTrayPresenter.showJoinGif();
        showJoinGifSubject.onNext(false);
    }

    @Override
    public Observable<Boolean> isAutoScroll() {
        return autoScrollSubject.distinctUntilChanged();
    }

    @Override
    public Observable<Integer> scrollToMessage() {
        return scrollToMessageSubject;
    }

    @Override
    public Observable<String> emptyChatText() {
        // startWith makes this emit once on subscription and again after each list change; it
        // returns null whenever there are messages, and a public group's prompt uses its hashtag
        // with the '#' removed.
        return conversationUpdates.startWith(conversation).map(x -> {
            if (!messages.isEmpty()) {
                return null;
            }
            KikContact kikContact = _users.getContact(conversationId, true);
            if (kikContact.isGroup()) {
                KikGroup group = (KikGroup) kikContact;
                if (group.isPublic()) {
                    String hashTag = group.getHashtag().replace("#", "");
                    return _resources.getString(R.string.send_a_message_public_group, hashTag);
                }
                return _resources.getString(R.string.send_a_message_group);
            }
            String firstName = StringUtils.getFirstName(kikContact);
            return _resources.getString(R.string.send_a_message_one_to_one, firstName);
        });
    }

    @Override
    public Observable<Boolean> isAdShowing() {
        return _adManager.isAdShowing();
    }

    @Override
    public void isScrolling(boolean isScroll) {
        scrollingSubject.onNext(isScroll);
    }

    @Override
    public IOnWindowScrollListener windowScrolled() {
        return windowScrollValues -> {
            // The bottom counts as the last two rows, so with 10 messages a last visible index of
            // 8 or more sets atBottom.
            boolean atBottom = windowScrollValues.getLastVisible() >= size() - 2;
            int firstVisibleItem = windowScrollValues.getFirstVisible();
            // Auto-scroll is pushed only when the bottom state flips, so a popup's setting is not
            // overwritten on every scroll event.
            if (atBottom != MessageListViewModel.this.atBottom) {
                autoScrollSubject.onNext(atBottom);
            }
            MessageListViewModel.this.atBottom = atBottom;
            if (atBottom) {
                unseenCount = 0;
                unseenBelowSubject.onNext(false);
            }
            if (firstVisibleItem == 0) {
                oldestTimestamp = lastSeenTimestamp; // Top reached, so messages above no longer count as unseen
            }
            if (isLastSeenBeforeOldest()) {
                unseenAboveSubject.onNext(true);
            } else {
                unseenAboveSubject.onNext(false);
            }
        };
    }

    @Override
    public Observable<Boolean> showReportChat() {
        BareJid jid = BareJid.fromString(conversationId);
        if (jid.isAnonymousMatch()) {
            return Observable.just(false);
        }
        KikContact kikContact = _users.getContact(conversationId, false);
        UserProfileData profileData = _userProfile.getProfileData();
        boolean isUserContact = kikContact.getUserName().equals(profileData.username);
        return contactRosterChanges().map(inRoster -> !inRoster && !isUserContact && _abManager.isIn("newchats_reporting_android", "show"));
    }

    @Override
    public void reportChatClicked() {
        KikContact contact = _users.getContact(conversationId, false);
        // Group conversations are reported in group context and every other conversation in user
        // context.
        ReportDialogViewModel.ReportContext reportContext = contact.isGroup() ? ReportDialogViewModel.ReportContext.GROUP : ReportDialogViewModel.ReportContext.USER;

        _mixpanel.track("newchats_reportbubble_tapped").forwardToAugmentum().send();

        ReportDialogViewModel viewModel = new ReportDialogViewModel.Builder()
                .fromGroupPreview(false)
                .screen("New Chat Flag")
                .reportContext(reportContext)
                .cancelAction(_resources.getString(R.string.title_cancel), null)
                .title(_resources.getString(ReportDialogViewModel.getTitleText(reportContext)))
                .contact(contact)
                .conversationContact(contact)
                .build();

        getNavigator().showReportDialog(viewModel);

        ReportchatScreenOpened event = ReportchatScreenOpened.builder().build();
        _metricsService.track(event);
    }

    /**
     * Emits the current roster state first, then re-reads it from the same contact object on each
     * update event for that contact's identifier.
     */
    private Observable<Boolean> contactRosterChanges() {
        KikContact contact = _users.getContact(conversationId, false);
        return _users.contactUpdatedObservable().filter((updated) -> contact.getIdentifier().equals(updated)).map((updated) -> contact.isInRoster()).startWith(contact.isInRoster());
    }

    private boolean isLastSeenBeforeOldest() {
        return lastSeenTimestamp < oldestTimestamp;
    }

    /**
     * The unseen-above flag is cleared along with the stored last-seen message, since there is no
     * longer a marker to scroll back to.
     */
    private void clearPersistedLastSeen() {
        unseenAboveSubject.onNext(false);
        _storage.clearPersistedLastSeenMessage(conversation);
    }

    public void paused() {
        paused = true;
    }

    /**
     * Receipts held back while paused are sent on resume, before the open is reported.
     */
    public void resumed() {
        paused = false;
        sendReadReceipts();
        reportChatOpened();
    }

    private Message getLastMessage() {
        if (size() > 0) {
            return messages.lastElement();
        }

        return null;
    }

    private void reportChatOpened() {

        // Returns early before attach has opened the conversation.
        if (conversation == null) {
            return;
        }

        KikContact kikContact = _users.getContact(conversation.getIdentifier(), true);
        // Groups report their member count and one-to-one chats report 1.
        int participantsCount = kikContact.isGroup() ? ((KikGroup) kikContact).getMemberCount() : 1;

        _mixpanel.mark("Chat Opened", conversation.getIdentifier());

        Mixpanel.MixpanelEvent event = _mixpanel.track("Chat Opened", conversation.getIdentifier())
            .put("Is Kik Team", KikContactUtil.isKikTeam(kikContact))
            .put("Is Group", kikContact.isGroup())
            .put("Is Muted", conversation.isMuted())
            .put("Is Contact", kikContact.isInRoster())
            .put("Was Empty", messages.isEmpty())
            .put("From New Message", conversation.isVisiblyUnread(_users, true))
            .put("Unseen Messages", 0L)
            .put("Participants Count", participantsCount)
            .put("Is New Chat", isNewChat())
            .put("Skipped New People", false)
            .put("Chat Id", conversation.getIdentifier())
            .put("Friend Type", getFriendAttributeType());

        if (!StringUtils.isNullOrEmpty(sourceName)) {
            event.put("Source", sourceName);
        }

        if (!kikContact.isInRoster()) {
            event.put("Is Deleted User", chattedWithUsers.contains(kikContact.getJid().getJid()));
        }

        event.forwardToAugmentum().send();

        // A session start is tracked only when cancelling the pending "Chat Session Ended" event
        // returns false; the end event is queued in reportChatClosed with a 30000 ms delay.
        _mixpanel.track("Chat Session Ended", conversation.getIdentifier()).increment("Chat Opens");
        if (!_mixpanel.cancel("Chat Session Ended", conversation.getIdentifier())) {
            _mixpanel.mark("Chat Opened", conversation.getIdentifier(), true);

            _mixpanel.track("Chat Session Started", conversation.getIdentifier())
                .put("Is Kik Team", KikContactUtil.isKikTeam(kikContact))
                .put("Is Group", kikContact.isGroup())
                .put("Is Muted", conversation.isMuted())
                .put("Is Contact", kikContact.isInRoster())
                .put("Was Empty", messages.isEmpty())
                .put("From New Message", conversation.isVisiblyUnread(_users, true))
                .send();
        }

        boolean isNewChat = !kikContact.isInRoster();
        boolean publicGroupMediaIsBlurred = _publicGroupMediaBlurStorage.isBlurred(conversation.getIdentifier());
        // Counts incoming messages that carry a content attachment, and logs them only when there
        // is at least one; the reason prefers "New Chat" when both conditions hold.
        if (isNewChat || publicGroupMediaIsBlurred) {
            int mediaCount = 0;
            for (Message message : conversation.getDialogue()) {
                if (!message.isOutgoing()) {
                    if (MessageAttachment.getAttachment(message, ContentMessage.class) != null) {
                        mediaCount += 1;
                    }
                }
            }

            if (mediaCount > 0) {
                String reason = isNewChat ? "New Chat" : "PG Media Blur";
                _mixpanel.track("Content Blurred")
                    .put("Reason", reason)
                    .put("Count", mediaCount)
                    .put("Convo", conversation.getIdentifier())
                    .forwardToAugmentum()
                    .send();
            }
        }
    }

    private String getFriendAttributeType() {
        // Returns null when the conversation has no friend attribute message.
        Message friendAttributeMessage = conversation.getLatestFriendAttributeMessage(false);
        if (friendAttributeMessage == null) {
            return null;
        }
        FriendAttributeMessageAttachment attachment = MessageAttachment.getAttachment(friendAttributeMessage, FriendAttributeMessageAttachment.class);
        return attachment.getTypeString();
    }

    private void reportChatClosed() {

        if (conversation == null) {
            return;
        }

        _mixpanel.mark("Chat Closed", conversation.getIdentifier());
        _mixpanel.track("Chat Closed", conversation.getIdentifier())
            .put("Is Muted", conversation.isMuted());
        // Time between the open and close marks, divided by 1000, so 45000 becomes 45.0 for the
        // session end event.
        float time = _mixpanel.measure("Chat Opened", conversation.getIdentifier(), "Chat Closed", conversation.getIdentifier()) / 1000.0f;

        _mixpanel.track("Chat Closed", conversation.getIdentifier())
            .send();

        _mixpanel.trackDelayed("Chat Session Ended", conversation.getIdentifier(), 30000L)
            .putDefault("Smiley Tray Opened", false)
            .putDefault("Chat Opens", 0L)
            .putDefault("Messages Sent", 0L)
            .putDefault("Messages Received", 0L)
            .put("Total Time", time)
            .put("Is Muted", conversation.isMuted())
            .send();
    }

    /**
     * Gives one of three labels: one-on-one for any non-group contact, public-group, or group.
     */
    private String getChatTypeName() {
        KikContact kikcontact = _users.getContact(conversation.getIdentifier(), true);
        if (!kikcontact.isGroup()) {
            return "one-on-one";
        }
        if (((KikGroup) kikcontact).isPublic()) {
            return "public-group";
        }
        return "group";
    }

    private boolean isAnonymouslyMatched() {
        // False before attach has opened the conversation.
        if (conversation == null) {
            return false;
        }
        ChatMetaInfo metaInfo = this.conversation.getMetaInfo();
        return metaInfo.isAnonymouslyMatched();
    }

    /**
     * Snapshot of one addition taken on arrival: the reported index, the message and the
     * auto-scroll flag at that moment.
     */
    private class IndexedMessage {
        final int index;
        final Message message;
        final boolean autoScrollEnabled;

        public IndexedMessage(int index, Message message, boolean autoScrollEnabled) {
            this.index = index;
            this.message = message;
            this.autoScrollEnabled = autoScrollEnabled;
        }
    }

}
