package lynx.remix.chat.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.events.FireableEvent;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.performance.metrics.Overlord;
import com.fenterex.storage.IClientStorage;
import com.fenterex.ui.fragment.FragmentBase;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.zenlafen.remix.Mixpanel;
import com.zenlafen.remix.smileys.Smiley;
import com.zenlafen.remix.smileys.SmileyManager;

import javax.inject.Inject;
import javax.inject.Named;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import kik.core.chat.profile.IContactProfileRepository;
import com.fenterex.core.network.xmpp.jid.BareJid;

import java.util.concurrent.TimeUnit;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.util.TimeUtils;
import rx.Observable;
import kik.core.datatypes.ConvoId;
import kik.core.conference.ConferenceClient;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.video.ConvoIds;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.ISHA1Provider;
import kik.core.abtesting.AbManager;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.manager.IConversationDraftManager;
import kik.core.net.IUrlConstants;
import kik.core.observable.KikObservable;
import kik.core.xdata.IOneTimeUseRecordManager;
import kik.core.xiphias.GroupProfileRepository;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.analytics.DatametricalAnalytics;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.presentation.MediaTrayPresenter;
import lynx.remix.chat.presentation.MediaTrayPresenterImpl;
import lynx.remix.chat.vm.DummyChatViewModel;
import lynx.remix.chat.vm.MediaTabBarViewModel;
import lynx.remix.chat.vm.PublicGroupDmTooltipDropDownViewModel;
import lynx.remix.chat.vm.ConvoThemes.ConvoThemeStyleViewModel;
import lynx.remix.chat.vm.profile.ProfileBuilder;
import lynx.remix.chat.vm.conversations.RateAnonymousChatViewModel;
import lynx.remix.chat.vm.messaging.AnonymousChatMenuViewModel;
import lynx.remix.chat.vm.widget.AnonMatchingTimerViewModel;
import lynx.remix.chat.vm.widget.ChatCoverViewModel;
import lynx.remix.chat.vm.messaging.MessageListViewModel;
import lynx.remix.chat.vm.tipping.GroupTippingButtonViewModel;
import lynx.remix.util.DeviceUtils;
import lynx.remix.databinding.ActivityChatBinding;
import lynx.remix.internal.platform.PlatformHelper;
import lynx.remix.themes.IThemesManager;
import lynx.remix.util.ISharedPrefProvider;
import lynx.remix.util.SponsoredUsersManager;
import lynx.remix.util.StringUtils;
import lynx.remix.videochat.VideoChatManager;
import lynx.remix.videochat.VideoChatViewController;
import lynx.remix.widget.BugmeBarView;
import lynx.remix.widget.MessageRecyclerView;

/**
 * The chat screen: the messages of one conversation, read live from the conversation's message
 * list model, with the top bar, the tray of attachments and the bars above the input.
 */
public class KikChatFragment extends KikScopedDialogFragment {

    /** Marks an intent started from a chat, so that the screen it opens can return to it. */
    public static final String REQUEST_FROM_KIK_CHAT = "KikChatFragment.RequestFromKikChat";

    /** What the media tray's pages tell the chat screen about the user's gestures and picks. */
    public interface MediaTrayCallback {
        /** A scroll or drag in a tray page; true when the tray took it (to grow or shrink). */
        boolean onTouch(int position, float offset, boolean isObligatory);

        /** Whether the tray is open at its full height, within the given tolerance. */
        boolean isAtMaxSize(float tolerance);

        /** A page asks for the tray at full screen (e.g. to search). */
        void onFullscreenTriggered();

        void onSmileyClicked(Smiley smiley, boolean popupShowing);

        void dismissSmileyDialog(boolean animate);
    }

