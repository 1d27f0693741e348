/*
 * Tracks which conversations have a video call in progress, as a single live instance. It hands
 * out per-chat video controllers and shows leave and call-rating prompts. Setup waits for
 * persisted credentials, then subscribes to connection, push and group-update events and polls
 * recent conversations in batches. It also posts the video facade's setup to the main thread,
 * which resolves setupPromise. Polled and pushed states both pass through applyConvoVideoState,
 * which drops states older than the last recorded one, stores the remote users in the call and
 * fires conversationEvents when that list changes. getController waits on setupPromise, so
 * controllers are only built once the facade is ready.
 */
package lynx.remix.videochat;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.protobuf.Timestamp;
import com.fenterex.cache.ContactImageRequest;
import com.fenterex.cache.KikImageRequest;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.events.Event;
import com.fenterex.events.EventHub;
import com.fenterex.events.EventListener;
import com.fenterex.events.FireableEvent;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.storage.ImageLoaderProvider;
import com.fenterex.video.VideoCommon;
import com.fenterex.video.mobileremote.MobileVideoService;
import com.fenterex.ximodel.XiBareUserJid;
import com.fenterex.ximodel.XiGroupJid;
import com.elrorel.kik.Conversation;
import com.elrorel.kik.ConversationController;
import com.elrorel.kik.GroupConversation;
import com.elrorel.kik.OneOnOneConversation;
import com.elrorel.kik.VideoController;
import com.elrorel.kik.VideoFacade;
import com.elrorel.kik.abtests.IAbTestsProxy;
import com.elrorel.kik.analytics.IReporterProxy;
import com.elrorel.kik.conference.LeaveReason;
import com.elrorel.kik.participants.ProfilePicture;

import jalbetro.flags.FlagQuery;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.fenterex.core.network.xmpp.jid.BareJid;

import kik.core.CredentialData;
import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.util.ListUtils;
import kik.core.video.VideoStateService;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.activity.ChatActivity;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.KikDialogFragment;
import lynx.remix.chat.preferences.ChatPreferences;
import lynx.remix.chat.presentation.DialogPresenter;
import lynx.remix.tracking.ActivityTracker;
import lynx.remix.util.CrashLogger;
import lynx.remix.util.StringUtils;

public final class VideoChatManager implements ConversationController, VideoFacade.StateChangeListener, VideoChatController {
    /**
     * Written only under instanceLock, but read without it in foregroundEvent, so it is volatile.
     */
    private static volatile VideoChatManager instance;
    private static final Object instanceLock = new Object();
    /**
     * Resolved by setupVideoFacade; the reporter holder and every getController request wait on
     * it.
     */
    final Promise<Void> setupPromise = new Promise<Void>();
    /**
     * Fires a conversation when its list of users in the call changes, or when a group is hidden
     * because the local user was removed.
     */
    final FireableEvent<KikContact> conversationEvents = new FireableEvent<>(this);
    private final FireableEvent<LeaveReason> leaveReasonEvents = new FireableEvent<>(this);
    /** Fired when whether video chat can be shown may have changed (e.g. once the facade knows its mode). */
    private final FireableEvent<Object> videoViewStateEvents = new FireableEvent<>(this);
    /** Never fires: stands for the foreground changes while no manager exists. */
    private static final FireableEvent<Boolean> noForegroundEvents = new FireableEvent<>(VideoChatManager.class);
    /**
     * Holds every listener attached during initialization so teardown can detach them together.
     */
    private final EventHub subscriptions = new EventHub();
    private final IStorage settings;
    private final ImageLoaderProvider imageLoaderProvider;
    final IConversation conversation;
    final IAbManager abTests;
    private final ChatPreferences chatState;
    private final ActivityTracker activityTracker;
    private final Context context;
    final VideoFacade videoFacade;
    final VideoReporterHolder reporterHolder;
    final IGroupManager contactsStore;
    /**
     * Maps a conversation to the remote users connected or connecting in its call. A missing key
     * means no state has arrived yet; an empty list means nobody is in the call. Writes and the
     * copy in getActiveConversations lock on the map itself.
     */
    final Map<KikContact, List<KikContact>> participantsByConvo =
            Maps.newHashMap();
    /**
     * Newest accepted state timestamp per conversation, used to discard states that arrive out of
     * order.
     */
    private final Map<KikContact, Timestamp> lastStateTimestamps = Maps.newHashMap();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays null until persisted credentials with a jid are found; being non-null is what marks
     * the manager as initialized.
     */
    BareJid localJid;
    /**
     * Groups the local user was removed from; their call state is dropped until the user is back
     * in the group.
     */
    final Set<KikGroup> hiddenGroups = Sets.newHashSet();
    /**
     * Conversations the local user is in, maintained through setConvoActive.
     */
    final Set<KikContact> activeConvos = Sets.newHashSet();
    /**
     * Conversations added through addPendingJids; they stay out of the active list until a state
     * shows an empty call they are not active in.
     */
    final Set<KikContact> pendingConvos = Sets.newConcurrentHashSet();
    /** Conversations whose video state query is still in flight. */
    final Set<KikContact> loadingConvos = Sets.newConcurrentHashSet();
    /**
     * Activity that was current when a conversation was last made active; getChatPresentation
     * falls back to it when no activity is in front.
     */
    private Activity activity;
    /**
     * Controller from the latest getController request, or null when that request was refused; the
     * leave dialog uses it to pause the camera.
     */
    private VideoController videoController = null;
    /**
     * Set when the native video library could not be loaded and the facade
     * runs in emulator mode.
     */
    boolean emulatorMode = false;
    final IProfile conversationFactory;
    private final VideoStateService networkState;
    CrashlyticsCore logger;
    private final EventListener<CredentialData> setupListener;
    private final EventListener<Boolean> connectionListener;
    private final EventListener<MobileVideoService.OnConvoVideoStateChangedNotification> convoStateListener;
    private final EventListener<String> jidListener;

