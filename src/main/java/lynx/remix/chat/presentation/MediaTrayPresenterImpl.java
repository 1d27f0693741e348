package lynx.remix.chat.presentation;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.components.CoreComponent;
import com.fenterex.storage.IClientStorage;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.zenlafen.remix.Mixpanel;
import com.zenlafen.remix.smileys.Smiley;
import com.zenlafen.remix.smileys.SmileyManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import kik.core.content.IAttachmentManager;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.ISHA1Provider;
import kik.core.interfaces.IStickerManager;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.manager.IConversationDraftManager;
import kik.core.manager.InlineBotManager;
import kik.core.net.IUrlConstants;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.chat.JoinGifTrayHelper;
import lynx.remix.chat.KikStateManager;
import lynx.remix.chat.preferences.UserPreferenceManager;
import lynx.remix.chat.theming.ChatBubbleManager;
import lynx.remix.chat.view.InlineBotListView;
import lynx.remix.chat.view.SuggestedResponseRecyclerView;
import lynx.remix.chat.vm.IMediaTabBarViewModel;
import lynx.remix.widget.MediaBarEditText;

/**
 * The media tray of one chat: the message box with its send button, the content waiting to be sent with
 * the next message, the "new messages" button, and the tray of pages (smileys, stickers, GIFs, gallery,
 * web) that opens under the box. It sends what the user writes or picks, keeps the draft, and remembers
 * the keyboard state of the chat when it closes.
 */
public class MediaTrayPresenterImpl implements MediaTrayPresenter {

    /** What the smiley tray and its popups report about taps on smileys. */
    public interface SmileyClickListener {
        void onSmileyClicked(Smiley smiley);

        /** True when the long click was consumed. */
        boolean onSmileyLongClicked(View view, Smiley smiley);

        void dismissDialogs();
    }

    /** The tray's state when a chat was left, brought back when the same chat opens again. */
    public static class KeyboardState {
        private final MediaTrayMode mode;
        private final MediaTab tab;

        public KeyboardState(MediaTrayMode mode, MediaTab tab) {
            this.mode = mode;
            this.tab = tab;
        }

        public MediaTrayMode getMode() {
            return mode;
        }

        public MediaTab getTab() {
            return tab;
        }
    }

    @Inject
    Mixpanel _mixpanel;
    @Inject
    IStickerManager _stickerManager;
    @Inject
    SmileyManager _smileyManager;
    @Inject
    ChatBubbleManager _bubbleManager;
    @Inject
    UserPreferenceManager _userPreferenceManager;
    @Inject
    IAbManager _abManager;
    @Inject
    InlineBotManager _inlineBotManager;
    @Inject
    IClientStorage _clientStorage;
    @Inject
    IProfile _profile;
    @Inject
    IConversation _conversation;
    @Inject
    SuggestedResponsePresenter _suggestedResponsePresenter;
    @Inject
    IConversationDraftManager _draftManager;
    @Inject
    IStorage _storage;
    @Inject
    IUrlConstants _urlConstants;
    @Inject
    ISHA1Provider _sha1;
    @Inject
    IImageManager _imageManager;
    @Inject
    JoinGifTrayHelper _joinGifTrayHelper;
    @Inject
    IAttachmentManager _contentAttachManager;
    @Inject
    IUserProfile _userProfile;
    @Inject
    @Named("ContactImageLoader")
    KikVolleyImageLoader _contactImageLoader;
    @Inject
    @Named("ContentImageLoader")
    KikVolleyImageLoader _contentImageLoader;
    @Inject
    IOneTimeUseRecordManager _oneTimeUseRecordManager;

    View _sendButton;
    MediaBarEditText _newMessageBox;
    Button _newMessagesButton;
    View _topBar;
    SuggestedResponseRecyclerView _suggestedRecyclerView;
    View _suggestedRecyclerViewBorder;
    InlineBotListView _inlineBotSuggestionView;
    ViewPager _mediaItemArea;
    ViewGroup _tray;
    ViewGroup _mediaBarView;
    ViewGroup _trayBarTextLayout;
    ToolTipRelativeLayout _tooltipViewLayout;
    View _showSRButton;
    ViewGroup rootLayout;
    FrameLayout _contentFrame;
    FrameLayout _contentAttachLayout;
    HorizontalScrollView _contentAttachScrollView;
    LinearLayout _linearLayoutForImages;
    View _contentAttachCover;
    View _stickerPopupAnchor;

    private final String conversationId;
    private final IMediaTabBarViewModel tabBar;
    private final List<ContentMessage> pendingContent = new ArrayList<>();
    private Unbinder unbinder;
    private MediaTrayMode mode = MediaTrayMode.CLOSED;
    private MediaTab openTab;
    private Message replyTo;

    public MediaTrayPresenterImpl(CoreComponent coreComponent, View root, String conversationId, IMediaTabBarViewModel tabBar) {
        this.conversationId = conversationId;
        this.tabBar = tabBar;
        coreComponent.inject(this);
        unbinder = ButterKnife.bind(this, root);
        tabBar.provideMediaTrayPresenter(this);

        _sendButton.setOnClickListener(v -> sendClicked());
        _newMessagesButton.setOnClickListener(v -> _newMessagesButton.setVisibility(View.GONE));
        _newMessageBox.setOnClickListener(v -> setMode(MediaTrayMode.KEYBOARD));

        Spannable draft = _draftManager.getDraftForConversation(conversationId);
        if (draft != null) {
            _newMessageBox.setText(draft);
        }
        List<Message> pending = _draftManager.getPendingContentForConversation(conversationId);
        if (pending != null) {
            for (Message message : pending) {
                ContentMessage content = MessageAttachment.getAttachment(message, ContentMessage.class);
                if (content != null) {
                    pendingContent.add(content);
                }
            }
        }
        updateAttachArea();

        KeyboardState saved = KikStateManager.getSavedKeyboardStateForContact(contact());
        if (saved != null && saved.getMode() == MediaTrayMode.MEDIA_TRAY && saved.getTab() != null) {
            mediaTabSelected(saved.getTab());
        }
    }

