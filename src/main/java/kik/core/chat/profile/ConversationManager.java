/*
 * Keeps the in-memory map of conversations keyed by bin identifier, which setup loads from
 * storage, and routes each incoming chat, error and receipt stanza into it. It also sends outgoing
 * messages, read receipts, typing state and mute changes through the communication layer. Incoming
 * traffic arrives either live through stanzaIncoming or in batches from QoS fetches;
 * stanzaStateChanged acks each batch and fetches again until a response brings nothing new. Each
 * conversation gets a cached bit-flag type that drives the filtered lists, unread counts and
 * notification decisions. Changes reach listeners through Fireable events and rx subjects, and
 * setup must run before any method that touches the conversation map.
 */
package kik.core.chat.profile;

import com.google.common.collect.Lists;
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
import com.fenterex.matching.rpc.AnonMatchingService;
import com.fenterex.messagepath.model.FeaturePayment;
import com.fenterex.messagepath.model.VisibilityRules;
import com.fenterex.util.Pair;
import com.fenterex.xdata.model.chats.XChatListBins;

import jalbetro.chat.typing.TypingEligibility;

import java.io.FileNotFoundException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.security.KeyPair;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import kik.core.CredentialData;
import kik.core.datatypes.ChatMetaInfo;
import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.ConversationStatus;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.datatypes.MemberPermissions;
import kik.core.datatypes.Message;
import kik.core.datatypes.Receipt;
import kik.core.datatypes.UserProfileData;
import kik.core.datatypes.XDataRecord;
import kik.core.datatypes.messageExtensions.FlagsMessageAttachment;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.datatypes.messageExtensions.GroupAdminInfo;
import kik.core.datatypes.messageExtensions.IsTyping;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.datatypes.messageExtensions.PingPongMessage;
import kik.core.datatypes.messageExtensions.RosterFetchMessageAttachment;
import kik.core.datatypes.messageExtensions.ScanNotification;
import kik.core.datatypes.messageExtensions.StatusMessage;
import kik.core.datatypes.messageExtensions.SystemMessage;
import kik.core.datatypes.messageExtensions.XiphiasMobileRemoteCallAttachment;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.net.IIncomingStanzaListener;
import kik.core.net.IOutgoingStanzaListener;
import kik.core.net.incoming.IncomingChatMessage;
import kik.core.net.incoming.IncomingErrorMessage;
import kik.core.net.incoming.IncomingMessageAbstract;
import kik.core.net.incoming.IncomingReceiptMessage;
import kik.core.net.incoming.IncomingXmppStanzaBase;
import kik.core.net.incoming.RoutableMessageAbstract;
import kik.core.net.messageExtensions.AliasSenderAttachment;
import kik.core.net.messageExtensions.AnonymousChatInfoAttachment;
import kik.core.net.outgoing.GroupCreationRequest;
import kik.core.net.outgoing.GroupLeaveRequest;
import kik.core.net.outgoing.MuteConversationRequest;
import kik.core.net.outgoing.MuteConversationStatusRequest;
import kik.core.net.outgoing.OutgoingMessageStanza;
import kik.core.net.outgoing.OutgoingReceiptStanza;
import kik.core.net.outgoing.OutgoingXmppIq;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.net.outgoing.QosRequest;
import kik.core.net.outgoing.ReportRequest;
import kik.core.net.outgoing.UnmuteConversationRequest;
import kik.core.util.Callback;
import kik.core.util.ICallback;
import kik.core.util.KikGroupUtils;
import kik.core.util.StringUtils;
import kik.core.util.TimeUtils;
import kik.core.util.TimerWrapper;
import kik.core.util.UsernameMentionUtil;
import kik.core.xdata.IXDataManager;
import kik.core.xiphias.IMatchingService;
import kik.core.xiphias.XiphiasUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Completable;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Acts both as the conversation service and as the listener for incoming stanzas. Outgoing stanzas
 * built here (QoS, mute, message and status requests) are given this instance, so their later
 * state changes come back through stanzaStateChanged.
 */
public class ConversationManager implements IConversation, IIncomingStanzaListener {
  /**
   * Storage key for the missed-conversation watermark. setup reads it back and
   * setMissedConvoWatermark writes it as a decimal string.
   */
  public static final String MISSED_CONVO_VIEWED_WATERMARK = "ConversationManager.missedconvos.watermark";
  private static final Logger LOG = LoggerFactory.getLogger(ConversationManager.class.getSimpleName());
  /**
   * Guards only the two cached list fields. The conversation map is guarded by synchronizing on
   * the map itself, and the type cache by its own monitor.
   */
  final private Object cacheLock = new Object();
  /**
   * Stays null until setup assigns the map returned by storage, so any method that synchronizes on
   * it before setup throws NullPointerException. Keys are bin identifiers.
   */
  private Hashtable<String, ConversationInfoHolder> conversationsById;
  /**
   * Last missed count that was published. fireConversationCountChanges and setMissedConvoCount
   * compare against it so the count event fires only on a real change.
   */
  private int missedConvoCount;
  /**
   * Created on every connect and cleared when QoS draining finishes or fails. While it is
   * non-null, the QoS handler adds message counts and timings to it.
   */
  private StreamInitComplete streamInitComplete;
  private PublishSubject<Message> statusThemeMessageSubject = PublishSubject.create();
  private PublishSubject<Message> messageReceivedSubject = PublishSubject.create();
  private PublishSubject<Message> messageSentSubject = PublishSubject.create();
  private PublishSubject<Message> matchConnectedSubject = PublishSubject.create();
  private PublishSubject<Jid> anonMatchingUpgradeSubject = PublishSubject.create();
  private PublishSubject<BareJid> prepareUpgradeSubject = PublishSubject.create();
  private PublishSubject<Message> messageUpdatedSubject = PublishSubject.create();
  /**
   * Sorted lists that the missed and spam getters build lazily. clearCachedConversationLists
   * resets them to null whenever the listeners attached in setup see a contact, group, message or
   * conversation change.
   */
  private List<ConversationInfoHolder> cachedSpamConversations;
  private List<ConversationInfoHolder> cachedMissedConversations;
  /**
   * Maps a conversation identifier to its computed type. Entries are dropped one by one on
   * conversation updates and contact changes, and all at once in fireConversationCountChanges.
   */
  private HashMap<String, Integer> conversationTypeCache = new HashMap<String, Integer>();
  private IMatchingService matchingService;
  private Fireable<MessageSentEvent> messageChangedToSentFire;
  private Fireable<Integer> openConvoCountFire;
  private Fireable<Integer> missedConvoCountFire;
  private Fireable<StreamInitComplete> streamInitCompleteFire;
  private Fireable<Message> scanNotificationFire;
  private Fireable<Void> qosFetchCompletedFire;
  /**
   * Messages whose send failed. The failure listener in sendWithRetry adds them and
   * resendUnsentMessages drains them on every reconnect.
   */
  final private List<Message> unsentMessages = new ArrayList<Message>();
  private Fireable<KikContact> botMentionedFire;
  /**
   * Ids of QoS errors seen on exactly one fetch and not yet acked. Each fetch that returns data
   * replaces this with a fresh set.
   */
  private Set<String> qosPendingIds;

  /**
   * This default instance is replaced in setup by TimerWrapper.inst(). It is passed only to the
   * contact typing timeout in setTypingState.
   */
  private TimerWrapper timerWrapper = new TimerWrapper();
  /**
   * One thread runs every scheduled unmute, so expiring mutes are handled one at a time.
   */
  private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

  private final ICommunication communication;
  private final IStorage storage;
  private final IProfile profile;
  private final IUserProfile userProfile;
  private final IGroupManager groupManager;
  private final IXDataManager xDataManager;

  private int missedConvoWatermark;
  /**
   * 3,600,000 ms is one hour. setup and QoS responses overwrite this value, and setup turns a
   * stored 0 back into this default.
   */
  private long qosPollingInterval = 3600000L;

  /**
   * Wall-clock time of the last connection request made by prepareForConversation, used for its
   * 10,000 ms throttle.
   */
  private long lastPrepareTime = 0;

  /**
   * Holds at most one pending unmute task per identifier. scheduleUnmute cancels an older task
   * before it stores a new one.
   */
  private Hashtable<String, ScheduledFuture> scheduledUnmutes;

  /**
   * Server-side mute statuses by identifier. setup and a completed status request replace the
   * whole table, and openOrCreateConversation consults it when it creates a conversation.
   */
  private Hashtable<String, ConversationStatus> muteStatuses;

  /**
   * Identifiers counted for the open-conversation count event. Every read and write of it
   * synchronizes on the set itself.
   */
  private HashSet<String> openConversationIds;

  private Fireable<String> muteExpiredFire;
  private Fireable<String> muteStatusChangedFire;
  private Fireable<Void> showSpinnerFire;
  private Fireable<Void> hideSpinnerFire;
  private Fireable<Message> receivedMessageFire;
  private Fireable<Message> receivedHiddenMessageFire;
  private Fireable<ConversationInfoHolder> conversationUpdateFire;
  private Fireable<Vector<Message>> notificationReadPendingFire;
  private Fireable<ConversationInfoHolder> contactTypingFire;
  private Fireable<ConversationInfoHolder> receiptFire;
  private Fireable<String> messageStateFire;
  private Fireable<ConversationInfoHolder> readIncomingFire;
  private Fireable<ConversationInfoHolder> conversationDeletedFire;
  private Fireable<Void> qosFlushesDoneFire;
  private Fireable<Void> qosFlushesStartedFire;
  private Fireable<Void> qosFlushesErrorFire;
  private Fireable<String> messageSentFire;
  private Fireable<String[]> upgradedToGroupFire;
  private Fireable<Message> reenqueueMessageFire;
  private Fireable<Message> notificationMessageFire;
  private Fireable<String> invalidJidFire;

  private EventHub eventHub;

  /**
   * Messages found mid-send or mid-upload during setup. They are held here until coreSetupComplete
   * or applicationSetupComplete runs.
   */
  List<Message> pendingCoreMessages;
  List<Message> pendingAppMessages;

  private PublishSubject<String> messageStateSubject = PublishSubject.create();
  /**
   * Emits a message UID each time a receipt, an error or a sent state changes that message,
   * alongside messageStateFire.
   */
  @Override
  public Observable<String> messageStateUpdatedObservable() {
    return messageStateSubject;
  }

  // Used for listening for a group created event. This occurs when the server uses copy/forward to convert a convo
  // to a group.
  private final EventListener<GroupCreationRequest> groupCreatedListener = new EventListener<GroupCreationRequest>() {
    @Override
    public void onEvent(Object sender, GroupCreationRequest event) {
      handleGroupCreated(sender, event);
    }

    // Clones the contact conversation's messages into the new group bin through moveDialogue. The
    // contact conversation stays in the map, marked pretend-read.
    public void handleGroupCreated(Object s, GroupCreationRequest evt) {
      // If it pertains to a copy-move, save it
      if (null != evt.getCurrentContactId()) {
        ConversationManager.this.moveDialogue(evt.getGroupJid(), evt.getCurrentContactId());
      }
    }
  };

  private final EventListener<GroupLeaveRequest> groupLeftListener = new EventListener<GroupLeaveRequest>() {
    @Override
    public void onEvent(Object sender, GroupLeaveRequest event) {
      handleGroupLeft(sender, event);
    }

    // Leaving a group removes its conversation through deleteConversation. That call does nothing
    // when the group never had a conversation.
    public void handleGroupLeft(Object s, GroupLeaveRequest evt) {
      String jidForGroupLeft = evt.getGroupJid();
      ConversationManager.this.deleteConversation(jidForGroupLeft);
    }
  };

  private final EventListener<Boolean> connectedListener = new EventListener<Boolean>() {
    @Override
    public void onEvent(Object sender, Boolean isConnected) {
      handleConnected(sender, isConnected);
    }

    // On connect, connectionTime is the real time minus the last connection start, and the current
    // real time becomes the QoS start mark. The mute branch then either pulls all statuses once or
    // pushes only the dirty ones. Both paths end in sendQosRequest(true): the first through
    // stanzaStateChanged, the second through sendMutedStatusSync's listener. Unsent messages are
    // resent next, then one marked group is left.
    public void handleConnected(Object s, Boolean isConnected) {
      if (isConnected) {
        streamInitComplete = new StreamInitComplete(communication.getRealTime() - communication.getLastConnectionStartTime(), communication.getRealTime(), communication.getStreamId(), communication.getLastConnectionBindTime());
        if (!storage.hasPulledConversationStatus()) {
          communication.sendStanza(new MuteConversationStatusRequest(ConversationManager.this), true);
        } else {
          sendMutedStatusSync();
        }

        resendUnsentMessages();
        leaveNextMarkedGroup();
      }
    }
  };

  private final EventListener<KeyPair> keyPairListener = new EventListener<KeyPair>() {
    @Override
    public void onEvent(Object sender, KeyPair event) {
      handleKeyPair(sender, event);
    }

    // Any new key pair starts an initial QoS fetch.
    public void handleKeyPair(Object s, KeyPair kp) {
      sendQosRequest(true);
    }
  };


  private EventListener<List<String>> contactDeletedListener = new EventListener<List<String>>() {
    @Override
    public void onEvent(Object sender, List<String> contactIds) {
      handleContactsDeleted(sender, contactIds);
    }

    // For each deleted id, every muted conversation of type 2 (missed) is unmuted, not only the
    // deleted contact's own. This check sits inside the per-id loop, so it runs once per id in the
    // list. Each match goes through unmuteConversation and therefore sends a server request.
    public void handleContactsDeleted(Object s, List<String> contactIds) {
      if (contactIds == null) {
        return;
      }

      for (String contactId : contactIds) {
        // Unmute the deleted contact's conversation and any muted missed conversations
        synchronized (conversationsById) {
          for (ConversationInfoHolder conversation : conversationsById.values()) {
            if ((getConversationType(conversation) == 2
                || conversation.getIdentifier().equals(contactId)) && conversation.isMuted()) {
              unmuteConversation(conversation.getIdentifier());
            }
          }
        }

        // If the conversation exists, remove its latest friend attribute message
        ConversationInfoHolder convert = getConversation(contactId);
        Message statusMessage = null;
        if (convert != null) {
          statusMessage = convert
              .getLatestFriendAttributeMessage(false);
          if (statusMessage != null) {
            convert.removeMessage(statusMessage, storage);
          }
        }

        invalidateCachesForContact(contactId);
      }
    }
  };

  private EventListener<String> contactUpdatedListener = new EventListener<String>() {
    @Override
    public void onEvent(Object sender, String identifier) {
      handleContactUpdated(sender, identifier);
    }

    // Invalidates the cached types for the contact and its groups. A roster group that has no
    // conversation yet gets one if it is public or has members. That conversation opens at sort
    // order 0, so under the descending sort it lands below every conversation opened at the
    // current time.
    public void handleContactUpdated(Object s, String identifier) {
      if (identifier == null) {
        return;
      }

      invalidateCachesForContact(identifier);

      // If the contact has been added back, check to see if a conversation exists. If not, create one.
      ConversationInfoHolder convo = getConversation(identifier);
      if (convo == null) {
        KikGroup group = groupManager.getGroupbyJid(identifier, false);
        synchronized (conversationsById) {
          if (group != null && group.isInRoster() && conversationsById.get(group.getIdentifier()) == null && (
              group.isPublic() || (group.getMembers() != null && group.getMembers().size() > 0))) {
            convo = openConversationAt(group.getIdentifier(), 0); // Start at time zero
            conversationUpdateFire.fire(convo);
          }
        }
      }
    }
  };

  private EventListener<ConversationInfoHolder> conversationUpdateListener = new EventListener<ConversationInfoHolder>() {
    @Override
    public void onEvent(Object sender, ConversationInfoHolder event) {
      handleConversationUpdate(sender, event);
    }

    // Each conversation update fired by this manager drops that conversation's cached type, so the
    // next getConversationType call recomputes it.
    public void handleConversationUpdate(Object s, ConversationInfoHolder convo) {
      invalidateTypeCache(convo);
    }
  };

  private EventListener<Integer> versionUpgradeListener = new EventListener<Integer>() {
    @Override
    public void onEvent(Object sender, Integer oldVersion) {
      handleVersionUpgrade(sender, oldVersion);
    }

    // oldVersion is the version the stored data came from. Example: data from version 50 runs both
    // blocks, while data from version 100 runs only the alias-member removal. Ids are collected
    // before deleting so the key set is not changed mid-iteration, and deleteConversation can take
    // the map monitor again because Java monitors are reentrant.
    public void handleVersionUpgrade(Object s, Integer oldVersion) {
      if (oldVersion < 434) {
        // Remove conversations with alias group members
        List<String> idsToRemove = new ArrayList<String>();
        synchronized(conversationsById) {
          for (String id : conversationsById.keySet()) {
            BareJid jid = BareJid.fromString(id);
            if (jid.isAliasGroupMember()) {
              idsToRemove.add(id);
            }
          }
          for( String id : idsToRemove) {
            deleteConversation(id);
          }
        }
      }
      if (oldVersion < 59) {
        // Persist each conversation's last message as last seen
        synchronized (conversationsById) {
          for (ConversationInfoHolder convo : conversationsById.values()) {
            Message msg = convo.getLastMessage();
            storage.persistMessageAsLastSeen(convo, msg);
          }
        }
      }
    }
  };

