/*
 * Backs one chat message row: it turns a Message and streams for the neighbouring messages,
 * conversation updates and contact changes into Rx observables the row binds to, and it handles
 * taps on the row. These observables cover receipt state, bubble rounding, timestamp, profile
 * picture, colours and blocking. attach() must run before most members are used, because it
 * injects the services, derives convoId and creates the child view models. In public groups,
 * tipping is driven by the tippingState and pendingPayment subjects: a one-unit payment is queued
 * and its transaction status is mapped back into tippingState. The context menu and the user
 * option menu lead to report, block, promote, demote, remove and ban flows, each behind a
 * confirmation dialog that also sends analytics events. Subclasses supply hideBorder() and their
 * own context menu items, and may hook messageDeleted().
 */
package lynx.remix.chat.vm.messaging;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.common.base.Strings;
import com.fenterex.api.ApiContactRequestHandler;
import com.fenterex.api.ApiRequestHandler;
import com.fenterex.api.ApiRequestMapper;
import com.fenterex.cache.ContactImageRequester;
import com.fenterex.cards.web.UrlTools;
import com.fenterex.clientmetrics.Tracker;
import com.fenterex.clientmetrics.model.Clientmetrics.ClientUserEventType;
import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.core.domain.groups.model.Group;
import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;
import com.fenterex.kin.IGroupKinAccessManager;
import com.fenterex.kin.IKinMarketplaceViewModel;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.kin.IMessageTipQueue;
import com.fenterex.kin.IP2PTransactionManager;
import com.fenterex.kin.KinMarketplaceViewModel;
import com.fenterex.kin.NoKinException;
import com.fenterex.kin.P2PPayment;
import com.fenterex.kin.P2PTransactionStatus;
import com.fenterex.kin.payment.model.PaymentCommon.PublicGroupMessageTipData;
import com.fenterex.metrics.events.AnonymouschatReportTapped;
import com.fenterex.metrics.events.ChatTipmessageTapped;
import com.fenterex.metrics.events.ChatTipmessagecompleteShown;
import com.fenterex.metrics.events.ChatTipmessageconfirmTapped;
import com.fenterex.metrics.events.ChatTipmessagefailedShown;
import com.fenterex.metrics.events.CommonTypes;
import com.fenterex.metrics.events.CommonTypes.PageOrigin;
import com.fenterex.metrics.events.CommonTypes.Uuid;
import com.fenterex.metrics.events.GroupmemberoptionsDirectmessagedisabledViewed;
import com.fenterex.metrics.events.GroupmemberoptionsDirectmessageenabledViewed;
import com.fenterex.metrics.events.GroupmemberprofileLeftgroupViewed;
import com.fenterex.metrics.events.KikKinsdkFailedtostart;
import com.fenterex.metrics.events.PublicgroupadminBanfromgroupConfirmed;
import com.fenterex.metrics.events.PublicgroupadminBanfromgroupTapped;
import com.fenterex.metrics.events.PublicgroupadminDemoteasadminConfirmed;
import com.fenterex.metrics.events.PublicgroupadminDemoteasadminTapped;
import com.fenterex.metrics.events.PublicgroupadminPromotetoadminConfirmed;
import com.fenterex.metrics.events.PublicgroupadminPromotetoadminTapped;
import com.fenterex.metrics.events.PublicgroupadminRemovefromgroupConfirmed;
import com.fenterex.metrics.events.PublicgroupadminRemovefromgroupTapped;
import com.fenterex.metrics.events.PublicgroupadminReportuserTapped;
import com.fenterex.metrics.events.PublicgroupsBlockederrorShown;
import com.fenterex.metrics.events.ReportchatScreenOpened;
import com.fenterex.metrics.events.TipmessageFaileddialogShown;
import com.fenterex.metrics.events.TipmessageNokindialogCanceltapped;
import com.fenterex.metrics.events.TipmessageNokindialogMarketplacetapped;
import com.fenterex.metrics.events.TipmessageNokindialogShown;
import com.fenterex.metrics.events.TipmessageTipinprogressdialogShown;
import com.fenterex.metrics.service.MetricsService;
import com.fenterex.util.AndroidImmediateScheduler;
import com.fenterex.util.BindingHelpers;
import com.fenterex.util.LinkUtils;
import com.fenterex.util.SuggestedResponseUtil;
import com.zenlafen.remix.Mixpanel;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import kik.core.chat.profile.EmojiStatus;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.content.LinkModerationManager;
import kik.core.datatypes.ChatMetaInfo;
import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.ConvoId;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.datatypes.messageExtensions.StatusMessage;
import kik.core.datatypes.messageExtensions.SystemMessage;
import kik.core.groups.IPublicGroupMediaBlurStorage;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IClientMetricsWrapper;
import kik.core.interfaces.IContactImageProvider;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IImageRequester;
import kik.core.interfaces.INetworkConnectivity;
import kik.core.interfaces.IProductEventsMetricsHelper;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IServerClock;
import kik.core.interfaces.IStorage;
import kik.core.kin.MessageTippingMetaData;
import kik.core.kin.PaymentType;
import kik.core.net.IdGenerator;
import kik.core.net.StanzaException;
import kik.core.net.outgoing.KickBanFromGroupRequest;
import kik.core.observable.KikObservable;
import kik.core.profile.NullImageRequester;
import kik.core.themes.items.IStyle;
import kik.core.themes.items.StyleIdentifier;
import kik.core.util.KikContactUtil;
import kik.core.util.KikGroupUtils;
import kik.core.util.TimeUtils;
import kik.core.util.UsernameMentionUtil;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.MessageTippingStatusLayout.MessageTippingState;
import lynx.remix.R;
import lynx.remix.chat.MessageTippingToggleManager;
import lynx.remix.chat.TimestampToggleManager;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fama.FriendAttributionModels.FriendAttributionMessageDisplay;
import lynx.remix.chat.fama.FriendAttributionModels.ProfileAttributionModel;
import lynx.remix.chat.presentation.MediaTrayPresenter;
import lynx.remix.chat.vm.AbstractLinkViewModel;
import lynx.remix.chat.vm.AbstractResourceViewModel;
import lynx.remix.chat.vm.BranchLinkViewModel;
import lynx.remix.chat.vm.BrowserLinkViewModel;
import lynx.remix.chat.vm.ContextMenuViewModel;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.DummyChatViewModel;
import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.IPublicGroupSearchViewModel;
import lynx.remix.chat.vm.MenuItemViewModel;
import lynx.remix.chat.vm.ReportDialogViewModel;
import lynx.remix.chat.vm.ReportDialogViewModel.ReportContext;
import lynx.remix.chat.vm.TwoMessageDialogViewModel;
import lynx.remix.chat.vm.messagetipping.IMessageTippingButtonViewModel;
import lynx.remix.chat.vm.messagetipping.MessageTippingButtonViewModel;
import lynx.remix.chat.vm.profile.BotBadgeViewModel;
import lynx.remix.chat.vm.profile.ProfileBuilder;
import lynx.remix.themes.IThemesManager;
import lynx.remix.util.ABTestUtils;
import lynx.remix.util.ContentMessageUtils;
import lynx.remix.util.DeviceUtils;
import lynx.remix.util.FamaMessageUtils;
import lynx.remix.util.KikLinkHelper;
import lynx.remix.util.PublicGroupsUtil;
import lynx.remix.util.RegexUtils;
import lynx.remix.util.StringUtils;
import lynx.remix.util.XmppStanzaUtils;
import lynx.remix.widget.KikTextView;
import lynx.remix.widget.KinMessageTippingLayout.KinMessageAnimationState;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subjects.ReplaySubject;

import static lynx.remix.chat.vm.ReportDialogViewModel.ReportContext.USER;
import static lynx.remix.chat.vm.ReportDialogViewModel.ReportContext.USERINGROUP;
import static lynx.remix.chat.vm.ReportDialogViewModel.getTitleText;

/**
 * Abstract base for message row view models. Subclasses must implement hideBorder() and
 * provideContextMenuItems(). They may override subtext, secondaryAction, isBigSmiley,
 * isForwardable and the tap handlers, and each override feeds into the shared rounding, colour and
 * attribution logic here. Every injected field below stays null until attach() calls
 * coreComponent.inject(this), so any observable that touches a service must be built after attach.
 */
public abstract class AbstractMessageViewModel extends AbstractResourceViewModel implements IMessageViewModel {

    @Inject
    protected LinkModerationManager _linkModeration;
    @Inject
    protected UserController _userController;
    @Inject
    protected IConversation _convos;
    @Inject
    protected GroupRepository _groupRepository;
    @Inject
    protected UserRepository _userRepository;
    @Inject
    protected IGroupManager _groupManager;
    @Inject
    protected IServerClock _serverClock;
    @Inject
    protected IContactImageProvider<Bitmap> _contactImageProvider;
    @Inject
    protected IClientMetricsWrapper _clientMetrics;
    @Inject
    protected IStorage _storage;
    @Inject
    protected IProfile _users;
    @Inject
    protected IThemesManager<ConvoId> _themesManager;
    @Inject
    protected IContactProfileRepository _contactProfileRepository;
    @Inject
    protected IKinStellarSDKController _kinStellarSDKController;
    @Inject
    protected IGroupKinAccessManager _groupKinAccessManager;
    @Inject
    protected IP2PTransactionManager _p2pTransactionManager;
    @Inject
    protected IMessageTipQueue _messageTipQueue;
    @Inject
    protected MetricsService _metricsService;
    @Inject
    protected IProductEventsMetricsHelper _productEventsMetricsHelper;
    @Inject
    protected INetworkConnectivity _networkConnectivity;
    @Inject
    protected IPublicGroupMediaBlurStorage _publicGroupMediaBlurStorage;
    @Inject
    protected IAbManager _abManager;
    @Inject
    protected IOneTimeUseRecordManager _oneTimeUseRecordManager;
    @Inject
    protected Mixpanel _mixpanel;

    /**
     * The message this row shows. It can be null: getCorrespondentId, getBinId and isOutgoing
     * guard against that, and a null message counts as outgoing. receipt(), getId(),
     * tippingStatus() and the tipping flow dereference it directly, so they need a real message.
     */
    private final Message message;
    private final String conversationId;
    /**
     * Emits conversation holders when the chat changes. isBlockedAndNotRetained() starts it with
     * the current holder so the retained flag is known before the first update arrives.
     */
    private final Observable<ConversationInfoHolder> chatUpdates;
    /**
     * Neighbour after this message; it may emit null when this is the last message.
     * shouldShowTimestamp(null) returns true, so a null next makes the bubble bottom-rounded, and
     * isSeparatedFromNext() uses null to mean nothing below.
     */
    private final Observable<Message> nextMessage;
    /**
     * Neighbour before this message; null means this is the first message. Profile picture,
     * timestamp shifting and timestamp visibility all compare against it.
     */
    private final Observable<Message> previousMessage;
    /**
     * View model of the row above. isTopRounded() asks it for isBottomRounded(), so adjacent rows
     * agree on the shared edge.
     */
    private final Observable<IMessageViewModel> previousMessageViewModel;
    /**
     * External switch passed in by the creator; isReplyable() ANDs it with bot and block checks on
     * the correspondent and the authorizing user.
     */
    private Observable<Boolean> replyable;

    /**
     * Created lazily by getTimestampToggler() so one toggler, and one transition subject, serves
     * both timestampToggled() and the toggle managers.
     */
    private TimeStampToggler timestampToggler;

    /**
     * Set through providePresenter() and cleared in detach(); replyTapped() and linkTapped()
     * dereference it, so the presenter must be supplied before those actions run.
     */
    protected MediaTrayPresenter _mediaTrayPresenter;

    private BotBadgeViewModel botBadgeViewModel;
    private IMessageTippingButtonViewModel messageTippingButtonViewModel;
    private IKinMarketplaceViewModel kinMarketplaceViewModel;

    /**
     * Cached shared stream for isTopRounded(), built once so every binder shares one upstream
     * subscription.
     */
    private Observable<Boolean> topRoundedCache;
    private ConvoId convoId;
    /**
     * Cached contact-update stream from _users, shared by correspondent(), authorizingUser(), the
     * block checks and conversation().
     */
    private Observable<String> contactUpdatedCache;

    //True when the timestamp is visible for this message
    private boolean timestampVisible = false;

    /**
     * ReplaySubject, so late subscribers get every value pushed so far. The constructor pushes
     * false at once, which lets combineLatest in isSenderUnfriendly() emit without waiting for an
     * explicit override.
     */
    private ReplaySubject<Boolean> friendlinessOverride = ReplaySubject.create();
    /**
     * Has no initial value, so popupShowing() emits nothing until onPopupShown() or
     * onPopupHidden() is called.
     */
    private BehaviorSubject<Boolean> popupShowing = BehaviorSubject.create();
    /**
     * Current tipping animation state. It starts at NO_ANIMATION_OUT and is changed from outside
     * through getKinMessageTippingAnimationState(). messageTipAnimationState() forwards it only
     * when tipping is enabled for the group, and recycled() reads it to collapse an open tipping
     * view.
     */
    private BehaviorSubject<KinMessageAnimationState> kinMessageTippingAnimationState = BehaviorSubject.create(KinMessageAnimationState.NO_ANIMATION_OUT);
    /**
     * True while the user has toggled the timestamp open. TimeStampToggler writes it, and
     * timestamp() reads it to choose between the plain and the relative-time-of-day format.
     */
    private BehaviorSubject<Boolean> pressed = BehaviorSubject.create(false);
    /**
     * Payment for the tip in progress or last failed. observeTransaction() clears it to null once
     * the transaction completes, so kPlusTapped() and tipMessage() then skip their error dialogs.
     */
    private BehaviorSubject<P2PPayment> pendingPayment = BehaviorSubject.create();
    /**
     * Tipping state of this row, seeded in attach() and then moved by sendTip, observeTransaction,
     * retryTip, amountTipped and the cancel actions of the error dialogs.
     */
    private BehaviorSubject<MessageTippingState> tippingState = BehaviorSubject.create();

    /**
     * Only stores the streams. Injection and convoId happen later in attach(), so nothing here may
     * touch an injected service. The call to setOverrideFriendliness(false) seeds
     * friendlinessOverride and also clears the override flag on the message itself.
     */
    public AbstractMessageViewModel(Message message, String conversationId, Observable<ConversationInfoHolder> chatUpdates, Observable<Message> previousMessage, Observable<Message> nextMessage, Observable<IMessageViewModel> previousMessageViewModel, Observable<Boolean> replyable) {
        this.message = message;
        this.conversationId = conversationId;
        this.chatUpdates = chatUpdates;
        this.nextMessage = nextMessage;
        this.previousMessage = previousMessage;
        this.previousMessageViewModel = previousMessageViewModel;
        this.replyable = replyable;
        setOverrideFriendliness(false);
    }