    private VideoChatManager(final IStorage settings, final ImageLoaderProvider imageLoaderProvider,
            final IProfile conversationFactory, final VideoStateService networkState,
            final IConversation conversation, final IAbManager abTests,
            final ChatPreferences chatState,
            final IGroupManager contactsStore,
            final ActivityTracker activityTracker, final Context context,
            final CrashlyticsCore logger) {
        // Retries initialization whenever the credential event passed to setup fires.
        this.setupListener = (sender, account) -> ensureInitialized();
        this.connectionListener = new EventListener<Boolean>() {
            @Override
            public final void onEvent(final Object sender, final Boolean args) {
                // Re-polls recent conversations only when the new connection state is connected.
                if (networkState.isConnected()) {
                    refreshRecentConversations();
                }
            }
        };
        this.convoStateListener = (sender, notification) -> onConvoVideoStateChanged(notification);
        this.jidListener = (sender, jid) -> onGroupChanged(jid);
        this.logger = logger;
        // Only one instance is kept; an existing one is torn down.
        synchronized (instanceLock) {
            logState("Ctor-start");
            // A second construction tears the old instance down, which detaches its listeners and
            // fires a leave on it, before this one takes its place.
            if (instance != null) {
                this.logger
                        .logException(new InstanceError("C'tor was called but an instance already exists!"));
                instance.teardown();
            }
            instance = this;
            logState("Ctor-end");
        }
        this.settings = settings;
        this.imageLoaderProvider = imageLoaderProvider;
        this.conversationFactory = conversationFactory;
        this.networkState = networkState;
        this.conversation = conversation;
        this.abTests = abTests;
        this.chatState = chatState;
        this.activityTracker = activityTracker;
        this.context = context;
        this.contactsStore = contactsStore;
        videoFacade =
                new VideoFacade(context);
        this.logger.log("creating new instance for video facade");
        // Builds the reporter's conversation objects with the same key scheme and types that
        // getController uses.
        reporterHolder =
                new VideoReporterHolder(
                        videoFacade.getReporter()) {
                    @Override
                    protected final Conversation createConversation(final KikContact convo) {
                        final String convoKey = getConvoKey(convo);
                        if (convo.isGroup()) {
                            return new GroupConversation(
                                    convoKey,
                                    ((KikGroup) convo).getMembers());
                        } else {
                            return new OneOnOneConversation(convoKey);
                        }
                    }
                };
        // Lets the reporter holder know once the facade has finished setup.
        setupPromise.add(new PromiseListener<Void>() {
            @Override
            public final void done() {
                reporterHolder.onVideoFacadeReady();
            }
        });
    }