  /**
   * Only creates events and holds the collaborators; nothing is read from storage and no listener
   * is attached until setup. The first group of events is plain Fireable, and the second group is
   * AsyncFireable built with the given executor service.
   */
  public ConversationManager(ICommunication communication, IStorage storage, IProfile profile, IUserProfile userProfile, IGroupManager groupManager, ExecutorService executorService, IXDataManager xDataManager) {
    eventHub = new EventHub();

    pendingCoreMessages = new ArrayList<>();
    pendingAppMessages = new ArrayList<>();

    this.missedConvoCount = 0;
    messageChangedToSentFire = new Fireable<>(this);
    openConvoCountFire = new Fireable<>(this);
    missedConvoCountFire = new Fireable<>(this);
    streamInitCompleteFire = new Fireable<>(this);
    scanNotificationFire = new Fireable<>(this);
    qosFetchCompletedFire = new Fireable<>(this);
    botMentionedFire = new Fireable<>(this);

    this.communication = communication;
    this.storage = storage;
    this.profile = profile;
    this.userProfile = userProfile;
    this.groupManager = groupManager;
    this.xDataManager = xDataManager;

    this.qosPendingIds = new HashSet<String>();
    this.scheduledUnmutes = new Hashtable<String, ScheduledFuture>();
    this.muteStatuses = new Hashtable<String, ConversationStatus>();
    this.openConversationIds = new HashSet<String>();

    muteExpiredFire = new AsyncFireable<>(this, executorService);
    muteStatusChangedFire = new AsyncFireable<>(this, executorService);
    showSpinnerFire = new AsyncFireable<>(this, executorService);
    hideSpinnerFire = new AsyncFireable<>(this, executorService);
    receivedMessageFire = new AsyncFireable<>(this, executorService);
    receivedHiddenMessageFire = new AsyncFireable<>(this, executorService);
    conversationUpdateFire = new AsyncFireable<>(this, executorService);
    notificationReadPendingFire = new AsyncFireable<>(this, executorService);
    contactTypingFire = new AsyncFireable<>(this, executorService);
    receiptFire = new AsyncFireable<>(this, executorService);
    messageStateFire = new AsyncFireable<>(this, executorService);
    readIncomingFire = new AsyncFireable<>(this, executorService);
    conversationDeletedFire = new AsyncFireable<>(this, executorService);
    qosFlushesDoneFire = new AsyncFireable<>(this, executorService);
    qosFlushesStartedFire = new AsyncFireable<>(this, executorService);
    qosFlushesErrorFire = new AsyncFireable<>(this, executorService);
    messageSentFire = new AsyncFireable<>(this, executorService);
    upgradedToGroupFire = new AsyncFireable<>(this, executorService);
    reenqueueMessageFire = new AsyncFireable<>(this, executorService);
    notificationMessageFire = new AsyncFireable<>(this, executorService);
    invalidJidFire = new AsyncFireable<>(this, executorService);
  }

  @Override
  public Event<String> muteExpired() {
    return muteExpiredFire.getEvent();
  }

  @Override
  public Event<String> muteStatusChanged() {
    return muteStatusChangedFire.getEvent();
  }

  @Override
  public Event<Void> showLoadingSpinner() {
    return showSpinnerFire.getEvent();
  }

  @Override
  public Event<Void> hideLoadingSpinner() {
    return hideSpinnerFire.getEvent();
  }

  @Override
  public Event<Message> receivedMessage() {
    return receivedMessageFire.getEvent();
  }

  @Override
  public Observable<Message> matchConnectedObservable() {
    return matchConnectedSubject;
  }

  @Override
  public Observable<Jid> anonMatchingChatUpgrading() {
    return anonMatchingUpgradeSubject;
  }

  @Override
  public Observable<BareJid> prepareForUpgrade() {
    return prepareUpgradeSubject;
  }

  @Override
  public Observable<Message> messageReceivedObservable() {
    return messageReceivedSubject;
  }

  @Override
  public Observable<Message> statusThemeMessageReceivedObservable() {
    return statusThemeMessageSubject;
  }

  @Override
  public Observable<Message> messageUpdated() {
    return messageUpdatedSubject.asObservable();
  }

  @Override
  public Event<Message> receivedHiddenMessage() {
    return receivedHiddenMessageFire.getEvent();
  }

  @Override
  public Event<ConversationInfoHolder> conversationUpdate() {
    return conversationUpdateFire.getEvent();
  }

  @Override
  public Event<Vector<Message>> notificationConversationReadPending() {
    return notificationReadPendingFire.getEvent();
  }

  @Override
  public Event<ConversationInfoHolder> contactIsTypingUpdate() {
    return contactTypingFire.getEvent();
  }

  @Override
  public Event<ConversationInfoHolder> receivedReceipt() {
    return receiptFire.getEvent();
  }

  @Override
  public Event<String> messageStateUpdated() {
    return messageStateFire.getEvent();
  }

  @Override
  public Event<ConversationInfoHolder> readIncoming() {
    return readIncomingFire.getEvent();
  }

  @Override
  public Event<ConversationInfoHolder> conversationDeleted() {
    return conversationDeletedFire.getEvent();
  }

  @Override
  public Event<Void> qosFlushesDone() {
    return qosFlushesDoneFire.getEvent();
  }

  @Override
  public Event<Void> qosFlushesStarted() {
    return qosFlushesStartedFire.getEvent();
  }

  @Override
  public Event<Void> qosFlushesError() {
    return qosFlushesErrorFire.getEvent();
  }

  @Override
  public Event<String> messageSent() {
    return messageSentFire.getEvent();
  }

  @Override
  public Event<String> invalidJidConversationFound() {
    return invalidJidFire.getEvent();
  }

  @Override
  public Observable<Message> messageSentObservable() {
    return messageSentSubject;
  }

  @Override
  public Event<String[]> upgradedToGroup() {
    return upgradedToGroupFire.getEvent();
  }

  @Override
  public Event<Message> reenqueueMessageStartUp() {
    return reenqueueMessageFire.getEvent();
  }

  @Override
  public Event<Message> notificationMessageReceived() {
    return notificationMessageFire.getEvent();
  }

  @Override
  public Event<KikContact> botMentioned() {
    return botMentionedFire.getEvent();
  }

  // Stores the QoS polling interval and persists it
  public void setQosPollingInterval(long interval) {
    qosPollingInterval = interval;
    storage.putString("ConversationManager.QOS_POLLING_INTERVAL", Long.toString(qosPollingInterval));
  }

  @Override
  public Event<MessageSentEvent> getMessageChangedToSentEvent() {
    return messageChangedToSentFire.getEvent();
  }

  @Override
  public Event<Integer> getEventOpenConversationCountChanged() {
    return openConvoCountFire.getEvent();
  }

  @Override
  public Event<Integer> getMissedOpenConversationCountChanged() {
    return missedConvoCountFire.getEvent();
  }

  @Override
  public Event<StreamInitComplete> getStreamInitCompleteEvent() {
    return streamInitCompleteFire.getEvent();
  }

  @Override
  public Event<Message> getIncomingScanNotificationEvent() {
    return scanNotificationFire.getEvent();
  }

  @Override
  public Event<Void> qosFetchCompleted() {
    return qosFetchCompletedFire.getEvent();
  }

  /**
   * Core-pending messages are both resent and announced through the reenqueue event. App-pending
   * messages in applicationSetupComplete are only announced, not sent. Both lists are cleared, so
   * calling either method again does nothing until setup refills them.
   */
  @Override
  public void coreSetupComplete() {
    for (Message pendingMsg: pendingCoreMessages) {
      sendMessage(pendingMsg);
      reenqueueMessageFire.fire(pendingMsg);
    }
    pendingCoreMessages.clear();
  }

  @Override
  public void applicationSetupComplete() {
    for (Message pendingMsg : pendingAppMessages) {
      reenqueueMessageFire.fire(pendingMsg);
    }
    pendingAppMessages.clear();
  }


  /********************************************************
   *
   * Private helpers for various conversation actions
   *
   *********************************************************/

  private ConversationInfoHolder moveDialogue(String newBinId, String oldBinId) {
    // Clones every old message into the new bin and puts the clones before the new conversation's
    // own messages. Example: old [a, b] and new [c] give [a', b', c]. Opening the new bin creates
    // it if needed. Unlike copyDialogue, the merged list is not written to storage here. The old
    // conversation is returned, possibly null, so forwardDialogue can tell whether anything moved.
    List<Message> toMove = new ArrayList<Message>();
    ConversationInfoHolder oldConvo = this.getConversation(oldBinId);
    if (null != oldConvo) {
      synchronized (oldConvo) {
        toMove.addAll(oldConvo.getDialogue());
        oldConvo.setPretendRead(true); //mark as pretend read the old convo.
      }
    }

    ConversationInfoHolder newConvo = this.openConversation(newBinId);
    synchronized (newConvo) {
      List<Message> merged = new ArrayList<Message>();
      for (Message m : toMove) {
        merged.add(m.cloneForNewBin(newBinId));
      }

      merged.addAll(newConvo.getDialogue());
      newConvo.setDialogue(merged);
      newConvo.bump();
    }

    conversationUpdateFire.fire(newConvo);

    return oldConvo;
  }

  /**
   * Same merge as moveDialogue, but the whole merged list, including the new conversation's
   * earlier messages, is passed to storage.addMessages. Cloning keeps the old conversation's
   * message objects unchanged.
   */
  private void copyDialogue(String newBinId, String oldBinId) {
    List<Message> toMove = new ArrayList<Message>();
    ConversationInfoHolder oldConvo = this.getConversation(oldBinId);
    if (null != oldConvo) {
      synchronized (oldConvo) {
        toMove.addAll(oldConvo.getDialogue());
        oldConvo.setPretendRead(true); // mark old convo as pretend read
      }
    }

    ConversationInfoHolder newConvo = this.openConversation(newBinId);
    synchronized (newConvo) {
      List<Message> merged = new ArrayList<Message>();
      for (Message m : toMove) { //We must do this so we do not mutate the original
        merged.add(m.cloneForNewBin(newBinId));
      }
      merged.addAll(newConvo.getDialogue());
      newConvo.setDialogue(merged);

      storage.addMessages(merged);
      newConvo.bump();
    }

    conversationUpdateFire.fire(newConvo);
  }

  /**
   * upgradedToGroup fires with the pair [old id, new id] only when an old conversation existed to
   * move from.
   */
  private void forwardDialogue(String newBinId, String oldBinId) {
    ConversationInfoHolder oldConvo = moveDialogue(newBinId, oldBinId);
    if (null != oldConvo) {
      this.upgradedToGroupFire.fire(new String[]{oldConvo.getIdentifier(), newBinId});
    }
  }

  /**
   * Called from the listeners attached in setup and from clearConversations. The next missed or
   * spam list request rebuilds the list.
   */
  private void clearCachedConversationLists() {
    synchronized (cacheLock) {
      cachedSpamConversations = null;
      cachedMissedConversations = null;
    }
  }

  /**
   * Only set sizes are compared. If one open conversation is swapped for another, no count event
   * fires, but the stored id set is still replaced. Example: 5 open before and 6 now fires 6. The
   * list builders take the conversation map monitor while this method holds openConversationIds.
   */
  private void fireConversationCountChanges() {
    synchronized (openConversationIds) {
      // First, invalidate cache and calculate new conversation type for all conversations (which should be cached)
      clearTypeCache();
      HashSet<String> newOpenConvoIds = new HashSet<String>();
      HashSet<String> newMissedConvoIds = new HashSet<String>();

      for (ConversationInfoHolder convoinfo : this.getConversationList()) {
        newOpenConvoIds.add(convoinfo.getIdentifier());
      }

      for (ConversationInfoHolder convoinfo : this.getMissedConversationList()) {
        newMissedConvoIds.add(convoinfo.getIdentifier());
      }

      // Now, compare previous and current conversation id sets to determine what changed
      if (newOpenConvoIds.size() != openConversationIds.size()) {
        openConvoCountFire.fire(newOpenConvoIds.size());
      }

      if (missedConvoCount != newMissedConvoIds.size()) {
        missedConvoCountFire.fire(newMissedConvoIds.size());
      }

      openConversationIds.clear();
      openConversationIds.addAll(newOpenConvoIds);

      missedConvoCount = newMissedConvoIds.size();
    }
  }

  @Override
  public void provideMatchingService(@Nonnull IMatchingService matchingService) {
    this.matchingService = matchingService;
  }

  @Override
  public void setup() {
    // The order matters. The conversation map is loaded before the unsent scan. Roster groups are
    // opened before saved mute statuses are applied, so conversations created here also get their
    // status. The stanza listener is registered only after the map exists, because
    // processIncomingMessages reads it.
    String missedConvoWatermarkString = storage.getString(MISSED_CONVO_VIEWED_WATERMARK);
    missedConvoWatermark = missedConvoWatermarkString == null ? 0 : Integer.valueOf(missedConvoWatermarkString);
    conversationsById = storage.getConversations();

    for (ConversationInfoHolder conversation : conversationsById.values()) {
      List<Message> unsentMessages = conversation.getDialogue();
      for (Message msg : unsentMessages) {
        // Example: a message still connecting with retry count 3 is queued once more and its count
        // becomes 4. On the next setup, 4 exceeds 3 and the message is marked failed. Messages
        // found uploading follow the same count but go to the app-pending list.
        boolean toResend = msg.getReadState() == Message.MESSAGE_STATE_CONNECTING;
        boolean toRetry = msg.getReadState() == Message.MESSAGE_STATE_UPLOADING;

        if (toResend || toRetry) {
          if (msg.getRetryCount() <= 3L) {
            if (toResend) {
              pendingCoreMessages.add(msg);
            } else if (toRetry) {
              pendingAppMessages.add(msg);
            }

            // Count this attempt so the message is eventually given up on
            msg.incrementRetryCount();
            storage.updateMessage(msg);

          } else {
            // The message has exceeded maximum number of retries, simulate failure.
            conversation.updateMessageState(msg, Message.MESSAGE_STATE_FAILED, storage);
          }
        }
      }
    }

    // A roster group with at least one member and no conversation gets one at sort order 0,
    // placing it at the bottom of the list.
    for (KikGroup grp : groupManager.getGroups()) {
      if (grp.isInRoster() && grp.getMembers() != null && grp.getMembers().size() > 0) {
        if (conversationsById.get(grp.getIdentifier()) == null) {
          openConversationAt(grp.getIdentifier(), 0); // Start at time zero
        }
      }
    }

    // Update mute status for all select conversations
    Hashtable<String, ConversationStatus> savedMuteStatuses = storage.getConversationStatuses();
    if (savedMuteStatuses != null) {
      muteStatuses = savedMuteStatuses;

      for (ConversationInfoHolder convo : conversationsById.values()) {
        ConversationStatus status = savedMuteStatuses.get(convo.getIdentifier());
        if (status != null) {
          convo.setMuteStatusFromConversationStatus(status);
        }
      }
    }

    this.timerWrapper = TimerWrapper.inst();
    communication.addIncomingStanzaListener(this);

    // A missing stored value, or a stored 0, yields 3,600,000 ms. setQosPollingInterval then
    // writes the value back to storage.
    String givenPollingIntervalStr = this.storage.getString("ConversationManager.QOS_POLLING_INTERVAL");
    long pollingInterval = (givenPollingIntervalStr != null ?
        Long.parseLong(givenPollingIntervalStr) : 3600000L);
    if (pollingInterval == 0) {
      pollingInterval = 3600000L;
    }
    setQosPollingInterval(pollingInterval);

    // Publishes the initial open and missed counts computed from the loaded map.
    fireConversationCountChanges();

    this.eventHub.attach(communication.eventConnected(), connectedListener);
    this.eventHub.attach(profile.contactDeleted(), contactDeletedListener);
    this.eventHub.attach(profile.contactUpdated(), contactUpdatedListener);
    this.eventHub.attach(groupManager.groupUpdated(), contactUpdatedListener);
    // conversationUpdate() is this manager's own event, so its own updates also drop cached types
    // here and clear the cached lists below.
    this.eventHub.attach(conversationUpdate(), conversationUpdateListener);

    this.eventHub.attach(groupManager.groupCreated(), groupCreatedListener);
    this.eventHub.attach(groupManager.groupLeft(), groupLeftListener);
    this.eventHub.attach(storage.onVersionUpgraded(), versionUpgradeListener);
    this.eventHub.attach(storage.onVersionUpgraded(), versionUpgradeListener);
    this.eventHub.attach(profile.contactUpdated(), (o, u) -> clearCachedConversationLists());
    this.eventHub.attach(groupManager.groupUpdated(), (o, u) -> clearCachedConversationLists());
    this.eventHub.attach(groupManager.groupMembershipUpdated(), (o, u) -> clearCachedConversationLists());
    this.eventHub.attach(receivedMessage(), (o, m) -> clearCachedConversationLists());
    this.eventHub.attach(conversationDeleted(), (o, c) -> clearCachedConversationLists());
    this.eventHub.attach(conversationUpdate(), (o, c) -> clearCachedConversationLists());
  }