    public static class FragmentBundle extends FragmentBase.FragmentBundle {
        private static final String KEY_JID = "KikChatFragment.jid";
        private static final String KEY_SOURCE = "KikChatFragment.source";
        private static final String KEY_SHOW_KEYBOARD = "KikChatFragment.showKeyboard";
        private static final String KEY_CLOSE_ON_BLOCKED = "KikChatFragment.closeOnBlocked";
        private static final String KEY_INPUT_TEXT = "KikChatFragment.inputText";
        private static final String KEY_RETURN_TO_MISSED = "KikChatFragment.returnToMissedChats";
        private static final String KEY_ORIGIN = "KikChatFragment.origin";

        public FragmentBundle setJid(String jid) {
            putString(KEY_JID, jid);
            return this;
        }

        /** The conversation to open, named by the contact's (or group's) jid. */
        public FragmentBundle setContactId(String jid) {
            return setJid(jid);
        }

        public String getJid() {
            return getString(KEY_JID);
        }

        public FragmentBundle setChat(ConversationInfoHolder conversation, IGroupManager groupManager) {
            return setJid(conversation.getIdentifier());
        }

        public FragmentBundle setSource(String source) {
            putString(KEY_SOURCE, source);
            return this;
        }

        public String getSource() {
            return getString(KEY_SOURCE);
        }

        public FragmentBundle setOrigin(String origin) {
            putString(KEY_ORIGIN, origin);
            return this;
        }

        public String getOrigin() {
            return getString(KEY_ORIGIN);
        }

        public FragmentBundle setShowKeyboard(boolean showKeyboard) {
            putBoolean(KEY_SHOW_KEYBOARD, showKeyboard);
            return this;
        }

        public boolean isShowKeyboard() {
            return getBoolean(KEY_SHOW_KEYBOARD, false);
        }

        public FragmentBundle setCloseOnBlocked(boolean closeOnBlocked) {
            putBoolean(KEY_CLOSE_ON_BLOCKED, closeOnBlocked);
            return this;
        }

        public boolean isCloseOnBlocked() {
            return getBoolean(KEY_CLOSE_ON_BLOCKED, false);
        }

        public FragmentBundle setCurrentInputText(String text) {
            putString(KEY_INPUT_TEXT, text);
            return this;
        }

        public String getCurrentTextInput() {
            return getString(KEY_INPUT_TEXT);
        }

        public FragmentBundle setReturnToMissedChats(boolean returnToMissedChats) {
            putBoolean(KEY_RETURN_TO_MISSED, returnToMissedChats);
            return this;
        }

        public boolean isReturnToMissedChats() {
            return getBoolean(KEY_RETURN_TO_MISSED, false);
        }
    }

    // views (KikChatFragment_ViewBinding)
    View _topBar;
    View _chatTitleButton;
    ToolTipRelativeLayout _toolTipRelativeLayout;
    MessageRecyclerView _messageRecyclerView;
    FrameLayout _mediaViewerFrame;
    ViewGroup _tray;
    ViewGroup rootLayout;
    ViewGroup _mediaBarView;
    BugmeBarView _bugmeBar;
    View _botTooltipAnchor;
    ConstraintLayout _databoundBugmeBarView;
    View _tipTooltipAnchor;
    View rootView;

    // injected (KikChatFragment_MembersInjector)
    @Inject @Named("CardImageLoader") protected KikVolleyImageLoader _cardImageLoader;
    @Inject protected IConversationDraftManager _draftManager;
    @Inject protected IStorage _storage;
    @Inject protected IGroupManager _groupManager;
    @Inject protected SponsoredUsersManager _sponsoredManager;
    @Inject protected Mixpanel _mixpanel;
    @Inject protected IImageManager _imageManager;
    @Inject protected IUrlConstants _urlConstants;
    @Inject protected IProfile _profile;
    @Inject protected IConversation _conversation;
    @Inject protected ICommunication _communication;
    @Inject protected IUserProfile _userProf;
    @Inject protected IClientStorage _clientStorage;
    @Inject protected ISharedPrefProvider _sharedPrefProvider;
    @Inject protected ISHA1Provider _sha1;
    @Inject protected SmileyManager _smileyManager;
    @Inject protected IAbManager _abManager;
    @Inject protected IOneTimeUseRecordManager _oneTimeUseRecordManager;
    @Inject protected Overlord _overlord;
    @Inject protected IContactProfileRepository _contactProfileRepository;
    @Inject protected IThemesManager<ConvoId> _themesManager;
    @Inject protected UserRepository _userRepository;
    @Inject protected GroupProfileRepository _groupRepository;
    @Inject protected IKinStellarSDKController _kinStellarSDKController;
    @Inject protected DatametricalAnalytics _datametrical;