    public VideoChatManager(final IStorage settings, final ImageLoaderProvider imageLoaderProvider,
            final IProfile conversationFactory, final VideoStateService networkState,
            final IConversation conversation, final IAbManager abTests,
            final ChatPreferences chatState,
            final IGroupManager contactsStore,
            final ActivityTracker activityTracker, final Context context) {
        // Uses the Crashlytics core logger as the logging sink.
        this(settings, imageLoaderProvider, conversationFactory, networkState, conversation,
                abTests, chatState, contactsStore, activityTracker, context, Crashlytics.getInstance()
                        .core);
    }

    private void logState(final String name) {
        logger.log("videoChatManager: " + name + " was called. instance was: "
                + instance + " ,this: " + toString());
    }

    @Override
    public final void setup(final Event<CredentialData> callback) {
        // Only the registered instance may proceed; a stale one just logs an InstanceError.
        synchronized (instanceLock) {
            logState("setup");
            if (instance != this) {
                logger.logException(new InstanceError("setup called with wrong instance!"));
                return;
            }
        }
        // Without persisted credentials yet, setup waits for the callback event and initializes
        // when it fires.
        if (!ensureInitialized()) {
            subscriptions.attach(callback, setupListener);
        }
    }

    @Override
    public final void teardown() {
        // Listeners are detached first so no poll or push can touch state while the leave is
        // announced.
        subscriptions.detachAll();
        notifyLeave(LeaveReason.NAVIGATE_AWAY);
        KActivityLauncher.setVideoChatController((VideoChatController) null);
        synchronized (instanceLock) {
            logState("teardown");
            // The singleton is cleared only if it is still this manager, so tearing down a
            // replaced instance leaves the new one registered.
            if (instance == this) {
                instance = null;
            }
        }
    }

    /**
     * Returns true when already initialized or when initialization succeeds now. It returns false
     * while no credentials with a jid are stored, so it is safe to call repeatedly.
     */
    final boolean ensureInitialized() {
        if (localJid == null) {
            final CredentialData account = CredentialData.getPersistedCredentials(settings);
            if (account != null && account.getJid() != null) {
                // localJid is set before polling and subscribing, because applyConvoVideoState,
                // getConvoKey and the push handler all read it.
                localJid = BareJid.fromJid(account.getJid());
                KActivityLauncher.setVideoChatController(this);
                refreshRecentConversations();
                subscriptions.attach(networkState.convoStateChanged(),
                        convoStateListener);
                subscriptions.attach(
                        networkState.connectionChanged(),
                        connectionListener);
                subscriptions.attach(contactsStore.groupUpdated(), jidListener);
                // Facade setup is posted to the main looper, so setupPromise resolves after this
                // call returns, not during it.
                mainHandler.post(this::setupVideoFacade);
                return true;
            }
            return false;
        }
        return true;
    }

    private void setupVideoFacade() {
        logger.log("called _videoFacade's setup");
        try {
            // On UnsatisfiedLinkError the emulator setup is used and emulatorMode is set. From
            // then on isVideoChatDisabled is true and pushed states are ignored.
            videoFacade.setup(this, (IAbTestsProxy) abTests, localJid.getLocalPart(),
                    KikApplication.getVersionName(), false);
        } catch (UnsatisfiedLinkError e) {
            // The native library is missing, fall back to the emulator setup.
            videoFacade.emulatorSetup(this, (IAbTestsProxy) abTests, localJid.getLocalPart(),
                    KikApplication.getVersionName(), false);
            emulatorMode = true;
        }
        videoFacade.setConversationController(this);
        // Resolving the promise releases any getController requests queued before setup finished;
        // the event that follows prompts the UI to re-check isVideoScrollEnabled.
        setupPromise.resolve((Void) null);
        videoViewStateEvents.fire(null);
    }

    /** The app coming to the foreground (true) or going to the background (false). */
    public static Event<Boolean> foregroundEvent() {
        final VideoChatManager manager = instance;
        // With no live manager, callers get an event that never fires instead of null.
        return manager != null ? manager.activityTracker.foregroundEvent() : noForegroundEvents.getEvent();
    }

    public Event<Object> videoViewStateEvent() {
        return videoViewStateEvents.getEvent();
    }

    /** Scrolling the chat pulls the video area open only while video chat is on. */
    public boolean isVideoScrollEnabled() {
        return !isVideoChatDisabled();
    }