    /**
     * Order matters here. super.attach and inject must come first because initConvoId reads
     * _storage and the child view models need convoId. For a non-null message, a bot badge is
     * always created. The tipping button exists only in public groups: tippingState starts
     * COMPLETED when the message already carries a tip (for example kinTipped 3) and DEFAULT when
     * it is 0. Outside public groups messageTippingButtonViewModel stays null and the state is
     * DEFAULT.
     */
    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        super.attach(coreComponent, navigator);
        coreComponent.inject(this);

        initConvoId();

        if (message != null) {
            botBadgeViewModel = new BotBadgeViewModel(BareJid.fromString(message.getCorrespondentId()), IBadgeViewModel.BadgeSize.BADGE_SIZE_SMALL);
            botBadgeViewModel.attach(coreComponent, navigator);

            if (isConvoPublicGroup()) {
                messageTippingButtonViewModel = new MessageTippingButtonViewModel(convoId, message, nextMessage, tippingStatus());
                messageTippingButtonViewModel.attach(coreComponent, navigator);

                if (message.getKinTipped() > 0) {
                    tippingState.onNext(MessageTippingState.COMPLETED);
                } else {
                    tippingState.onNext(MessageTippingState.DEFAULT);
                }
            } else {
                tippingState.onNext(MessageTippingState.DEFAULT);
            }

            kinMarketplaceViewModel = new KinMarketplaceViewModel();
            kinMarketplaceViewModel.attach(coreComponent, navigator);
        }
    }

    /**
     * A group conversation id gives a group ConvoId built from its bare jid. Any other id gives a
     * one-to-one ConvoId pairing the local user's bare jid with the conversation id. Style lookups
     * and all tipping metrics read convoId, so it must be set before them.
     */
    private void initConvoId() {
        Jid jid = Jid.fromString(conversationId);
        if (KikGroupUtils.isGroupJid(Jid.fromString(conversationId))) {
            convoId = new ConvoId(jid.toBareJid());
        } else {
            BareJid myJid = KikContactUtil.getMyJid(_storage).toBareJid();
            convoId = new ConvoId(myJid, BareJid.fromString(conversationId));
        }
    }

    /**
     * Logs to the crash log when _users is null, which happens if the row is used before attach().
     * It then builds the contact-update stream once and caches it. With _users still null the
     * dereference that follows throws, so the log entries come before the crash.
     */
    protected Observable<String> getContactUpdated() {
        if(_users == null){
            Crashlytics.log(Log.ERROR, "AbstractMessageViewModel", "For abstract view model crash, profile is null, checking if this view model is attached, it's: " + this.isAttached());
            Crashlytics.log(Log.ERROR, "AbstractMessageViewModel", "Specific class " + this.getClass() );
        }
        if (contactUpdatedCache == null)
            contactUpdatedCache = _users.contactUpdatedObservable();
        return contactUpdatedCache;
    }

    /**
     * Delegates to the shared helper that checks whether the message's correspondent or its
     * authorizing user is blocked in _users.
     */
    public boolean isCorrespondantOrAuthorizerBlocked() {
        return SuggestedResponseUtil.isCorrespondantOrAuthorizerBlocked(getMessage(), _users);
    }

    /**
     * Opens a tag search only for keys that pass the hashtag validation regex; any other clicked
     * key is ignored.
     */
    private KikTextView.LinkClickListener hashtagLinkClickListener = new KikTextView.LinkClickListener() {
        @Override
        public void onLinkClicked(String key) {
            if (RegexUtils.matchesHashtagValidationRegex(key)) {
                openHashtagSearch(key);
            }
        }
    };

    /**
     * Sends the tag-click event first, then waits for the promise saying whether the public-groups
     * tutorial was already shown before navigating. The search screen gets the tag with its first
     * character removed, so "#cats" becomes "cats". The tutorial is requested exactly when it has
     * not been shown yet.
     */
    private void openHashtagSearch(final String tag) {
        _mixpanel.track("Tag Clicked")
                .forwardToAugmentum()
                .send();

        _oneTimeUseRecordManager.getPublicGroupsTutorialShown().add(new PromiseListener<Boolean>() {
            @Override
            public void done(Boolean result) {
                onTutorialChecked(result);
            }

            public void onTutorialChecked(final Boolean tutorialShown) {
                getNavigator().navigateTo(new IPublicGroupSearchViewModel() {
                    @Override
                    public String getSearch() {
                        return tag.substring(1);
                    }

                    @Override
                    public boolean shouldShowTutorial() {
                        return !tutorialShown;
                    }
                    @Override
                    public String getSource() {
                        return "Tag Link";
                    }
                });
            }
        });
    }

    /**
     * Clears the presenter so later reply or link taps do not reach a stale tray. It then detaches
     * the child view models made in attach(); each can be null because attach skips them for a
     * null message or a non-public group.
     */
    @Override
    public void detach() {
        super.detach();
        _mediaTrayPresenter = null;
        if(botBadgeViewModel != null) {
            botBadgeViewModel.detach();
        }
        if(messageTippingButtonViewModel != null) {
            messageTippingButtonViewModel.detach();
        }
        if(kinMarketplaceViewModel != null) {
            kinMarketplaceViewModel.detach();
        }
    }

    @Override
    public void providePresenter(MediaTrayPresenter mediaTrayPresenter) {
        this._mediaTrayPresenter = mediaTrayPresenter;
    }

    protected String getConversationId() {
        return conversationId;
    }

    protected Observable<ConversationInfoHolder> chatUpdated() {
        return chatUpdates;
    }

    protected Observable<Message> previousMessage() {
        return previousMessage;
    }

    protected Observable<IMessageViewModel> previousMessageViewModel() {
        return previousMessageViewModel;
    }

    protected Observable<Message> nextMessage() {
        return nextMessage;
    }

    protected Message getMessage() {
        return message;
    }

    /**
     * startWith emits the correspondent id at once, so the contact is available before any update.
     * After that, only updates for that same id pass, and each is mapped to a fresh lookup from
     * _users.
     */
    protected Observable<KikContact> correspondent() {
        return getContactUpdated().startWith(getCorrespondentId()).filter(getCorrespondentId()::equals).map(id -> _users.getContact(id, true));
    }

    /**
     * Here the id is added after the filter, so the first emission skips the filter and later ones
     * must match. Contacts that _users cannot resolve are dropped. The stream therefore emits
     * nothing while the authorizing user is unknown, and combineLatest in isReplyable() waits
     * until it is known.
     */
    protected Observable<KikContact> authorizingUser() {
        String authorizingUserIdentifier = getMessage().getAuthorizingUserIdentifier();

        return getContactUpdated().filter(id -> id.equals(authorizingUserIdentifier))
                .startWith(authorizingUserIdentifier)
                .map(id -> _users.getContact(authorizingUserIdentifier, false))
                .filter(user -> user != null);
    }

    /**
     * A message without an initiator returns a constant false, so combineLatest in isUserBlocked()
     * still emits a value.
     */
    protected Observable<Boolean> isInitiatorBlocked() {
        if(getMessage().getInitiatorIdentifier() == null) {
            return Observable.just(false);
        }
        return getContactUpdated().startWith(getMessage().getInitiatorIdentifier())
                .filter(getMessage().getInitiatorIdentifier()::equals)
                .map(id -> _users.isContactBlocked(id));
    }
    
    /**
     * Requires a non-null correspondent id for anything to pass the filter. A missing _users
     * service is treated as blocked rather than as unblocked.
     */
    protected Observable<Boolean> isSenderBlocked() {
        return getContactUpdated().startWith(getCorrespondentId())
                .filter(id -> id != null && getCorrespondentId() != null && getCorrespondentId().equals(id))
                .map(id -> (_users == null || _users.isContactBlocked(id)));
    }

    /**
     * Alias correspondents answer false without a repository lookup. Repository errors also become
     * false, so a failed lookup never stops tipping from being enabled.
     */
    private Observable<Boolean> isBotUser() {
        if (BareJid.fromString(message.getCorrespondentId()).isAlias()) {
            return Observable.just(false);
        }

        return _userRepository.findUserById(BareJid.fromString(message.getCorrespondentId())).map(User::isBot).onErrorReturn(e -> false);
    }

    /**
     * Keeps the flag on the message and in the subject in step; the message write is skipped when
     * the row has no message.
     */
    protected void setOverrideFriendliness(boolean showIncognitoState) {
        Message message = getMessage();
        if (message != null) {
            message.setFriendlinessOverride(showIncognitoState);
        }

        friendlinessOverride.onNext(showIncognitoState);
    }

    /**
     * False for a null message, so a missing neighbour counts as a different sender and breaks the
     * grouping.
     */
    protected boolean isMessageSameSender(Message message) {
        return message != null && message.getCorrespondentId().equals(getCorrespondentId());
    }

    /**
     * Compares outgoing flags; a null neighbour gives false and is treated as a change of
     * direction.
     */
    protected boolean isMessageSameDirection(Message message) {
        return message != null && message.isOutgoing() == getMessage().isOutgoing();
    }

    /**
     * True when the message carries a friend-attribution attachment. Such messages always force a
     * timestamp and a profile picture on the row after them.
     */
    protected boolean isFriendingMessage(Message message) {
        return MessageAttachment.getAttachment(message, FriendAttributeMessageAttachment.class) != null;
    }

    protected boolean isStatusMessage(Message message) {
        return MessageAttachment.getAttachment(message, StatusMessage.class) != null;
    }

    protected boolean isSystemMessage(Message message) {
        return MessageAttachment.getAttachment(message, SystemMessage.class) != null;
    }

    /**
     * Returns true when there is no neighbour or when the neighbour is a friending message;
     * otherwise it compares timestamps against a 15-minute threshold (900000 ms). Example: this
     * message at 10:20:00 and the neighbour at 10:05:00 gives 900000, so it shows; a neighbour at
     * 10:05:01 gives 899000, so it does not. Math.abs lets the same check serve for both the
     * previous and the next message.
     */
    protected boolean shouldShowTimestamp(Message message) {
        final long FIFTEEN_MINS = 15 * 60 * 1000;
        final boolean shouldShow;
        if(message != null) {
            final long timeDelta = getMessage().getTimestamp() - message.getTimestamp();
            if(isFriendingMessage(message)) {
                shouldShow = true;
            } else {
                shouldShow = Math.abs(timeDelta) >= FIFTEEN_MINS;
            }
        } else {
            shouldShow = true;
        }
        return shouldShow;
    }

    protected String getCorrespondentId() {
        Message msg = getMessage();
        return msg == null ? null : msg.getCorrespondentId();
    }
    protected String getBinId() {
        Message msg = getMessage();
        return msg == null ? null : msg.getBinId();
    }

    /**
     * Resolves to true when the link may open. A warned status shows a dialog, and the returned
     * subject emits the user's choice, recording acceptance or refusal. An unwarned status gives
     * true at once. Any failure, including a fetch timeout (which is also recorded), falls back to
     * true, so moderation problems never block a link.
     */
    protected Observable<Boolean> shouldOpenLink(String url) {
        Tracker tracker = _clientMetrics.getTracker();
        return KikObservable.fromPromise(_linkModeration.fetchLinkStatus(url))
                .flatMap(result -> {
                    if (result.getWarn()) {
                        // The dialog body is the warning text with the source appended in
                        // parentheses when one is present, for example "Body (Source)".
                        StringBuilder builder = new StringBuilder(result.getBody());

                        if (!Strings.isNullOrEmpty(result.getSource())) {
                            builder.append(" (");
                            builder.append(result.getSource());
                            builder.append(")");
                        }

                        // Emits the user's choice from the dialog. It is subscribed to as soon as
                        // it is returned through flatMap, and the dialog callbacks fire only later
                        // on a tap, so the choice is not lost.
                        PublishSubject<Boolean> r = PublishSubject.create();

                        DialogViewModel model = DialogViewModel.callToAction(
                                result.getTitle(),
                                builder.toString(),
                                getString(R.string.title_continue),
                                () -> {
                                    tracker.recordData(ClientUserEventType.LINK_WARNING_SHOWN_ACCEPTED, TimeUtils.getServerTimeMillis(), "url", url);
                                    r.onNext(true);
                                },
                                getString(R.string.title_cancel),
                                () -> {

                                    tracker.recordData(ClientUserEventType.LINK_WARNING_SHOWN_IGNORED, TimeUtils.getServerTimeMillis(), "url", url);
                                    r.onNext(false);
                                },
                                getDrawable(R.drawable.img_dialog_suspected_spam));
                        getNavigator().showDialog(model);

                        return r;
                    }

                    return Observable.just(true);
                })
                .onErrorResumeNext(e -> {
                    if (e instanceof TimeoutException) {
                        tracker.recordData(ClientUserEventType.LINK_STATUS_TIMEOUT, TimeUtils.getServerTimeMillis(), "url", url);
                    }

                    return Observable.just(true);
                });
    }

    /**
     * Builds a delete event with the incoming flag set. Callers choose the event name and call
     * send() themselves.
     */
    protected Mixpanel.MixpanelEvent createDeleteMetric(String event) {
         return _mixpanel.track(event).put("Is Incoming", !message.isOutgoing());
    }

    /**
     * Uses the group wording by default and switches to the one-to-one wording, with the contact's
     * first name, when the conversation contact is missing or is not a group. Confirming removes
     * the message from the conversation holder when one exists, records the confirmation and then
     * calls the messageDeleted() hook. Cancelling only records the cancel event.
     */
    private void showDeleteDialog() {
        KikContact contact = _users.getContact(getConversationId(), false);
        String body = getString(R.string.delete_message_confirmation_dialog_body_group);

        if (contact == null || !contact.isGroup()) {
            body = getString(R.string.delete_message_confirmation_dialog_body, StringUtils.getFirstName(contact));
        }

        createDeleteMetric("Message Delete Tapped").send();

        DialogViewModel model = DialogViewModel.confirm(getString(R.string.delete_message_confirmation_dialog_title), body, getString(R.string.title_delete),
                () -> {
                    final ConversationInfoHolder holder = _convos.getConversation(getConversationId());
                    if (holder != null) {
                        holder.removeMessage(getMessage(), _storage);
                    }

                    trackDeleteConfirmed();
                    messageDeleted();
                }, getString(R.string.title_cancel), () -> {
            createDeleteMetric("Message Delete Cancel Tapped").send();
        });

        getNavigator().showDialog(model);
    }

    @Override
    abstract public Observable<Boolean> hideBorder();
    protected abstract List<ContextMenuViewModel.MenuItemViewModel> provideContextMenuItems();

    /**
     * Hook that runs after a confirmed delete; it is empty here and subclasses may override it.
     */
    protected void messageDeleted() {

    }

    /**
     * Asks the conversation service to drop the unsent copy of this message by its UID and returns
     * what that call reports.
     */
    protected boolean deleteUnsentMessage() {
        return _convos.removeUnsentMessage(message.getUID());
    }

    /**
     * Records the generic deleted event, then builds the analytics event. Content attachments add
     * app id, type and card URL, and anything else is labelled Text. For outgoing messages "Send
     * Cancelled" short-circuits: deleteUnsentMessage() runs only when the read state is neither
     * connecting nor uploading, so its removal side effect happens only in that case.
     */
    private void trackDeleteConfirmed() {
        _clientMetrics.getTracker().recordData(ClientUserEventType.MESSAGE_DELETED, TimeUtils.getServerTimeMillis());

        ContentMessage contentMessage = MessageAttachment.getAttachment(message, ContentMessage.class);

        Mixpanel.MixpanelEvent event = _mixpanel.track("Message Delete Confirm Tapped").put("Is Incoming", !message.isOutgoing());
        if (contentMessage != null) {
            event.put("App ID", contentMessage.getAppId())
                    .put("Message Type", ContentMessageUtils.getMixpanelMessageType(contentMessage))
                    .put("Card URL", ContentMessageUtils.getMixpanelCardUrl(contentMessage));
        } else {
            event.put("Message Type", "Text");
        }

        if (isOutgoing()) { //don't perform unnecessary lookups on nonoutgoing messages
            event.put("Send Cancelled", getMessage().getReadState() != Message.MESSAGE_STATE_CONNECTING
                    && getMessage().getReadState() != Message.MESSAGE_STATE_UPLOADING
                    && deleteUnsentMessage());
        }

        event.send();
    }

    @Override
    public void tapped() {
    }

    /**
     * Shows the context menu only when openContextMenu() returns one; the base version always
     * builds a menu.
     */
    @Override
    public void longTapped() {
        ContextMenuViewModel menu = openContextMenu();
        if (menu != null) {
            getNavigator().showContextMenu(menu);
        }
    }

    @Override
    public void secondaryActionTapped() {
    }

    /**
     * Emits once for the current message and again each time the conversation reports a state
     * change for this UID. The mapping re-reads message.getReadState() from the same object rather
     * than using the mapped value. 100 and 101 map to Sending, 200 to Sent, 300 to Pushed, 400 to
     * Delivered and 500 to Read. Any other value maps to Error.
     */
    @Override
    public Observable<IMessageViewModel.Receipt> receipt() {
        return _convos.messageStateUpdatedObservable()
                .filter(s -> s.equals(message.getUID())).map(s -> message)
                .startWith(Observable.just(message))
                .map(Message::getReadState)
                .map(integer -> {
                    int state = message.getReadState();
                    Receipt receipt;
                    switch (state) {
                        case 100:
                        case 101:
                            receipt = Receipt.Sending;
                            break;
                        case 200:
                            receipt = Receipt.Sent;
                            break;
                        case 300:
                            receipt = Receipt.Pushed;
                            break;
                        case 400:
                            receipt = Receipt.Delivered;
                            break;
                        case 500:
                            receipt = Receipt.Read;
                            break;
                        default:
                            receipt = Receipt.Error;
                    }

                    return receipt;
                });
    }

    /**
     * Derived from the String hashCode of the message UID, so it stays the same for the same
     * message across rebinding.
     */
    @Override
    public long getId() {
        return getMessage().getUID().hashCode();
    }

    /**
     * Outgoing rows never show the picture. An incoming row shows it when the previous message is
     * a friending, status or system message, when it is far enough away in time to force a
     * timestamp, or when it comes from another sender or direction. Example: an incoming text from
     * the same sender two minutes earlier fails every test, so the picture is hidden and the
     * bubbles group.
     */
    @Override
    public Observable<Boolean> isProfilePicShowing() {
        if (isOutgoing()) {
            return Observable.just(false);
        }

        return previousMessage()
                .map(msg ->
                        isFriendingMessage(msg) ||
                                isStatusMessage(msg) ||
                                isSystemMessage(msg) ||
                                shouldShowTimestamp(msg) ||
                                !isMessageSameSender(msg) ||
                                !isMessageSameDirection(msg)
                );
    }

    /**
     * Recomputed for each visibility change. When shown, the contact image is combined with the
     * blocked state, and a blocked, unretained sender gets a requester whose every fetch returns
     * the default picture for the requested size, ignoring any passed bitmap. Results are
     * delivered on the main thread. A hidden picture gets a null requester instead.
     */
    @Override
    public Observable<IImageRequester<Bitmap>> profilePic() {
        return isProfilePicShowing().flatMap(show -> {
            if (show) {
                return Observable.combineLatest(_contactImageProvider.imageForContact(correspondent()), isBlockedAndNotRetained().distinctUntilChanged(), (image, blocked) -> {
                    if (!blocked) {
                        return image;
                    }

                    return new IImageRequester<Bitmap>() {
                        public Observable<Bitmap> defaultImage(int w, int h, Bitmap bitmap) {
                            return Observable.just(ContactImageRequester.getDefaultProfilePicDrawable(_resources, w, h));
                        }

                        @Override
                        public Observable<Bitmap> fetch(int w, int h, Bitmap bitmap) {
                            return defaultImage(w, h, bitmap);
                        }

                        @Override
                        public Observable<Bitmap> fetch(int w, int h) {
                            return defaultImage(w, h, null);
                        }
                    };
                }).observeOn(AndroidImmediateScheduler.mainThread());
            } else {
                return Observable.just(new NullImageRequester<Bitmap>());
            }
        });
    }

    /**
     * Looked up by the correspondent's bare jid in the user repository. isEmojiStatusSet() builds
     * on this and treats a null status as unset.
     */
    @Override
    public Observable<EmojiStatus> emojiStatus() {
        return _userRepository.findUserById(BareJid.fromString(getCorrespondentId())).map(User::getEmojiStatus);
    }

    @Override
    public Observable<Boolean> isEmojiStatusSet() {
        return emojiStatus().map(emojiStatus -> emojiStatus != null && emojiStatus.hasEmojiSet());
    }

    /**
     * Shown only for incoming bot messages whose profile picture is showing and whose sender is
     * not blocked-and-unretained. combineLatest waits until all three streams have emitted.
     */
    @Override
    public Observable<Boolean> isVerifiedBadgeShowing() {
        if (isOutgoing()) {
            return Observable.just(false);
        }

        return Observable.combineLatest(correspondent().map(KikContact::isBot), isProfilePicShowing(), isBlockedAndNotRetained(), (isBot, isProfilePicShowing, isBlocked) -> {
            return isBot && isProfilePicShowing && !isBlocked;
        });
    }

    /**
     * The override pushed through setOverrideFriendliness wins and hides the unfriendly state.
     * Otherwise the sender counts as unfriendly when the contact is marked unfriendly outside a
     * public group, or when media in the conversation is blurred.
     */
    @Override
    public Observable<Boolean> isSenderUnfriendly() {
        if (isOutgoing()) {
            return Observable.just(false);
        }

        return Observable.combineLatest(correspondent(), isMediaBlurred(), friendlinessOverride, (correspondent, isMediaBlurred, showIncognitoState) ->
                !showIncognitoState && ((correspondent.isUnFriendly() && !isConvoPublicGroup()) ||  isMediaBlurred));
    }

    /**
     * Blocked senders still count as visible when the chat is retained. Missing meta info counts
     * as not retained. The current holder is prepended so a value exists before any chat update,
     * and distinctUntilChanged stops repeated equal values from re-rendering.
     */
    @Override
    public Observable<Boolean> isBlockedAndNotRetained() {
        if (isOutgoing()) {
            return Observable.just(false);
        }

        return Observable.combineLatest(isUserBlocked(), chatUpdated().startWith(_convos.getConversation(getConversationId())), (blocked, convoInfoHolder) -> {
            ChatMetaInfo convoMetaInfo = convoInfoHolder.getMetaInfo();
            boolean isConvoRetained = convoMetaInfo != null ? convoMetaInfo.getChatRetained() : false;

            return blocked && !isConvoRetained;
        }).distinctUntilChanged();
    }

    /**
     * True when either the sender or the initiator is blocked. Each input starts with an immediate
     * value, so this emits as soon as it is subscribed.
     */
    @Override
    public Observable<Boolean> isUserBlocked() {
        if (isOutgoing()) {
            return Observable.just(false);
        }

        return Observable.combineLatest(isSenderBlocked(), isInitiatorBlocked(), (senderBlocked, initiatorBlocked) -> initiatorBlocked || senderBlocked ).distinctUntilChanged();
    }
    @Override
    public Observable<Boolean> isInRoster(){
        return _userRepository.findUserById(BareJid.fromString(getCorrespondentId())).map(User::inRoster);
    }
    /**
     * Re-renders each minute from the server clock, when the pressed state changes and when the
     * previous message changes. The relative-time-of-day format is used only when the gap already
     * forces a timestamp and the user has not toggled it open.
     */
    @Override
    public Observable<String> timestamp() {
        return Observable.combineLatest(_serverClock.currentTimeEachMinute(), pressed, previousMessage(), (now, pressed, prev) -> {
            boolean shouldShiftTimestamp = shouldShowTimestamp(prev) && !pressed;
            if (shouldShiftTimestamp) {
                return StringUtils.convertToTimestampStringWithRelativeTimeOfDay(getMessage().getTimestamp(), now, _resources);

            } else {
                return StringUtils.convertToTimestampString(getMessage().getTimestamp(), now, _resources);
            }
        });
    }

    /**
     * Chooses the incoming or outgoing style by direction and resolves it from the conversation's
     * theme, falling back to the default theme on error.
     */
    @Override
    public Observable<IStyle> style() {
        return styleObservable(styleIdentifier());
    }

    @Override
    public Observable<IStyle> backgroundStyle() {
        return styleObservable(StyleIdentifier.BACKGROUND);
    }

    /**
     * Stays NO_ANIMATION_OUT on unsupported devices and outside public groups. Otherwise tipping
     * is enabled only for non-bot senders whose group access details allow message tipping, and
     * missing details count as disabled. When enabled the stream follows
     * kinMessageTippingAnimationState. startWith gives a value before the asynchronous lookups
     * finish.
     */
    @Override
    public Observable<KinMessageAnimationState> messageTipAnimationState() {
        if (!DeviceUtils.kinSupportedDevice() ||
                convoId.getJidType() != ConvoId.JidType.GROUP_JID ||
                !isConvoPublicGroup()) {
            return Observable.just(KinMessageAnimationState.NO_ANIMATION_OUT);
        }

        return Observable.combineLatest(
                isBotUser(),
                _groupKinAccessManager.getGroupKinAccessDetails(convoId.getJids().get(0)),
                (isBot, groupKinAccessDetails) -> {
                    if (isBot || groupKinAccessDetails == null) {
                        return false;
                    }

                    return groupKinAccessDetails.getPgMessageTippingEnabled();
                })
                .flatMap(isTippingEnabled -> {
                    if (!isTippingEnabled) {
                        return Observable.just(KinMessageAnimationState.NO_ANIMATION_OUT);
                    }

                    return kinMessageTippingAnimationState;
                })
                .startWith(KinMessageAnimationState.NO_ANIMATION_OUT);
    }

    /**
     * Does nothing outside public groups. The tap is always recorded first. With a pending payment
     * in an error state it shows the matching failure dialog and records that dialog's metric; the
     * retryable dialog retries directly on confirm. Every other case, such as no payment, DEFAULT,
     * IN_FLIGHT or COMPLETED, falls through the switch and toggles the timestamp and tipping
     * panel.
     */
    @Override
    public void kPlusTapped() {
        if (!isConvoPublicGroup()) {
            return;
        }

        trackTipTapped();

        P2PPayment curPayment = pendingPayment.getValue();
        MessageTippingState curState = tippingState.getValue();

        if (curPayment != null && curState != null) {
            switch (curState) {
                case RETRYABLE_ERROR:
                    getNavigator().showDialog(new DialogViewModel.Builder<>()
                            .style(DialogViewModel.DialogStyle.IMAGE)
                            .image(getDrawable(R.drawable.img_errorload))
                            .title(getString(R.string.tipping_failure_dialog_title))
                            .message(getString(R.string.tipping_failure_dialog_body))
                            .isCancellable(false)
                            .cancelAction(getString(R.string.title_cancel), () -> {
                                tippingState.onNext(MessageTippingState.DEFAULT);
                                _p2pTransactionManager.cancelFailedTransaction(curPayment);
                            })
                            .confirmAction(getString(R.string.title_retry), this::retryTip)
                            .build());

                    // Takes only the first status so the dialog metric is recorded once per
                    // dialog, tied to the row's lifecycle subscription.
                    getLifecycleSubscription().add(
                            _p2pTransactionManager.transactionStatus(curPayment)
                                    .first()
                                    .subscribe(status -> trackFailedDialogShown(status)));
                    return;
                case NON_RETRYABLE_ERROR:
                    getNavigator().showDialog(new DialogViewModel.Builder<>()
                            .style(DialogViewModel.DialogStyle.IMAGE)
                            .image(getDrawable(R.drawable.img_errorload))
                            .title(getString(R.string.retrying_transaction_title))
                            .message(getString(R.string.retrying_transaction_message))
                            .isCancellable(true)
                            .cancelAction(getString(R.string.title_got_it), null)
                            .build());

                    getLifecycleSubscription().add(
                            _p2pTransactionManager.transactionStatus(curPayment)
                                    .first()
                                    .subscribe(status -> trackFailedDialogShown(status)));
                    return;
            }
        }

        toggleTimestampAndTipping();
    }

    /**
     * Both toggles go through shared singleton managers, so opening this row can close the
     * timestamp or tipping panel of another row.
     */
    private void toggleTimestampAndTipping() {
        TimestampToggleManager.getInstance().newTimestamp(getTimestampToggler());
        MessageTippingToggleManager.Companion.getInstance().toggle(this);
    }

    /**
     * Does nothing outside public groups and always records the confirm tap. A pending payment in
     * flight shows the in-progress dialog. In the retryable error state the retry action also
     * collapses the panel before retrying. In the non-retryable error state an informational
     * dialog is shown. Any other state starts a new tip.
     */
    @Override
    public void tipMessage() {
        if (!isConvoPublicGroup()) {
            return;
        }

        trackTipConfirmed();

        P2PPayment curPayment = pendingPayment.getValue();
        MessageTippingState curState = tippingState.getValue();

        if (curPayment != null && curState != null) {
            switch (curState) {
                case IN_FLIGHT:
                    _metricsService.track(new TipmessageTipinprogressdialogShown.Builder()
                            .setChatType(_productEventsMetricsHelper.getMetricsChatType(convoId))
                            .setConversationJid(_productEventsMetricsHelper.getMetricsCommonJid(convoId))
                            .build());

                    getNavigator().showDialog(new DialogViewModel.Builder<>()
                            .style(DialogViewModel.DialogStyle.IMAGE)
                            .image(getDrawable(R.drawable.img_hourglass))
                            .title(getString(R.string.message_tipping_tip_in_progress))
                            .message(getString(R.string.message_tipping_send_tip_after_finish))
                            .confirmAction(getString(R.string.title_got_it), () -> {})
                            .build());
                    return;
                case RETRYABLE_ERROR:
                    getNavigator().showDialog(new DialogViewModel.Builder<>()
                            .style(DialogViewModel.DialogStyle.IMAGE)
                            .image(getDrawable(R.drawable.img_errorload))
                            .title(getString(R.string.tipping_failure_dialog_title))
                            .message(getString(R.string.tipping_failure_dialog_body))
                            .isCancellable(false)
                            .cancelAction(getString(R.string.title_cancel), () -> {
                                tippingState.onNext(MessageTippingState.DEFAULT);
                                _p2pTransactionManager.cancelFailedTransaction(curPayment);
                            })
                            .confirmAction(getString(R.string.title_retry), () -> {
                                toggleTimestampAndTipping();
                                retryTip();
                            })
                            .build());

                    getLifecycleSubscription().add(
                            _p2pTransactionManager.transactionStatus(curPayment)
                                    .first()
                                    .subscribe(status -> trackFailedDialogShown(status)));
                    return;
                case NON_RETRYABLE_ERROR:
                    getNavigator().showDialog(new DialogViewModel.Builder<>()
                            .style(DialogViewModel.DialogStyle.IMAGE)
                            .image(getDrawable(R.drawable.img_errorload))
                            .title(getString(R.string.retrying_transaction_title))
                            .message(getString(R.string.retrying_transaction_message))
                            .isCancellable(true)
                            .cancelAction(getString(R.string.title_got_it), null)
                            .build());

                    getLifecycleSubscription().add(
                            _p2pTransactionManager.transactionStatus(curPayment)
                                    .first()
                                    .subscribe(status -> trackFailedDialogShown(status)));
                    return;
            }
        }

        sendTip();
    }

    /**
     * The panel is toggled before the connectivity check, so it closes even when offline. The
     * chain checks the tip button once, reads one balance (a failed read counts as zero), then
     * loads the recipient profile. A balance of 0.5 gives compareTo(ONE) < 0 and the no-funds
     * dialog, while a balance of exactly 1 proceeds. A disabled button raises a plain exception,
     * which goes to disabledButtonTapped(). This path needs messageTippingButtonViewModel, which
     * attach() creates only in public groups.
     */
    private void sendTip() {
        toggleTimestampAndTipping();

        if (!_networkConnectivity.isConnected()) {
            getNavigator().showDialog(new DialogViewModel.Builder<>()
                    .title(getString(R.string.title_network_unavailable))
                    .message(getString(R.string.message_tipping_no_connection_dialog_message))
                    .cancelAction(getString(R.string.title_got_it), null)
                    .build());
            return;
        }

        getLifecycleSubscription().add(
                messageTippingButtonViewModel.getEnableTipButton()
                        .first()
                        .flatMap(isEnabled -> {
                            if (isEnabled) {
                                return _kinStellarSDKController.getBalance().take(1).onErrorReturn(e -> BigDecimal.ZERO);
                            } else {
                                return Observable.error(new Exception());
                            }
                        })
                        .flatMap(balance -> {
                            if (balance.compareTo(BigDecimal.ONE) < 0) {
                                return Observable.error(new NoKinException());
                            } else {
                                return _contactProfileRepository.profileForJid(BareJid.fromString(message.getCorrespondentId()));
                            }
                        })
                        .first()
                        .subscribe(profile -> {
                            // The message type sent with the tip: TEXT for text rows; content rows
                            // by app id, with any unlisted id becoming UNRECOGNIZED; UNKNOWN for
                            // every other subclass.
                            PublicGroupMessageTipData.MessageType messageType = PublicGroupMessageTipData.MessageType.UNKNOWN;
                            if (this instanceof TextMessageViewModel) {
                                messageType = PublicGroupMessageTipData.MessageType.TEXT;
                            } else if (this instanceof ContentMessageViewModel) {
                                String appId = ((ContentMessageViewModel) this).contentItem().getAppId();
                                switch (appId) {
                                    case "com.fenterex.ext.gallery":
                                        messageType = PublicGroupMessageTipData.MessageType.IMAGE_GALLERY;
                                        break;
                                    case "com.fenterex.ext.camera":
                                        messageType = PublicGroupMessageTipData.MessageType.IMAGE_CAMERA;
                                        break;
                                    case "com.fenterex.ext.gif":
                                        messageType = PublicGroupMessageTipData.MessageType.GIF;
                                        break;
                                    case "com.fenterex.ext.video-gallery":
                                        messageType = PublicGroupMessageTipData.MessageType.VIDEO_GALLERY;
                                        break;
                                    case "com.fenterex.ext.video-camera":
                                        messageType = PublicGroupMessageTipData.MessageType.VIDEO_CAMERA;
                                        break;
                                    case "com.fenterex.cards":
                                        messageType = PublicGroupMessageTipData.MessageType.WEB_PAGE;
                                        break;
                                    default:
                                        messageType = PublicGroupMessageTipData.MessageType.UNRECOGNIZED;
                                        break;
                                }
                            }

                            // Set to IN_FLIGHT before queuing so a second tap during the send sees
                            // the in-progress dialog once pendingPayment is set.
                            tippingState.onNext(MessageTippingState.IN_FLIGHT);

                            // Sends exactly one unit to the recipient's profile jid and user id,
                            // with metadata naming the conversation and the tipped message, and a
                            // fresh random payment id. UUID.fromString throws
                            // IllegalArgumentException if the message UID is not in UUID form.
                            P2PPayment payment = new P2PPayment(
                                    profile.jid, profile.kinUserId,
                                    BigDecimal.ONE, PaymentType.MESSAGE_TIP,
                                    new MessageTippingMetaData(
                                            profile.jid,
                                            BareJid.fromString(conversationId),
                                            UUID.fromString(message.getUID()), messageType), UUID.randomUUID());

                            // The status subscription is made right after queuing, and
                            // pendingPayment is published last so the error dialogs in kPlusTapped
                            // and tipMessage find the payment.
                            _messageTipQueue.enqueueTip(payment);
                            observeTransaction(payment);

                            pendingPayment.onNext(payment);
                        }, error -> {
                            if (error instanceof NoKinException) {
                                showNoKinDialog();
                            } else {
                                messageTippingButtonViewModel.disabledButtonTapped();
                            }
                        })
        );
    }

    /**
     * Repeated statuses are dropped. COMPLETE marks the row completed, clears the pending payment
     * and records completion. A JWT fetch error is marked retryable and any other error state
     * non-retryable, and both record the failure. Non-error intermediate statuses leave
     * tippingState unchanged. The subscription stays active after a retry, so it also sees the
     * statuses of the re-queued payment.
     */
    private void observeTransaction(P2PPayment payment) {
        getLifecycleSubscription().add(_p2pTransactionManager.transactionStatus(payment)
                .distinctUntilChanged()
                .subscribe(status -> {
                    if (status == P2PTransactionStatus.COMPLETE) {
                        tippingState.onNext(MessageTippingState.COMPLETED);
                        pendingPayment.onNext(null);
                        trackTipCompleted();
                    } else if (status == P2PTransactionStatus.P2P_PAYMENT_JWT_FETCH_ERROR) {
                        tippingState.onNext(MessageTippingState.RETRYABLE_ERROR);
                        trackTipFailedShown(status);
                    } else if (status.isErrorState()) {
                        tippingState.onNext(MessageTippingState.NON_RETRYABLE_ERROR);
                        trackTipFailedShown(status);
                    }
                }));

    }

    /**
     * When offline, only a dialog is shown and the error state is kept. Otherwise it moves to
     * IN_FLIGHT and re-queues the same pending payment when one balance read shows at least one
     * unit. With less than that it resets to DEFAULT, cancels the failed transaction and shows the
     * no-funds dialog. A balance read error returns the row to RETRYABLE_ERROR.
     */
    private void retryTip() {
        if (!_networkConnectivity.isConnected()) {
            getNavigator().showDialog(new DialogViewModel.Builder<>()
                    .title(getString(R.string.title_network_unavailable))
                    .message(getString(R.string.message_tipping_no_connection_dialog_message))
                    .cancelAction(getString(R.string.title_got_it), null)
                    .build());
            return;
        }

        tippingState.onNext(MessageTippingState.IN_FLIGHT);

        P2PPayment payment = pendingPayment.getValue();

        getLifecycleSubscription().add(_kinStellarSDKController.getBalance()
                .first()
                .map(balance -> balance.compareTo(BigDecimal.ONE) >= 0)
                .subscribe(hasEnough -> {
                    if (hasEnough) {
                        _messageTipQueue.enqueueTip(payment);
                    } else {
                        tippingState.onNext(MessageTippingState.DEFAULT);
                        _p2pTransactionManager.cancelFailedTransaction(payment);
                        showNoKinDialog();
                    }
                }, error -> {
                    tippingState.onNext(MessageTippingState.RETRYABLE_ERROR);
                }));
    }

    /**
     * Records that the dialog was shown, then offers a jump to the marketplace view model created
     * in attach() or a cancel. Each choice records its own metric.
     */
    private void showNoKinDialog() {
        trackNoKinShown();

        TwoMessageDialogViewModel model = new TwoMessageDialogViewModel.Builder()
                .image(getDrawable(R.drawable.img_kin_present))
                .title(getString(R.string.message_tipping_no_kin_dialog_title))
                .firstMessage(getString(R.string.message_tipping_no_kin_dialog_message))
                .secondMessage(getString(R.string.visit_marketplace_kin_message))
                .confirmAction(getString(R.string.go_to_marketplace_button_text), () -> {
                    trackMarketplaceTapped();
                    getNavigator().navigateTo(kinMarketplaceViewModel);
                })
                .cancelAction(getString(R.string.title_cancel), this::trackNoKinCancelled)
                .build();

        getNavigator().showTwoMessageDialog(model);
    }

    /**
     * All tipping metric helpers share one pattern. They read a single balance and build the event
     * from the group's local part (first jid of convoId), the correspondent's alias local part,
     * the balance as a double and the message's current tip count. A failed balance read is
     * reported through trackStartFailure instead. All subscriptions live on the row's lifecycle
     * subscription.
     */
    private void trackTipTapped() {
        getLifecycleSubscription().add(
                _kinStellarSDKController.getBalance()
                        .first()
                        .subscribe(
                                balance -> _metricsService.track(new ChatTipmessageTapped.Builder()
                                        .setGroupJid(new CommonTypes.GroupJid(convoId.getJids().get(0).getLocalPart()))
                                        .setRecipientAliasJid(new CommonTypes.AliasJid(BareJid.fromString(getCorrespondentId()).getLocalPart()))
                                        .setKinBalance(new CommonTypes.KinBalance(balance.doubleValue()))
                                        .setMessageTipAmount(new CommonTypes.KinValue(Double.valueOf(message.getKinTipped())))
                                        .build()),
                                error -> {
                                    trackStartFailure(error);
                                }
                        )
        );
    }

    /**
     * Same event pattern, sent when tipMessage() is confirmed, before any state check.
     */
    private void trackTipConfirmed() {
        getLifecycleSubscription().add(
                _kinStellarSDKController.getBalance()
                        .first()
                        .subscribe(
                                balance -> _metricsService.track(new ChatTipmessageconfirmTapped.Builder()
                                        .setGroupJid(new CommonTypes.GroupJid(convoId.getJids().get(0).getLocalPart()))
                                        .setRecipientAliasJid(new CommonTypes.AliasJid(BareJid.fromString(getCorrespondentId()).getLocalPart()))
                                        .setKinBalance(new CommonTypes.KinBalance(balance.doubleValue()))
                                        .setMessageTipAmount(new CommonTypes.KinValue(Double.valueOf(message.getKinTipped())))
                                        .build()),
                                error -> {
                                    trackStartFailure(error);
                                }
                        )
        );
    }

    /**
     * Same event pattern, sent from observeTransaction() when the transaction reaches COMPLETE.
     */
    private void trackTipCompleted() {
        getLifecycleSubscription().add(
                _kinStellarSDKController.getBalance()
                        .first()
                        .subscribe(
                                balance -> _metricsService.track(new ChatTipmessagecompleteShown.Builder()
                                        .setGroupJid(new CommonTypes.GroupJid(convoId.getJids().get(0).getLocalPart()))
                                        .setRecipientAliasJid(new CommonTypes.AliasJid(BareJid.fromString(getCorrespondentId()).getLocalPart()))
                                        .setKinBalance(new CommonTypes.KinBalance(balance.doubleValue()))
                                        .setMessageTipAmount(new CommonTypes.KinValue(Double.valueOf(message.getKinTipped())))
                                        .build()),
                                error -> {
                                    trackStartFailure(error);
                                }
                        )
        );
    }

    /**
     * Maps the three known failure statuses to their event values. Any other error status leaves
     * the failure status null in the event.
     */
    private void trackTipFailedShown(P2PTransactionStatus status) {
        ChatTipmessagefailedShown.FailureStatus failureStatus = null;
        switch (status) {
            case P2P_PAYMENT_JWT_FETCH_ERROR:
                failureStatus = ChatTipmessagefailedShown.FailureStatus.p2PPAYMENTJWTFETCHERROR();
                break;
            case KIN_P2P_PAYMENT_ERROR:
                failureStatus = ChatTipmessagefailedShown.FailureStatus.kINP2PPAYMENTERROR();
                break;
            case P2P_PAYMENT_CONFIRM_ERROR:
                failureStatus = ChatTipmessagefailedShown.FailureStatus.p2PPAYMENTCONFIRMERROR();
                break;
        }

        // Copied to an effectively final local so the lambda below can capture it.
        ChatTipmessagefailedShown.FailureStatus finalStatus = failureStatus;

        getLifecycleSubscription().add(
                _kinStellarSDKController.getBalance()
                        .first()
                        .subscribe(
                                balance -> _metricsService.track(new ChatTipmessagefailedShown.Builder()
                                        .setGroupJid(new CommonTypes.GroupJid(convoId.getJids().get(0).getLocalPart()))
                                        .setRecipientAliasJid(new CommonTypes.AliasJid(BareJid.fromString(getCorrespondentId()).getLocalPart()))
                                        .setKinBalance(new CommonTypes.KinBalance(balance.doubleValue()))
                                        .setMessageTipAmount(new CommonTypes.KinValue(Double.valueOf(message.getKinTipped())))
                                        .setFailureStatus(finalStatus)
                                        .build()),
                                error -> {
                                    trackStartFailure(error);
                                }
                        )
        );
    }

    /**
     * Same mapping as trackTipFailedShown but for the event sent when a failure dialog is opened
     * from a tap rather than when the failure first arrives.
     */
    private void trackFailedDialogShown(P2PTransactionStatus status) {
        TipmessageFaileddialogShown.FailureStatus failureStatus = null;
        switch (status) {
            case P2P_PAYMENT_JWT_FETCH_ERROR:
                failureStatus = TipmessageFaileddialogShown.FailureStatus.p2PPAYMENTJWTFETCHERROR();
                break;
            case KIN_P2P_PAYMENT_ERROR:
                failureStatus = TipmessageFaileddialogShown.FailureStatus.kINP2PPAYMENTERROR();
                break;
            case P2P_PAYMENT_CONFIRM_ERROR:
                failureStatus = TipmessageFaileddialogShown.FailureStatus.p2PPAYMENTCONFIRMERROR();
                break;
        }

        TipmessageFaileddialogShown.FailureStatus finalStatus = failureStatus;

        getLifecycleSubscription().add(
                _kinStellarSDKController.getBalance()
                        .first()
                        .subscribe(
                                balance -> _metricsService.track(new TipmessageFaileddialogShown.Builder()
                                        .setGroupJid(new CommonTypes.GroupJid(convoId.getJids().get(0).getLocalPart()))
                                        .setRecipientAliasJid(new CommonTypes.AliasJid(BareJid.fromString(getCorrespondentId()).getLocalPart()))
                                        .setKinBalance(new CommonTypes.KinBalance(balance.doubleValue()))
                                        .setMessageTipAmount(new CommonTypes.KinValue(Double.valueOf(message.getKinTipped())))
                                        .setFailureStatus(finalStatus)
                                        .build()),
                                error -> {
                                    trackStartFailure(error);
                                }
                        )
        );
    }

    /**
     * Same event pattern, sent whenever the no-funds dialog is about to be shown.
     */
    private void trackNoKinShown() {
        getLifecycleSubscription().add(
                _kinStellarSDKController.getBalance()
                        .first()
                        .subscribe(
                                balance -> _metricsService.track(new TipmessageNokindialogShown.Builder()
                                        .setGroupJid(new CommonTypes.GroupJid(convoId.getJids().get(0).getLocalPart()))
                                        .setRecipientAliasJid(new CommonTypes.AliasJid(BareJid.fromString(getCorrespondentId()).getLocalPart()))
                                        .setKinBalance(new CommonTypes.KinBalance(balance.doubleValue()))
                                        .setMessageTipAmount(new CommonTypes.KinValue(Double.valueOf(message.getKinTipped())))
                                        .build()),
                                error -> {
                                    trackStartFailure(error);
                                }
                        )
        );
    }

    /**
     * Same event pattern, sent when the no-funds dialog's marketplace button is chosen.
     */
    private void trackMarketplaceTapped() {
        getLifecycleSubscription().add(
                _kinStellarSDKController.getBalance()
                        .first()
                        .subscribe(
                                balance -> _metricsService.track(new TipmessageNokindialogMarketplacetapped.Builder()
                                        .setGroupJid(new CommonTypes.GroupJid(convoId.getJids().get(0).getLocalPart()))
                                        .setRecipientAliasJid(new CommonTypes.AliasJid(BareJid.fromString(getCorrespondentId()).getLocalPart()))
                                        .setKinBalance(new CommonTypes.KinBalance(balance.doubleValue()))
                                        .setMessageTipAmount(new CommonTypes.KinValue(Double.valueOf(message.getKinTipped())))
                                        .build()),
                                error -> {
                                    trackStartFailure(error);
                                }
                        )
        );
    }

    /**
     * Same event pattern, sent when the no-funds dialog is cancelled.
     */
    private void trackNoKinCancelled() {
        getLifecycleSubscription().add(
                _kinStellarSDKController.getBalance()
                        .first()
                        .subscribe(
                                balance -> _metricsService.track(new TipmessageNokindialogCanceltapped.Builder()
                                        .setGroupJid(new CommonTypes.GroupJid(convoId.getJids().get(0).getLocalPart()))
                                        .setRecipientAliasJid(new CommonTypes.AliasJid(BareJid.fromString(getCorrespondentId()).getLocalPart()))
                                        .setKinBalance(new CommonTypes.KinBalance(balance.doubleValue()))
                                        .setMessageTipAmount(new CommonTypes.KinValue(Double.valueOf(message.getKinTipped())))
                                        .build()),
                                error -> {
                                    trackStartFailure(error);
                                }
                        )
        );
    }

    /**
     * Outgoing messages always report COMPLETED. Incoming ones expose the live subject, which
     * emits only once attach() has seeded it.
     */
    @Override
    public Observable<MessageTippingState> tippingStatus() {
        if (message.isOutgoing()) {
            return Observable.just(MessageTippingState.COMPLETED);
        } else {
            return tippingState.asObservable();
        }
    }

    /**
     * Starts with the stored tip count and then follows updates for this UID. An update with a
     * positive count also forces tippingState to COMPLETED as a side effect, even when no tip was
     * sent from this row.
     */
    @Override
    public Observable<Integer> amountTipped() {
        return _convos.messageUpdated()
                .filter(msg -> message.getUID().equals(msg.getUID()))
                .map(msg -> {
                    if (msg.getKinTipped() > 0) {
                        tippingState.onNext(MessageTippingState.COMPLETED);
                    }
                    return msg.getKinTipped();
                })
                .startWith(message.getKinTipped());
    }

    @Override
    public void forwardTapped() {
        // Default behavior: do nothing
    }

    /**
     * Reads the timestampVisible field only when the previous message emits, so a later toggle
     * does not re-emit here; live toggles reach the view through timestampToggled().
     */
    @Override
    public Observable<Boolean> timestampShowing() {
        return previousMessage().flatMap(prev -> Observable.just(shouldShowTimestamp(prev) || timestampVisible));
    }

    /**
     * Returns the shared toggler's subject, which is reset to NO_ANIMATION on each call while the
     * timestamp is hidden.
     */
    @Override
    public Observable<TimeStampTransition> timestampToggled() {
        return getTimestampToggler().getVisibilitySubject();
    }

    protected TimeStampToggler getTimestampToggler() {
        if (timestampToggler == null) {
            timestampToggler = new TimeStampToggler();
        }
        return timestampToggler;
    }

    /**
     * Big smileys always use black text. Otherwise the theme style's text colour is used, falling
     * back to the default theme's style for the same direction when it has none. Color.parseColor
     * throws on a string it cannot parse.
     */
    @Override
    public Observable<Integer> textColor() {
        return isBigSmiley().flatMap(bigSmiley -> {
            if (bigSmiley) {
                return Observable.just(Color.BLACK);
            } else {
                return style().map(style -> Color.parseColor((style.getTextColor().isPresent() ? style : defaultStyle()).getTextColor().get()));
            }
        });
    }

    /**
     * Same fallback rule as textColor, applied to the link colour and without the big-smiley case.
     */
    @Override
    public Observable<Integer> linkColor() {
        return style().map(style -> Color.parseColor((style.getLinkColor().isPresent() ? style : defaultStyle()).getLinkColor().get()));
    }

    /**
     * Rows whose subclass hides the border get a transparent background; otherwise the theme
     * style's background colour is parsed directly.
     */
    @Override
    public Observable<Integer> backgroundColor() {
        return hideBorder().flatMap(hide -> {
            if (hide) {
                return Observable.just(Color.TRANSPARENT);
            } else {
                return style().map(style -> Color.parseColor(style.getBackgroundColor().get()));
            }
        });
    }

    @Override
    public Observable<String> subtext() {
        return Observable.just(null);
    }

    /**
     * The first row, with a null previous view model, is always top-rounded. Otherwise the row
     * mirrors the row above's bottom rounding so both sides of the edge agree.
     * replay(1).autoConnect shares one upstream subscription and hands the latest value to each
     * later subscriber.
     */
    @Override
    public Observable<Boolean> isTopRounded() {
        if (topRoundedCache == null) {
            topRoundedCache = previousMessageViewModel()
                    .flatMap(prev -> prev == null ? Observable.just(true) : prev.isBottomRounded())
                    .replay(1)
                    .autoConnect();
        }
        return topRoundedCache;
    }

    /**
     * Rounded when the next message breaks the group, the same tests as isProfilePicShowing but
     * against the next message, or when this row has attribution below it. A null next message
     * forces a timestamp, so the last row is always bottom-rounded.
     */
    @Override
    public Observable<Boolean> isBottomRounded() {
        return Observable.combineLatest(nextMessage(), hasBottomAttribution(),
                (next, hasAttribution) -> shouldShowTimestamp(next) ||
                        isStatusMessage(next) ||
                        isSystemMessage(next) ||
                        !isMessageSameSender(next) ||
                        !isMessageSameDirection(next) ||
                        hasAttribution);
    }

    /**
     * True only when the bottom is rounded and there is a message below; the last row is rounded
     * but not separated.
     */
    @Override
    public Observable<Boolean> isSeparatedFromNext() {
        return Observable.combineLatest(isBottomRounded(), nextMessage(), (bottomRounded, next) -> bottomRounded && next != null);
    }

    /**
     * A row without a message counts as outgoing, which makes the incoming-only observables return
     * their constant false.
     */
    @Override
    public boolean isOutgoing() {
        Message m = getMessage();
        return m == null || m.isOutgoing();
    }

    @Override
    public Observable<Boolean> isBigSmiley() {
        return Observable.just(false);
    }

    /**
     * Attribution exists when the row is replyable or has non-empty subtext or secondary action
     * text. defaultIfEmpty gives false if the combined stream completes without emitting.
     */
    protected Observable<Boolean> hasBottomAttribution() {
        return Observable.combineLatest(subtext(), secondaryAction(), isReplyable(), (subtext, action, replyable) -> replyable || !StringUtils.isNullOrEmpty(subtext) || !StringUtils.isNullOrEmpty(action)).defaultIfEmpty(false);
    }

    /**
     * Builds the menu in a fixed order: delete first, then subclass items (when non-null), then,
     * for incoming messages only, a report entry. The report entry reports the correspondent in
     * the context of the conversation contact. The menu title is the message timestamp formatted
     * against the server clock.
     */
    @Override
    public ContextMenuViewModel openContextMenu() {
        Message message = getMessage();

        String time = StringUtils.convertToTimestampString(message.getTimestamp(), _serverClock.currentTimeMillis(), _resources);

        ContextMenuViewModel builder = new ContextMenuViewModel(time).addItem(getString(R.string.title_delete), this::showDeleteDialog);
        List<ContextMenuViewModel.MenuItemViewModel> providedItems = provideContextMenuItems();
        if (providedItems != null) {
            builder.addAllItems(providedItems);
        }

        // Support Integration
        if (!message.isOutgoing()) {
            ConversationInfoHolder conversation = _convos.getConversation(getConversationId());
            final KikContact selected = _users.getContact(conversation.getIdentifier(), true);
            final KikContact toReportContact = _users.getContact(getCorrespondentId(), true);

            builder.addItem(getString(R.string.activity_conversations_report_chat), () -> reportUser(selected, toReportContact, "Chat Message"));
        }

        return builder;
    }

    /**
     * Anonymous-match chats get only a report entry and skip analytics. In direct chats the menu
     * has view profile plus, for anyone but the local user, block or unblock and a report entry
     * when not blocked. Group chats add unblock or chat-with for members of public groups (and for
     * anyone in private groups), view profile and the admin actions. Only direct chats and the
     * admin branch reach refreshProfile.
     */
    @Override
    public Observable<MenuItemViewModel> provideMenuItems() {
        ConversationInfoHolder conversation = _convos.getConversation(getConversationId());
        KikContact selected = _users.getContact(conversation.getIdentifier(), true);
        KikContact currentContact = _users.getContact(resolvedCorrespondentId(), true);

        final MenuItemViewModel menu = new MenuItemViewModel();

        // Requires conversation meta info to be present; anonymous matches return before any group
        // logic runs.
        if (conversation.getMetaInfo().isAnonymouslyMatched()) {
            menu.add(getString(R.string.title_report_user), () -> showReportUserDialog(selected, currentContact));
            return Observable.just(menu);
        }
        boolean isCurrentUserAdmin = false;
        boolean isCurrentUserSuperAdmin = false;


        if (selected.isGroup()) {
            KikGroup selectedGroup = (KikGroup) selected;
            isCurrentUserAdmin = selectedGroup.isCurrentUserAdmin();
            isCurrentUserSuperAdmin = selectedGroup.isCurrentUserSuperAdmin();
        }
        _mixpanel.track("User Option Menu Shown")
                .put("Screen", "Chat User Option Menu")
                .put("Clicked By Admin", isCurrentUserAdmin)
                .put("Target Is Member", !selected.isGroup() || ((KikGroup) selected).getMembers().contains(currentContact.getIdentifier()))
                .forwardToAugmentum()
                .send();
        if(!selected.isGroup()) {

            menu.add(getString(R.string.title_view_profile), this::profileTapped);

            // Hides block and report when the row belongs to the local user, compared by
            // identifier.
            if (!currentContact.getIdentifier().equals(KikContactUtil.getMyJid(_storage).getIdentifier())) {
                menu.add(getString(currentContact.isBlocked() ? R.string.title_unblock : R.string.title_block), () -> toggleBlock(currentContact, conversation));
                if(!currentContact.isBlocked()) {
                    menu.add(getString(R.string.title_report_user), () -> showReportUserDialog(selected, currentContact));
                }
            }
        } else {

            KikGroup selectedGroup = (KikGroup) selected;
            String currentContactJid = currentContact.getIdentifier();
            String targetName = StringUtils.getFirstName(currentContact);

            // Public groups only offer unblock or chat-with for current members; private groups
            // offer them for anyone in the conversation. Chat-with is hidden when direct messages
            // are disabled for the target, and the disabled state is tracked separately.
            if (!selectedGroup.isPublic() || selectedGroup.getMembers().contains(currentContact.getIdentifier())) {
                if (currentContact.isBlocked()) {
                    menu.add(String.format(getString(R.string.title_unblock), targetName), () -> showUnblockDialog(currentContact, conversation));
                } else if (!selectedGroup.isDmDisabled(currentContactJid)) {
                    menu.add(String.format(getString(R.string.chat_with), targetName), () -> startDirectChat(currentContact, selectedGroup));
                    if (selectedGroup.isPublic() && currentContact.getBareJid().isAliasGroupMember()) {
                        _metricsService.track(GroupmemberoptionsDirectmessageenabledViewed.builder().build());
                    }
                }
                if (selectedGroup.isDmDisabled(currentContactJid)) {
                    _metricsService.track(GroupmemberoptionsDirectmessagedisabledViewed.builder().build());
                }
            }
            if (!selectedGroup.getMembers().contains(currentContactJid)){
                    _metricsService.track(GroupmemberprofileLeftgroupViewed.builder().build());
            }
            menu.add(getString(R.string.title_view_profile), this::profileTapped);

            // True when the local user is a super admin, or when the target holds neither admin
            // role. Example: a regular admin looking at another regular admin gives false here, so
            // no admin actions are offered.
            boolean isSuperAdmin = isCurrentUserSuperAdmin || !selectedGroup.getRegularAdmins().contains(currentContactJid) && !selectedGroup.getSuperAdmins().contains(currentContactJid);
            // True only when both the local user and the target are super admins; that pairing
            // excludes the admin actions below.
            boolean isCurrentUserIsSuperAdmin = isCurrentUserSuperAdmin && selectedGroup.getSuperAdmins().contains(currentContactJid);

            // Example: a super admin looking at a regular admin has both checks pass and gets the
            // actions. Promote and demote are offered only to non-bot members, with the choice
            // depending on the target's current permissions. Remove is offered only to members,
            // and ban or unban depends on the target's ban state.
            if (isCurrentUserAdmin && isSuperAdmin && !isCurrentUserIsSuperAdmin) {
                if (selectedGroup.getMembers().contains(currentContactJid)) {
                    if (!currentContact.isBot()) {
                        if (selectedGroup.getMemberPermissions(currentContactJid).isAdmin()) {
                            menu.add(getString(R.string.remove_as_admin), () -> demoteAdmin(selectedGroup, currentContactJid, targetName));
                        } else {
                            menu.add(getString(R.string.promote_to_admin), () -> promoteToAdmin(selectedGroup, currentContact, targetName));
                        }
                    }
                    menu.add(getString(R.string.remove_from_group), () -> removeUser(currentContact, selectedGroup));
                }
                if (!selectedGroup.isMemberBanned(currentContactJid)) {
                    menu.add(getString(R.string.ban_from_group), () -> banUser(currentContact, selectedGroup));
                }
                if (selectedGroup.isMemberBanned(currentContactJid)) {
                    menu.add(getString(R.string.unban), () -> showUnbanDialog(currentContact, selectedGroup));
                }
                if (!currentContact.isBlocked()) {
                    menu.add(getString(R.string.title_report_user), () -> showReportUserDialog(selected, currentContact));
                }
            }
            else {
                if(!currentContact.isBlocked()) {
                    menu.add(getString(R.string.title_report_user), () -> showReportUserDialog(selected, currentContact));
                }
                // Users without admin rights get only the report entry, and this early return
                // skips refreshProfile.
                return Observable.just(menu);
            }
        }

        // Refreshes the viewed user's profile in the background so later menus show current data.
        refreshProfile(currentContact);

        return Observable.just(menu);
    }

    private void showReportUserDialog(@NonNull KikContact selected, KikContact currentContact) {
        reportUser(selected, currentContact, "Chat User Option Menu");
    }

    @Override
    public void onPopupShown() {
        popupShowing.onNext(true);
    }

    @Override
    public void onPopupHidden() {
        popupShowing.onNext(false);
    }

    /**
     * Unbanning reuses the kick/ban request with both kick and ban flags false. The promise it
     * returns is not watched here, so failures show no dialog.
     */
    private void showUnbanDialog(KikContact contact, KikGroup group) {
        String name = StringUtils.getFirstName(contact);
        DialogViewModel model = new DialogViewModel.Builder<>()
                .title(getString(R.string.title_unban_user, name))
                .message(getString(R.string.are_sure_unban_user, name))
                .confirmAction(getString(R.string.unban),
                        () -> _groupManager.kickBanUserFromGroup(contact.getIdentifier(), group.getIdentifier(), false, false))
                .cancelAction(getString(R.string.title_cancel), null)
                .build();

        getNavigator().showDialog(model);
    }

    /**
     * Blocking goes through a confirmation dialog; unblocking uses the dialog that also restores
     * the retained chat.
     */
    private void toggleBlock(KikContact target, ConversationInfoHolder convoInfoHolder) {
        if (!target.isBlocked()) {
            showBlockDialog(target);
        } else {
            showUnblockDialog(target, convoInfoHolder);
        }
    }

    /**
     * Admins count as members when recorded. The member check needs the correspondent contact to
     * exist in a group. The profile opens for the resolved id, so anonymous matches use the bin
     * id, and carries group attribution only when opened from a group.
     */
    @Override
    public void profileTapped() {
        KikContact selected = _users.getContact(conversationId, false);
        KikContact currentContact = _users.getContact(getCorrespondentId(), false);

        boolean isUserAdmin = false;
        ProfileAttributionModel attributionModel = null;
        boolean isUserMember = true;

        if (selected != null && selected.isGroup()) {
            attributionModel = new ProfileAttributionModel("group-menu-add", null, null, selected.getIdentifier());
            KikGroup selectedGroup = (KikGroup) selected;
            isUserAdmin = selectedGroup.isCurrentUserAdmin() || selectedGroup.isCurrentUserSuperAdmin();
            isUserMember = isUserAdmin || selectedGroup.getMembers().contains(currentContact.getIdentifier());
        }
        _mixpanel.track("User Option Profile Clicked")
                .put("Screen", "Chat User Option Menu")
                .put("Clicked By Admin", isUserAdmin)
                .put("Target Is Member", isUserMember)
                .forwardToAugmentum()
                .send();
        ProfileBuilder builder = ProfileBuilder.init(BareJid.fromString(resolvedCorrespondentId()))
                .conversationJid(BareJid.fromString(getConversationId()))
                .friendAttributeModel(attributionModel)
                .setIsBot(currentContact.isBot());

        getNavigator().navigateTo(builder.build());
    }

    /**
     * Anonymous-match correspondents are replaced by the message's bin id; every other
     * correspondent id is used as is.
     */
    private String resolvedCorrespondentId() {
        return BareJid.fromString(getCorrespondentId()).isAnonymousMatch() ? getBinId() : getCorrespondentId();
    }

    @Override
    public Observable<Boolean> isForwardable() {
        return Observable.just(false);
    }

    @Override
    public Observable<String> secondaryAction() {
        return Observable.just(null);
    }

    @Override
    public Observable<Boolean> popupShowing() {
        return popupShowing;
    }

    @Override
    public Observable<Boolean> isPressed() {
        return pressed;
    }

    /**
     * Needs providePresenter() to have been called and detach() not yet, since the presenter is
     * dereferenced directly.
     */
    @Override
    public void replyTapped() {
        Message message = getMessage();
        _mediaTrayPresenter.onReplyButtonClicked(message);
    }

    /**
     * Re-reads the conversation holder at once and whenever _users reports an update for the
     * conversation id.
     */
    protected Observable<ConversationInfoHolder> conversation() {
        return getContactUpdated().startWith(getConversationId())
                .filter(getConversationId()::equals)
                .map(conv -> _convos.getConversation(conv));
    }

    /**
     * Emits the conversation id at once and again on each group update for this conversation;
     * subscribers look the group up themselves.
     */
    protected Observable<String> groupUpdated() {
        return _groupManager.groupUpdatedObservable()
                .startWith(getConversationId())
                .filter(getConversationId()::equals);
    }

    /**
     * Anonymous matches divert to their own report flow before any group logic. For groups, admin
     * and membership flags feed the analytics, and public groups also send the admin report
     * metric. The dialog uses the in-group context for groups and the user context otherwise, and
     * cancelling records the screen, target and chat.
     */
    private void reportUser(@NonNull KikContact selected, KikContact reported, String screenName) {
        // Anonymous match chats use their own report flow.
        if (selected.getBareJid().isAnonymousMatch()) {
            showAnonymousReportDialog(selected);
            return;
        }

        boolean isUserAdmin = false;
        boolean isUserMember = true;

        if (selected.isGroup()) {
            KikGroup selectedGroup = (KikGroup) selected;
            isUserAdmin = selectedGroup.getCurrentUserPermissions().isAdmin();
            isUserMember = selectedGroup.getMembers().contains(reported.getIdentifier());
            if (selectedGroup.isPublic()) {
                _metricsService.track(PublicgroupadminReportuserTapped.builder()
                        .setGroupHashtag(new CommonTypes.GroupHashtag(selectedGroup.getHashtag().replace("#","")))
                        .setGroupSize(new CommonTypes.NonZeroInt(selectedGroup.getMemberCount()))
                        .setPageOrigin(PageOrigin.chatScreen())
                        .setOwner(new CommonTypes.Owner(selectedGroup.isCurrentUserSuperAdmin())).build());
            }
        }
        _mixpanel.track("User Option Report Clicked")
                .put("Screen", "Chat User Option Menu")
                .put("Clicked By Admin", isUserAdmin)
                .put("Target Is Member", isUserMember)
                .forwardToAugmentum()
                .send();
        ReportContext context;
        if (selected.isGroup()) {
            context = USERINGROUP;
        } else {
            context = USER;
        }
        // Copied to a final local so the cancel lambda can capture it.
        final ReportContext c = context;
        final ReportDialogViewModel.Builder builder = new ReportDialogViewModel.Builder()
                .fromGroupPreview(false)
                .screen(screenName)
                .reportContext(context)
                .cancelAction(getString(R.string.title_cancel), () -> _mixpanel.track("Report Cancelled")
                        .put("Screen", screenName)
                        .put("Target", c.toTitleString())
                        .put("Chat", selected.getIdentifier())
                        .forwardToAugmentum()
                        .send())
                .title(getString(getTitleText(context)))
                .contact(reported)
                .conversationContact(selected);

        getNavigator().showReportDialog(builder.build());
        _metricsService.track(ReportchatScreenOpened.builder().build());
    }

    /**
     * Show anon chat specific report dialog.
     */
    private void showAnonymousReportDialog(@NonNull KikContact selected) {

        final UUID sessionId = _convos.getConversation(getConversationId()).getMetaInfo().getAnonChatUUID();
        final Uuid uuid = sessionId != null ? new Uuid(sessionId.toString()) : null; // transform java UUID type to common UUID type, for metrics
        _metricsService.track(AnonymouschatReportTapped.builder()
                .setSessionId(uuid)
                .build());

        final ReportContext c = ReportContext.ANONYMOUSUSER;
        final ReportDialogViewModel.Builder builder = new ReportDialogViewModel.Builder()
                .fromGroupPreview(false)
                .screen("Anonymous Chat")
                .reportContext(c)
                .cancelAction(_resources.getString(R.string.title_cancel), null)
                .title(_resources.getString(getTitleText(c)))
                .contact(selected)
                .conversationContact(selected);
        getNavigator().showReportDialog(builder.build());
        _metricsService.track(ReportchatScreenOpened.builder().build());
    }

    /**
     * Records the tap metrics (the public-group one only for public groups), then opens the shared
     * confirmation dialog in ban mode.
     */
    private void banUser(KikContact target, KikGroup selected) {
        boolean isUserAdmin = selected.getCurrentUserPermissions().isAdmin();
        boolean isUserMember = selected.getMembers().contains(target.getIdentifier());
        if(selected.isPublic()){
            _metricsService.track(PublicgroupadminBanfromgroupTapped.builder()
                    .setGroupHashtag(new CommonTypes.GroupHashtag(selected.getHashtag().replace("#","")))
                    .setGroupSize(new CommonTypes.NonZeroInt(selected.getMemberCount()))
                    .setPageOrigin(PageOrigin.chatScreen())
                    .setOwner(new CommonTypes.Owner(selected.isCurrentUserSuperAdmin()))
                    .build());
        }
        _mixpanel.track("User Option Ban Clicked")
                .put("Screen", "Chat User Option Menu")
                .put("Clicked By Admin", isUserAdmin)
                .put("Target Is Member", isUserMember)
                .forwardToAugmentum()
                .send();
        showBanOrRemoveDialog(true, target, selected);
    }

    /**
     * Same as banUser, but opens the shared dialog in remove mode, which sends a kick request.
     */
    private void removeUser(KikContact target, KikGroup selected) {
        boolean isUserAdmin = selected.getCurrentUserPermissions().isAdmin();
        boolean isUserMember = selected.getMembers().contains(target.getIdentifier());
        if(selected.isPublic()){
            _metricsService.track(PublicgroupadminRemovefromgroupTapped.builder()
                    .setGroupHashtag(new CommonTypes.GroupHashtag(selected.getHashtag().replace("#","")))
                    .setGroupSize(new CommonTypes.NonZeroInt(selected.getMemberCount()))
                    .setPageOrigin(PageOrigin.chatScreen())
                    .setOwner(new CommonTypes.Owner(selected.isCurrentUserSuperAdmin()))
                    .build());
        }
        _mixpanel.track("User Option Remove Clicked")
                .put("Screen", "Chat User Option Menu")
                .put("Clicked By Admin", isUserAdmin)
                .put("Target Is Member", isUserMember)
                .forwardToAugmentum()
                .send();
        showBanOrRemoveDialog(false, target, selected);
    }

    /**
     * The confirmed action sends the public-group metric when applicable and then asks the group
     * manager to promote the contact's full jid in this group.
     */
    private void promoteToAdmin(KikGroup group, KikContact currentContact, String name) {
        boolean isUserAdmin = group.getCurrentUserPermissions().isAdmin();
        boolean isUserMember = group.getMembers().contains(currentContact.getIdentifier());
        if(group.isPublic()){
            _metricsService.track(PublicgroupadminPromotetoadminTapped.builder()
                    .setGroupHashtag(new CommonTypes.GroupHashtag(group.getHashtag().replace("#","")))
                    .setGroupSize(new CommonTypes.NonZeroInt(group.getMemberCount()))
                    .setPageOrigin(PageOrigin.chatScreen())
                    .setOwner(new CommonTypes.Owner(group.isCurrentUserSuperAdmin()))
                    .build());
        }
        _mixpanel.track("User Option Promote Clicked")
                .put("Screen", "Chat User Option Menu")
                .put("Clicked By Admin", isUserAdmin)
                .put("Target Is Member", isUserMember)
                .forwardToAugmentum()
                .send();
        DialogViewModel model = new DialogViewModel.Builder<>()
                .title(getString(R.string.title_promote_admin, StringUtils.getFirstName(currentContact)))
                .message(getString(R.string.are_sure_promote_admin, name))
                .confirmAction(getString(R.string.title_promote), () -> {
                    if(group.isPublic()){
                        _metricsService.track(PublicgroupadminPromotetoadminConfirmed.builder()
                                .setGroupHashtag(new CommonTypes.GroupHashtag(group.getHashtag().replace("#","")))
                                .setGroupSize(new CommonTypes.NonZeroInt(group.getMemberCount()))
                                .setPageOrigin(PageOrigin.chatScreen())
                                .setOwner(new CommonTypes.Owner(group.isCurrentUserSuperAdmin()))
                                .build());
                    }
                    _groupManager.promoteUserToAdmin(currentContact.getJid().toString(), group.getIdentifier());
                })
                .cancelAction(getString(R.string.title_cancel), null)
                .isCancellable(true)
                .build();

        getNavigator().showDialog(model);
    }

    /**
     * Analytics always report an admin click on a member here, and the page origin is the member
     * list. The removal request uses the conversation id as the group id.
     */
    private void demoteAdmin(KikGroup group, String targetId, String name) {
        if(group.isPublic()){
            _metricsService.track(PublicgroupadminDemoteasadminTapped.builder()
                    .setGroupHashtag(new CommonTypes.GroupHashtag(group.getHashtag().replace("#","")))
                    .setGroupSize(new CommonTypes.NonZeroInt(group.getMemberCount()))
                    .setPageOrigin(PageOrigin.viewMembers())
                    .setOwner(new CommonTypes.Owner(group.isCurrentUserSuperAdmin()))
                    .build());
        }
        _mixpanel.track("User Option Demote Clicked")
                .put("Clicked By Admin", true)
                .put("Target Is Member", true)
                .put("Screen", "Chat User Option Menu")
                .forwardToAugmentum()
                .send();
        DialogViewModel model = new DialogViewModel.Builder<>()
                .title(getString(R.string.title_remove_admin, name))
                .message(getString(R.string.are_sure_remove_admin, name))
                .confirmAction(getString(R.string.title_remove), () -> {
                    if(group.isPublic()){
                        _metricsService.track(PublicgroupadminDemoteasadminConfirmed.builder()
                                .setGroupHashtag(new CommonTypes.GroupHashtag(group.getHashtag().replace("#","")))
                                .setGroupSize(new CommonTypes.NonZeroInt(group.getMemberCount()))
                                .setPageOrigin(PageOrigin.viewMembers())
                                .setOwner(new CommonTypes.Owner(group.isCurrentUserSuperAdmin()))
                                .build());
                    }
                    _groupManager.removeUserAsAdmin(targetId, getConversationId());
                })
                .cancelAction(getString(R.string.title_cancel), null)
                .isCancellable(true)
                .build();

        getNavigator().showDialog(model);
    }

    /**
     * Builds a friend-attribution attachment describing the group and its members, then opens a
     * one-to-one chat. Alias group members are first resolved to a real jid through
     * addUserToContacts, with a spinner shown meanwhile. Other contacts are handled at once, and
     * are added to contacts only when not in the roster. Both paths insert a local incoming
     * message carrying the attachment before navigating.
     */
    private void startDirectChat(KikContact target, KikGroup selected) {
        boolean isUserAdmin = selected.getCurrentUserPermissions().isAdmin();
        boolean isUserMember = selected.getMembers().contains(target.getIdentifier());
        _mixpanel.track("User Option Chat Clicked")
                .put("Screen", "Chat User Option Menu")
                .put("Clicked By Admin", isUserAdmin)
                .put("Target Is Member", isUserMember)
                .forwardToAugmentum()
                .send();
        Action1<FriendAttributionMessageDisplay> makeMessage = display -> {
            FriendAttributeMessageAttachment friendAttributeMessageAttachment = new FriendAttributeMessageAttachment("group-menu-add", selected.getJid().getJid(), null, null, selected.getJid().getJid(), false, FamaMessageUtils.getFamaMessageDisplayString(display, _resources, target.getDisplayName()), TimeUtils.getServerTimeMillis(), false);
            final BareJid targetJid = target.getBareJid();
            if (targetJid.isAliasGroupMember()) {
                getNavigator().showLoadingSpinner();
                getLifecycleSubscription().add(_userController.addUserToContacts(targetJid, friendAttributeMessageAttachment)
                        .subscribe(jid -> {
                            final Message msg = Message.incomingMessage(jid.toString(),
                                    jid.toString(), String.valueOf(IdGenerator.makeId()), TimeUtils.getServerTimeMillis());

                            msg.addAttachment(friendAttributeMessageAttachment);
                            _convos.addMessageToConversation(msg);

                            getNavigator().hideLoadingSpinner();

                            getNavigator().navigateTo(new DummyChatViewModel.Builder()
                                    .setJid(jid.toString())
                                    .setFinishOnBlock(!target.getBareJid().isAliasGroupMember())
                                    .build());
                        }, (error) -> {
                            getNavigator().hideLoadingSpinner();
                            DialogViewModel.Builder modelBuilder = new DialogViewModel.Builder<>();

                            // Stanza errors 405 and 404 show the same direct-messages-off text,
                            // and 404 also records the blocked-error metric. Other codes and
                            // non-stanza errors show the network-unavailable dialog.
                            if (error instanceof StanzaException) {
                                StanzaException stanzaException = (StanzaException) error;
                                switch (stanzaException.getErrorCode()) {
                                    case 405:
                                        modelBuilder
                                                .title(getString(R.string.unable_contact_user_title))
                                                .message(getString(R.string.user_turned_off_direct_messages));
                                        break;
                                    case 404:
                                        _metricsService.track(PublicgroupsBlockederrorShown.builder().build());
                                        modelBuilder
                                                .title(getString(R.string.unable_contact_user_title))
                                                .message(getString(R.string.user_turned_off_direct_messages));
                                        break;
                                    default:
                                        modelBuilder
                                                .title(getString(R.string.title_network_unavailable))
                                                .message(getString(R.string.no_network_alert));
                                        break;
                                }
                            } else {
                                modelBuilder
                                        .title(getString(R.string.title_network_unavailable))
                                        .message(getString(R.string.no_network_alert));
                            }

                            modelBuilder
                                    .cancelAction(getString(R.string.ok), null)
                                    .isCancellable(true);
                            getNavigator().showDialog(modelBuilder.build());
                        }));
            } else {
                final Message msg = Message.incomingMessage(target.getBareJid().toString(),
                        target.getBareJid().toString(), String.valueOf(IdGenerator.makeId()), TimeUtils.getServerTimeMillis());

                msg.addAttachment(friendAttributeMessageAttachment);
                _convos.addMessageToConversation(msg);

                if (!target.isInRoster()) {
                    _userController.addUserToContacts(targetJid, friendAttributeMessageAttachment);
                }

                getNavigator().navigateTo(new DummyChatViewModel.Builder()
                        .setJid(targetJid.toString())
                        .setFinishOnBlock(!target.getBareJid().isAliasGroupMember())
                        .build());
            }
        };

        // The group lookup feeds two branches that zip together: the member list (first emission
        // only) and the group. The zip callback builds the attribution display and runs
        // makeMessage, and its returned value is unused.
        Observable<Group> retrieveGroup = _groupRepository.findGroupByJid(selected.getBareJid());
        getLifecycleSubscription().add(Observable.zip(
                retrieveGroup.flatMap(group -> FamaMessageUtils.getGroupMembers(group, _userRepository)).first(),
                retrieveGroup,
                (members, group) -> {
                    FriendAttributionMessageDisplay messageDisplay = new FriendAttributionMessageDisplay(group, members);
                    makeMessage.call(messageDisplay);
                    return Observable.empty();
                }
        ).subscribe());
    }

    /**
     * Admin and membership flags are only filled in for group conversations and go to analytics.
     * Confirming navigates back before requesting the block, and both confirm and cancel record
     * the chat-screen block event with their result.
     */
    private void showBlockDialog(KikContact target) {
        boolean isUserAdmin = false;
        boolean isUserMember = true;
        KikContact selected = _users.getContact(conversationId, false);
        if (selected != null && selected.isGroup()) {
            KikGroup selectedGroup = (KikGroup)selected;
            isUserAdmin = selectedGroup.getCurrentUserPermissions().isAdmin();
            isUserMember = selectedGroup.getMembers().contains(target.getIdentifier());
        }
        _mixpanel.track("User Option Block Clicked")
                .put("Screen", "Chat User Option Menu")
                .put("Clicked By Admin", isUserAdmin)
                .put("Target Is Member", isUserMember)
                .forwardToAugmentum()
                .send();

        DialogViewModel model = new DialogViewModel.Builder<>()
                .title(getString(R.string.ask_block_x, target.getDisplayName()))
                .message(getString(R.string.block_x_confirmation_message, target.getDisplayName()))
                .confirmAction(getString(R.string.title_block),
                        () -> {
                            getNavigator().navigateBack();
                            _users.requestBlockContact(target.getJid());
                            _mixpanel.track("Chat Screen Block Clicked")
                                    .put("Result", true)
                                    .send();
                        })
                .cancelAction(getString(R.string.title_cancel),
                        () -> _mixpanel.track("Chat Screen Block Clicked")
                                .put("Result", false)
                                .send())
                .isCancellable(true)
                .build();

        getNavigator().showDialog(model);
    }

    /**
     * Confirming records the retained-chat unblock and passes the conversation holder along with
     * the unblock request.
     */
    private void showUnblockDialog(KikContact target, ConversationInfoHolder convoInfoHolder) {
        String name = StringUtils.getFirstName(target);
        DialogViewModel model = new DialogViewModel.Builder<>()
                .title(getString(R.string.ask_unblock_x, name))
                .message(getString(R.string.report_save_unblock, name))
                .confirmAction(getString(R.string.title_unblock),
                        () -> {
                            _mixpanel.track("Retained Chat Unblocked")
                            .put("Screen", "Chat User Option Menu")
                            .forwardToAugmentum()
                            .send();
                            _users.requestUnblockContact(target.getJid(), convoInfoHolder);
                        })
                .cancelAction(getString(R.string.title_cancel), null)
                .isCancellable(true)
                .build();

        getNavigator().showDialog(model);
    }

    /**
     * The same dialog serves both actions: the request's kick flag is the opposite of ban and its
     * ban flag equals ban. On success the metrics follow the returned request type; the banned
     * count is recorded as the current count plus one, and participants as the count with self
     * minus one. Only stanza failures show an error dialog. done() hides the spinner whatever the
     * outcome.
     */
    private void showBanOrRemoveDialog(boolean ban, KikContact target, KikGroup selected) {
        String name = StringUtils.getFirstName(target);
        DialogViewModel model = new DialogViewModel.Builder<>()
                .title(getString(ban ? R.string.title_ban_user : R.string.title_remove_user, name))
                .message(getString(ban ? R.string.are_sure_ban_user : R.string.are_sure_remove_user, name))
                .confirmAction(getString(ban ? R.string.title_ban : R.string.title_remove), () -> {
                    getNavigator().showLoadingSpinner();
                    _groupManager.kickBanUserFromGroup(target.getIdentifier(), selected.getIdentifier(), !ban, ban)
                            .add(new PromiseListener<KickBanFromGroupRequest>() {
                        @Override
                        public void succeeded(KickBanFromGroupRequest result) {
                            onKickBanSucceeded(result);
                        }

                        public void onKickBanSucceeded(KickBanFromGroupRequest kickBanRequest) {
                            if (kickBanRequest.isBanRequest()) {
                                if(selected.isPublic()){
                                    _metricsService.track(PublicgroupadminBanfromgroupConfirmed.builder()
                                            .setGroupHashtag(new CommonTypes.GroupHashtag(selected.getHashtag().replace("#","")))
                                            .setGroupSize(new CommonTypes.NonZeroInt(selected.getMemberCount()))
                                            .setPageOrigin(PageOrigin.chatScreen())
                                            .setOwner(new CommonTypes.Owner(selected.isCurrentUserSuperAdmin())).build());
                                }
                                _mixpanel.track("User Banned")
                                        .put("Participants Count", selected.getMemberCountWithSelf() - 1)
                                        .put("Banned Count", selected.getBannedCount() + 1)
                                        .send();
                            } else if (kickBanRequest.isKickRequest()) {
                                if(selected.isPublic()){
                                    _metricsService.track(PublicgroupadminRemovefromgroupConfirmed.builder()
                                            .setGroupHashtag(new CommonTypes.GroupHashtag(selected.getHashtag().replace("#","")))
                                            .setGroupSize(new CommonTypes.NonZeroInt(selected.getMemberCount()))
                                            .setPageOrigin(PageOrigin.chatScreen())
                                            .setOwner(new CommonTypes.Owner(selected.isCurrentUserSuperAdmin())).build());
                                }
                                _mixpanel.track("User Removed")
                                        .put("Participants Count", selected.getMemberCountWithSelf() - 1)
                                        .send();
                            }
                        }

                        @Override
                        public void failedOrCancelled(Throwable error) {
                            if (error instanceof StanzaException) {
                                int errorCode = StanzaException.getErrorCodeFromStanzaException(error);
                                String context = StanzaException.getErrorContextFromStanzaException(error);

                                showErrorDialog(errorCode, context);
                            }
                        }

                        @Override
                        public void done() {
                            getNavigator().hideLoadingSpinner();
                        }
                    });
                })
                .cancelAction(getString(R.string.title_cancel), null)
                .isCancellable(true)
                .build();

        getNavigator().showDialog(model);
    }

    /**
     * Known group error codes each map to their own error string. 4001 fills the ban-list message
     * with the server context when one is given, and otherwise falls back to the default message
     * for the code. Unknown codes get a random error title with the default message.
     */
    private void showErrorDialog(int errorCode, @Nullable String context) {
        DialogViewModel.Builder modelBuilder = new DialogViewModel.Builder<>();
        switch (errorCode) {
            case 401:
                modelBuilder.title(getString(R.string.title_error))
                        .message(getString(R.string.not_authorized_group_error));

                break;
            case 405:
                modelBuilder.title(getString(R.string.title_error))
                        .message(getString(R.string.not_allowed_group_error));
                break;
            case 4002:
                modelBuilder.title(getString(R.string.title_error))
                        .message(getString(R.string.not_admin_ban_error));

                break;
            case 4003:
                modelBuilder.title(getString(R.string.title_error))
                        .message(getString(R.string.not_admin_kick_error));
                break;
            case 4004:
                modelBuilder.title(getString(R.string.title_error))
                        .message(getString(R.string.not_admin_unban_error));
                break;
            case 4005:
                modelBuilder.title(getString(R.string.title_error))
                        .message(getString(R.string.user_is_admin_kick_error));
                break;
            case 4006:
                modelBuilder.title(getString(R.string.title_error))
                        .message(getString(R.string.user_is_admin_ban_error));
                break;
            case 4001:
                modelBuilder.title(getString(R.string.title_error))
                        .message(StringUtils.isNullOrEmpty(context) ? XmppStanzaUtils.getDefaultErrorMessage(errorCode) : getString(R.string.banlist_full_error, context));
                break;
            default:
                modelBuilder.title(StringUtils.randomErrorTitle())
                        .message(XmppStanzaUtils.getDefaultErrorMessage(errorCode));

                break;
        }

        modelBuilder.confirmAction(getString(R.string.ok), null)
                .isCancellable(true);

        getNavigator().showDialog(modelBuilder.build());
    }

    /**
     * Bots are skipped. Roster contacts refresh only if the repository decides it is needed;
     * others have their profile requested.
     */
    private void refreshProfile(KikContact forContact) {
        if (forContact.isBot()) {
            return;
        }

        if (forContact.isInRoster()) {
            _contactProfileRepository.refreshContactProfileIfNecessary(forContact);
        } else {
            _contactProfileRepository.profileForContact(forContact);
        }
    }

    /**
     * Returns false at once for a missing or outgoing message, a message without suggested
     * responses, or one whose correspondent equals its bin id. Otherwise all three streams must
     * emit. Replies are allowed only when the external flag is on, the correspondent is an
     * unblocked bot and the authorizing user is not blocked.
     */
    @Override
    public Observable<Boolean> isReplyable() {
        final Message message = getMessage();
        // get out early
        if (message == null || !SuggestedResponseUtil.hasSuggestedResponses(message) || message.isOutgoing() || getCorrespondentId().equals(message.getBinId())) {
            return Observable.just(false);
        }

        return Observable.combineLatest(replyable, correspondent(), authorizingUser(), (isReplyable, correspondent, authorizingUser) -> isReplyable && correspondent.isBot() && !correspondent.isBlocked() && !authorizingUser.isBlocked());
    }

    @Override
    public void linkTapped(String link) {
        // Handlers for the group-invite and username templates of the in-app short-link domain;
        // braces mark the parameters the mapper extracts.
        ApiRequestHandler handler_www_kik_me_group = new ApiRequestHandler("(?:http(?:s)?://)?(?:www.)?kik.me/g/{invite}") {
            @Override
            public void handleRequest(Map<String, String> urlParameters, Map<String, List<String>> queryParameters) {
                KikLinkHelper.handleKikMeGroup(urlParameters, queryParameters, getUrl(), fromKik(), _storage, _groupRepository, getNavigator(), () -> {});
            }
        };

        ApiContactRequestHandler handler_www_kik_me_userNamePattern = new ApiContactRequestHandler("(?:http(?:s)?://)?(?:www.)?kik.me/{username}") {
            @Override
            public void handleRequest(Map<String, String> urlParameters, Map<String, List<String>> queryParameters) {
                KikLinkHelper.handleUserRequest(urlParameters, getUrl(), fromKik(), false, _users, getNavigator(), _userRepository, _storage, () -> {});
            }
        };

        // This handler is fired if the regex doesn't match.
        ApiRequestHandler defaultHandler = new ApiRequestHandler("default") {
            @Override
            public void handleRequest(Map<String, String> urlParameters, Map<String, List<String>> queryParameters) {
                KikLinkHelper.handleDefault(_storage, getNavigator(), () -> {});
            }
        };

        // The mapper tries the added handlers and uses the default handler when none of their
        // templates match.
        ApiRequestMapper mapper = new ApiRequestMapper(defaultHandler);
        mapper.addHandler(handler_www_kik_me_group);
        mapper.addHandler(handler_www_kik_me_userNamePattern);

        // if it's kik, let kik do anything with the link
        Pattern kikLinkPattern = Pattern.compile("(?:http(?:s)?:\\/\\/)?(?:www.)?kik.me\\/.*", Pattern.CASE_INSENSITIVE);
        // Links matching the short-link pattern, case-insensitive, go straight to the mapper and
        // skip moderation. Username mention links come next, and everything else goes through
        // shouldOpenLink().
        Matcher matcher = kikLinkPattern.matcher(link);
        if(matcher.matches()) {
            mapper.handleApiRequest(link, true);
            return;
        }
        if (handleUsernameLink(link)) { //A username was handled
            return;
        }

        shouldOpenLink(link)
                .subscribe((shouldOpen) -> {
                    if (!shouldOpen) {
                        return;
                    }

                    _mixpanel.track("Browser Screen Opened")
                             .put("Reason", "Link")
                             .put("URL", link)
                             .put("Domain", UrlTools.getHost(link))
                             .put("Depth", KActivityLauncher.getStackSizeAfterPush())
                             .send();

                    // App deep links get a branch link view model; other links open in the browser
                    // view model with this message attached, chromeless for sticker links. The
                    // navigation result, with errors turned into null, tells the media tray
                    // whether an activity handled it.
                    AbstractLinkViewModel vm = LinkUtils.isKikDotCoLink(Uri.parse(link)) ?
                            new BranchLinkViewModel(link) :
                            BrowserLinkViewModel.Builder
                                    .init(link)
                                    .setMessage(getMessage())
                                    .setIsChromeless(isStickerUrl(link))
                                    .build();

                    getNavigator().navigateTo(vm, false).onErrorReturn(throwable -> null).subscribe(result -> _mediaTrayPresenter.activityResolved(result != null));
                }, error -> {
                    // Errors are ignored.
                });
    }

    /**
     * Returns true for any username link even while the lookup is still pending. A cached contact
     * navigates at once. Otherwise a lookup runs with a 2500 ms timeout behind a spinner. A
     * timeout shows a toast and sends no mention event; any other failure shows a not-found dialog
     * and sends the event with an invalid destination.
     */
    protected boolean handleUsernameLink(String link) {
        if (!UsernameMentionUtil.isUsernameLink(link)) {
            return false;
        }

        Mixpanel.MixpanelEvent mixpanelEvent = _mixpanel.track("Mention Tapped");
        String username = UsernameMentionUtil.getUsernameFromUsernameLink(link);
        KikContact contact = _users.getContactByUsername(username);
        if (contact != null) {
            navigateToMentionedProfile(contact, mixpanelEvent);
        } else {
            getNavigator().showLoadingSpinner();
            Promises.timeout(_users.getContactInfoByUsername(username), 2500L).add(new PromiseListener<KikContact>() {
                @Override
                public void succeeded(KikContact result) {
                    onContactFetched(result);
                }

                public void onContactFetched(KikContact fetchedContact) {
                    getNavigator().hideLoadingSpinner();
                    navigateToMentionedProfile(fetchedContact, mixpanelEvent);
                }

                @Override
                public void failed(Throwable error) {
                    getNavigator().hideLoadingSpinner();
                    if (XmppStanzaUtils.isTimeoutError(error)) {
                        getNavigator().showToast(getString(R.string.default_stanza_timeout_error));
                    } else {
                        DialogViewModel model = DialogViewModel.alert(getString(R.string.title_oops), getString(R.string.couldnt_find_user, username));
                        getNavigator().showDialog(model);
                        mixpanelEvent.put("Destination", "Invalid");
                        mixpanelEvent.send();
                    }
                }
            });
        }

        return true;
    }

    /**
     * Contacts outside the roster, or blocked, open as a profile with mention attribution; roster
     * contacts are recorded as going to the conversation. The profile always offers an open-chat
     * action, and the event is sent after navigating.
     */
    private void navigateToMentionedProfile(KikContact contact, Mixpanel.MixpanelEvent mixpanelEvent) {
        ProfileAttributionModel attributionModel = null;
        if (contact == null || !contact.isInRoster() || contact.isBlocked()) {
            attributionModel = new ProfileAttributionModel("username-mention", null, null, null);
            mixpanelEvent.put("Destination", "Profile");
        } else {
            mixpanelEvent.put("Destination", "Conversation");
        }

        ProfileBuilder builder = ProfileBuilder.init(contact.getBareJid())
                .myMemberPermissions(null)
                .friendAttributeModel(attributionModel)
                .showOpenChat(true)
                .setIsBot(contact.isBot());

        getNavigator().navigateTo(builder.build());
        mixpanelEvent.send();
    }

    /**
     * The default theme's style for this row's direction; it serves as the fallback for colours
     * and failed theme loads.
     */
    private IStyle defaultStyle() {
        return _themesManager.getDefaultTheme().getStyleFor(styleIdentifier());
    }

    private StyleIdentifier styleIdentifier() {
        return isOutgoing() ? StyleIdentifier.OUTGOING_MESSAGE : StyleIdentifier.INCOMING_MESSAGE;
    }

    /**
     * Theme results are observed on the main thread, and any theme error falls back to the default
     * theme's style for the same identifier.
     */
    private Observable<IStyle> styleObservable(StyleIdentifier identifier) {
        return _themesManager.getTheme(convoId)
                .observeOn(AndroidImmediateScheduler.mainThread())
                .map(theme -> theme.getStyleFor(identifier))
                .onErrorReturn(throwable -> _themesManager.getDefaultTheme().getStyleFor(identifier));
    }

    @Override
    public KikTextView.LinkClickListener getHashtagLinkClickListener() {
        return hashtagLinkClickListener;
    }

    /**
     * Checked on every call against the current conversation rather than cached, so attach-time
     * and later answers can differ if the conversation changes.
     */
    @Override
    public boolean isConvoPublicGroup() {
        return PublicGroupsUtil.isPublicGroup(_convos.getConversation(getConversationId()), _users);
    }

    /**
     * Only incoming messages in public groups can be blurred. They start with the stored flag and
     * follow blur changes for the conversation.
     */
    @Override
    public Observable<Boolean> isMediaBlurred() {
        if (!isOutgoing() && isConvoPublicGroup()) {
            return _publicGroupMediaBlurStorage.blurChange(getConversationId())
                    .startWith(_publicGroupMediaBlurStorage.isBlurred(getConversationId()));
        }

        return Observable.just(false);
    }

    /**
     * Clicks are allowed exactly when the sender is not blocked-and-unretained.
     */
    @Override
    public Observable<Boolean> allowClicks() {
        return BindingHelpers.invert(isBlockedAndNotRetained());
    }

    /**
     * Requires the profile picture to be showing and the admin-badges experiment to be active.
     * Only public groups qualify, and the sender must be a regular or super admin. Equal
     * consecutive values are dropped.
     */
    @Override
    public Observable<Boolean> shouldShowAdminIcon() {
        return Observable.combineLatest(isProfilePicShowing(), groupUpdated(), (showPic, groupId) -> {
            if (showPic && _abManager.isIn("admin-chat-badges", "show-badges")) {
                KikContact contact = _users.getContact(groupId, true);

                if (contact != null && contact.isGroup()) {
                    KikGroup group = (KikGroup) contact;

                    if (!group.isPublic()) {
                        return false;
                    }

                    return group.getRegularAdmins().contains(getCorrespondentId()) ||
                            group.getSuperAdmins().contains(getCorrespondentId());
                }
            }

            return false;
        }).distinctUntilChanged();
    }

    /**
     * Super admins take precedence over regular admins. 0 means no icon, including for non-group
     * conversations.
     */
    @Override
    public Observable<Integer> adminIcon() {
        return groupUpdated().map(groupId -> {
            KikContact contact = _users.getContact(groupId, true);

            if (contact != null && contact.isGroup()) {
                KikGroup group = (KikGroup) contact;

                if (group.getSuperAdmins().contains(getCorrespondentId())) {
                    return R.drawable.ic_admin;
                } else if (group.getRegularAdmins().contains(getCorrespondentId())) {
                    return R.drawable.ic_moderator;
                }
            }

            return 0;
        });
    }

    protected boolean isStickerUrl(final String link) {
        // Both sides are compared without scheme or parameters, as prefixes. Any link whose
        // stripped form starts with a gateway prefix counts as a sticker.
        final String contractedUrl  = UrlTools.getUrlNoSchemeNoParams(link);
        final String prodGateWayUrl = UrlTools.getUrlNoSchemeNoParams("https://stickers.fenterex.com/");
        final String devGateWayUrl  = UrlTools.getUrlNoSchemeNoParams("https://cards-sticker-dev.herokuapp.com/");
        return contractedUrl.startsWith(prodGateWayUrl) || contractedUrl.startsWith(devGateWayUrl);
    }

    /**
     * Delegates to the A/B helper with the injected manager.
     */
    @Override
    public boolean isMultiSendEnabled() {
        return ABTestUtils.isInMultiSendTest(_abManager);
    }

    @Override
    public IBadgeViewModel botBadgeViewModel() {
        return botBadgeViewModel;
    }

    /**
     * When the row is recycled, a visible timestamp is toggled back off, which also clears pressed
     * and emits a hide transition. An open tipping panel (ANIMATE_IN or NO_ANIMATION_IN) is
     * toggled closed through the shared manager, so a reused row does not start expanded.
     */
    @Override
    public void recycled() {
        if(timestampVisible) {
            getTimestampToggler().toggle();
        }

        if (kinMessageTippingAnimationState.getValue() == KinMessageAnimationState.ANIMATE_IN
                || kinMessageTippingAnimationState.getValue() == KinMessageAnimationState.NO_ANIMATION_IN) {
            MessageTippingToggleManager.Companion.getInstance().toggle(this);
        }
    }

    /**
     * Exposed so the tipping toggle manager can drive this row's animation state from outside.
     */
    public BehaviorSubject<KinMessageAnimationState> getKinMessageTippingAnimationState() {
        return kinMessageTippingAnimationState;
    }

    /**
     * Transitions sent to the view: IN and OUT shift the row to make room for a timestamp, DARKEN
     * and LIGHTEN restyle one that is already shown, and NO_ANIMATION resets.
     */
    public enum TimeStampTransition {
        IN, OUT, DARKEN, LIGHTEN, NO_ANIMATION
    }

    @Override
    public IMessageTippingButtonViewModel messageTippingButtonViewModel() {
        return messageTippingButtonViewModel;
    }

    /**
     * Inner class that shares timestampVisible and pressed with its row. Each row owns one
     * instance, created lazily by getTimestampToggler().
     */
    public class TimeStampToggler {
        private BehaviorSubject<TimeStampTransition> transitionSubject =
                BehaviorSubject.create(TimeStampTransition.NO_ANIMATION);

        /**
         * While hidden, it pushes NO_ANIMATION first so a new subscriber does not replay a stale
         * IN or DARKEN transition.
         */
        public BehaviorSubject<TimeStampTransition> getVisibilitySubject() {
            if (!timestampVisible) {
                transitionSubject.onNext(TimeStampTransition.NO_ANIMATION);
            }
            return transitionSubject;
        }

        /**
         * The show or hide step runs before the flag flips, so it acts on the old visibility;
         * recycled() relies on this to close an open timestamp.
         */
        public void toggle() {
            if (timestampVisible) {
                hideTimestamp();
            } else {
                showTimestamp();
            }

            timestampVisible = !timestampVisible;
        }

        private void hideTimestamp() {
            animateTimestamp(false);
            pressed.onNext(false);
        }

        /**
         * Besides animating and marking the row pressed, showing the timestamp records whether
         * this is the newest message.
         */
        private void showTimestamp() {
            animateTimestamp(true);
            pressed.onNext(true);

            checkIsMostRecent();
        }

        public boolean isShowing() {
            return timestampVisible;
        }

        /**
         * Uses only the first previous-message value. If the gap does not already force a
         * timestamp, the row stretches (IN or OUT) to fit one; otherwise the timestamp is darkened
         * or lightened. NO_ANIMATION always follows, so the subject's retained value is neutral
         * for later subscribers.
         */
        private void animateTimestamp(boolean timestampIsShowing) {
            previousMessage().take(1).subscribe(msg -> {
                TimeStampTransition darken = timestampIsShowing ? TimeStampTransition.DARKEN : TimeStampTransition.LIGHTEN;
                TimeStampTransition stretch = timestampIsShowing ? TimeStampTransition.IN : TimeStampTransition.OUT;

                if (!shouldShowTimestamp(msg)) {
                    //It won't show the timestamp, so it has to shift out to make room for it
                    transitionSubject.onNext(stretch);
                } else {
                    transitionSubject.onNext(darken);
                }
                transitionSubject.onNext(TimeStampTransition.NO_ANIMATION);
            });
        }

        /**
         * A null next message, or an error reading it, counts as the most recent message.
         */
        private void checkIsMostRecent() {
            nextMessage().take(1).subscribe(msg -> {
                if (msg != null) {
                    trackTimestampShown(false);
                } else {
                    trackTimestampShown(true);
                }
            }, e -> {
                trackTimestampShown(true);
            });
        }

        private void trackTimestampShown(boolean isMostRecent) {
            _mixpanel.track("Message Timestamp Shown")
                    .put("Is Most Recent Message", isMostRecent)
                    .send();
        }
    }

    /**
     * Records the exception class name and the cause's class name, or the literal "null" when
     * there is no cause. The location is always the tipping flow.
     */
    private void trackStartFailure(Throwable t) {
        KikKinsdkFailedtostart event = new KikKinsdkFailedtostart.Builder()
                .setLocation(CommonTypes.KinSdkLocations.tipMessage())
                .setException(new KikKinsdkFailedtostart.Exception(t.getClass().getName()))
                .setCause(new KikKinsdkFailedtostart.Cause(t.getCause() == null ? "null" : t.getCause().getClass().getName()))
                .build();

        _metricsService.track(event);
    }
}