    private KikContact contact() {
        return _profile.getContact(conversationId, false);
    }

    /** Sends the content waiting in the attach area and the text of the box, then clears both. */
    void sendClicked() {
        for (ContentMessage content : pendingContent) {
            sendContent(content);
        }
        pendingContent.clear();
        _draftManager.deleteContentMessage(conversationId);
        updateAttachArea();

        Editable text = _newMessageBox.getText();
        String body = text == null ? "" : text.toString().trim();
        if (!body.isEmpty()) {
            _conversation.sendMessage(Message.outgoingTextMessage(body, conversationId));
        }
        _newMessageBox.setText("");
        _draftManager.deleteDraftForConversation(conversationId);
        replyTo = null;
    }

    private void sendContent(ContentMessage content) {
        Message message = Message.outgoingMessage(conversationId);
        message.addAttachment(content);
        _conversation.sendMessage(message);
    }

    private void updateAttachArea() {
        _contentAttachLayout.setVisibility(pendingContent.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Opens or closes the tray and the keyboard for the given mode. */
    void setMode(MediaTrayMode newMode) {
        mode = newMode;
        InputMethodManager imm = (InputMethodManager) _newMessageBox.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (newMode) {
            case KEYBOARD:
                _tray.setVisibility(View.GONE);
                _newMessageBox.requestFocus();
                if (imm != null) {
                    imm.showSoftInput(_newMessageBox, 0);
                }
                openTab = null;
                tabBar.deselectAll();
                break;
            case MEDIA_TRAY:
                if (imm != null) {
                    imm.hideSoftInputFromWindow(_newMessageBox.getWindowToken(), 0);
                }
                _tray.setVisibility(View.VISIBLE);
                break;
            default:
                if (imm != null) {
                    imm.hideSoftInputFromWindow(_newMessageBox.getWindowToken(), 0);
                }
                _tray.setVisibility(View.GONE);
                openTab = null;
                tabBar.deselectAll();
                break;
        }
    }

    public MediaTrayMode getMode() {
        return mode;
    }

    @Override
    public void mediaTabSelected(MediaTab tab) {
        if (tab == null) {
            setMode(MediaTrayMode.CLOSED);
            return;
        }
        if (tab == MediaTab.CAMERA) {
            // The camera is a screen of its own; the tray closes behind it.
            setMode(MediaTrayMode.CLOSED);
            return;
        }
        openTab = tab;
        setMode(MediaTrayMode.MEDIA_TRAY);
        if (_mediaItemArea.getAdapter() != null && tab.ordinal() < _mediaItemArea.getAdapter().getCount()) {
            _mediaItemArea.setCurrentItem(tab.ordinal(), false);
        }
    }

    @Override
    public void updateStateForNewMessage(Message message) {
        // A message from someone else may be out of sight: the button takes the user down to it.
        _newMessagesButton.setVisibility(message != null && !message.isOutgoing() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void mostRecentMessageWasDeleted() {
        _newMessagesButton.setVisibility(View.GONE);
    }

    @Override
    public void onReplyButtonClicked(Message message) {
        replyTo = message;
        setMode(MediaTrayMode.KEYBOARD);
    }

    public Message getReplyTo() {
        return replyTo;
    }

    @Override
    public void resolveContent(ContentMessage message, boolean sendImmediately, boolean fromMediaTray) {
        if (message == null) {
            return;
        }
        if (fromMediaTray) {
            _mixpanel.track("Media Tray Item Clicked")
                    .put("App Id", message.getAppId())
                    .forwardToAugmentum()
                    .send();
        }
        if (sendImmediately) {
            sendContent(message);
            return;
        }
        pendingContent.add(message);
        Message draft = Message.outgoingMessage(conversationId);
        draft.addAttachment(message);
        _draftManager.saveContentMessageForConversation(conversationId, draft);
        updateAttachArea();
    }

    @Override
    public void activityResolved(boolean resolved) {
        if (resolved) {
            setMode(MediaTrayMode.CLOSED);
        }
    }

    @Override
    public void keyboardHidden() {
        if (mode == MediaTrayMode.KEYBOARD) {
            mode = MediaTrayMode.CLOSED;
        }
    }

    @Override
    public void showJoinGif() {
        JoinGifTrayHelper.JoinGifVariant variant = _joinGifTrayHelper.getJoinGifVariant(conversationId);
        if (variant == JoinGifTrayHelper.JoinGifVariant.NONE) {
            return;
        }
        _joinGifTrayHelper.onJoinGifDisplayed(conversationId);
        if (variant == JoinGifTrayHelper.JoinGifVariant.TRAY_OPEN) {
            tabBar.gifClicked();
        }
    }

    /** Keeps the draft and the tray state of the chat, and lets go of the views. */
    public void destroy() {
        Editable text = _newMessageBox.getText();
        if (text != null && text.length() > 0) {
            _draftManager.saveDraftForConversation(conversationId, new SpannableString(text));
        } else {
            _draftManager.deleteDraftForConversation(conversationId);
        }
        KikStateManager.setKeyboardStateForChat(new KeyboardState(mode, openTab), contact());
        tabBar.provideMediaTrayPresenter(null);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