    @Override
    public final List<KikContact> getParticipants(
            final KikContact convo) {
        // On a miss, a fresh empty list is returned without being stored, and a fetch is started.
        // Repeated misses do not re-query while the first fetch is in flight, since
        // fetchStatesInBatches skips loading conversations.
        List<KikContact> participants = participantsByConvo.get(convo);
        if (participants == null) {
            participants = Lists.newArrayList();
            // Groups the user was removed from are not queried.
            if (!convo.isGroup() || !((KikGroup) convo).isCurrentUserRemoved()) {
                fetchStatesFor(convo);
            }
        }
        return participants;
    }

    @Override
    public final void addPendingJids(final String[] jidList) {
        for (final String jid : jidList) {
            // A contact lookup for each jid marks that conversation as pending.
            final KikContact convo = conversationFactory.getContact(jid, false);
            pendingConvos.add(convo);
        }
    }

    @Override
    public final List<KikContact> getActiveConversations() {
        synchronized (participantsByConvo) {
            // The key set is filtered and copied while holding the map's lock, so callers get a
            // snapshot.
            return new ArrayList<KikContact>(
                    Collections2.filter(participantsByConvo.keySet(),
                            convo -> shouldListAsActive(convo)));
        }
    }

    private boolean shouldListAsActive(final KikContact convo) {
        final ConversationInfoHolder chat = conversation.getConversation(convo.getIdentifier());
        // Only conversations with someone in the call that the local user is not in or joining
        // count. Blocked, ignored, non-roster and hidden chats are left out, and the chat type
        // must be listened.
        return !ListUtils.isNullOrEmpty(participantsByConvo.get(convo)) && !activeConvos.contains(convo)
                && !pendingConvos.contains(convo) && !convo.isBlocked() && !convo.isIgnored()
                && convo.isInRoster() && chat != null
                && conversation.getConversationType(chat) == IConversation.CONVO_TYPE_LISTENED;
    }

    @Override
    public final Event<KikContact> getConversationEvents() {
        return conversationEvents.getEvent();
    }

    /**
     * Queries conversations not already in flight, at most 20 per request. Each successful batch
     * starts the next while still connected, so 45 conversations go out as 20, 20 and 5. A failure
     * stops the chain; the remaining conversations wait for the next refresh.
     */
    private void fetchStatesInBatches(final List<KikContact> convos) {
        final List<KikContact> queryConvos =
                new ArrayList<KikContact>(Collections2.filter(
                        convos, convo -> !loadingConvos.contains(convo)));
        if (queryConvos.isEmpty()) {
            return;
        }
        final int firstFivePlusOne = Math.min(queryConvos.size(), 20);
        final List<KikContact> batch = queryConvos
                .subList(0, firstFivePlusOne);
        final List<KikContact> rest =
                queryConvos.subList(firstFivePlusOne, queryConvos.size());
        // Marked as loading before the request so overlapping calls do not query them twice; both
        // outcomes unmark them.
        loadingConvos.addAll(batch);
        networkState.getConvoVideoStates(batch).add(
                new PromiseListener<Map<KikContact, VideoCommon.ConvoVideoState>>() {
            @Override
            public final void succeeded(final Map<KikContact, VideoCommon.ConvoVideoState> table) {
                loadingConvos.removeAll(batch);
                for (final Map.Entry<KikContact, VideoCommon.ConvoVideoState> entry : table.entrySet()) {
                    // Polled results are applied with fromPoll set, which affects timestamp
                    // recording.
                    applyConvoVideoState(
                            entry.getKey(),
                            entry.getValue(), true);
                }
                if (networkState.isConnected()) {
                    fetchStatesInBatches(rest);
                }
            }

            @Override
            public final void failed(final Throwable x) {
                loadingConvos.removeAll(batch);
            }
        });
    }

    /**
     * Single-conversation form of the batched query.
     */
    final void fetchStatesFor(final KikContact convo) {
        fetchStatesInBatches(Lists.<KikContact>newArrayList(convo));
    }