  @Override
  public void teardown() {
    // Only stops stanza delivery and detaches hub listeners. The conversation map, the caches and
    // any scheduled unmute tasks are left as they are.
    communication.removeIncomingStanzaListener(this);
    this.eventHub.detachAll();
  }

  @Override
  public int getConversationType(ConversationInfoHolder conversation) {
    if (conversation == null) {
      return 4;
    }

    synchronized (conversationTypeCache) {
      String idFor = conversation.getIdentifier();
      int type;

      Integer cachedTypeObj = conversationTypeCache.get(idFor);
      if (conversationTypeCache.containsKey(idFor) && null != cachedTypeObj) {
        type = cachedTypeObj.intValue();
      } else {
        KikContact contact = profile.getContact(conversation.getIdentifier(), false);
        type = computeConversationType(conversation, contact);
        conversationTypeCache.put(idFor, type);
      }

      return type;
    }
  }

  @Override
  public boolean convoContainsOtherNonStatusMessages(ConversationInfoHolder info, Message msgToIgnore) {
    if (info == null) {
      return false;
    }
    Vector<Message> dialogue = info.getDialogue();
    if (dialogue == null) {
      return false;
    }

    String binId = info.getIdentifier();
    for (int i = 0; i < dialogue.size(); i++) {
      try {
        Message message = dialogue.get(i);
        if (binId == null || binId.equals(message.getBinId())) {
          StatusMessage status = MessageAttachment.getAttachment(message, StatusMessage.class);
          FriendAttributeMessageAttachment friendAttr = MessageAttachment
              .getAttachment(message, FriendAttributeMessageAttachment.class);
          if (message != null
              && status == null
              && friendAttr == null
              && message != msgToIgnore) {
            return true;
          }
        }
      } catch (IndexOutOfBoundsException ex) {
        break;
      }
    }
    return false;
  }

  /**
   * Both conditions are needed: the initiator must be in the roster and the message's rule must be
   * USE_INITIATOR_FOR_VISIBILITY.
   */
  private boolean isInitiatorVisible(String initiatorJid, Message message) {
    if (profile.isContactInRoster(initiatorJid)
        && VisibilityRules.VisibilityRulesAttachment.Rule.USE_INITIATOR_FOR_VISIBILITY == message.getVisibilityRule()) {
      return true;
    }
    return false;
  }

  private boolean hasInitiatorVisibleMessage(ConversationInfoHolder info) {
    // Iterates over a copy so concurrent additions to the dialogue cannot disturb the loop.
    List<Message> dialogue = new ArrayList<Message>(info.getDialogue());

    for (Message m : dialogue) {
      if (m.getInitiatorIdentifier() != null && isInitiatorVisible(m.getInitiatorIdentifier(), m)) {
        return true;
      }
    }
    return false;
  }

  // Type flags: 1 listed, 2 missed, 4 hidden, 8 spam, 16 retained blocked chat, 32 ended anonymous match
  private int computeConversationType(ConversationInfoHolder convo, KikContact contact) {
    if (null == contact) {
      // Unknown contact: show the conversation.
      return 1;
    }

    boolean isContactGroup = contact instanceof KikGroup;

    // Order of checks for a single contact: an ended anonymous match wins even over a block, then
    // a retained block (16), then a plain block (4), then a forced appearance (1). Non-roster
    // contacts then come out as spam (8) if ignored, otherwise listed (1) when something makes
    // them visible, else missed (2).
    if (!isContactGroup) {
      KikContact convoContact = contact;
      boolean isRetained = convo.getMetaInfo().getChatRetained();
      // An anonymous-match contact whose chat end time is above zero gets 32 even when blocked,
      // because this check comes first.
      if (convoContact.getBareJid().isAnonymousMatch() && convo.getMetaInfo().getChatEndTime() > 0) {
        return 32;
      }
      if (convoContact.isBlocked() && isRetained) {
        return 16;
      }
      if (convoContact.isBlocked()) {
        return 4;
      }
      if (convoContact.getAppearInConvosList()) {
        // If this conversation is forced to appear, just return the normal type.
        return 1;
      }
      // non-group conv
      if (!convoContact.isInRoster()) {
        if (convoContact.isIgnored()) {
          return 8;
        }

        // Check to see if there are any messages authorized by this contact that should be shown
        if (hasInitiatorVisibleMessage(convo)) {
          return 1;
        }

        // Example: a stranger who is not ignored, has no initiator-visible message and does not
        // show when empty falls through to 2, so the conversation is missed.
        if (convo.getMetaInfo().shouldShowWhenEmpty()) {
          return 1;
        }

        return 2;
      }
      return 1;
    } else if (isContactGroup) {
      // Groups that are out of the roster are hidden and public groups are listed. Otherwise the
      // type depends on who authorized the messages, or on the members when no message qualifies.
      KikGroup group = (KikGroup) contact;
      if (!group.isInRoster()) {
        return 4;
      }
      if (group.isPublic()) {
        return 1;
      }
      boolean hasNormalMessage = false;
      boolean hasUnconfirmedMessage = false;
      boolean hasIgnoredMessage = false;

      int statusOnlyMessages = 0;

      // Copy the dialogue, since messages may be added to it from another thread
      List<Message> dialogue = new ArrayList<Message>(convo.getDialogue());

      for (Message m : dialogue) {
        StatusMessage status = MessageAttachment.getAttachment(m, StatusMessage.class);
        SystemMessage system = MessageAttachment.getAttachment(m, SystemMessage.class);
        KikContact authorizer = profile.getAuthorizingContact(m, true);
        if (status != null && status.hasSpecialVisibility()) {
          // this status message's specified contact id will be the one to
          // authorize the visibility of this group
          KikContact user = profile.getContact(status.getUserJid(), false);
          authorizer = user;
        }

        // && binds tighter than ||, so this reads as: no status and no system attachment, or a
        // status with special visibility. statusOnlyMessages counts the messages that meet this
        // condition. The first such message with no authorizer, a non-blocked friend, or the
        // current user as authorizer makes the group listed at once.
        if (status == null && system == null || status != null && status.hasSpecialVisibility()) { // neither a status nor a system message, or a status message with special visibility
          statusOnlyMessages++;
          if (authorizer == null) {
            return 1;
          }
          if (!authorizer.isBlocked() && authorizer.isInRoster()) {
            return 1;
          }
          // The persisted credentials are read again for every counted message that reaches this
          // point.
          Jid thisJid = CredentialData.getPersistedCredentials(storage).getJid();
          if (authorizer.getJid().equals(thisJid)) {
            return 1;
          }
          // A blocked authorizer sets neither flag. So when every counted message comes from
          // blocked senders, the method ends at the final return of 4.
          if (!authorizer.isBlocked() && !authorizer.isInRoster()) {
            if (authorizer.isIgnored()) {
              hasIgnoredMessage = true;
            } else {
              hasUnconfirmedMessage = true;
            }
          }
        }

      }

      // Example with no counted messages and three members: a friend, plus a stranger who is not
      // ignored. This sets hasNormalMessage, so the group is missed (2) unless it shows when
      // empty. Any blocked member returns 4 at once, and any ignored or invalid member makes it
      // spam (8).
      if (statusOnlyMessages == 0) {
        // No displayable messages: decide from the group members
        List<String> groupMembers = group.getMembers();
        if (groupMembers.size() == 0 && !convo.getMetaInfo().shouldShowWhenEmpty()){
          return 4;
        }

        for (String memberJid : groupMembers) {
          KikContact memberContact = profile.getContact(memberJid, false);
          if (null == memberContact) {
            // A missing contact with a valid jid is not skipped; it reaches the check below as a
            // stranger and sets hasNormalMessage.
            if (!Jid.isValid(memberJid)) {
              hasIgnoredMessage = true;
              continue;
            }

          } else {

            if (null != memberContact) {

              if (memberContact.isBlocked()) {
                //If any member is blocked we make the group blocked.
                return 4;
              }
            }
          }

          if (memberContact == null || !memberContact.isInRoster()) {
            if (memberContact == null || !memberContact.isIgnored()) {
              hasNormalMessage = true;
            } else {
              hasIgnoredMessage = true;
            }
          }
        }

        if (hasIgnoredMessage) {
          return 8;
        }

        if (convo.getMetaInfo().shouldShowWhenEmpty()) {
          return 1;
        }
        return hasNormalMessage ? 2 : 1;
      }

      // With counted messages, priority is missed (2) for a non-ignored stranger, then spam (8)
      // for an ignored one, else hidden (4).
      if (hasUnconfirmedMessage) {
        return 2;
      }
      if (hasIgnoredMessage) {
        return 8;
      }
      return 4;

    }
    return 1;
  }

  @Override
  public boolean shouldNotify(Message message) {
    UserProfileData myProfile = userProfile.getProfileData();
    ConversationInfoHolder convo = openConversation(message);
    // The expression is true for a mute with timestamp -1 or with an unmute time still ahead of
    // server time. An expired mute whose unmute task has not run yet still notifies.
    boolean convoMute = convo.isMuted() && (!convo.isMuted() || convo.getUnmuteTimestamp() == -1
        || convo.getUnmuteTimestamp() > TimeUtils.getServerTimeMillis()); // If muted and not expired

    // Do I get notifications for new people setting enabled
    boolean notifyNewPeople = false;

    if (myProfile != null && myProfile.notifyNewPeople != null) {
      notifyNewPeople = myProfile.notifyNewPeople;
    }

    KikContact contact = profile.getContact(message.getBinId(), false);
    KikContact authContact = profile.getAuthorizingContact(message, false);
    // Message is from ignored contact if it's authorized by an ignored contact that isn't a friend
    boolean isSpam = authContact != null && authContact.isIgnored()
        && !authContact.isInRoster();
    if (isSpam) {
      return false;
    }

    boolean hasLeft = contact != null && contact instanceof KikGroup && ((KikGroup) contact).isMarkedForDeletion();

    if (convoMute || hasLeft) {
      return false;
    }

    if (!MessageAttachment.shouldNotify(message)) {
      return false;
    }

    int notifyFlags = 1 | 32;

    if (notifyNewPeople) {
      // User wants to know about missed conversations as well
      notifyFlags |= 2;
    }

    return (getConversationType(convo) & notifyFlags) != 0;
  }

  @Override
  /**
   * Returns list of open conversations, which may or may not be blank.
   */
  public List<ConversationInfoHolder> getConversationList() {
    // Builds (identifier, sort order) pairs under the map monitor and sorts them descending.
    // Unlike the missed and spam lists, this list is not cached. It computes the type of every
    // conversation, which fills the type cache along the way.
    TimeUtils.getServerTimeMillis();
    List<Pair<String, Long>> presort = new ArrayList<Pair<String, Long>>();

    synchronized (this.conversationsById) {
      Enumeration<ConversationInfoHolder> e = conversationsById.elements();
      while (e.hasMoreElements()) {
        ConversationInfoHolder conv = e.nextElement();

        KikContact contact = profile.getContact(conv.getIdentifier(), false);
        boolean hasLeft = contact != null && contact instanceof KikGroup && ((KikGroup) contact).isMarkedForDeletion();

        if (hasLeft || !shouldIncludeInList(conv, contact, getConversationType(conv))) {
          // Left groups and filtered conversations are not listed
          continue;
        }
        presort.add(new Pair<String, Long>(conv.getIdentifier(), conv.getSortOrder()));
      }

    }

    return sortedConversationHolders(presort);
  }

  /**
   * A convenience function to return a list of non-blocked open conversations.
   *
   * @return List of non blocked, non-anonymous conversations.
   */
  @Override
  public List<ConversationInfoHolder> getNonBlockedNonAnonConversationList() {
    // removeBlockedAndAnonymous removes entries in place, which only touches the fresh list built
    // by getConversationList.
    return removeBlockedAndAnonymous(getConversationList());
  }

  /**
   * Example: a retained chat with a blocked contact has type 16 and is listed if it has text. A
   * group of type 1 with no text is still listed because isGroup holds. An invalid identifier
   * fires invalidJidFire and is excluded. Each invalid member of a group fires it once but does
   * not exclude the group. The group check looks the contact up with true, unlike the caller's
   * false.
   */
  private boolean shouldIncludeInList(ConversationInfoHolder convInfoHolder, KikContact contact, int type) {
    if (!Jid.isValid(convInfoHolder.getIdentifier())) {
      invalidJidFire.fire(convInfoHolder.getIdentifier());
      return false;
    }

    boolean isRetained = convInfoHolder.getMetaInfo().getChatRetained();

    // True unless the contact is blocked in a chat that is not retained
    boolean blocked = (contact == null || !contact.isBlocked() || isRetained);
    boolean hasText = hasDisplayableContent(convInfoHolder);

    //If we are a group we are always showing.
    KikContact insideLookupContact = profile.getContact(convInfoHolder.getIdentifier(), true);
    boolean isGroup = insideLookupContact instanceof KikGroup;

    if(isGroup) {
      KikGroup group = (KikGroup)insideLookupContact;
      List<String> members = group.getMembers();
      for(String memberJid : members) {
        if(!Jid.isValid(memberJid)){
          invalidJidFire.fire(convInfoHolder.getIdentifier());
        }
      }
    }

    return (type == 1 || type == 16 ||
        type == 32) && ((blocked && hasText) || isGroup);
  }

  @Override
  public List<ConversationInfoHolder> getMissedConversationList() {
    synchronized (cacheLock) {
      if (cachedMissedConversations != null) {
        return cachedMissedConversations;
      }
    }

    List<Pair<String, Long>> presort = new ArrayList<Pair<String, Long>>();
    List<ConversationInfoHolder> sorted = new ArrayList<ConversationInfoHolder>();

    synchronized (this.conversationsById) {
      Enumeration<ConversationInfoHolder> e = conversationsById.elements();
      while (e.hasMoreElements()) {
        ConversationInfoHolder conv = e.nextElement();
        KikContact contact = profile.getContact(conv.getIdentifier(), false);
        ChatMetaInfo meta = conv.getMetaInfo();
        boolean hasLeft = contact != null && contact instanceof KikGroup && ((KikGroup) contact).isMarkedForDeletion();
        // Anonymous chats whose end time is not above zero are left out of the missed list.
        boolean anonChatEnded = meta.isAnonymouslyMatched() && meta.getChatEndTime() <= 0;

        if (hasLeft || anonChatEnded) {
          continue;
        }

        if (isMissedConversation(conv, contact)) {
          presort.add(new Pair<String, Long>(conv.getIdentifier(), conv.getSortOrder()));
        }
      }
    }

    sorted = sortedConversationHolders(presort);

    // Cache the result.
    synchronized (cacheLock) {
      cachedMissedConversations = sorted;
    }

    return sorted;
  }

  /**
   * A known contact with displayable content and type 2 is required. Then an empty dialogue that
   * shows when empty counts as missed, as does any message that is neither status nor system, or
   * is a special-visibility status.
   */
  private boolean isMissedConversation(ConversationInfoHolder conv, KikContact contact) {
    if (contact == null) {
      return false;
    }
    if (!hasDisplayableContent(conv)) {
      return false;
    }

    if (getConversationType(conv) != 2) {
      // conversation type filter
      return false;
    }

    List<Message> dialogue = conv.getDialogue();
    if (dialogue.size() == 0 && conv.getMetaInfo().shouldShowWhenEmpty()) {
      return true;
    }

    for (Message message : dialogue) {
      StatusMessage status = MessageAttachment.getAttachment(message, StatusMessage.class);
      SystemMessage system = MessageAttachment.getAttachment(message, SystemMessage.class);
      if (status != null && status.hasSpecialVisibility() || status == null && system == null) {
        return true;
      }
    }

    return false;
  }

