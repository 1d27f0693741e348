package lynx.remix.chat.presentation;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.PromiseListener;
import com.fenterex.interfaces.IMediaTrayFragment;
import com.fenterex.message.model.attachments.RenderInstruction;
import com.fenterex.message.model.attachments.RenderInstructionSet;
import com.fenterex.messagepath.model.Keyboards;
import com.fenterex.util.ImageUtil;
import com.fenterex.util.SuggestedResponseUtil;
import com.fenterex.view.adapters.InlineBotSuggestionAdapter;
import com.fenterex.view.adapters.MediaTrayTabAdapter;
import com.fenterex.storage.IClientStorage;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.zenlafen.remix.Mixpanel;
import com.zenlafen.remix.smileys.Smiley;
import com.zenlafen.remix.smileys.SmileyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import kik.core.content.IAttachmentManager;
import kik.core.datatypes.Bot;
import kik.core.datatypes.ConversationInfoHolder;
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
import kik.core.net.messageExtensions.RenderInstructionAttachment;
import kik.core.util.KikSmileyParser;
import kik.core.util.SmileyParser;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.chat.JoinGifTrayHelper;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.KikStateManager;
import lynx.remix.chat.fragment.SuggestedResponseAdapter;
import lynx.remix.chat.view.InlineBotHostView;
import lynx.remix.chat.view.InlineMentionHighlightSpan;
import lynx.remix.chat.preferences.UserPreferenceManager;
import lynx.remix.chat.theming.ChatBubbleManager;
import lynx.remix.chat.view.InlineBotListView;
import lynx.remix.chat.view.SuggestedResponseRecyclerView;
import lynx.remix.chat.view.text.SuggestedResponseHostView;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.DummyPeoplePickerViewModel;
import lynx.remix.chat.vm.IBotShopViewModel;
import lynx.remix.chat.vm.ICameraViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.IMediaTabBarViewModel;
import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.internal.platform.PlatformHelper;
import lynx.remix.util.ContentAttachViewUtils;
import lynx.remix.util.KikUploadHandler;
import lynx.remix.util.StringUtils;
import lynx.remix.widget.GalleryWidget;
import lynx.remix.widget.GifWidget;
import lynx.remix.widget.MediaBarEditText;
import lynx.remix.widget.SmileyWidget;
import lynx.remix.widget.StickerWidget;
import lynx.remix.widget.WebWidget;

/**
 * The media tray of one chat: the message box with its send button, the content waiting to be sent with
 * the next message, the "new messages" button, and the tray of pages (smileys, stickers, GIFs, gallery,
 * web) that opens under the box. It sends what the user writes or picks, keeps the draft, and remembers
 * the keyboard state of the chat when it closes.
 */
public class MediaTrayPresenterImpl implements MediaTrayPresenter, SuggestedResponseHostView, InlineBotHostView {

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
    private final INavigator navigator;
    private final InlineBotPresenterImpl inlineBotPresenter;
    private final SuggestedResponseAdapter suggestedResponseAdapter;
    private Message keyboardMessage;
    private boolean staticKeyboardShown;
    private static MediaTrayPresenterImpl suggestedResponseHost;
    private KikUploadHandler uploadHandler;
    private final CoreComponent coreComponent;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private ViewTreeObserver.OnWindowFocusChangeListener focusListener;