    /**
     * Splits the conversation list into one-on-one and group chats and keeps the first 200 and
     * first 20 in list order. It drops repeated identifiers and polls the rest. For example, 250
     * chats and 30 groups lead to 220 conversations being polled.
     */
    private void refreshRecentConversations() {
        List<ConversationInfoHolder> allContacts = Lists.newArrayList();
        final List<ConversationInfoHolder> contacts = Lists.newArrayList();
        final List<ConversationInfoHolder> groups = Lists.newArrayList();
        for (final ConversationInfoHolder c : conversation.getConversationList()) {
            (c.getIdentifierAsBareJid().isGroup() ? groups : contacts).add(c);
        }
        allContacts.addAll(contacts.subList(0,
                Math.min(200, contacts.size())));
        allContacts.addAll(groups.subList(0, Math
                .min(20, groups.size())));
        final List<KikContact> convos = Lists.newArrayList();
        final Set<String> seenJids = Sets.newHashSet();
        for (final ConversationInfoHolder c : allContacts) {
            final String jid = c.getIdentifier();
            if (!seenJids.contains(jid)) {
                seenJids.add(jid);
                convos.add(conversationFactory.getContact(jid, true));
            }
        }
        fetchStatesInBatches(convos);
    }

    final void applyConvoVideoState(final KikContact convo, final VideoCommon.ConvoVideoState state,
            boolean fromPoll) {
        // While video chat is disabled, incoming states are ignored entirely and participant lists
        // stay as they were.
        if (isVideoChatDisabled()) {
            return;
        }

        final List<KikContact> participants = Lists.newArrayList();
        for (final VideoCommon.ConvoVideoState.UserState u : state
                .getUserStatesList()) {
            // Only connected or connecting users count, and the local user is left out, so the
            // list holds remote users only.
            if (u.getState() == VideoCommon.ConvoVideoState.UserState.State.CONNECTED
                    || u.getState() == VideoCommon.ConvoVideoState.UserState.State.CONNECTING) {
                final BareJid uJid =
                        BareJid.fromXiphiasUserJid(u.getUserJid());
                if (uJid != null && !uJid.equals(localJid)) {
                    participants.add(conversationFactory.getContact(
                            uJid.toString(), true));
                }
            }
        }
        final Timestamp timestamp = state.getTimestamp();
        if (timestamp != null) {
            final Timestamp lastTimestamp = lastStateTimestamps.get(convo);
            // A state strictly older than the last recorded one is dropped, comparing seconds and
            // then nanos. With a last value of 100 s 5 ns, a state at 100 s 3 ns is dropped, while
            // one at 100 s 5 ns is applied.
            if (lastTimestamp != null
                    && (lastTimestamp.getSeconds() > timestamp.getSeconds() ||
                    (lastTimestamp.getSeconds() == timestamp.getSeconds() &&
                            lastTimestamp.getNanos() > timestamp.getNanos()))) {
                return;
            }
            // Pushed states always record their timestamp, polled ones only
            // when someone is in the call.
            if (!fromPoll || participants.size() > 0) {
                lastStateTimestamps.put(convo, timestamp);
            }
        }

        // The previous list is read before being replaced so the change check below can compare
        // them.
        final List<KikContact> existingConvos =
                participantsByConvo.get(convo);
        synchronized (participantsByConvo) {
            participantsByConvo.put(convo, participants);
        }

        // A pending conversation is released once its call is empty and the local user is not in
        // it.
        if (participants.isEmpty() && !activeConvos.contains(convo)) {
            pendingConvos.remove(convo);
        }

        // Fires when the first known state has someone in the call, or when a known list changes.
        // null to [] stays silent, [A] to [A] stays silent, and [A] to [] fires.
        if ((existingConvos == null && participants.size() > 0)
                || (existingConvos != null && !participants
                .equals(existingConvos))) {
            conversationEvents.fire(convo);
        }

    }

    /**
     * Handles pushed states, which are ignored in emulator mode. The conversation is resolved from
     * the group jid, or for one-to-one calls from the first participant who is not the local user,
     * and the state is applied with fromPoll false.
     */
    private void onConvoVideoStateChanged(
            final MobileVideoService.OnConvoVideoStateChangedNotification notification) {
        if (emulatorMode) {
            return;
        }
        if (notification.hasConvoVideoState()) {
            final VideoCommon.ConvoId convoId = notification.getConvoVideoState().getConvoId();
            KikContact convo = null;
            String jid = null;
            if (convoId.getKindCase().equals(VideoCommon.ConvoId.KindCase.GROUP)) {
                final XiGroupJid groupJid = convoId.getGroup();
                // KikGroup conversations are addressed in the groups.fenterex.com domain.
                jid = (groupJid == null ? null
                        : BareJid.fromXiphiasGroupJid(groupJid)).toString();
            } else if (convoId.getKindCase().equals(VideoCommon.ConvoId.KindCase.ONE_TO_ONE)) {
                // The other participant is the first one that is not the local user.
                for (final XiBareUserJid participant : convoId.getOneToOne().getParticipantsList()) {
                    // localJid is non-null here because this listener is attached only after
                    // ensureInitialized sets it.
                    if (!localJid.getLocalPart().equals(participant.getLocalPart())) {
                        jid = BareJid.fromXiphiasUserJid(participant).toString();
                        break;
                    }
                }
            }
            if (jid != null) {
                convo = conversationFactory.getContact(jid, true);
            }
            // The push is acknowledged whenever it carries a notification id, even when no
            // conversation could be resolved.
            if (!StringUtils.isNullOrEmpty(notification.getNotificationId())) {
                reporterHolder.getReporter().onPushAck(convo, notification.getNotificationId(), "xmpp");
            }
            if (convo != null) {
                applyConvoVideoState(convo, notification.getConvoVideoState(), false);
            }
        }
    }