    private final FragmentBundle fragmentBundle = new FragmentBundle();
    private ActivityChatBinding binding;
    private MessageListViewModel messageListViewModel;
    private MediaTrayPresenterImpl mediaTrayPresenter;
    private Unbinder unbinder;
    private VideoChatViewController videoChatViewController;
    /** Whether the video chat bar may show: not while the media viewer covers the chat. */
    private final FireableEvent<Boolean> videoViewVisibility = new FireableEvent<>(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getCoreComponent().inject(this);
        super.onCreate(savedInstanceState);
        fragmentBundle.setBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_chat, container, false);
        View root = binding.getRoot();
        unbinder = ButterKnife.bind(this, root);

        String jid = fragmentBundle.getJid();
        if (jid == null) {
            // nothing to show without a conversation
            finish();
            return root;
        }
        // the chat's contact is held (a stub for someone not known yet) before its view models read it
        KikContact contact = _profile.getContact(jid, true);
        messageListViewModel = new MessageListViewModel(jid);
        messageListViewModel.setSource(fragmentBundle.getSource());
        attachVm(messageListViewModel);
        binding.setModel(messageListViewModel);
        // the text box, the send button and the attachment tabs under the messages
        MediaTabBarViewModel tabBar = attachVm(new MediaTabBarViewModel(jid));
        mediaTrayPresenter = new MediaTrayPresenterImpl(getCoreComponent(), root, jid, tabBar, getNavigator());
        messageListViewModel.providePresenter(mediaTrayPresenter);
        // content shared into the app (or forwarded) waits in the attach area and the text box of the chat picked for it
        PlatformHelper platform = PlatformHelper.inst();
        if (SendToFragment.ORIGIN.equals(fragmentBundle.getOrigin())) {
            if (platform.getPendingMessage() != null) {
                mediaTrayPresenter.resolveContent(platform.getPendingMessage(), false, false);
            }
            if (platform.getPendingText() != null) {
                mediaTrayPresenter.setTextInput(platform.getPendingText());
            }
            platform.clearPendingMessages();
        }
        binding.tray.setModel(tabBar);
        // the anonymous chat's timer bar counts down to the session's end (hidden outside anonymous chats)
        ConversationInfoHolder conversation = _conversation.getConversation(jid);
        // read at each tick: the session ends early when either side ends the chat; an ended one stays at 0
        Observable<Long> timeRemaining = Observable.interval(0, 1, TimeUnit.SECONDS).map(tick -> Math.max(0L,
                (conversation == null ? 0 : conversation.getMetaInfo().getChatEndTime()) - TimeUtils.getServerTimeMillis()));
        binding.setAnonMatchingTimerViewModel(attachVm(new AnonMatchingTimerViewModel(BareJid.fromString(jid), mediaTrayPresenter, timeRemaining)));
        // the covers over the input (talk-to, blocked, the anonymous chat's rating)
        ChatCoverViewModel cover = attachVm(new ChatCoverViewModel(jid, true, mediaTrayPresenter, timeRemaining));
        binding.setCoverViewModel(cover);
        // the chat binding keeps the cover model without handing it on to the covers that show it
        binding.anonymousChatRateLayout.setCoverViewModel(cover);
        binding.talkToCover.setModel(cover);
        binding.talkToCover.setStickerModel(cover.getStickerResponseViewModel());
        binding.blockedAndRetainedCover.setModel(cover);
        binding.tray.setCoverViewModel(cover);
        binding.setAnonymousChatRateViewModel(attachVm(new RateAnonymousChatViewModel(jid)));
        binding.setAnonymousMenuViewModel(attachVm(new AnonymousChatMenuViewModel(jid)));
        // the Kin tip button of a group whose admins take tips
        BareJid chatJid = BareJid.fromString(jid);
        Observable<Boolean> adminTipping = chatJid.isGroup() && DeviceUtils.kinSupportedDevice()
                ? _groupRepository.getGroupProfile(chatJid).map(profile -> profile.kinFeatures.publicGroupAdminTippingEnabled).onErrorReturn(error -> false)
                : Observable.just(false);
        binding.setGroupTippingViewModel(attachVm(new GroupTippingButtonViewModel(chatJid, adminTipping, adminTipping, _kinStellarSDKController.getBalance())));
        if (_bugmeBar != null) {
            _bugmeBar.setScopedDialogFragment(this);
            // under the top bar, the banner asking a user with no picture for one; a cover (or the drop-down bar) takes its
            // place, and it has no space while the tray is open (the frame is laid out anew as it opens; placed after that
            // layout, as a height set within it is not laid out; the keyboard's mode outlives the keyboard, so it is not asked)
            // (the banner is held here, as a layout's posted placing can run after the views are unbound)
            MediaTrayPresenterImpl tray = mediaTrayPresenter;
            BugmeBarView bugmeBar = _bugmeBar;
            Runnable placeBugme = () -> {
                boolean show = bugmeBar.shouldShow() && tray.getMode() != MediaTrayPresenter.MediaTrayMode.MEDIA_TRAY;
                bugmeBar.tryShow(show ? View.VISIBLE : View.GONE, show ? BugmeBarView.BUGME_VISIBILITY_HAS_SPACE : BugmeBarView.BUGME_VISIBILITY_NO_SPACE);
            };
            safeSubscribe(cover.isCoverVisible().subscribe(covered -> runOnUiIfAttached(() -> {
                _bugmeBar.setCoverShowing(covered);
                placeBugme.run();
                _bugmeBar.updateBugmeInfo(contact);
            })));
            rootLayout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> rootLayout.post(placeBugme));
        }
        // the conversation's theme (picked from its profile) styles the bars, the background and the bubbles; the
        // default one until it arrives, so the tray's tabs hold a style before they are told their selected state
        ConvoId convoId = chatJid.isGroup() ? new ConvoId(chatJid) : new ConvoId(ConvoIds.localJid(_storage), chatJid);
        binding.setStyleViewModel(attachVm(new ConvoThemeStyleViewModel(_themesManager.getTheme(convoId).startWith(_themesManager.getDefaultTheme()))));
        // the top bar's title is the chat's name; a tap opens the chat's profile
        TextView title = _chatTitleButton.findViewById(R.id.label_chat_title);
        title.setText(contact.getDisplayName());
        // and follows the chat's new name (a group's rename)
        getLifecycleEventHub().attach(_profile.contactUpdated(), (sender, updated) -> {
            if (jid.equals(updated)) {
                runOnUiIfAttached(() -> title.setText(_profile.getContact(jid, true).getDisplayName()));
            }
        });
        // a user not known yet (a stranger, an anonymous chat's alias) is asked of the server once the title listens
        if (contact.isStub() && !contact.isGroup()) {
            _profile.queueUserInfoRequest(jid);
        }
        // an anonymous chat whose two users added each other goes on as the chat with the friend, which opens instead
        safeSubscribe(_conversation.prepareForUpgrade().filter(chatJid::equals)
                .flatMap(alias -> _conversation.anonMatchingChatUpgrading().first())
                .subscribe(friend -> runOnUiIfAttached(() -> {
                    getNavigator().navigateTo(new DummyChatViewModel(friend.getIdentifier()));
                    finish();
                })));
        _chatTitleButton.setOnClickListener(v -> getNavigator().navigateTo(ProfileBuilder.init(chatJid)
                .myMemberPermissions(contact.isGroup() ? ((KikGroup) contact).getCurrentUserPermissions() : null)
                .setIsBot(contact.isBot())
                .build()));
        // a public group's hint, under the experiment of its profile's DM toggle: its "group info" link opens the profile as the title does
        boolean publicGroupDmToggle = contact.isGroup() && ((KikGroup) contact).isPublic()
                && _abManager.isIn(AbManager.PRIVACY_CONTROLS_PHASE2_SETTINGS, AbManager.PRIVACY_CONTROLS_PHASE2_SETTINGS_SHOW_DM_TOGGLE);
        binding.setDropDownBarViewModel(attachVm(new PublicGroupDmTooltipDropDownViewModel(_chatTitleButton::callOnClick, jid, visible -> { if (_bugmeBar != null) _bugmeBar.setPCTopBarVisible(visible); },
                Observable.just(publicGroupDmToggle))));
        // under the title: who of the chat is typing
        showTyping(conversation == null ? null : conversation.whoIsTyping());
        getLifecycleEventHub().attach(_conversation.contactIsTypingUpdate(), (sender, info) -> {
            if (jid.equals(info.getIdentifier())) {
                runOnUiIfAttached(() -> showTyping(info.whoIsTyping()));
            }
        });
        // a public group's privacy intro (its DM switch) opens once, in the experiment of the profile's DM toggle
        if (publicGroupDmToggle) {
            safeSubscribe(KikObservable.fromPromise(_oneTimeUseRecordManager.getPrivacyControlPublicGroupDirectMessagesModalShown()).filter(shown -> !shown)
                    .subscribe(shown -> runOnUiIfAttached(() -> startFragmentForResult(new PublicGroupPrivacyIntroFragment.FragmentBundle().setGroupJid(jid)))));
        }
        ((KikApplication) getActivity().getApplication()).fireEnteredChat(contact);
        // the video chat of the conversation (its bar and the switch in the top bar), once the user is signed in
        getLifecycleEventHub().attach(getNavigator().mediaViewerVisibilityChanged(), (sender, shown) -> videoViewVisibility.fire(!shown));
        VideoChatManager videoChat = (VideoChatManager) KActivityLauncher.getVideoChatController();
        if (videoChat != null) {
            videoChatViewController = new VideoChatViewController(root, (FragmentWrapperActivity) getActivity(), videoChat,
                    new ConferenceClient(_communication, _storage), _profile.getContact(jid, true), _conversation, false,
                    videoViewVisibility.getEvent(), this);
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (messageListViewModel != null) {
            messageListViewModel.resumed();
        }
        if (videoChatViewController != null) {
            videoChatViewController.onFragmentResume();
        }
        if (fragmentBundle.isShowKeyboard()) {
            showKeyBoard(_mediaBarView != null ? _mediaBarView.findFocus() : null, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the banner's own pick, crop and upload (requests 10334 to 10336)
        if (_bugmeBar != null) {
            _bugmeBar.onActivityResult(requestCode, resultCode, data, _imageManager);
        }
    }

    @Override
    public void onPause() {
        if (messageListViewModel != null) {
            messageListViewModel.paused();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (videoChatViewController != null) {
            videoChatViewController.onDetach();
            videoChatViewController.destroy();
            videoChatViewController = null;
        }
        if (mediaTrayPresenter != null) {
            mediaTrayPresenter.destroy();
            mediaTrayPresenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    private void showTyping(String typist) {
        binding.labelChatIsTyping.setText(typist == null ? ""
                : StringUtils.getFirstName(_profile.getContact(typist, true)) + " " + getString(R.string.is_typing_));
    }

    /** The jid of the conversation shown. */
    public String getConversationJid() {
        return fragmentBundle.getJid();
    }

    @Override
    public boolean handleBackPress() {
        // in full screen video, back returns to the chat
        if (videoChatViewController != null && videoChatViewController.isFullVideoMode()) {
            videoChatViewController.onBackPressed();
            return true;
        }
        // the media viewer open over the chat closes first
        if (getChildFragmentManager().popBackStackImmediate()) {
            return true;
        }
        if (fragmentBundle.isReturnToMissedChats()) {
            setHasResult(true);
        }
        return super.handleBackPress();
    }
}