    public MediaTrayPresenterImpl(CoreComponent coreComponent, View root, String conversationId, IMediaTabBarViewModel tabBar, INavigator navigator) {
        this.conversationId = conversationId;
        this.tabBar = tabBar;
        this.navigator = navigator;
        this.coreComponent = coreComponent;
        coreComponent.inject(this);
        // content is sent once its file is on the content host
        uploadHandler = new KikUploadHandler(Looper.getMainLooper(), _conversation, _storage, _mixpanel, _urlConstants, _imageManager, _sha1);
        unbinder = ButterKnife.bind(this, root);
        // the chat's frame ends where the tray begins, at the tray's laid-out height: the box as it grows, the picks
        // waiting to be sent, the bot's replies and the open pages
        View chatFrame = rootLayout;
        _tray.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            ViewGroup.MarginLayoutParams frame = (ViewGroup.MarginLayoutParams) chatFrame.getLayoutParams();
            if (frame.bottomMargin != bottom - top) {
                frame.bottomMargin = bottom - top;
                chatFrame.setLayoutParams(frame);
            }
        });
        tabBar.provideMediaTrayPresenter(this);
        setUpPages(root);

        // the bot keyboard over the message box, and the list of bots that opens as the user types '@'
        takeSuggestedResponsePresenter();
        // the presenter is one for the app: the chat on screen takes it back when the user returns to it
        _suggestedRecyclerView.getViewTreeObserver().addOnWindowFocusChangeListener(focusListener = hasFocus -> {
            if (hasFocus && unbinder != null) {
                takeSuggestedResponsePresenter();
            }
        });
        suggestedResponseAdapter = new SuggestedResponseAdapter(_suggestedResponsePresenter);
        _suggestedRecyclerView.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false));
        _suggestedRecyclerView.setAdapter(suggestedResponseAdapter);
        _showSRButton.setOnClickListener(v -> showSuggestedResponses(SuggestedResponseUtil.getSuggestedResponses(keyboardMessage)));
        inlineBotPresenter = new InlineBotPresenterImpl(_inlineBotManager, _inlineBotSuggestionView, _abManager, _mixpanel, _profile, conversationId);
        inlineBotPresenter.attachView(this);
        _inlineBotSuggestionView.setInlineAdapter(new InlineBotSuggestionAdapter(root.getContext(), coreComponent, navigator, inlineBotPresenter));
        _newMessageBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                inlineBotPresenter.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inlineBotPresenter.onTextChanged(s);
                // the other side sees the user typing while the box holds text
                _conversation.setAmTyping(_conversation.getConversation(conversationId), s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        _sendButton.setOnClickListener(v -> sendClicked());
        // the tap that gives the box its focus does not click: the finger lifted in the box opens the keyboard
        _newMessageBox.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setMode(MediaTrayMode.KEYBOARD);
            }
            return false;
        });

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
        ConversationInfoHolder conversation = _conversation.getConversation(conversationId);
        showKeyboardOf(conversation == null ? null : conversation.getLastMessage());
    }

    private void takeSuggestedResponsePresenter() {
        suggestedResponseHost = this;
        _suggestedResponsePresenter.attachView(this);
        _suggestedResponsePresenter.setSuggestedResponseView(_suggestedRecyclerView);
    }

    /** The suggested responses of the newest message, a bot's, show over the box (behind a button when the bot hides them). */
    private void showKeyboardOf(Message message) {
        boolean hidden = message != null && !message.isOutgoing() && SuggestedResponseUtil.areSuggestedResponsesHidden(message);
        keyboardMessage = message;
        staticKeyboardShown = false;
        _showSRButton.setVisibility(hidden ? View.VISIBLE : View.GONE);
        showSuggestedResponses(message == null || message.isOutgoing() || hidden ? null : SuggestedResponseUtil.getSuggestedResponses(message));
    }

    private void showSuggestedResponses(List<Keyboards.SuggestedResponseItem> items) {
        suggestedResponseAdapter.setItems(items);
        int visibility = items == null || items.isEmpty() ? View.GONE : View.VISIBLE;
        _suggestedRecyclerView.setVisibility(visibility);
        _suggestedRecyclerViewBorder.setVisibility(visibility);
    }

    private void sendSuggestedReply(Message message, Keyboards.SuggestedReply.Builder reply, String metadata) {
        message.setOutgoingSuggestedReply(reply.setMetadata(metadata).build());
        _conversation.sendMessage(message);
        showSuggestedResponses(null);
    }

    private void showStaticKeyboard(Bot.StaticKeyboard keyboard) {
        List<Keyboards.SuggestedResponseItem> items = new ArrayList<>();
        if (keyboard != null && keyboard.getResponses() != null) {
            for (Bot.Response response : keyboard.getResponses()) {
                items.add(Keyboards.SuggestedResponseItem.newBuilder()
                        .setTextResponse(Keyboards.TextSuggestedResponse.newBuilder().setBody(response.getBody())).build());
            }
        }
        showSuggestedResponses(items);
        staticKeyboardShown = true;
    }

    @Override
    public boolean handleOnSRTouched(int motionEvent, int position) {
        // the item handles its own touches and clicks
        return false;
    }

    @Override
    public void showFriendPickerFragment(Keyboards.SuggestedResponseItem suggestedResponse, View view, int position) {
        Keyboards.FriendPickerSuggestedResponse picker = suggestedResponse.getFriendPickerResponse();
        String botUsername = contact() == null ? null : contact().getUserName();
        navigator.navigateTo(new DummyPeoplePickerViewModel(picker.getMax(), new ArrayList<>(), true, null)).subscribe((Set<String> usernames) -> {
            List<String> jids = new ArrayList<>();
            for (String username : usernames) {
                KikContact friend = _profile.getContactByUsername(username);
                if (friend != null) {
                    jids.add(friend.getIdentifier());
                }
            }
            if (jids.isEmpty()) {
                _suggestedResponsePresenter.onFriendPickerCancelled(botUsername);
                return;
            }
            _conversation.sendMessage(Message.outgoingFriendPickerMessage(jids, conversationId, suggestedResponse.getMetadata(),
                    Message.MessageSource.SUGGESTED_RESPONSE, _profile, picker.getBody()));
            _suggestedResponsePresenter.onFriendPickerPicked(botUsername, jids, view, position);
            showSuggestedResponses(null);
        }, error -> _suggestedResponsePresenter.onFriendPickerCancelled(botUsername));
    }

    @Override
    public void sendTextSuggestedResponse(Keyboards.SuggestedResponseItem suggestedResponse) {
        String body = suggestedResponse.getTextResponse().getBody();
        // a reply on an inline bot's keyboard goes to the bot the box mentions ("@bot "), as a reply to the mention
        boolean mentionReply = staticKeyboardShown && inlineBotPresenter.isCurrentTextEmptyMention();
        Message message = mentionReply
                ? Message.outgoingTextMessage(getCurrentTextInput() + body, conversationId, Message.MessageSource.SUGGESTED_RESPONSE_REPLY)
                : Message.outgoingTextMessage(body, conversationId, Message.MessageSource.SUGGESTED_RESPONSE);
        if (mentionReply) {
            _newMessageBox.setText("");
        }
        sendSuggestedReply(message,
                Keyboards.SuggestedReply.newBuilder().setTextReply(Keyboards.TextSuggestedReply.newBuilder().setBody(body)),
                suggestedResponse.getMetadata());
    }

    @Override
    public void displayErrorDialog(String dialogTitleKey, String dialogBodyKey) {
        navigator.showDialog(DialogViewModel.alert(dialogTitleKey, dialogBodyKey));
    }

    @Override
    public void sendPictureSuggestedResponse(Keyboards.SuggestedResponseItem suggestedResponse, Bitmap pictureBitmap) {
        // the picture tapped goes as the camera's photo does (its file uploaded first); the bot knows it by its url,
        // which the reply names
        Message message = Message.outgoingMessage(conversationId);
        message.setMessageSource(Message.MessageSource.SUGGESTED_RESPONSE);
        message.setOutgoingSuggestedReply(Keyboards.SuggestedReply.newBuilder().setPictureReply(Keyboards.PictureSuggestedReply.newBuilder()
                .setPictureUrl(suggestedResponse.getPictureResponse().getPictureUrl())).setMetadata(suggestedResponse.getMetadata()).build());
        sendContent(PlatformHelper.inst().getCameraContentMessage(null,
                ImageUtil.convertImage(pictureBitmap, Bitmap.CompressFormat.JPEG, 100), true, _storage), message);
        showSuggestedResponses(null);
    }

    @Override
    public void onUnsupportedSRClicked() {
        navigator.showDialog(DialogViewModel.alert(null, KikApplication.getStringFromResource(R.string.suggested_response_unsupported)));
    }

    @Override
    public String getCurrentTextInput() {
        Editable text = _newMessageBox.getText();
        return text == null ? "" : text.toString();
    }

    @Override
    public void setTextInput(String text) {
        _newMessageBox.setText(text);
        _newMessageBox.setSelection(_newMessageBox.length());
    }

    @Override
    public void goToBotShop() {
        navigator.navigateTo(new IBotShopViewModel() { });
    }

    @Override
    public void markupMention(int atMarkPosition, int mentionEndPosition) {
        Editable text = _newMessageBox.getText();
        if (text != null) {
            text.setSpan(new InlineMentionHighlightSpan(_newMessageBox.getCurrentTextColor()), atMarkPosition, mentionEndPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public void showStaticKeyboardFromInlineMenu(Bot.StaticKeyboard keyboard) {
        showStaticKeyboard(keyboard);
    }

    @Override
    public void showStaticKeyboardFromTypedMention(Bot.StaticKeyboard keyboard) {
        showStaticKeyboard(keyboard);
    }

    @Override
    public void clearStaticKeyboard() {
        if (staticKeyboardShown) {
            showKeyboardOf(keyboardMessage);
        }
    }

    @Override
    public void showSuggestedResponsesFromReplyButton(Message source) {
        showSuggestedResponses(SuggestedResponseUtil.getSuggestedResponses(source));
    }

    @Override
    public void hideContentView() {
        if (mode == MediaTrayMode.MEDIA_TRAY) {
            setMode(MediaTrayMode.KEYBOARD);
        }
    }

    @Override
    public String getContentIdOfAttachedContent() {
        return pendingContent.isEmpty() ? null : pendingContent.get(0).getId();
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
            Message message = Message.outgoingTextMessage(body, conversationId);
            RenderInstructionSet smileys = smileyInstructions(body);
            if (smileys.getInstructionCount() > 0) {
                message.addAttachment(new RenderInstructionAttachment(smileys));
            }
            _conversation.sendMessage(message);
        }
        _newMessageBox.setText("");
        _draftManager.deleteDraftForConversation(conversationId);
        replyTo = null;
    }

    /** Where the text's smileys are, and the smiley the user shows for each (the one the receiver draws). */
    private RenderInstructionSet smileyInstructions(String text) {
        SmileyParser parser = new SmileyParser();
        KikSmileyParser.Match[] matches = parser.getAllMatches(text);
        List<String> ids = StringUtils.getSmileyIds(text, parser, _smileyManager);
        RenderInstructionSet set = new RenderInstructionSet();
        for (int i = 0; i < matches.length; i++) {
            set.addInstruction(new RenderInstruction().setStart(matches[i].getStart()).setEnd(matches[i].getEnd())
                    .setCategoryId(matches[i].getSmiley().toUpperCase()).setId(ids.get(i)));
        }
        return set;
    }

    /** The content's file is uploaded first; the message shows in the chat at once and goes out once the upload is done. */
    private void sendContent(ContentMessage content) {
        sendContent(content, Message.outgoingMessage(conversationId));
    }

    private void sendContent(ContentMessage content, Message message) {
        message.addAttachment(content);
        _contentAttachManager.uploadAttachment(content, BareJid.fromString(conversationId), message.getUID())
                .subscribe(uploading -> sendAfterUpload(message), error -> sendAfterUpload(message));
    }

    /** Handled at once, not posted: the message is in the chat before what the user sends after it. */
    private void sendAfterUpload(Message message) {
        uploadHandler.dispatchMessage(uploadHandler.obtainMessage(KikUploadHandler.SEND_MESSAGE_DELAYED, message));
    }

    /** A gallery pick that the user tapped again leaves the content waiting to be sent. */
    private void removePendingContent(String selectionId) {
        for (Iterator<ContentMessage> it = pendingContent.iterator(); it.hasNext(); ) {
            if (selectionId.equals(it.next().getUniqueSelectionId())) {
                it.remove();
            }
        }
        pendingContentChanged();
    }

    /** A pick's bubble removed: a gallery pick is undone in the grid too (which takes it from the content waiting). */
    private void takeBack(ContentMessage content) {
        GalleryWidget gallery = (GalleryWidget) pages.get(MediaTab.GALLERY.ordinal());
        if (!gallery.deselect(content.getUniqueSelectionId())) {
            pendingContent.remove(content);
            pendingContentChanged();
        }
    }

    private void pendingContentChanged() {
        List<Message> drafts = new ArrayList<>();
        for (ContentMessage content : pendingContent) {
            Message draft = Message.outgoingMessage(conversationId);
            draft.addAttachment(content);
            drafts.add(draft);
        }
        _draftManager.saveContentMessagesListForConversation(conversationId, drafts);
        updateAttachArea();
    }

    private void updateAttachArea() {
        _contentAttachLayout.setVisibility(pendingContent.isEmpty() ? View.GONE : View.VISIBLE);
        // each pick waiting to be sent shows as a preview bubble over the box, with its remove button
        _linearLayoutForImages.removeAllViews();
        for (ContentMessage content : pendingContent) {
            ContentAttachViewUtils.getAttachmentViewForContent(_linearLayoutForImages, _linearLayoutForImages.getContext(), navigator,
                    coreComponent, content, content.getId(), conversationId, _linearLayoutForImages, (messageId, wasVideo, contentId) -> takeBack(content));
        }
    }

    /** Opens or closes the tray and the keyboard for the given mode. */
    void setMode(MediaTrayMode newMode) {
        mode = newMode;
        // the chat's frame follows the tray's height as its pages open or close (the tray's layout listener)
        InputMethodManager imm = (InputMethodManager) _newMessageBox.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (newMode) {
            case KEYBOARD:
                _mediaItemArea.setVisibility(View.GONE);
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
                _mediaItemArea.setVisibility(View.VISIBLE);
                break;
            default:
                if (imm != null) {
                    imm.hideSoftInputFromWindow(_newMessageBox.getWindowToken(), 0);
                }
                _mediaItemArea.setVisibility(View.GONE);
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
            // The camera is a screen of its own; the tray closes behind it, and the shot it leaves is sent.
            setMode(MediaTrayMode.CLOSED);
            navigator.navigateTo(new ICameraViewModel() { }).add(new PromiseListener<Bundle>() {
                @Override
                public void succeeded(Bundle result) {
                    ContentMessage shot = PlatformHelper.inst().getPendingMessage();
                    PlatformHelper.inst().clearPendingMessages();
                    resolveContent(shot, true, true);
                }
            });
            return;
        }
        if (mode != MediaTrayMode.MEDIA_TRAY) {
            // a tray that opens comes at its own height, however it grew before it closed
            setPagesHeight(pagesHeight);
        }
        openTab = tab;
        setMode(MediaTrayMode.MEDIA_TRAY);
        if (_mediaItemArea.getAdapter() != null && tab.ordinal() < _mediaItemArea.getAdapter().getCount()) {
            _mediaItemArea.setCurrentItem(tab.ordinal(), false);
            // the page opened sends what the user picks into this chat (gallery picks wait in the attach area)
            IMediaTrayFragment page = pages.get(tab.ordinal());
            page.onActive(content -> resolveContent(content, !(page instanceof GalleryWidget), true));
            page.trackOpened();
        }
    }

    @Override
    public void updateStateForNewMessage(Message message) {
        // the "new messages" button follows the list's unseen messages below (its binding), not each message
        showKeyboardOf(message);
    }

    @Override
    public void mostRecentMessageWasDeleted() {
        _newMessagesButton.setVisibility(View.GONE);
    }

    @Override
    public void onReplyButtonClicked(Message message) {
        replyTo = message;
        inlineBotPresenter.replyButtonClicked(message);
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
        // the answer may come on another thread (a link's moderation answer comes on the connection's): the views
        // change on the main thread
        if (resolved) {
            mainThread.post(() -> {
                if (unbinder != null) {
                    setMode(MediaTrayMode.CLOSED);
                }
            });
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

    /** The tray's pages, in the order of MediaTab. */
    private final List<IMediaTrayFragment> pages = new ArrayList<>();
    private PopupWindow smileyPopup;

    private void setUpPages(View root) {
        SmileyWidget smileys = new SmileyWidget();
        // a long press on a smiley shows its category's other smileys over it
        smileys.setSmileyRequestHandler((view, popup) -> {
            smileyPopup = new PopupWindow(popup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            smileyPopup.setOnDismissListener(smileys::dialogDismissed);
            smileyPopup.showAsDropDown(view);
        });
        StickerWidget stickers = new StickerWidget();
        stickers.setContactIdentifier(conversationId);
        GifWidget gifs = new GifWidget();
        gifs.setContactIdentifier(conversationId);
        GalleryWidget gallery = new GalleryWidget();
        gallery.setSelectionRemovedListener(this::removePendingContent);
        WebWidget web = new WebWidget();
        Collections.addAll(pages, gallery, smileys, stickers, gifs, web);
        for (IMediaTrayFragment page : pages) {
            page.setMediaTrayCallback(trayCallback);
        }
        // one named tab per page, in the order of MediaTab (the tab bar draws the icons)
        MediaTrayTabAdapter tabs = new MediaTrayTabAdapter(((FragmentActivity) root.getContext()).getSupportFragmentManager());
        tabs.addTab(MediaTab.GALLERY.name(), 0, gallery);
        tabs.addTab(MediaTab.SMILEY.name(), 0, smileys);
        tabs.addTab(MediaTab.STICKER.name(), 0, stickers);
        tabs.addTab(MediaTab.GIF.name(), 0, gifs);
        tabs.addTab(MediaTab.WEB.name(), 0, web);
        _mediaItemArea.setAdapter(tabs);
        pagesHeight = _mediaItemArea.getLayoutParams().height;
    }

    /** The pages' height as laid out; they grow from it up to the screen above the tray's bars. */
    private int pagesHeight;
    private float lastTouchY = -1;

    private int maxPagesHeight() {
        return ((View) _tray.getParent()).getHeight() - (_tray.getHeight() - _mediaItemArea.getHeight());
    }

    private void setPagesHeight(int height) {
        ViewGroup.LayoutParams params = _mediaItemArea.getLayoutParams();
        params.height = Math.max(pagesHeight, Math.min(height, maxPagesHeight()));
        _mediaItemArea.setLayoutParams(params);
    }

    private final KikChatFragment.MediaTrayCallback trayCallback = new KikChatFragment.MediaTrayCallback() {
        /**
         * A page's touch (its action, the finger's height on the screen, whether its list is at its top): a finger
         * moving up grows the tray until it is at its full size, one moving down over a list at its top shrinks it;
         * true while the tray takes the touch.
         */
        @Override
        public boolean onTouch(int action, float rawY, boolean atTop) {
            float dy = lastTouchY < 0 ? 0 : lastTouchY - rawY;
            lastTouchY = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ? -1 : rawY;
            int height = _mediaItemArea.getLayoutParams().height;
            if (action != MotionEvent.ACTION_MOVE || (dy > 0 ? isAtMaxSize(0) : !atTop || height <= pagesHeight)) {
                return false;
            }
            setPagesHeight(height + (int) dy);
            return true;
        }

        @Override
        public boolean isAtMaxSize(float tolerance) {
            return _mediaItemArea.getLayoutParams().height >= maxPagesHeight() - tolerance;
        }

        @Override
        public void onFullscreenTriggered() {
            setPagesHeight(maxPagesHeight());
        }

        /** The smiley's text goes into the box at the cursor, as if typed. */
        @Override
        public void onSmileyClicked(Smiley smiley, boolean popupShowing) {
            int start = Math.max(0, Math.min(_newMessageBox.getSelectionStart(), _newMessageBox.getSelectionEnd()));
            int end = Math.max(0, Math.max(_newMessageBox.getSelectionStart(), _newMessageBox.getSelectionEnd()));
            _newMessageBox.getText().replace(start, end, smiley.getText());
            if (popupShowing) {
                dismissSmileyDialog(true);
            }
        }

        @Override
        public void dismissSmileyDialog(boolean animate) {
            if (smileyPopup != null) {
                smileyPopup.dismiss();
                smileyPopup = null;
            }
        }
    };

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
        inlineBotPresenter.detachView();
        if (suggestedResponseHost == this) {
            suggestedResponseHost = null;
            _suggestedResponsePresenter.detachView();
        }
        if (unbinder != null) {
            _suggestedRecyclerView.getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
            unbinder.unbind();
            unbinder = null;
        }
    }
}