    /**
     * When the local user is removed from a group, the group is hidden once, its call state is
     * dropped and an event fires. When a hidden group lists the user again, its state is
     * re-fetched and it is unhidden.
     */
    private void onGroupChanged(final String jid) {
        final KikGroup group = contactsStore.getGroupbyJid(jid, false);
        if (group != null) {
            if (group.isCurrentUserRemoved()) {
                if (!hiddenGroups.contains(group)) {
                    hiddenGroups.add(group);
                    synchronized (participantsByConvo) {
                        participantsByConvo.remove(group);
                    }
                    conversationEvents.fire(group);
                }
            } else if (hiddenGroups.contains(group)) {
                fetchStatesFor(group);
                hiddenGroups.remove(group);
            }
        }
    }

    @Override
    public final void logToCrashlytics(final String text) {
        CrashLogger.log(text);
    }

    @SuppressWarnings("synthetic-access")
    @Override
    public final ProfilePicture getDefaultProfilePicture() {
        // Decodes a fresh bitmap from the dark profile drawable on each call.
        final Bitmap bitmap =
                BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.profile_pic_dark);
        return new ProfilePicture(bitmap);
    }

    @Override
    @SuppressWarnings("synthetic-access")
    public final ProfilePicture getProfilePictureFor(final String jid,
            final WeakReference<ProfilePictureListener> listener) {
        // Build a full jid from the given local part.
        final String fixedJid = BareJid.fromXiphiasUserJid(
                XiBareUserJid.newBuilder().setLocalPart(jid).build())
                .toString();

        Bitmap bitmap = null;
        final ContactImageRequest request =
                ContactImageRequest.getContactImageRequest(
                        conversationFactory.getContact(fixedJid, false), KikImageRequest.EMPTY_BITMAP_LISTENER,
                        0, 0, KikImageRequest.EMPTY_ERROR_LISTENER, false, false);
        if (request != null) {
            // Returns whatever bitmap the loader has right now, possibly null, and reports later
            // results through the weak listener.
            bitmap = imageLoaderProvider.getImageLoader().get(
                    request,
                    new KikVolleyImageLoader.ImageListener() {

                        @Override
                        public void onResponse(KikVolleyImageLoader.ImageContainer r, boolean b) {
                            final Bitmap result = r != null ? r.getBitmap() : null;
                            // A response with b set and no bitmap is not forwarded; any other
                            // response is.
                            if (!b || result != null) {
                                notifyPictureListener(listener, result);
                            }
                        }

                        @Override
                        public void onErrorResponse(final VolleyError info) {
                            notifyPictureListener(listener, null);
                        }
                    }, 0, 0, true).getBitmap();
        } else {
            // With no image request available, the listener is told immediately with a null
            // picture.
            notifyPictureListener(listener, null);
        }
        return new ProfilePicture(bitmap);
    }

    private static void notifyPictureListener(
            final WeakReference<ProfilePictureListener> listener,
            final Bitmap result) {
        // The weak reference is cleared after one delivery, so each listener is called at most
        // once even if both the response and the error fire.
        final ProfilePictureListener l = listener.get();
        if (l != null) {
            l.onProfilePictureUpdated(new ProfilePicture(result));
            listener.clear();
        }
    }

    @Override
    public void notifyLeave(final LeaveReason reason) {
        leaveReasonEvents.fire(reason);
    }

    @Override
    public Event<LeaveReason> getLeaveReasonEvents() {
        return leaveReasonEvents.getEvent();
    }

    @SuppressWarnings("synthetic-access")
    @Override
    public Promise<Boolean> showLeaveDialog(final LeaveReason reason) {
        final Promise<Boolean> promise = new Promise<Boolean>();
        final ExitVideoChatDialogFragment.Builder builder = new ExitVideoChatDialogFragment.Builder();
        // Leave fires the leave event before resolving the promise with true.
        builder.setPositiveButton(R.string.title_leave, (dialogInterface, which) -> {
            notifyLeave(reason);
            promise.resolve(true);
            videoFacade.getReporter().onVideoChatLeaveDialogTapLeave(reason);
        });
        final DialogInterface.OnCancelListener cancelListener = dialogInterface -> {
            promise.resolve(false);
            videoFacade.getReporter().onVideoChatLeaveDialogTapStay(reason);
        };
        // Stay is routed through the cancel listener, so tapping Stay and dismissing both resolve
        // false and report the same thing.
        builder.setNegativeButton(R.string.title_stay,
                (dialogInterface, which) -> cancelListener.onCancel(dialogInterface));
        builder.setOnCancelListener(cancelListener);
        final KikDialogFragment dialog = builder.build();
        videoFacade.getReporter().onVideoChatLeaveDialogShow(reason);
        final boolean isActiveVC =
                getChatPresentation() != null
                        && activityTracker.getCurrentActivity() instanceof ChatActivity && videoController != null;
        // During a chat-screen call with a controller, the camera is paused while the dialog shows
        // and turned back on when it is dismissed.
        if (isActiveVC) {
            videoController.turnCameraOff();
            dialog.getDismissPromise().add(new PromiseListener<Object>() {
                @Override
                public void succeeded(final Object r) {
                    if (videoController != null) {
                        videoController.turnCameraOn();
                    }
                }
            });
        }
        // If no presenter can show the dialog, the user is treated as leaving and the promise
        // resolves true straight away.
        if (showDialog(dialog) == false) {
            notifyLeave(reason);
            promise.resolve(true);
        }
        return promise;

    }

    @Override
    public boolean showDialog(final KikDialogFragment dialog) {
        // Returns false when no dialog presenter exists. When one exists but no activity is in
        // front, the app's launch intent is started so the dialog becomes visible.
        final DialogPresenter pres = getChatPresentation();
        if (pres != null) {
            pres.replaceDialog(dialog);
            if (activityTracker.getCurrentActivity() == null) {

                // No activity is in front, bring the app back so the dialog
                // can be seen.
                context.startActivity(context
                        .getPackageManager()
                        .getLaunchIntentForPackage(context.getPackageName()));
            }

            return true;
        }
        return false;
    }

    private DialogPresenter getChatPresentation() {
        Activity currentActivity = activityTracker.getCurrentActivity();
        if (currentActivity == null) {
            // Fall back to the activity of the active video chat.
            currentActivity = activity;
        }
        // A presenter is found only when the activity wraps a fragment that implements
        // DialogPresenter.
        if (currentActivity instanceof FragmentWrapperActivity) {
            final Fragment frag =
                    ((FragmentWrapperActivity) currentActivity).getFragment();
            if (frag instanceof DialogPresenter) {
                return (DialogPresenter) frag;
            }
        }
        return null;
    }

    @Override
    public Promise<Object> getController(final Activity activity,
            final KikContact convo) {
        // The decision is deferred until setup completes. The promise is cancelled when video chat
        // is disabled, the conversation is null or deactivated, a group has video disabled, there
        // is no local jid, or the conversation is the local user.
        final Promise<Object> controllerPromise = new Promise<Object>();
        setupPromise.add(new PromiseListener<Void>() {
            @Override
            public void done() {
                VideoController controller = null;
                final boolean isValidVC =
                        !isVideoChatDisabled()
                                && convo != null && !convo.isDeactivated()
                                && !(convo.isGroup() && ((KikGroup) convo).isVideoDisabled())
                                && localJid != null
                                && !convo.getBareJid().getLocalPart().equals(localJid.getLocalPart());
                if (isValidVC) {
                    final String convoKey =
                            getConvoKey(convo);
                    if (convo.isGroup()) {
                        controller = videoFacade
                                .getController(activity,
                                        new GroupConversation(
                                                convoKey,
                                                ((KikGroup) convo)
                                                        .getMembers()));
                    } else {
                        controller = videoFacade
                                .getController(activity,
                                        new OneOnOneConversation(
                                                convoKey));
                    }
                }
                if (controller != null) {
                    controller.setAutomaticFullScreenEnabled(chatState.isVideoAutoFullScreenEnabled());
                    controllerPromise.resolve(controller);
                } else {
                    controllerPromise.cancel();
                }
                // Stored even when null, so a refused request clears the controller the leave
                // dialog would pause.
                videoController = controller;
            }
        });
        return controllerPromise;
    }

    private boolean isVideoChatDisabled() {
        // Checked on every call: a global flag, the hide test group, or emulator mode each disable
        // video chat.
        return (Boolean) new FlagQuery()
                .scope(0)
                .key("disable_video_chat").defaultValue(false)
                .get()
                || (abTests.isIn("hide_video_chat_android", "hide") || emulatorMode) == true;
    }

    @Override
    public void setConvoActive(final KikContact convo, final boolean active) {
        if (active) {
            // Only one activity is kept, so deactivating any conversation clears it even if
            // another is still active.
            activity = activityTracker.getCurrentActivity();
            activeConvos.add(convo);
        } else {
            activity = null;
            activeConvos.remove(convo);
        }
    }

    @Override
    public boolean isConvoActive(final KikContact convo) {
        return activeConvos.contains(convo);
    }

    @Override
    public boolean hasActiveConvos() {
        return !activeConvos.isEmpty();
    }

    /**
     * Groups use their local part. One-on-one keys join both local parts with a colon, smaller
     * first, so each side derives the same key. With local part "bob", the contact "alice" gives
     * "alice:bob" and the contact "carl" gives "bob:carl".
     */
    private String getConvoKey(final KikContact convo) {
        if (convo.isGroup()) {
            return convo.getBareJid().getLocalPart();
        }
        final String jid = convo.getBareJid().getLocalPart();
        if (jid.compareTo(localJid.getLocalPart()) > 0) {
            return localJid.getLocalPart() + ":" + jid;
        }
        return jid + ":" + localJid.getLocalPart();
    }

    @Override
    public void maybeShowCallRating(final KikContact convo, final long duration,
            final int numberOfParticants,
            final CallRatingDisplay ratingDisplay) {
        // Only calls longer than a minute with at least one participant are counted.
        if ((duration > DateUtils.MINUTE_IN_MILLIS && numberOfParticants > 0) == false) {
            return;
        }
        // The persisted count is raised for each counted call; the rating is offered on counts 1,
        // 6, 11 and so on. For example, a stored 5 becomes 6 and shows the prompt.
        int numberOfChats = settings.getInteger("vc_number_real_chats", 0) + 1;
        settings.putInteger("vc_number_real_chats", numberOfChats);
        if ((numberOfChats % 5) == 1) {
            if (activityTracker.getCurrentActivity() instanceof ChatActivity) {
                ratingDisplay.showRating(new CallRatingListener() {
                    @Override
                    public void onShow() {
                        getReporter().onCallRateShow(convo);
                    }

                    @Override
                    public void onRated(final int rating) {
                        getReporter().onCallRated(convo, rating);
                    }

                    @Override
                    public void onCancel() {
                        getReporter().onCallRateCancel(convo);
                        // A cancelled rating takes back its count, so the next counted call offers
                        // the rating again.
                        int numberOfChats = settings.getInteger("vc_number_real_chats", 1) - 1;
                        settings.putInteger("vc_number_real_chats", numberOfChats);
                    }
                });
            } else {
                // Outside the chat screen the count is rolled back, so the prompt is retried on
                // the next counted call.
                numberOfChats = numberOfChats - 1;
                settings.putInteger("vc_number_real_chats", numberOfChats);
            }
        }
    }

    @Override
    public IReporterProxy<KikContact> getReporter() {
        return reporterHolder.getReporter();
    }

    @Override
    public void onStateChanged(final VideoFacade.State state) {
    }

    @Override
    public boolean isEmulatorMode() {
        return emulatorMode;
    }

    @Override
    public void logExceptionToCrashlytics(Exception e) {
    }

    /**
     * Only ever passed to the logger to record instance mix-ups; it is never thrown.
     */
    private static class InstanceError extends Exception {
        public InstanceError(final String string) {
            super(string);
        }
    }
}
