package lynx.remix.chat.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.events.EventHub;
import com.fenterex.events.EventListener;
import com.fenterex.performance.metrics.Overlord;
import com.fenterex.storage.IClientStorage;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.Message;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.xiphias.IMatchingService;
import lynx.remix.R;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.vm.IConversationListItemViewModel;

/**
 * The base of the conversation lists (all chats, missed chats): the list view, opening a chat,
 * and keeping the list up to date while it is in front (new messages, sent messages, changes).
 */
public abstract class ConversationsBaseFragment extends KikIqFragmentBase implements AdapterView.OnItemLongClickListener {
    @Inject protected IConversation _convoManager;
    @Inject protected IProfile _profile;
    @Inject protected IUserProfile _userProfile;
    @Inject protected IStorage _storage;
    @Inject protected IGroupManager _groupManager;
    @Inject protected IImageManager _imageManager;
    @Inject protected Mixpanel _mixpanel;
    @Inject protected IClientStorage _clientStorage;
    @Inject protected IAbManager _abManager;
    @Inject protected Overlord _overlord;
    @Inject protected UserRepository _userRepository;
    @Inject protected IMatchingService _matchingService;

    protected ViewGroup _root;
    protected ListView _conversationList;
    /** Set by the missed chats list: a chat opened from it returns to it. */
    protected boolean _returnToMissedConvos;
    /** The progress dialog of a download under way (a shared video), null when none. */
    protected ProgressDialogFragment _progressDialog;

    /** Scrolls the list to the conversation. */
    public abstract void scrollToConvo(ConversationInfoHolder conversation);

    /** Reads the list again; isSendFromSelf when the user's own message moved a chat. */
    public abstract void updateConvoList(boolean isSendFromSelf);

    /** The screen's name in the analytics. */
    public abstract String getMixpanelScreenName();

    /** Which conversations the list shows (1: all chats, others: missed or spam chats). */
    public abstract int getRelevantConvoType();

    @Override
    protected void registerForegroundEvents(EventHub eventHub) {
        super.registerForegroundEvents(eventHub);
        if (_convoManager == null) {
            return;
        }
        eventHub.attach(_convoManager.receivedMessage(), (EventListener<Message>) (sender, message) ->
                runOnUiIfAttached(() -> updateConvoList(false)));
        eventHub.attach(_convoManager.conversationUpdate(), (EventListener<ConversationInfoHolder>) (sender, conversation) ->
                runOnUiIfAttached(() -> updateConvoList(false)));
        eventHub.attach(_convoManager.conversationDeleted(), (EventListener<ConversationInfoHolder>) (sender, conversation) ->
                runOnUiIfAttached(() -> updateConvoList(false)));
        // a row shows who is typing in it and the receipt of its last message
        eventHub.attach(_convoManager.contactIsTypingUpdate(), (EventListener<ConversationInfoHolder>) (sender, conversation) ->
                runOnUiIfAttached(() -> updateConvoList(false)));
        eventHub.attach(_convoManager.receivedReceipt(), (EventListener<ConversationInfoHolder>) (sender, conversation) ->
                runOnUiIfAttached(() -> updateConvoList(false)));
        eventHub.attach(_convoManager.messageSent(), (EventListener<String>) (sender, jid) ->
                runOnUiIfAttached(() -> updateConvoList(true)));
        eventHub.attach(_groupManager.groupUpdated(), (EventListener<String>) (sender, jid) ->
                runOnUiIfAttached(() -> updateConvoList(false)));
        // these are detached while the list is away (paused): what came meanwhile is read on coming back
        updateConvoList(false);
    }

    /** Scrolls the list so that the row at the position (counted without the list's headers) shows; -1 does nothing. */
    protected void scrollToPosition(int position) {
        if (_conversationList == null || position < 0) {
            return;
        }
        _conversationList.setSelection(position + _conversationList.getHeaderViewsCount());
    }

    /** A long press on a conversation offers to delete it. */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof IConversationListItemViewModel) {
            item = ((IConversationListItemViewModel) item).getConvoInfoHolder();
        }
        if (!(item instanceof ConversationInfoHolder)) {
            return false;
        }
        final String identifier = ((ConversationInfoHolder) item).getIdentifier();
        replaceDialog(new KikDialogFragment.Builder()
                .setTitle(R.string.title_delete_convo)
                .setMessage(R.string.are_sure_delete_convo)
                .setPositiveButton(R.string.title_delete, (dialog, which) -> {
                    _convoManager.deleteConversation(identifier);
                    updateConvoList(false);
                })
                .setNegativeButton(R.string.title_cancel, null)
                .build());
        return true;
    }

    /** Opens the chat of the conversation, with the keyboard up when asked. */
    protected void openChat(ConversationInfoHolder conversation, boolean showKeyboard) {
        if (conversation == null || getActivity() == null) {
            return;
        }
        KikChatFragment.FragmentBundle bundle = new KikChatFragment.FragmentBundle()
                .setChat(conversation, _groupManager)
                .setShowKeyboard(showKeyboard)
                .setReturnToMissedChats(_returnToMissedConvos);
        bundle.setSource(getMixpanelScreenName());
        KActivityLauncher.makeDescriptor(bundle, getActivity()).startForResult();
    }
}