  @Override
  public List<ConversationInfoHolder> getSpamConversationList() {
    synchronized (cacheLock) {
      if (cachedSpamConversations != null) {
        return cachedSpamConversations;
      }
    }
    List<Pair<String, Long>> presort = new ArrayList<Pair<String, Long>>();
    List<ConversationInfoHolder> sorted = new ArrayList<ConversationInfoHolder>();

    synchronized (this.conversationsById) {
      Enumeration<ConversationInfoHolder> e = conversationsById.elements();
      while (e.hasMoreElements()) {
        ConversationInfoHolder conv = e.nextElement();
        KikContact contact = profile.getContact(conv.getIdentifier(), false);
        boolean hasLeft = contact != null && contact instanceof KikGroup && ((KikGroup) contact).isMarkedForDeletion();
        if (hasLeft) {
          continue;
        }
        int type = getConversationType(conv);
        if (type == 8) {
          for (Message m : conv.getDialogue()) {
            StatusMessage status = MessageAttachment.getAttachment(m, StatusMessage.class);
            if (status == null) { //if all you have is a status message you are not spam
              presort.add(new Pair<String, Long>(conv.getIdentifier(), conv.getSortOrder()));
              break;
            }
          }
        }
      }

    }

    sorted = sortedConversationHolders(presort);

    // Cache the result.
    synchronized (cacheLock) {
      cachedSpamConversations = sorted;
    }

    return sorted;
  }

  /**
   * Content counts as displayable if the last message has text, or if the metadata asks to show
   * the conversation when empty.
   */
  private boolean hasDisplayableContent(ConversationInfoHolder conv) {
    return conv != null && (conv.getLastMessageWithText() != null || conv.getMetaInfo().shouldShowWhenEmpty());
  }

  /**
   * Example: pairs (a, 5), (b, 9), (c, 5) sort to b, a, c. The holders are read back from the map
   * without its monitor, so an id removed after the pairs were built is silently skipped.
   */
  private List<ConversationInfoHolder> sortedConversationHolders(List<Pair<String, Long>> presort) {
    // Sort descending by timestamp and make sorted array list of ConversationInfoHolders
    List<ConversationInfoHolder> sorted = new ArrayList<ConversationInfoHolder>(presort.size());

    Collections.sort(presort, new SortOrderComparator());

    for (Pair<String, Long> pair : presort) {
      ConversationInfoHolder conv = conversationsById.get(pair.first);
      if (conv != null) {
        sorted.add(conv);
      }
    }
    return sorted;

  }

  private List<ConversationInfoHolder> removeBlockedAndAnonymous(List<ConversationInfoHolder> conversations) {
    Iterator<ConversationInfoHolder> iter = conversations.iterator();
    while (iter.hasNext()) {
      ConversationInfoHolder conv = iter.next();
      KikContact contact = profile.getContact(conv.getIdentifier(), false);
      if ((contact != null && contact.isBlocked()) || conv.getMetaInfo().isAnonymouslyMatched()) {
        iter.remove();
      }
    }
    return conversations;
  }

  /**
   * Works on a copy and drops only groups with zero members. Unknown contacts and non-group
   * contacts stay.
   */
  private List<ConversationInfoHolder> removeEmptyGroups(List<ConversationInfoHolder> conversations) {
    List<ConversationInfoHolder> copy = new ArrayList<>(conversations);
    Iterator<ConversationInfoHolder> iter = copy.iterator();

    while (iter.hasNext()) {
      ConversationInfoHolder conv = iter.next();
      KikContact contact = profile.getContact(conv.getIdentifier(), false);
      if (contact != null && contact.isGroup()) {
        KikGroup group = (KikGroup) contact;

        if (group.getMemberCount() == 0) {
          iter.remove();
        }
      }
    }

    return copy;
  }

  @Override
  public List<KikContact> getSpamContacts() {
    List<ConversationInfoHolder> conversations = new ArrayList<ConversationInfoHolder>(getMissedConversationList());
    conversations.addAll(getSpamConversationList());
    return collectMatchingContacts(conversations, new KikContact.ContactMatcher() {

      @Override
      public boolean matchesContact(KikContact contact) {
        return contact != null && !contact.isInRoster() && contact.isIgnored();
      }

    });
  }

  @Override
  public List<KikContact> getMissedContacts() {
    List<ConversationInfoHolder> conversations = new ArrayList<ConversationInfoHolder>(getMissedConversationList());
    conversations.addAll(getSpamConversationList());
    return collectMatchingContacts(conversations, new KikContact.ContactMatcher() {

      @Override
      public boolean matchesContact(KikContact contact) {
        return contact != null && !contact.isInRoster() && !contact.isIgnored();
      }
    });
  }

  @SuppressWarnings("ConstantConditions")
  private List<String> buildReceiptRecipients(ConversationInfoHolder convInfoHolder) {
    List<String> participants = new ArrayList<String>();
    String thisSourceJid = CredentialData.getPersistedCredentials(storage).getJid().getIdentifier();
    participants.add(thisSourceJid);
    KikContact contact = profile.getContact(convInfoHolder.getIdentifier(), false);
    if (null != contact && contact.isGroup()) {

      KikGroup group = (KikGroup) contact;
      participants.addAll(group.getMembers());

    } else {
      participants.add(convInfoHolder.getIdentifier());
    }

    return participants;
  }

  /**
   * The LinkedHashSet keeps first-seen order and drops a contact reached twice, for instance
   * through two groups. Null inputs give an empty list rather than an error.
   */
  private List<KikContact> collectMatchingContacts(List<ConversationInfoHolder> conversations,
                                                   KikContact.ContactMatcher matcher) {
    // collect contacts (or groups) matched from group members
    Set<KikContact> collected = new LinkedHashSet<KikContact>();
    if (conversations == null || matcher == null) {
      return new ArrayList<KikContact>();
    }

    for (ConversationInfoHolder conversation : conversations) {
      KikContact contact = profile.getContact(conversation.getIdentifier(), false);
      if (contact == null) {
        continue;
      }
      if (contact instanceof KikGroup) {
        // if is group, collect matched members instead
        List<String> members = ((KikGroup) contact).getMembers();
        if (members != null) {
          for (String jid : members) {
            KikContact member = profile.getContact(jid, false);
            if (member == null) {
              continue;
            }
            if (matcher.matchesContact(member)) {
              collected.add(member);
            }
          }
        }
      } else {
        // not a group
        if (matcher.matchesContact(contact)) {
          collected.add(contact);
        }
      }
    }
    return new ArrayList<KikContact>(collected);
  }

  @Override
  public void setMissedConvoCount(int convCount) {
    if (missedConvoCount != convCount) {
      missedConvoCount = convCount;
      missedConvoCountFire.fire(convCount);
    }
  }

  // Sets the last number of spam/missed conversations that the user has seen.
  @Override
  public void setMissedConvoWatermark(int convCount) {
    // The value is persisted as a decimal string, which setup parses back with Integer.valueOf.
    missedConvoWatermark = convCount;
    storage.putString(MISSED_CONVO_VIEWED_WATERMARK, String.valueOf(convCount));
  }

  // Gets the last number of spam/missed conversations that the user has seen.
  @Override
  public int getMissedConvoWatermark() {
    return missedConvoWatermark;
  }

  @Override
  public ConversationInfoHolder getConversation(String id) {
    synchronized (this.conversationsById) {
      return this.conversationsById.get(id);
    }
  }

  /**
   * Messages from a QoS fetch go through the same path as live ones. A list with more than one
   * message is handled as a stream, with no per-message acks and no per-message conversation
   * update events.
   */
  public void addMessagesFromHistory(Vector<IncomingMessageAbstract> messages) {
    // Pass on to a general handler
    processIncomingMessages(messages);
  }

  /**
   * Returns true only when the holder accepts the message. For anonymous-match bins, the chat
   * metadata is updated from the AnonymousChatInfoAttachment first: a start message sets the
   * session end time, and a later message with an empty friend jid ends the session at the current
   * server time. The metadata is then saved and the type caches are dropped.
   */
  private boolean addIncomingMessage(Message m, boolean batchWrite, boolean silent) {
    ConversationInfoHolder convInfoHolder = openConversation(m);
    BareJid messageUserJid = BareJid.fromString(m.getBinId());

    ChatMetaInfo metaInfo = convInfoHolder.getMetaInfo();
    if (messageUserJid.isAnonymousMatch()) {
      metaInfo.setIsAnonymouslyMatched(true);
      AnonymousChatInfoAttachment chatInfo = null;
      List<? extends MessageAttachment> attachments = m.getAttachments();
      for (MessageAttachment attachment : attachments) {
        if (attachment instanceof AnonymousChatInfoAttachment) {
          chatInfo = (AnonymousChatInfoAttachment) attachment;
          if (chatInfo.isStartMatchingMessage()) {
            metaInfo.setSessionEndTime(chatInfo.getSessionEndTime());
          } else if (convInfoHolder.getDialogue().size() == 0) {
            return false;
          } else {
            //this is the friendship message, no chat information otherwise
            if (StringUtils.isNullOrEmpty(chatInfo.getFriendMadeJid())) {
              metaInfo.setSessionEndTime(TimeUtils.getServerTimeMillis());
            } else {
              m.setFriendMadeJid(chatInfo.getFriendMadeJid());
            }
          }
          // An unparseable session id leaves the stored session id unchanged.
          try {
            UUID uuid = UUID.fromString(((AnonymousChatInfoAttachment) attachment).getSessionId());
            metaInfo.setAnonSessionId(uuid);
          } catch (IllegalArgumentException ex) {
            // Invalid session ID: do nothing
          }
        }
      }

      convInfoHolder.addOrUpdateChatMetaInfo(metaInfo, storage);
      invalidateCachesForContact(messageUserJid.toString());
    }

    KikContact authorizingContact = profile.getAuthorizingContact(m, true);
    KikContact correspondent = profile.getContact(m.getCorrespondentId(), true);
    synchronized (convInfoHolder) {
      // The sent event and subject fire for outgoing messages before addMessage runs, and whether
      // or not it accepts the message.
      if (m.isOutgoing()) {
        messageSentFire.fire(m.getBinId());
        messageSentSubject.onNext(m);
      }
      if (convInfoHolder.addMessage(m, authorizingContact, correspondent, storage, silent)) {
        // In a batch no update or typing events fire per message. A live message clears the
        // sender's typing state, since their message has now arrived.
        if (!batchWrite) {
          conversationUpdateFire.fire(convInfoHolder);
          // Ensure that we get rid of "is typing"
          if (convInfoHolder.setNotTyping(m.getCorrespondentId())) {
            this.contactTypingFire.fire(convInfoHolder);
          }
        }
        if (MessageAttachment.shouldNotify(m)) {
          convInfoHolder.setPretendRead(false);
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Example: a receipt against a group bin lists 3 ids, but only 1 is found in the group
   * conversation. All 3 are then applied to the correspondent's conversation as well. Both
   * conversations are opened, so a receipt can create a conversation. State events fire for every
   * id whether or not a message was found.
   */
  private void applyReceipt(Receipt incomingReceipt) {
    ConversationInfoHolder conv = this.openConversation(incomingReceipt.getBinIdentifier());
    int numUpdated = 0;
    int numMessageIds = incomingReceipt.getMessageIds().size();
    int receiptType = incomingReceipt.getType();

    if (receiptType == Message.MESSAGE_STATE_FAILED) {
      // if we received an error for one of our messages, attempt to fetch an update
      // for that user's profile
      profile.queueUserInfoRequest(incomingReceipt.getCorrespondentIdentifier());
    }

    synchronized (conv) {
      for (int messageIndex = 0; messageIndex < numMessageIds; messageIndex++) {
        if (conv.updateMessageState(incomingReceipt.getMessageIds().elementAt(messageIndex),
            receiptType, true, storage)) {
          numUpdated++;
        }
      }
    }

    // Receipts may come against the group's bin ID while the messages live in the
    // sender's conversation.
    if (numUpdated < numMessageIds && !incomingReceipt.getBinIdentifier().equals(incomingReceipt.getCorrespondentIdentifier())) {
      ConversationInfoHolder otherConv = this.openConversation(incomingReceipt.getCorrespondentIdentifier());

      synchronized (otherConv) {
        for (int messageIndex = 0; messageIndex < incomingReceipt.getMessageIds().size(); messageIndex++) {
          otherConv.updateMessageState(incomingReceipt.getMessageIds().elementAt(messageIndex),
              incomingReceipt.getType(), true, storage);
        }
      }
    }

    for (String e : incomingReceipt.getMessageIds()) {
      messageStateFire.fire(e);
      messageStateSubject.onNext(e);
    }

    receiptFire.fire(conv);
  }

  @Override
  public void deleteConversation(String binId) {
    ConversationInfoHolder conv;
    synchronized (conversationsById) {
      conv = conversationsById.get(binId);
    }

    if (conv == null) {
      return;
    }
    removeConversationLocally(conv);
    conversationDeletedFire.fire(conv);
  }

  @Override
  public void leaveConversation(String binId) {
    KikContact c = profile.getContact(binId, false);
    ConversationInfoHolder conv;

    synchronized (conversationsById) {
      conv = conversationsById.get(binId);
    }

    if (c instanceof KikGroup) {
      groupManager.leaveGroup((KikGroup) c);
    } else {
      removeConversationLocally(conv);
    }
    conversationDeletedFire.fire(conv);
  }

  @Override
  public void unmuteOverdueAndResetConversations() {
    synchronized (conversationsById) {
      for (ConversationInfoHolder conversation : conversationsById.values()) {
        long time = TimeUtils.getServerTimeMillis();

        if (conversation.isMuted() && conversation.getUnmuteTimestamp() <= time
            && conversation.getUnmuteTimestamp() != -1) {
          // The mute has expired.
          unmuteConversationLocally(conversation.getIdentifier(), true);
        }
        else if (conversation.isMuted() && conversation.getUnmuteTimestamp() > time && !scheduledUnmutes.containsKey(conversation.getIdentifier())) {
          // The mute is still active but no unmute is scheduled.
          scheduleUnmute(conversation.getIdentifier(), conversation.getUnmuteTimestamp());
        }
      }
    }
  }

  @Override
  public Promise<MuteConversationRequest> muteConversation(final String muteJid, @MuteTimeOptions final int muteOption) {
    ConversationInfoHolder conversation = null;
    synchronized (conversationsById) {
      conversation = conversationsById.get(muteJid);
    }
    if (conversation == null) {
      Promise<MuteConversationRequest> failed = new Promise<MuteConversationRequest>();
      failed.fail(new Throwable("Couldn't grab conversation"));
      return failed;
    }
    final ConversationInfoHolder convoToMute = conversation;
    // Server time is the base of the result. The local clock value is used only to find the next
    // 08:00 in the device's default time zone.
    final long unmuteTimestamp = unmuteTimeStampForStatus(muteOption,
        TimeUtils.getServerTimeMillis(), Calendar.getInstance().getTimeInMillis());
    showSpinnerFire.fire(null);
    Promise<MuteConversationRequest> request = Promises.cast(
        sendMutedConversationRequest(this,
            convoToMute, unmuteTimestamp), MuteConversationRequest.class);
    request.add(new PromiseListener<MuteConversationRequest>() {
      public void succeeded(MuteConversationRequest value) {
        ConversationManager.this.muteConversationLocally(muteJid, unmuteTimestamp);
        storage.addOrUpdateConversationStatus(convoToMute.getConversationStatus());
        hideSpinnerFire.fire(null);
      }

      @Override
      public void failedOrCancelled(Throwable s) {
        LOG.info("Mute Request Fail");
        convoToMute.setDirtyFlag(true);
        storage.addOrUpdateConversationStatus(convoToMute.getConversationStatus());
        hideSpinnerFire.fire(null);
      }
    });
    return request;
  }

  /**
   * Example: an unmute time 10,000 ms ahead schedules unmuteConversationLocally(jid, true) in
   * 10,000 ms. A time already past gives a negative delay, which a ScheduledExecutorService runs
   * as soon as it can. For -1 only the old task is cancelled.
   */
  private void scheduleUnmute(final String muteJid, final long unmuteTimestamp) {
    ScheduledFuture previous = scheduledUnmutes.remove(muteJid);
    if (previous != null) {
      previous.cancel(false);
    }
    if (unmuteTimestamp != -1) { // Not forever
      ScheduledFuture<?> future = scheduler.schedule(new Runnable() {
        public void run() {
          unmuteConversationLocally(muteJid, true);
        }
      }, unmuteTimestamp - TimeUtils.getServerTimeMillis(), TimeUnit.MILLISECONDS);
      scheduledUnmutes.put(muteJid, future);
    }
  }

  /**
   * Applies a mute without contacting the server: it sets the holder state, replaces any pending
   * unmute task, and records the status in both the table and storage. An unknown id is ignored.
   */
  public void muteConversationLocally(final String muteJid, final long unmuteTimestamp) {
    ConversationInfoHolder conversation = null;
    synchronized (conversationsById) {
      conversation = conversationsById.get(muteJid);
    }
    if (conversation == null) {
      return;
    }
    conversation.setMuteStatus(true, unmuteTimestamp);
    scheduleUnmute(muteJid, unmuteTimestamp);
    muteStatuses.put(muteJid, conversation.getConversationStatus());
    storage.addOrUpdateConversationStatus(conversation.getConversationStatus());
    muteStatusChangedFire.fire(muteJid);
  }

  @Override
  public Promise<UnmuteConversationRequest> unmuteConversation(final String muteJid) {
    ConversationInfoHolder conversation = null;

    synchronized (conversationsById) {
      conversation = conversationsById.get(muteJid);
    }
    if (conversation == null) {
      Promise<UnmuteConversationRequest> failed = new Promise<UnmuteConversationRequest>();
      failed.fail(new Throwable("Conversation is null"));
      return failed;
    }

    final ConversationInfoHolder convoToUnmute = conversation;
    showSpinnerFire.fire(null);
    Promise<UnmuteConversationRequest> disUnmute = Promises.cast(sendUnmutedConversationRequest(this, convoToUnmute),
        UnmuteConversationRequest.class);
    disUnmute.add(new PromiseListener<UnmuteConversationRequest>() {
      public void succeeded(UnmuteConversationRequest value) {
        ConversationManager.this.unmuteConversationLocally(muteJid);
        storage.addOrUpdateConversationStatus(convoToUnmute.getConversationStatus());
        hideSpinnerFire.fire(null);
      }

      @Override
      public void failedOrCancelled(Throwable s) {
        LOG.info("Unmute Request fail");
        convoToUnmute.setDirtyFlag(true);
        storage.addOrUpdateConversationStatus(convoToUnmute.getConversationStatus());
        hideSpinnerFire.fire(null);
      }
    });
    return disUnmute;
  }

  /**
   * cancel(false) does not interrupt a task that is already running, so this is also fine when
   * called from the scheduled unmute itself. muteExpired fires only for the scheduler and
   * overdue-sweep paths, while muteStatusChanged always fires.
   */
  public void unmuteConversationLocally(String muteJid, boolean cameFromScheduler) {
    ConversationInfoHolder conversation = null;
    synchronized (conversationsById) {
      conversation = conversationsById.get(muteJid);
    }
    if (conversation == null) {
      return;
    }
    conversation.setMuteStatus(false, -1);
    if (scheduledUnmutes.containsKey(muteJid)) {
      scheduledUnmutes.get(muteJid).cancel(false);
      scheduledUnmutes.remove(muteJid);
    }
    if (cameFromScheduler) {
      muteExpiredFire.fire(muteJid);
    }

    // Deleting the mute status for the conversation
    muteStatuses.remove(muteJid);
    storage.deleteConversationStatus(muteJid);
    muteStatusChangedFire.fire(muteJid);
  }

  public void unmuteConversationLocally(String muteJid) {
    unmuteConversationLocally(muteJid, false);
  }

  /**
   * Removes the conversation from the map, the open-id set and storage. The count event fires only
   * if the id was counted. Callers fire conversationDeleted themselves when they need it.
   */
  private void removeConversationLocally(ConversationInfoHolder conv) {
    String convoToDeleteId = conv.getIdentifier();
    synchronized (conversationsById) {
      conversationsById.remove(convoToDeleteId);
    }
    synchronized (openConversationIds) {
      if (openConversationIds.contains(convoToDeleteId)) {
        openConversationIds.remove(convoToDeleteId);
        int newCount = openConversationIds.size();
        openConvoCountFire.fire(newCount);
      }
    }
    storage.deleteConversation(conv);
  }

  /**
   * Collects the conversations whose contact is a group marked for deletion, under the map
   * monitor.
   */
  private Vector<ConversationInfoHolder> getMarkedForDeletionHolders() {
    Vector<ConversationInfoHolder> toDelete = new Vector<ConversationInfoHolder>();
    synchronized (this.conversationsById) {
      Enumeration<ConversationInfoHolder> e = conversationsById.elements();
      while (e.hasMoreElements()) {
        ConversationInfoHolder conv = e.nextElement();
        KikContact contact = profile.getContact(conv.getIdentifier(), false);
        boolean hasLeft = contact != null && contact instanceof KikGroup && ((KikGroup) contact).isMarkedForDeletion();
        if (hasLeft) {
          toDelete.add(conv);
        }
      }
    }
    return toDelete;
  }

  /**
   * Picks one marked group at random and leaves it. On success it deletes the group contact and
   * conversation and then calls itself, so the groups are left one after another. A failed leave
   * ends the chain until the next connect calls this again.
   */
  private void leaveNextMarkedGroup() {
    Vector<ConversationInfoHolder> markedForDelete = getMarkedForDeletionHolders();
    if (markedForDelete.size() == 0) {
      return;
    }

    Random randomGenerator = new Random();
    final ConversationInfoHolder marked = markedForDelete.get(randomGenerator.nextInt(markedForDelete.size()));
    KikContact contact = profile.getContact(marked.getIdentifier(), false);
    if (contact == null || !(contact instanceof KikGroup)) {
      throw new IllegalArgumentException("Trying to handle a convo marked as dirty that isn't a group");
    }
    KikGroup groupBeingLeft = (KikGroup) contact;
    groupManager.leaveGroup(groupBeingLeft)
        .add(new PromiseListener<KikGroup>() {
          @Override
          public void succeeded() {
            storage.deleteKikContact(marked.getIdentifier());
            removeConversationLocally(marked);
            leaveNextMarkedGroup();
          }
        });
  }

  @Override
  public void clearConversations() {
    synchronized (this.conversationsById) {
      this.conversationsById.clear();
    }
    // the lists and counts made from them go too
    clearCachedConversationLists();
    fireConversationCountChanges();
  }

  @Override
  public ConversationInfoHolder openConversation(String binId) {
    return openConversationAt(binId, TimeUtils.getSystemTimeMillis());
  }

  @Override
  public ConversationInfoHolder openConversation(Message msg) {
    return openConversation(msg.getBinId());
  }

  private ConversationInfoHolder openConversationAt(String binId, long sortOrder) {
    return openOrCreateConversation(binId, sortOrder, false);
  }

  /**
   * Creation happens under the map monitor, so two callers opening the same id get one holder. A
   * saved mute status is applied and written to storage again. The anonymous-match flag comes from
   * the jid form, and the new metadata is persisted before the holder is published in the map.
   */
  private ConversationInfoHolder openOrCreateConversation(String binId, long sortOrder, boolean showWhenEmpty) {
    ConversationInfoHolder conv;
    BareJid bareJidBin = BareJid.fromString(binId);
    boolean isNewConversation = false;

    synchronized (this.conversationsById) {
      conv = this.conversationsById.get(binId);
      if (null == conv) {
        isNewConversation = true;
        ChatMetaInfo meta = new ChatMetaInfo.Builder(binId, sortOrder)
            .showWhenEmpty(showWhenEmpty)
            .build();
        conv = new ConversationInfoHolder(binId, meta);
        if (muteStatuses.containsKey(binId)) {
          conv.setMuteStatusFromConversationStatus(muteStatuses.get(binId));
          storage.addOrUpdateConversationStatus(muteStatuses.get(binId));
        }
        ChatMetaInfo metaInfo = meta;
        metaInfo.setIsAnonymouslyMatched(bareJidBin.isAnonymousMatch());
        storage.addOrUpdateChatMetaInfo(metaInfo);
        conversationsById.put(binId, conv);
      }
    }

    // Runs on every open of an anonymous-match bin that still lacks an end time or a session id,
    // not only on creation.
    if (bareJidBin.isAnonymousMatch() && (conv.getMetaInfo().getChatEndTime() == 0 || conv.getMetaInfo().getAnonChatUUID() == null)) {
      fetchAnonSessionDetails(bareJidBin);
    }

    // The count event fires outside the map monitor, and only for conversations created by this
    // call.
    if (isNewConversation) {
      synchronized (openConversationIds) {
        openConversationIds.add(binId);
        int newCount = openConversationIds.size();
        openConvoCountFire.fire(newCount);
      }
    }

    return conv;
  }

  /**
   * The matching service reports the session end time in seconds; for example, 1,200 s is stored
   * as 1,200,000 ms. A response with an end time of 0 or less, or whose conversation has since
   * been deleted, changes nothing. Errors are swallowed.
   */
  private void fetchAnonSessionDetails(BareJid bareJidBin) {
    if (matchingService == null) {
      return;
    }
    matchingService.retrieveChatSessionDetails(bareJidBin)
        .subscribe(response -> {
              synchronized (conversationsById) {
                ConversationInfoHolder conversation = null;
                conversation = conversationsById.get(bareJidBin.toString());
                if (conversation == null) {
                  return;
                }
                ChatMetaInfo meta = conversation.getMetaInfo();
                if (response != null && response.getSessionDetails() != null) {
                  AnonMatchingService.SessionDetails details = response.getSessionDetails();
                  if (details.getSessionEndTime().getSeconds() > 0) {
                    meta.setSessionEndTime(details.getSessionEndTime().getSeconds() * 1000);
                    meta.setIsAnonymouslyMatched(true);
                    meta.setAnonSessionId(XiphiasUtils.getUUIDFromXiUUID(details.getSessionId()));
                    conversation.addOrUpdateChatMetaInfo(meta, storage);
                    conversationsById.put(bareJidBin.toString(), conversation);
                    invalidateCachesForContact(bareJidBin.toString());
                  }
                }
              }
            },
            error ->
        {
            // Session details unavailable: nothing to update
        });
  }

  @Override
  public void prepareForConversation() {
    long now = System.currentTimeMillis();
    if (now - this.lastPrepareTime > 10000) {
      this.communication.requestConnection("Preparing for conversation");
      this.lastPrepareTime = now;
    }
  }

  /**
   * The list is copied and cleared before resending. A send that fails again is put back by
   * sendWithRetry's listener and waits for the next reconnect instead of being retried in this
   * pass.
   */
  protected void resendUnsentMessages() {
    List<Message> unsent;
    synchronized (unsentMessages) {
      unsent = new ArrayList<Message>(unsentMessages);
      unsentMessages.clear();

      for (Message m : unsent) {
        this.sendMessage(m);
      }
    }
  }

  @Override
  public void addMessageToConversation(Message msg) {
    ConversationInfoHolder convo = this.openConversation(msg);
    addIncomingMessage(msg, false, false);
    convo.setAmTyping(false);
  }

  @Override
  public Completable deleteMessagesForConversation(ConversationInfoHolder convInfoHolder, boolean fromRemote) {
    Completable result;
    synchronized (conversationsById) {
      result = convInfoHolder.removeAllMessages(storage, fromRemote);
    }
    return result;
  }

  @Override
  public Promise<OutgoingMessageStanza> sendMessage(Message msg) {
    Promise<OutgoingMessageStanza> promise = new Promise<OutgoingMessageStanza>();
    ConversationInfoHolder convo = this.openConversation(msg);
    if (isHistoryMessage(msg)) {
      addIncomingMessage(msg, false, false);
      convo.setAmTyping(false);
    }

    Promise<KikContact> promiseContact = resolveMentionContact(msg);

    promiseContact.add(new PromiseListener<KikContact>() {
      public void succeeded(KikContact contact) {
        onContactResolved(contact);
      }

      public void onContactResolved(KikContact contact) {
        if (contact != null) {
          applyBotMention(contact, msg);

          // Mentioning a bot adds it as a contact, tagged "bot-mention-reply" for a
          // suggested-response reply and "bot-mention" otherwise, and fires botMentioned.
          if (contact.isBot()) {
            String source = (msg.getMessageSource() == Message.MessageSource.SUGGESTED_RESPONSE_REPLY)
                ? "bot-mention-reply" : "bot-mention";

            profile.requestAddContact(contact.getJid(),
                FriendAttributeMessageAttachment.getContextForAttributionType(source));
            botMentionedFire.fire(contact);
          }
        }
      }

      @Override
      public void done() {
        // Sending waits for the mention lookup, which is capped at 1,000 ms when a remote lookup
        // is needed.
        sendWithRetry(msg, promise);
      }
    });
    return promise;
  }

  private void applyBotMention(KikContact contact, Message msg) {
    if (contact.isBot()) {
      msg.setMentionedContactId(contact.getIdentifier());
    }
  }

  private void sendWithRetry(Message msg) {
    sendWithRetry(msg, new Promise<OutgoingMessageStanza>());
  }

  /**
   * The caller's promise is chained to the send. Success takes the message out of unsentMessages
   * and failure or cancellation puts it in, for resendUnsentMessages on the next connect.
   */
  private void sendWithRetry(Message msg, Promise<OutgoingMessageStanza> promise) {
    Promise<OutgoingXmppStanza> sent = buildOutgoingStanza(msg);
    Promises.chain(Promises.cast(sent, OutgoingMessageStanza.class), promise);
    sent.add(new PromiseListener<OutgoingXmppStanza>() {
      public void succeeded(OutgoingXmppStanza result) {
        onSent(result);
      }

      public void onSent(OutgoingXmppStanza result) {
        synchronized (unsentMessages) {
          unsentMessages.remove(msg);
        }
      }

      public void failedOrCancelled(Throwable error) {
        synchronized (unsentMessages) {
          unsentMessages.add(msg);
        }
      }
    });
  }

  /**
   * A group contact gets a group message stanza. A missing or non-group contact gets a one-to-one
   * stanza.
   */
  private Promise<OutgoingXmppStanza> buildOutgoingStanza(Message msg) {
    ConversationInfoHolder convo = this.openConversation(msg);
    KikContact contact = this.profile.getContact(convo.getIdentifier(), false);

    OutgoingMessageStanza m = contact == null || !(contact instanceof KikGroup) ?
        OutgoingMessageStanza.createMessage(msg, this) : OutgoingMessageStanza.createGroupMessage(msg, this);
    return this.communication.sendStanza(m);
  }

  @Override
  public boolean removeUnsentMessage(String UID) {
    return communication.removeMessage(UID);
  }

  /**
   * The request carries this manager, so its completion or failure is handled in the QosRequest
   * branch of stanzaStateChanged.
   */
  public void sendQosRequest(boolean isInitialRequest) {
    this.communication.sendStanza(new QosRequest(this), isInitialRequest);
  }

  /**
   * The unmute time is sent as a decimal string, so a forever mute sends -1.
   */
  public Promise<OutgoingXmppStanza> sendMutedConversationRequest(IOutgoingStanzaListener socketWrapper, ConversationInfoHolder conversation, long muteTimestamp) {
    return communication.sendStanza(new MuteConversationRequest(socketWrapper, conversation.getIdentifier(), String.valueOf(muteTimestamp)));
  }

  public Promise<OutgoingXmppStanza> sendUnmutedConversationRequest(IOutgoingStanzaListener socketWrapper, ConversationInfoHolder conversation) {
    return communication.sendStanza(new UnmuteConversationRequest(socketWrapper, conversation.getIdentifier()));
  }

  @Override
  public long unmuteTimeStampForStatus(@MuteTimeOptions int muteOption, long serverTimeMillis, long userTimeZoneMillis) {
    if (muteOption == MuteTimeOptions.ONE_HOUR) {
      return serverTimeMillis + 3600000L;
    } else if (muteOption == MuteTimeOptions.UNTIL_8_AM) {
      Calendar now = Calendar.getInstance();
      now.setTimeInMillis(userTimeZoneMillis);
      if (now.get(Calendar.HOUR_OF_DAY) >= 8) {
        now.add(Calendar.DATE, 1);
      }
      now.set(Calendar.AM_PM, 0);
      now.set(Calendar.HOUR, 8);
      now.set(Calendar.HOUR_OF_DAY, 8);
      now.set(Calendar.MINUTE, 0);
      now.set(Calendar.SECOND, 0);
      now.set(Calendar.MILLISECOND, 0);
      return serverTimeMillis + (now.getTimeInMillis() - userTimeZoneMillis);
    } else if (muteOption == MuteTimeOptions.FOREVER) {
      return -1;
    } else if (muteOption == MuteTimeOptions.THIRTY_SECONDS) {
      return serverTimeMillis + 30000L;
    }
    return -1;
  }

  /*
   * Sends read receipt for pending unread messages in the conversation
   */
  @Override
  public void sendReceipt(ConversationInfoHolder convInfoHolder) {
    if (convInfoHolder == null) {
      return;
    }

    convInfoHolder.setPretendRead(false);
    Vector<Message> pendingUnread = convInfoHolder.getIncomingUnread(true);
    if (pendingUnread != null && pendingUnread.size() > 0) {
      this.notificationReadPendingFire.fire(pendingUnread);
    } else {
      //no pending unread;
      return;
    }

    boolean sentReceipt = sendReadReceipts(convInfoHolder, pendingUnread);

    if (sentReceipt) {
      this.conversationUpdateFire.fire(convInfoHolder);
      this.readIncomingFire.fire(convInfoHolder);
    }
  }

  /**
   * Example: 5 unread messages in a group, 2 from A and 1 from B asking for receipts, plus 2 from
   * blocked member C. C's messages are skipped and not marked. The 3 others are marked received,
   * and two receipt stanzas go out, one for A and one for B. An unknown or blocked bin contact
   * returns false before anything is marked.
   */
  private boolean sendReadReceipts(ConversationInfoHolder convInfoHolder, Vector<Message> unreadMessages) {
    KikContact group = profile.getContact(convInfoHolder.getIdentifier(), false);
    if (group == null) {
      return false;
    }

    if (group.isBlocked()) {
      return false;
    }

    Vector<String> blockedUsers = new Vector<String>();

    if (group.isGroup()) {
      List<String> members = ((KikGroup) group).getMembers();
      for (int i = 0; i < members.size(); i++) {
        KikContact member = profile.getContact(members.get(i), false);

        if ((member != null) && member.isBlocked()) {
          blockedUsers.add(members.get(i));
        }
      }
    }

    //Group by bin id and participant if we request the read receipt.
    int numSent = 0;
    if (unreadMessages.size() > 0) {
      List<Message> messagesSent = new ArrayList<Message>(unreadMessages.size());
      // Group by bin ID, then by correspondent in the bin, then a Vector of messages
      Hashtable<String, Hashtable<String, Vector<Message>>> filteredMessages = new Hashtable<String,
          Hashtable<String, Vector<Message>>>();
      // Messages from blocked members stay unread and are left out of both the state update and
      // the receipts.
      for (Message message : unreadMessages) {
        if (blockedUsers.contains(message.getCorrespondentId())) { // Ignore blocked users
          continue;
        }

        numSent++;
        messagesSent.add(message);

        // Requesting receipt?
        if (message.requestReadReceipt()) {
          // Add bin id ID if doesn't exist yet
          if (!filteredMessages.containsKey(message.getBinId())) {
            filteredMessages.put(message.getBinId(), new Hashtable<String, Vector<Message>>());
          }

          // Add correspondent ID if doesn't exist yet
          Hashtable<String, Vector<Message>> filteredBin = filteredMessages.get(message.getBinId());
          if (!filteredBin.containsKey(message.getCorrespondentId())) {
            filteredBin.put(message.getCorrespondentId(), new Vector<Message>());
          }

          // Add message to grouped list
          Vector<Message> filteredList = filteredBin.get(message.getCorrespondentId());
          filteredList.addElement(message);
        }
      }

      // Every non-blocked message is marked received, including those that asked for no receipt.
      convInfoHolder.updateMessageStates(messagesSent, Message.MESSAGE_STATE_RECEIVED, storage);

      // Send receipts grouped by bin ID and correspondent ID
      for (String id : filteredMessages.keySet()) {
        Hashtable<String, Vector<Message>> bin = filteredMessages.get(id);
        for (String correspondent : bin.keySet()) {
          // Each stanza carries the same recipients: self plus the group members or the bin id.
          boolean isGroup = KikGroupUtils.isActuallyAGroup(group);

          OutgoingReceiptStanza receiptPacket = new OutgoingReceiptStanza(bin.get(correspondent),
              buildReceiptRecipients(convInfoHolder), isGroup);
          this.communication.sendStanza(receiptPacket);
        }
      }
    }

    return numSent > 0;
  }

  @Override
  public void stanzaStateChanged(OutgoingXmppStanza stanza, int state) {
    if (stanza instanceof OutgoingMessageStanza) {
      OutgoingMessageStanza messageStanza = (OutgoingMessageStanza) stanza;
      switch (state) {
        case OutgoingXmppStanza.STATE_SENT:
          // Only history messages move to sent and fire the sent events. The event takes its
          // timestamp from the stored copy.
          if (isHistoryMessage(messageStanza.getMessage())) {
            // Only history messages are moved to sent, and the events fire only if a stored
            // message actually changed. Opening the conversation creates it again if it was
            // deleted while the send was in flight.
            ConversationInfoHolder convo = this.openConversation(messageStanza.getMessage());
            synchronized (convo) {
              if (convo.updateMessageState(messageStanza.getMessage().getUID(), Message.MESSAGE_STATE_SENT, true, storage)) {
                String uid = messageStanza.getMessage().getUID();
                messageStateFire.fire(uid);
                messageStateSubject.onNext(uid);
                receiptFire.fire(convo);
                Message m = convo.getMessageFromUID(uid, true);

                if (m != null) {
                  messageChangedToSentFire.fire(new MessageSentEvent(messageStanza.getMessage(), uid, m.getTimestamp()));
                }

              }
            }

          }
          break;
        case OutgoingXmppStanza.STATE_FAILED:
          // Opening the conversation may create it if it is gone.
          ConversationInfoHolder conv = this.openConversation(messageStanza.getMessage());
          synchronized (conv) {
            // A failed send marks the message failed whether or not it is a history message.
            conv.updateMessageState(messageStanza.getMessage().getUID(), Message.MESSAGE_STATE_FAILED, true, storage);
            conversationUpdateFire.fire(conv);
          }
          break;
        default:
          break;
      }
    }

    if (stanza instanceof MuteConversationStatusRequest) {
      MuteConversationStatusRequest muteStatusRequest = (MuteConversationStatusRequest) stanza;
      switch (state) {
        case OutgoingXmppStanza.STATE_FAILED:
          LOG.info("Mute Status Request Fail");
          sendQosRequest(true);
          break;
        case OutgoingXmppStanza.STATE_COMPLETE:
          // Committing the pulled flag makes later connects take the dirty-only sync path in the
          // connected listener.
          storage.commitPulledConversationStatus();
          // The server result replaces the whole status table. Statuses for ids without a
          // conversation are still stored and applied when that conversation is created. Whether
          // this succeeds or fails, the QoS fetch that follows is started.
          muteStatuses = muteStatusRequest.getConvoStatusResults();
          ArrayList<ConversationStatus> updatedConvoStatuses = new ArrayList<ConversationStatus>();
          synchronized (conversationsById) {
            for (ConversationStatus status : muteStatuses.values()) {
              String id = status.getJid();
              if (conversationsById.containsKey(id)) {
                ConversationInfoHolder info = conversationsById.get(id);
                info.setMuteStatusFromConversationStatus(status);
              }
              updatedConvoStatuses.add(status);
            }
          }
          storage.addOrUpdateBatchConversationStatuses(updatedConvoStatuses);
          sendQosRequest(true);
          break;
        default:
          break;
      }
    }

    if (stanza instanceof QosRequest) {
      QosRequest q = (QosRequest) stanza;
      switch (state) {
        case OutgoingXmppStanza.STATE_COMPLETE:
          // qosFlushesStarted fires for every completed response, including an empty one.
          qosFlushesStartedFire.fire(null);
          Vector<IncomingMessageAbstract> messages = q.getFlushedMessages();
          List<IncomingMessageAbstract> qosFailedMsgs = q.getIncomingMessageErrors();

          if (messages != null && !messages.isEmpty() || qosFailedMsgs != null && !qosFailedMsgs.isEmpty()) {
            // The polling interval is stored only from responses that carried messages or errors.
            setQosPollingInterval(q.getPollingInterval());

            Vector<IncomingMessageAbstract> productiveMessages = new Vector<IncomingMessageAbstract>();
            Vector<IncomingMessageAbstract> blockedMessages = new Vector<IncomingMessageAbstract>();

            // Process errors first
            List<IncomingMessageAbstract> errorMessages = new ArrayList<IncomingMessageAbstract>();
            // Example: fetch 1 reports error E, so E goes into the new pending set and is not
            // acked. Fetch 2 reports E again, so E is acked. Any pending id missing from the
            // current fetch is forgotten, because the set is replaced.
            Set<String> previousPendingIds = qosPendingIds;
            qosPendingIds = new HashSet<String>(); // Clear the set

            for (IncomingMessageAbstract incomingError : qosFailedMsgs) {
              String currentId = incomingError.getId();
              // An error is only acked once it has been received twice.
              if (previousPendingIds.contains(currentId)) {
                errorMessages.add(incomingError);
                previousPendingIds.remove(currentId);
              } else {
                // this is the first error, Hold off on acking until next fetch,
                qosPendingIds.add(currentId);
              }
            }

            long preMessageStorageTime = communication.getRealTime();

            int numProductiveMessages = 0;

            // Messages without a bin are neither processed nor acked. Blocked bins are counted as
            // processed but are acked as muted instead of being stored.
            for (IncomingMessageAbstract incomingMessage : messages) {
              if (null == incomingMessage.getBin()) {
                continue;
              }
              numProductiveMessages++;
              KikContact contact = profile.getContact(incomingMessage.getBin(), false);
              if (contact != null && contact.isBlocked()) {
                blockedMessages.addElement(incomingMessage);
              } else {
                productiveMessages.addElement(incomingMessage);
              }
            }

            addMessagesFromHistory(productiveMessages);
            long storeMessageTime = communication.getRealTime();

            if (streamInitComplete != null) {
              streamInitComplete.addToMessagesProcessedCount(numProductiveMessages);
              streamInitComplete.addQOSStoreTime(storeMessageTime - preMessageStorageTime);
              streamInitComplete.addQOSXmlProcessingTime(q.getTimeToParse());
            }

            // Anything to ack produces a follow-up request, flagged slow when the server has more
            // to fetch. Its completion comes back into this case, so the loop continues until a
            // response leaves nothing to ack. Example: a fetch holding only a first-seen error
            // acks nothing and ends the loop here.
            if (productiveMessages.size() > 0 || blockedMessages.size() > 0 || errorMessages.size() > 0) {
              boolean moreToFetch = q.moreToFetch();

              QosRequest req = buildQosRequest(productiveMessages, blockedMessages, errorMessages, moreToFetch);
              communication.sendStanza(req, false);
            } else {
              // The stream-init timing event fires once per connect, because the object is nulled
              // right after.
              if (streamInitComplete != null) {
                streamInitComplete.setQOSFinishedProcessedTime(communication.getRealTime());
                streamInitCompleteFire.fire(streamInitComplete);
                streamInitComplete = null;
                qosFetchCompletedFire.fire(null);
              }
              qosFlushesDoneFire.fire(null);
              unmuteOverdueAndResetConversations();
            }
          } else { // all queues drained;
            // A response with no messages and no errors ends the loop the same way, including the
            // overdue-mute sweep.
            if (streamInitComplete != null) {
              streamInitComplete.setQOSFinishedProcessedTime(communication.getRealTime());
              streamInitCompleteFire.fire(streamInitComplete);
              streamInitComplete = null;
              qosFetchCompletedFire.fire(null);
            }
            qosFlushesDoneFire.fire(null);
            unmuteOverdueAndResetConversations();
          }

          break;
        case OutgoingXmppStanza.STATE_FAILED:
          // Both failure kinds fire qosFlushesError and drop the timing object, so this connect
          // reports no stream-init completion.
          if (q.getErrorCode() == OutgoingXmppStanza.EC_TIMEOUT) { // timeout
            LOG.info("QoS request timed out! sending a new one.");
          } else {
            LOG.info("QoS request FAILED! error code: " + q.getErrorCode());

            stanza.getErrorCode();
          }
          qosFlushesErrorFire.fire(null);
          streamInitComplete = null;
          break;
        default:
          break;
      }
    }
  }

  /**
   * Sends only the conversations whose mute change failed earlier. The QoS fetch starts afterwards
   * whether the sync succeeds or not, or right away when nothing is dirty.
   */
  private void sendMutedStatusSync() {
    ArrayList<String> dirtyConversations = new ArrayList<>();
    synchronized (conversationsById) {
      for (ConversationInfoHolder conv : conversationsById.values()) {
        if (conv.isDirty()) {
          dirtyConversations.add(conv.getIdentifier());
        }
      }
    }
    if (dirtyConversations.isEmpty()) {
      sendQosRequest(true);
    } else {
      Promises.cast(communication.sendStanza(new MuteConversationStatusRequest(this, dirtyConversations)),
          OutgoingXmppIq.class).add(new PromiseListener<OutgoingXmppIq>() {
        public void succeeded(OutgoingXmppIq convoStatusRequest) {
          onSyncSucceeded(convoStatusRequest);
        }

        public void onSyncSucceeded(OutgoingXmppIq convoStatusRequest) {
          sendQosRequest(true);
        }

        @Override
        public void failedOrCancelled(Throwable s) {
          sendQosRequest(true);
        }
      });
    }
  }

  /**
   * Acks a single live message. muted is true when the bin's contact is blocked, and isFromGroup
   * when the bin is a group contact.
   */
  private QosRequest buildAckRequest(IncomingMessageAbstract message, boolean muted, boolean slowPath) {

    // Build request
    QosRequest r = new QosRequest(this, slowPath);

    // Check if from group
    boolean isFromGroup = false;
    KikContact contact = profile.getContact(message.getBin(), false);
    if (contact != null && contact instanceof KikGroup) {
      isFromGroup = true;
    }

    r.ackMessage(message, isFromGroup, muted);
    return r;
  }

  /**
   * Acks blocked messages with muted set to true, then stored messages, then twice-seen errors,
   * all in one request. slowPath carries the server's more-to-fetch flag.
   */
  private QosRequest buildQosRequest(Vector<IncomingMessageAbstract> messages,
                                     Vector<IncomingMessageAbstract> blockedMessages, List<IncomingMessageAbstract> qosErrors, boolean slowPath) {
    // Build request
    QosRequest r = new QosRequest(this, slowPath);

    // Process each blocked message
    for (IncomingMessageAbstract message : blockedMessages) {
      // Check if from group
      boolean isFromGroup = false;
      KikContact contact = profile.getContact(message.getBin(), false);
      if (contact != null && contact instanceof KikGroup) {
        isFromGroup = true;
      }

      r.ackMessage(message, isFromGroup, true);
    }

    // Process each incoming message
    for (IncomingMessageAbstract message : messages) {
      // Check if from group
      boolean isFromGroup = false;
      KikContact contact = profile.getContact(message.getBin(), false);
      if (contact != null && contact instanceof KikGroup) {
        isFromGroup = true;
      }

      r.ackMessage(message, isFromGroup, false);
    }

    // Process each incoming error
    for (IncomingMessageAbstract message : qosErrors) {
      // Check if from group
      boolean isFromGroup = false;
      KikContact contact = profile.getContact(message.getBin(), false);
      if (contact != null && contact instanceof KikGroup) {
        isFromGroup = true;
      }

      r.ackMessage(message, isFromGroup, false);
    }

    return r;
  }

  @Override
  public int getListenedUnreadConversationCount() {
    List<ConversationInfoHolder> list = getListenedUnreadConversationList();
    return list == null ? 0 : list.size();
  }

  @Override
  public int getMissedUnreadConversationCount() {
    int result = 0;
    for (ConversationInfoHolder info : getMissedConversationList()) {
      if (info.isVisiblyUnread(profile, true) && !info.isMuted()) {
        result++;
      }
    }
    return result;
  }

  @Override
  public List<ConversationInfoHolder> getMissedUnreadConversationList() {
    List<ConversationInfoHolder> result = new ArrayList<ConversationInfoHolder>();
    for (ConversationInfoHolder info : getMissedConversationList()) {
      if (info.isVisiblyUnread(profile, true) && !info.isMuted()) {
        result.add(info);
      }
    }
    return result;
  }

  @Override
  public List<ConversationInfoHolder> getNonAliasConversationList() {
    List<ConversationInfoHolder> result = new ArrayList<ConversationInfoHolder>();
    for (ConversationInfoHolder conv : getConversationList()) {
      if (getConversationType(conv) == 32) {
        continue;
      }
      result.add(conv);
    }
    return result;
  }

  @Override
  public List<ConversationInfoHolder> getListenedUnreadConversationList() {
    List<ConversationInfoHolder> result = new ArrayList<ConversationInfoHolder>();
    for (ConversationInfoHolder info : getConversationList()) {
      if (info.isVisiblyUnread(profile, true) && !info.isMuted()) {
        result.add(info);
      }
    }
    return result;
  }

  @Override
  public int getMissedAndSpamConversationCount() {
    List<ConversationInfoHolder> allMissed = getMissedConversationList();
    List<ConversationInfoHolder> allSpam = getSpamConversationList();
    int result = allMissed.size() + allSpam.size();
    setMissedConvoCount(result);
    return result;
  }

  @Override
  public Promise<XDataRestorationState> restoreChatsFromXData() {
    return Promise.<XDataRestorationState>run(new Promise.PromiseRunner<XDataRestorationState>() {
      @Override
      public void run(Promise<XDataRestorationState> promise) {
        xDataManager.getRecord("chat_list_bins", XChatListBins.class)
            .add(new PromiseListener<XChatListBins>() {

              @Override
              public void succeeded(XChatListBins chatListBins) {
                this.onBinsLoaded(chatListBins);
              }

              public void onBinsLoaded(XChatListBins chatListBins) {
                int numberOfUsersRestored = 0;
                int numberOfGroupsRestored = 0;
                //if no record, no restoration to be done
                if (null == chatListBins) {
                  promise.resolve(new XDataRestorationState(0, 0));
                } else {
                  int i = 1;
                  // Walk the stored list in reverse, giving each conversation an increasing sort order
                  for (XChatListBins.BinId bin : Lists.reverse(chatListBins.getBinsList())) {
                    XChatListBins.XDataBareUserJid user = bin.getUser();
                    if (user != null) {
                      String userId = user.getLocalPart() + "@talk.chat.example";
                      openOrCreateConversation(userId, i, true);
                      numberOfUsersRestored++;
                    } else {
                      XChatListBins.XDataGroupJid group = bin.getGroup();
                      if (group != null) {
                        String groupId = group.getLocalPart() + "@groups.chat.example";
                        openOrCreateConversation(groupId, i, true);
                        numberOfGroupsRestored++;
                      }
                    }
                    i += 1;
                  }
                  fireConversationCountChanges();
                  promise.resolve(new XDataRestorationState(numberOfUsersRestored, numberOfGroupsRestored));
                }
              }

              @Override
              public void failed(Throwable e) {
                promise.fail(e);
              }
            });
      }
    });

  }

  @Override
  public Promise<Boolean> writeChatsToXData() {
    return Promise.run(new Promise.PromiseRunner<Boolean>() {
      @Override
      public void run(Promise<Boolean> promise) {
        //Perform a check if a record has changed while the app was closed.
        xDataManager.getCachedRecord("chat_list_bins", XChatListBins.class)
            .add(new PromiseListener<XChatListBins>() {
              // Turns the update result into true for a non-null record and false otherwise.
              Transform<XDataRecord, Boolean> recordCheck = new Transform<XDataRecord, Boolean>() {
                @Override
                public Boolean apply(XDataRecord s) {
                  return recordToBoolean(s);
                }

                public Boolean recordToBoolean(XDataRecord s) {
                  return s != null;
                }
              };

              @Override
              public void succeeded(XChatListBins chatListBins) {
                this.onBinsLoaded(chatListBins);
              }

              public void onBinsLoaded(XChatListBins chatListBins) {

                List<ConversationInfoHolder> origConvoList = ConversationManager.this.getConversationList();
                //Filter out any empty conversations
                List<ConversationInfoHolder> filteredConvoList = removeEmptyGroups(origConvoList);
                if (chatListBins == null || null == chatListBins.getBinsList()) {
                  Promises.chain(Promises.apply(buildChatListRecord(filteredConvoList), recordCheck), promise);
                  return;
                }

                List<XChatListBins.BinId> binIdList = chatListBins.getBinsList();
                if (filteredConvoList.size() != binIdList.size()) {
                  Promises.chain(Promises.apply(buildChatListRecord(filteredConvoList), recordCheck), promise);
                  return;
                }
                for (int i = 0; i < filteredConvoList.size(); i++) {
                  ConversationInfoHolder cInfo = filteredConvoList.get(i);
                  XChatListBins.BinId currBin = binIdList.get(i);
                  String binId = cInfo.getIdentifier();
                  XChatListBins.XDataBareUserJid user = currBin.getUser();
                  XChatListBins.XDataGroupJid group = currBin.getGroup();
                  // A position matches when the stored user or group local part is a prefix of the
                  // conversation identifier. The first position that matches neither triggers a
                  // full rewrite.
                  if ((user == null || !binId.startsWith(user.getLocalPart()))
                      && (group == null || !binId.startsWith(group.getLocalPart()))) {
                    Promises.chain(Promises.apply(buildChatListRecord(filteredConvoList), recordCheck), promise);
                    return;
                  }
                }
                // Everything is the same as what's in XDATA, don't change anything
                promise.resolve(false);
              }

              @Override
              public void failed(Throwable e) {
                // A missing local copy of the record is not an error: the current list is written.
                // Any other failure fails the promise.
                if (e instanceof FileNotFoundException) { // If the chat list bins doesn't exist yet in local cache,
                  // Go ahead and save it
                  List<ConversationInfoHolder> origConvoList = ConversationManager.this.getConversationList();
                  //Filter out any empty conversations
                  List<ConversationInfoHolder> filteredConvoList = removeEmptyGroups(origConvoList);
                  Promises.chain(Promises.apply(buildChatListRecord(filteredConvoList), recordCheck), promise);
                } else {
                  promise.fail(e);
                }
              }
            });
      }
    });
  }

  /**
   * Keeps at most 220 entries. Alias bins and groups the user was removed from are skipped without
   * counting toward the cap. Identifiers ending in neither bin suffix count but add no entry. With
   * no entries, a null record is passed to updateRecord.
   */
  private Promise<XDataRecord> buildChatListRecord(List<ConversationInfoHolder> filteredConvoList) {
    XChatListBins chatListBins = new XChatListBins();
    List<XChatListBins.BinId> bins = new ArrayList<XChatListBins.BinId>();

    int bins_count = 0;

    for (ConversationInfoHolder c : filteredConvoList) {
      if (bins_count >= 220) {
        break;
      }

      String identifier = c.getIdentifier();
      BareJid bareJidBin = c.getIdentifierAsBareJid();

      if (bareJidBin.isAlias()) {
        // Skip alias!
        continue;
      }
      // Groups the current user has been removed from are not written to xdata
      boolean isLeftGroup = false;
      if (identifier.endsWith("@groups.chat.example")) {
        KikContact contact = this.profile.getContact(identifier, false);
        // Anything ending in the group suffix is assumed to be a group contact here.
        isLeftGroup = contact != null && ((KikGroup) contact).isCurrentUserRemoved();
      }

      if (isLeftGroup) {
        continue;
      }

      if (identifier.endsWith("@groups.chat.example")) {
        XChatListBins.BinId binId = new XChatListBins.BinId();
        XChatListBins.XDataGroupJid groupJid = new XChatListBins.XDataGroupJid();
        // The stored local part is the identifier minus the group suffix. The user branch below
        // does the same with the user suffix.
        groupJid.setLocalPart(identifier.substring(0, identifier.length() - "@groups.chat.example".length()));
        binId.setGroup(groupJid);
        bins.add(binId);
      } else if (identifier.endsWith("@talk.chat.example")) {
        XChatListBins.BinId binId = new XChatListBins.BinId();
        XChatListBins.XDataBareUserJid userJid = new XChatListBins.XDataBareUserJid();
        userJid.setLocalPart(identifier.substring(0, identifier.length() - "@talk.chat.example".length()));
        binId.setUser(userJid);
        bins.add(binId);
      }
      bins_count++;
    }

    if (bins.size() == 0) {
      chatListBins = null;
    } else {
      chatListBins.setBinsList(bins);
    }

    return xDataManager.updateRecord("chat_list_bins", null, chatListBins);
  }

  @Override
  public void setAmTyping(ConversationInfoHolder convInfoHolder, boolean amTyping) {
    if (convInfoHolder == null) {
      return;
    }

    long now = System.currentTimeMillis();
    if (amTyping || convInfoHolder.amTyping()) {
      // Send on a state change, or resend after the interval has passed
      if (amTyping && !convInfoHolder.amTyping() || !amTyping && convInfoHolder.amTyping() ||
          now - convInfoHolder.getLastAmTypingSent() > 4000L) {
        convInfoHolder.setAmTyping(amTyping);
        String jid = convInfoHolder.getIdentifier();
        if(TypingEligibility.isTypingAllowed(jid))
        {
          this.sendMessage(Message.outgoingIsTypingMessage(jid, amTyping));
          convInfoHolder.setLastAmTypingSent(now);
        }
      }
    }
  }

  // Passes incoming messages on to processIncomingMessages
  @Override
  public void stanzaIncoming(IncomingXmppStanzaBase message, int messageCnt) {
    if (message instanceof IncomingMessageAbstract) {
      List<IncomingMessageAbstract> msg_list = new ArrayList<IncomingMessageAbstract>();
      IncomingMessageAbstract msg = ((IncomingMessageAbstract) message);
      msg_list.add(msg);
      processIncomingMessages(msg_list);
    }
  }

  /**
   * A normal contact is one in the roster, not blocked and not a group.
   */
  private boolean isNormalContact(String cid) {
    return this.profile.isContactInRoster(cid) && !this.profile.isContactBlocked(cid)
        && !this.profile.isContactGroup(cid);
  }

  /**
   * @param message The message to check
   * @return <code>true</code> if the message should be dropped because its initiator
   * is not a friend and its visibility rules ask for that.
   */
  private boolean shouldDropIncoming(IncomingChatMessage message) {
    // A message is dropped only when all three hold: its rules name an initiator, that initiator
    // is not a normal contact, and the rules ask to drop in that case.
    if(message.getVisibilityRules() == null) {
      return false;
    }
    return message.getVisibilityRules().hasInitiator()
        && !isNormalContact(XiphiasUtils.getJidFromXiBareUserJid(message.getVisibilityRules().getInitiator()).getIdentifier())
        && message.getVisibilityRules().getDropIfInitiatorNotFriend();
  }

  /**
   * True only when the sender is blocked and the conversation is retained. A missing conversation
   * gives false.
   */
  private boolean isRetainedChat(boolean isBlocked, ConversationInfoHolder info) {
    if (info != null) {
      boolean isRetained = info.getMetaInfo().getChatRetained();
      return isBlocked && isRetained;
    }

    return false;
  }

  /**
   * Processes incoming messages, either received from history or realtime.
   *
   * @param m messages to process
   */
  private void processIncomingMessages(List<IncomingMessageAbstract> m) {
    // Roster fetches requested by any message are collected and sent once after the whole batch
    // has been handled.
    if (null == m) {
      return;
    }

    boolean isStream = false;
    if (m.size() > 1) {
      isStream = true;
    }

    boolean rosterFetchIsFullRoster = false;
    boolean needRosterFetch = false;
    for (IncomingMessageAbstract message : m) {
      KikContact contact = profile.getContact(message.getBin(), false);

      boolean sender_blocked = (contact != null && contact.isBlocked());

      // In a stream the acks are sent by the QoS handler in one request instead. The muted flag
      // comes from the bin's contact.
      if (message.needsAck() && !isStream) { // Only ack non stream messages here
        QosRequest req = buildAckRequest(message, sender_blocked, isStream);
        communication.sendStanza(req, false);
      }

      // From here on, contact is the correspondent, looked up with true, while sender_blocked
      // still describes the bin's contact.
      contact = profile.getContact(message.getCorrespondent(), true);

      boolean correspondentBlocked = contact != null && contact.isBlocked();
      int stanzaType = message.getType();

      // Resolve a bin override is specified
      if (message instanceof RoutableMessageAbstract) {
        // The override is assigned before the message is read below.
        this.assignBinOverride((RoutableMessageAbstract) message);
      }

      switch (stanzaType) {
        case 7: {
          IncomingChatMessage cMessage = (IncomingChatMessage) message;

          // Dropped here: messages whose visibility rules exclude them, and messages into a
          // retained chat with a blocked sender. The retained check uses the correspondent's
          // conversation with the bin's blocked flag.
          if (shouldDropIncoming(cMessage) || conversationsById != null && contact != null && isRetainedChat(sender_blocked, conversationsById.get(contact.getIdentifier()))) {
            break;
          }

          Message msg = cMessage.getMessage();
          if (msg == null){
            LOG.info("NULL INCOMING MESSAGE");
            break;
          }

          XiphiasMobileRemoteCallAttachment callAttach = MessageAttachment.getAttachment(msg, XiphiasMobileRemoteCallAttachment.class);
          if (callAttach != null) {
            break; // Remote call messages are not handled further
          }

          ScanNotification scannedAttach = MessageAttachment.getAttachment(msg, ScanNotification.class);

          if (scannedAttach != null) {
            scanNotificationFire.fire(msg);
          }

          FlagsMessageAttachment flagsAttach = MessageAttachment.getAttachment(msg, FlagsMessageAttachment.class);
          if (flagsAttach != null) {
            if (contact != null) {
              // The ignored flag of the correspondent is set from the flags attachment. An unknown
              // correspondent is only logged.
              this.profile.updateContact(message.getCorrespondent(), new IProfile.ContactUpdateMethod() {
                @Override
                public void updateContact(KikContact oldContact) {
                  oldContact.setIgnored(flagsAttach.getIgnoreSender());
                }
              });
            } else {
              LOG.info("received request for unknown contact");
            }
          }

          // A blocked correspondent's message is still stored, but marked silent.
          if (correspondentBlocked) // If the message is from blocked user, silence it.
          {
            msg.setSilent(true);
          }

          RosterFetchMessageAttachment rosterFetchAttach = MessageAttachment.getAttachment(msg, RosterFetchMessageAttachment.class);
          if (rosterFetchAttach != null) {

            // If several messages in the batch ask for a roster fetch, the full-roster flag of the
            // last one wins.
            needRosterFetch = true;
            rosterFetchIsFullRoster = rosterFetchAttach.getShouldFetchFullRoster();
          }
          FriendAttributeMessageAttachment friendAttributeAttach = MessageAttachment.getAttachment(msg, FriendAttributeMessageAttachment.class);
          // A friend-attribute message that is not a reply makes the correspondent appear in the
          // conversation list and saves the contact.
          if (friendAttributeAttach != null && !friendAttributeAttach.getReply()) {
            // we wish to make sure that this contact now appears in the convos
            contact.setAppearInConvosList(true);
            profile.addUpdateContact(contact, true, true);
          }

          GroupAdminInfo groupAdminAttach = MessageAttachment.getAttachment(msg, GroupAdminInfo.class);
          if (groupAdminAttach != null) {

            // The group is marked in the roster both locally and remotely, and the current user is
            // marked as not removed, before the member changes are applied.
            KikGroup group = groupManager.getGroupbyJid(groupAdminAttach.identifier(), true);
            group.setInRosterRemotely(true);
            group.setInRosterLocally(true);
            group.setCurrentUserRemoved(false);
            group.setRequireAck(groupAdminAttach.requireAck());

            if (groupAdminAttach.requireAck()) {
              groupManager.sendGroupAck(groupAdminAttach.identifier());
            }

            CredentialData creds = CredentialData.getPersistedCredentials(storage);

            String myId = "";

            if (null != creds) {

              myId = creds.getJid().getIdentifier();

            }

            if (groupAdminAttach.addedMembers().size() > 0 || groupAdminAttach.removedMembers().size() > 0) {
              // Added/ Left members
              Set<String> toGet = new HashSet<String>();
              // The current user is never added as a member. The other added members are looked up
              // together in one getContacts call.
              for (int i = 0; i < groupAdminAttach.addedMembers().size(); i++) {
                String jid = groupAdminAttach.addedMembers().get(i);
                if (!myId.equals(jid)) {
                  toGet.add(jid); // Need to look up contact first here
                  group.addMember(jid);
                }
              }

              if (groupAdminAttach.addedMembers().size() > 0) {
                this.profile.getContacts(toGet, true);
                // Notify about the join unless it's us.
                if (!groupAdminAttach.addedMembers().contains(myId)) {
                  this.statusThemeMessageSubject.onNext(msg);
                }
              }

              for (int i = 0; i < groupAdminAttach.removedMembers().size(); i++) {
                group.removeMember(groupAdminAttach.removedMembers().elementAt(i));
              }

              // Update member permissions for the group
              Map<String, MemberPermissions.Type> userPermissions = groupAdminAttach.getMemberPerms();
              // The current user's own entry sets the user's permission type. Every other entry
              // makes that member a super admin, a regular admin or a regular member.
              for (Map.Entry<String, MemberPermissions.Type> entry : userPermissions.entrySet()) {
                MemberPermissions.Type permissions = entry.getValue();
                String memberJid = entry.getKey();
                if (myId.equals(memberJid)) {
                  group.setCurrentUserPermissionsType(permissions);
                } else if (permissions == MemberPermissions.Type.SUPER_ADMIN) {
                  group.makeSuperAdmin(memberJid);
                } else if (permissions == MemberPermissions.Type.REGULAR_ADMIN) {
                  group.makeRegularAdmin(memberJid);
                } else {
                  group.makeRegularMember(memberJid);
                }
              }

              // The group is saved to the group manager, the profile and the picture cache, and a
              // roster fetch is queued for the end of the batch.
              groupManager.updateGroup(group);
              profile.addUpdateContact(group);
              storage.markUserPicAsDirty(group);

              needRosterFetch = true;
            }

            // A named creator means the creator's one-to-one conversation is moved into the group,
            // which also fires upgradedToGroup.
            if (null != groupAdminAttach.creator()) {
              // Move the creator's conversation into the group
              forwardDialogue(groupAdminAttach.identifier(), groupAdminAttach.creator());
            }
          }

          IsTyping typingState = MessageAttachment.getAttachment(msg, IsTyping.class);
          if (typingState != null) {
            // Typing state is keyed by bin and correspondent, so in a group each member types
            // separately.
            this.setTypingState(msg.getBinId(), msg.getCorrespondentId(), typingState.isTyping());
          }

          PingPongMessage ppMessage = MessageAttachment.getAttachment(msg, PingPongMessage.class);
          if (null != ppMessage) {
            // The pong goes back to the bin of the ping and carries the ping's data.
            this.sendMessage(Message.outgoingPongMessage(message.getBin(), ppMessage.getData())); // Answer pings with a pong
          }
          //We need to check if this is a tip message so we can be aware of the amount
          ConversationInfoHolder currentConversation = this.openConversation(msg);
          if (msg.hasTransactionDetails()) {
            FeaturePayment.TransactionDetailsAttachment transactionDetails = msg.getTransactionDetails();
            boolean hasTippingData = transactionDetails.hasUserOfferData() &&
                transactionDetails.getUserOfferData().getGroupTippingData() != null &&
                transactionDetails.getUserOfferData().getGroupTippingData().hasMessageData() &&
                transactionDetails.getUserOfferData().getGroupTippingData().getMessageData().hasId();

            if (hasTippingData) {
              UUID messageId = XiphiasUtils.getUUIDFromXiUUID(
                  transactionDetails.getUserOfferData().getGroupTippingData().getMessageData().getId());
              Message tippedMessage = currentConversation.getMessageFromUID(messageId.toString());
              if (tippedMessage != null) {
                // The tip amount is truncated to an int; for example, 2.9 is added as 2.
                tippedMessage.addKinTipped((int) transactionDetails.getAmount().getAmountDouble());
                storage.updateMessage(tippedMessage);
                messageUpdatedSubject.onNext(tippedMessage);
              }
            }
          }

          // Only messages that are part of conversation history are stored. Hidden (4) and spam
          // (8) conversations store them silently and fire the hidden event instead of notifying.
          // In a stream the store is batched.
          if (isHistoryMessage(msg) && !hasStatusOnlyAttachment(msg)) {
            int type = this.getConversationType(currentConversation);
            boolean silence = type == 4 || type == 8;
            if (addIncomingMessage(msg, isStream, silence)) {
              if (!silence) {
                notifyNewMessage(msg);
              } else {
                receivedHiddenMessageFire.fire(msg);
              }
            }
          }

          AnonymousChatInfoAttachment anonChatAttach = MessageAttachment.getAttachment(msg, AnonymousChatInfoAttachment.class);
          if (anonChatAttach != null) {
            // A start-matching message announces the match. A later message carrying a friend jid
            // upgrades the anonymous chat to a real contact.
            if (anonChatAttach.isStartMatchingMessage()) {
              matchConnectedSubject.onNext(msg);
            } else {
              String jidStr = anonChatAttach.getFriendMadeJid();
              if (!StringUtils.isNullOrEmpty(jidStr)) {

                // Copy chat to new bin
                Jid newJid = Jid.fromString(jidStr);
                // The order matters: the contact is requested, the alias bin is announced, its
                // dialogue is copied and persisted under the new jid, the new jid is announced,
                // and only then is the alias conversation deleted. Deleting earlier would leave
                // nothing to copy.
                profile.requestAddContact(newJid);
                AliasSenderAttachment aliasSender = MessageAttachment.getAttachment(msg, AliasSenderAttachment.class);
                prepareUpgradeSubject.onNext(BareJid.fromString(aliasSender.getIdentifier()));
                copyDialogue(newJid.getIdentifier(), aliasSender.getIdentifier());
                this.anonMatchingUpgradeSubject.onNext(newJid);
                this.deleteConversation(aliasSender.getIdentifier());
              }
            }
          }

          break;
        }

        case 4: { // Error message: mark the message as not delivered
          IncomingErrorMessage eMessage = (IncomingErrorMessage) message;
          // The failing message's conversation is opened, and created if absent, before the
          // message is marked failed.
          ConversationInfoHolder eMsgConvo = this.openConversation(eMessage.getBin());

          if (null != eMsgConvo) {
            synchronized (eMsgConvo) {
              String orig = eMessage.getId();
              eMsgConvo.updateMessageState(orig, Message.MESSAGE_STATE_FAILED, true, storage);
              this.messageStateFire.fire(orig);
              this.messageStateSubject.onNext(orig);
              this.conversationUpdateFire.fire(eMsgConvo);
            }
          }
          break;
        }

        case 9: {
          // Apply the receipt to the messages it refers to
          IncomingReceiptMessage rMessage = (IncomingReceiptMessage) message;
          Receipt r = rMessage.getReceipt();

          // applyReceipt updates the message states and fires the state and receipt events.
          applyReceipt(r);

          break;
        }

        default:
          break;
      }
    }

    //queue up the rosterfetch at end, so every message is parsed b4 fetch
    if (needRosterFetch == true) {

      // One request covers the whole batch, with the full-roster flag from the last roster-fetch
      // attachment seen.
      this.profile.sendUpdateRequests(rosterFetchIsFullRoster, true);
    }
  }

  /**
   * Example: participants [self, A] route the message to A's bin. [self] alone routes it to the
   * user's own bin. An empty list sets no override.
   */
  private void assignBinOverride(RoutableMessageAbstract msg) {
    if (msg.getConvoParticipants() == null) {
      return;
    }
    Jid otherParticipant = firstNonSelfParticipant(msg.getConvoParticipants());

    if (otherParticipant != null) {
      // Assign the other participant's bin
      msg.setBinOverride(otherParticipant);
    } else if (!msg.getConvoParticipants().isEmpty()) {
      // if user is it's own only participant, reassign bin to user's bin
      msg.setBinOverride(CredentialData.getPersistedCredentials(storage).getJid());
    }

  }

  /**
   * Returns the first participant that is not the current user by Jid equality, or null when every
   * one is the current user.
   */
  private Jid firstNonSelfParticipant(List<Jid> convoParticipants) {
    Jid self = CredentialData.getPersistedCredentials(storage).getJid();
    for (Jid participant : convoParticipants) {
      if (!participant.equals(self)) {
        return participant;
      }
    }
    return null;
  }

  /**
   * Drops the cached type of the contact's conversation and of every group conversation the
   * contact belongs to. The cached missed and spam lists are not touched here.
   */
  private void invalidateCachesForContact(String identifier) {
    if (identifier == null) {
      return;
    }

    invalidateTypeCache(this.getConversation(identifier));

    // Invalidate groups that belong to this contact
    Set<String> contactsGroups = groupManager.getGroupsForContact(identifier);
    if (contactsGroups == null) {
      return;
    }

    for (String group : contactsGroups) {
      invalidateTypeCache(this.getConversation(group));
    }
  }

  /**
   * A null conversation is ignored, so callers can pass a lookup result directly.
   */
  private void invalidateTypeCache(ConversationInfoHolder conversation) {
    synchronized (conversationTypeCache) {
      if (conversation != null) {
        conversationTypeCache.remove(conversation.getIdentifier());
      }
    }
  }

  private void clearTypeCache() {
    synchronized (conversationTypeCache) {
      conversationTypeCache.clear();
    }
  }

  /**
   * Notifies listeners that a new message was received.
   *
   * @param msg the received message
   */
  void notifyNewMessage(Message msg) {
    synchronized (openConversationIds) {
      // Fire misc conversation count event
      if (!openConversationIds.contains(msg.getBinId())) {
        // Add to open convo ids
        openConversationIds.add(msg.getBinId());
        int newCount = openConversationIds.size();
        openConvoCountFire.fire(newCount);
      }
    }

    receivedMessageFire.fire(msg);
    this.messageReceivedSubject.onNext(msg);
    // the new-message notification follows the messages that should notify (mute, spam, new-people setting)
    if (shouldNotify(msg)) {
      notificationMessageFire.fire(msg);
    }

    if (msg.hasChatThemeAttachment()) {
      statusThemeMessageSubject.onNext(msg);
    }
  }

  private boolean hasStatusOnlyAttachment(Message msg) {
    profile.getContact(msg.getBinId(), false);
    if (MessageAttachment.getAttachment(msg, SystemMessage.class) == null
        && MessageAttachment.getAttachment(msg, StatusMessage.class) == null) {
      return false;
    }
    return false;
  }

  /**
   * Opens the conversation if needed. A typing start passes a 15,000 ms duration and a callback
   * that fires the typing event again. Each event fires only when the holder reports that the
   * state changed.
   */
  private void setTypingState(String convo, String jid, boolean contactIsTyping) {
    ConversationInfoHolder info = this.openConversation(convo);

    if (contactIsTyping) {
      if (info.setIsTyping(jid, this.timerWrapper, new ConversationInfoCallback(info), 15000L)) {
        this.contactTypingFire.fire(info);
      }
    } else if (info.setNotTyping(jid)) {
      this.contactTypingFire.fire(info);
    }
  }

  @Override
  public void pollForData() {
    this.sendQosRequest(true);
  }

  @Override
  public void onReport(List<Message> messages, String reportType, String reportCategory, final String subReason, String comment, final Callback<String> callback) {
    final ReportRequest request = new ReportRequest(null, reportType, reportCategory, subReason,
        CredentialData.getPersistedCredentials(storage).getJid().getIdentifier(), messages, comment);
    communication.sendStanza(request).add(new PromiseListener<OutgoingXmppStanza>() {
      @Override
      public void failedOrCancelled(Throwable s) {
        super.failedOrCancelled(s);
        if (callback != null) {
          callback.call(request.getErrorCode() + "");
        }
      }
    });
  }

  @Override
  public void setConvoToHideWhenEmpty(String convoId) {
    ConversationInfoHolder convoInfoHolder = conversationsById.get(convoId);
    if (convoInfoHolder != null) {
      ChatMetaInfo meta = convoInfoHolder.getMetaInfo();
      meta.setShouldShowWhenEmpty(false);
      convoInfoHolder.addOrUpdateChatMetaInfo(meta, storage).subscribe();
    }
  }

  @Override
  public void markAnonymousConversationReported(String convoId) {
    ConversationInfoHolder convoInfoHolder = conversationsById.get(convoId);
    if (convoInfoHolder != null && convoInfoHolder.getMetaInfo().isAnonymouslyMatched()) {
      ChatMetaInfo meta = convoInfoHolder.getMetaInfo();
      meta.setHasAnonBeenReported(true);
      convoInfoHolder.addOrUpdateChatMetaInfo(meta, storage).subscribe(() -> conversationUpdateFire.fire(convoInfoHolder));
    }
  }

  @Override
  public void markAnonymousChatRated(String convoId) {
    ConversationInfoHolder convoInfoHolder = conversationsById.get(convoId);
    if (convoInfoHolder != null && convoInfoHolder.getMetaInfo().isAnonymouslyMatched()) {
      ChatMetaInfo meta = convoInfoHolder.getMetaInfo();
      meta.setHasAnonChatBeenRated(true);
      convoInfoHolder.addOrUpdateChatMetaInfo(meta, storage).subscribe(() -> conversationUpdateFire.fire(convoInfoHolder));
    }

  }

  @Override
  public void markAnonymousConversationEnded(String convoId) {
    ConversationInfoHolder convoInfoHolder = conversationsById.get(convoId);
    if (convoInfoHolder != null && convoInfoHolder.getMetaInfo().isAnonymouslyMatched()) {
      ChatMetaInfo meta = convoInfoHolder.getMetaInfo();
      // Ending an anonymous chat stores the current server time as its end time, which later gives
      // the conversation type 32.
      meta.setSessionEndTime(TimeUtils.getServerTimeMillis());
      convoInfoHolder.addOrUpdateChatMetaInfo(meta, storage).subscribe(() -> conversationUpdateFire.fire(convoInfoHolder));
    }
  }

  @Override
  public void markAnonymousFriendingInitiated(String convoId) {
    ConversationInfoHolder convoInfoHolder = conversationsById.get(convoId);
    if (convoInfoHolder != null && convoInfoHolder.getMetaInfo().isAnonymouslyMatched()) {
      ChatMetaInfo meta = convoInfoHolder.getMetaInfo();
      meta.setHasAnonFriendingInitiated(true);
      convoInfoHolder.addOrUpdateChatMetaInfo(meta, storage).subscribe(() -> conversationUpdateFire.fire(convoInfoHolder));
    }
  }

  /**
   * Resolves null unless the text starts with a mention or a mentioned username is set, and the
   * set username takes precedence over the first mention. A locally known contact resolves at
   * once. Otherwise the remote lookup is given 1,000 ms before the promise fails.
   */
  private Promise<KikContact> resolveMentionContact(Message message) {
    if (null == message) {
      return Promises.resolvedPromise(null);
    }

    if (!UsernameMentionUtil.startsWithMention(message.getString()) && message.getMentionedContactUsername() == null) {
      return Promises.resolvedPromise(null);
    }

    String uname = UsernameMentionUtil.getFirstMention(message.getString());
    if (message.getMentionedContactUsername() != null) {
      uname = message.getMentionedContactUsername();
    }
    KikContact contact = profile.getContactByUsername(uname);
    if (contact != null) {
      return Promises.resolvedPromise(contact);
    }

    Promise<KikContact> promiseContact = new Promise<KikContact>();
    Promises.chain(Promises.timeout(profile.getContactInfoByUsername(uname), 1000), promiseContact);
    return promiseContact;
  }

  // Determines whether this is a displayable message or a notification
  private boolean isHistoryMessage(Message msg) {
    if (msg == null) {
      return false;
    }

    //Special case of group admin message for adding ALL members to a group
    if (msg.getAttachments().size() == 1) {
      MessageAttachment attachment = msg.getAttachments().get(0);
      if (attachment instanceof FriendAttributeMessageAttachment) {
        FriendAttributeMessageAttachment friendAttrs = ((FriendAttributeMessageAttachment) attachment);
        if (friendAttrs.getType().equals(FriendAttributeMessageAttachment.FriendAttributionType.GROUP_ADD_ALL)) {
          return false;
        }
      }
    }

    // Any attachment that is part of conversation history makes the message a history message. A
    // message with no attachments is not one.
    Vector<MessageAttachment> attachments = msg.getAttachments();
    for (int i = 0; i < attachments.size(); i++) {
      MessageAttachment attach = attachments.elementAt(i);
      if (attach.isPartOfConversationHistory()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Callback handed to the typing timer. It fires the typing event for its conversation.
   */
  private class ConversationInfoCallback implements ICallback {

    private final ConversationInfoHolder m_holder;

    public ConversationInfoCallback(ConversationInfoHolder holder) {
      m_holder = holder;
    }

    @Override
    public void callback() {
      ConversationManager.this.contactTypingFire.fire(m_holder);
    }
  }

  /**
   * Kept only in source, so the values act as plain int constants. UNMUTED has no branch of its
   * own in unmuteTimeStampForStatus and yields -1 there.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface MuteTimeOptions {
    int ONE_HOUR = 0;
    int UNTIL_8_AM = 1;
    int FOREVER = 2;
    int THIRTY_SECONDS = 3;
    int UNMUTED = -1;
  }


  /**
   * Fired when a history message moves to sent. messageTime is the timestamp of the stored copy,
   * not of the stanza's message.
   */
  public static class MessageSentEvent {
    public final Message message;
    public final String messageUid;
    public final long messageTime;

    public MessageSentEvent(Message message, String messageUid, long messageTime) {
      this.message = message;
      this.messageUid = messageUid;
      this.messageTime = messageTime;
    }
  }

  /**
   * Connection timing collected between a connect and the end of QoS draining. The counts and
   * times are accumulated over every QoS round.
   */
  public static class StreamInitComplete {
    public long connectionTime, bindTime;
    public long QOSProcessedTime;
    public long QOSXMLProcessTime = 0;
    public long QOSStoreTime = 0;
    public int numMessagesProcessed = 0;
    public long QOSBeginProcessed;
    public String streamId;

    public StreamInitComplete(long connectionTime, long QOSBeginProcessed, String streamId, long bindTime) {
      this.connectionTime = connectionTime;
      this.QOSBeginProcessed = QOSBeginProcessed;
      this.streamId = streamId;
      this.bindTime = bindTime;
    }

    public void setQOSFinishedProcessedTime(long QOSFinishedProcessedTime) {
      // Example: a start mark of 5,000 and a finish of 7,500 store 2,500 ms.
      this.QOSProcessedTime = QOSFinishedProcessedTime - QOSBeginProcessed;
    }

    public void addQOSXmlProcessingTime(long xmlTime) {
      this.QOSXMLProcessTime += xmlTime;
    }

    public void addQOSStoreTime(long storeTime) {
      this.QOSStoreTime += storeTime;
    }

    public void addToMessagesProcessedCount(int numToAdd) {
      this.numMessagesProcessed += numToAdd;
    }
  }

  /**
   * Orders by sort order descending, with ties broken by identifier ascending, so equal sort
   * orders always come out in the same order.
   */
  private class SortOrderComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
      return comparePairs((Pair<String, Long>) o1, (Pair<String, Long>) o2);
    }

    public int comparePairs(Pair<String, Long> o1, Pair<String, Long> o2) {
      if (o1.second < o2.second) {
        return 1;
      } else if (o1.second > o2.second) {
        return -1;
      }
      // Order by ID when sort orders are equal, so the result is stable
      return o1.first.compareTo(o2.first);
    }

  }
}
