/*
 * Binds each row of a conversation list. For the item at a position it resolves the chat's group
 * or contact, then fills a recycled row with the name or typing indicator, a last-message preview,
 * date, unread dot, read receipt, mute icon, verified star, avatar and emoji status. onViewCreated
 * builds a ViewHolder once per inflated row and stores it as the view's tag, and bindView reads
 * that tag back. The constructor injects services before it reads the contact image loader from
 * client storage. Setters tune later binds: empty reporting, the unread dot and synchronous image
 * loading.
 */
package com.fenterex.view.adapters;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenterex.cache.ContactImageView;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.message.model.attachments.RenderInstructionSet;
import com.fenterex.storage.IClientStorage;
import com.fenterex.util.BindingAdapters;
import com.zenlafen.remix.Mixpanel;
import com.zenlafen.remix.smileys.SmileyManager;

import jalbetro.ui.view.ViewInitializer;

import javax.inject.Inject;

import kik.core.chat.profile.EmojiStatus;
import kik.core.datatypes.AndroidKikImage;
import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.datatypes.KikImage;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.ErrorMessage;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.datatypes.messageExtensions.StatusMessage;
import kik.core.datatypes.messageExtensions.SystemMessage;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IProfile;
import kik.core.net.messageExtensions.RenderInstructionAttachment;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.vm.ConversationListViewModel;
import lynx.remix.chat.vm.IConversationListItemViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.util.StringUtils;
import lynx.remix.util.ViewUtils;
import lynx.remix.widget.EmojiStatusCircleView;
import lynx.remix.widget.IconImageView;

import rx.Observable;

public class ConversationsAdapter extends AbstractListViewModelAdapter<IConversationListItemViewModel> {

    /**
     * These services are written by the component.inject call in the constructor. They stay unset
     * until that call has run.
     */
    @Inject
    protected IClientStorage _clientStorage;

    @Inject
    protected IAbManager _abManager;

    @Inject
    protected Mixpanel _mixpanel;

    @Inject
    protected IProfile _profile;

    @Inject
    protected IGroupManager _groupManager;

    @Inject
    protected IImageManager _imageManager;

    @Inject
    protected UserRepository _userRepository;

    @Inject
    protected IConversation _convoManager;
    
    /**
     * When false, isEmpty returns false even when the list has no items.
     */
    private boolean canBeEmpty = true;

    /**
     * Gates the unread dot. When false the dot is made invisible even for an unread chat.
     */
    private boolean shouldShowMessageDot = true;

    /**
     * Passed as the synchronous flag to ContactImageView.setContact on every bind.
     */
    private boolean contactImagesSynchronous = false;

    /**
     * Read once from client storage in the constructor and shared by the avatar of every row.
     */
    private final KikVolleyImageLoader contactImageLoader;

    public ConversationsAdapter(final Context context, ConversationListViewModel viewModel, CoreComponent component, INavigator navigator) {
        super(context, viewModel, component, navigator);
        // Must run before the next line, because _clientStorage is filled only by this injection
        // and reading it first would dereference null.
        component.inject(this);

        contactImageLoader = _clientStorage.getContactImageLoader();
    }

    public void setContactImagesSynchronous(boolean state) {
        contactImagesSynchronous = state;
    }

    public void setShouldShowMessageDot(boolean shouldShowMessageDot) {
        this.shouldShowMessageDot = shouldShowMessageDot;
    }

    @Override
    protected void bindView(final int position, final View convertView, final ViewGroup parent, final ViewDataBinding binding) {
        super.bindView(position, convertView, parent, binding);

        // The tag is the holder stored by onViewCreated. A view that never went through
        // onViewCreated yields a null holder here.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        KikContact contact = null;
        IConversationListItemViewModel item = getItem(position);
        ConversationInfoHolder chatInfo = item.getConvoInfoHolder();

        // The group lookup comes first, and the profile contact is fetched only when no group has
        // this identifier. An identifier known as a group therefore renders as that group.
        contact = _groupManager.getGroupbyJid(chatInfo.getIdentifier(), false);

        if (contact == null) {
            contact = _profile.getContact(chatInfo.getIdentifier(), true);
        }

        // While someone is typing, the name slot shows that person's first name and the typing
        // label fills isTypingText instead of the chat's own name.
        if (chatInfo.whoIsTyping() != null) {
            String personWhoIsTypingName = chatInfo.whoIsTyping();

            KikContact whoIsTyping;
            whoIsTyping = _profile.getContact(personWhoIsTypingName, true);
            String firstName = StringUtils.getFirstName(whoIsTyping);

            // The leading space separates the label from the first name, which sits in its own
            // TextView.
            CharSequence isTypingText = " " + getContext().getString(R.string.is_typing_);

            viewHolder.nameText.setText(firstName);
            viewHolder.isTypingText.setText(isTypingText);

        } else {

            // A group with no display name shows the retrieving placeholder when it is a stub
            // whose chat is marked to show when empty. Otherwise it shows the name
            // StringUtils.getGroupName builds for it.
            if (contact.isGroup() && StringUtils.isNullOrEmpty(contact.getDisplayName())) {
                KikGroup group = (KikGroup) contact;
                String displayText;
                if (group.isStub() && chatInfo.getMetaInfo().shouldShowWhenEmpty()) {
                    displayText = getContext().getString(R.string.retrieving_);
                } else {
                    displayText = (StringUtils.getGroupName(group, _profile));
                }

                viewHolder.nameText.setText(displayText);
            } else {
                String convoName = contact.getDisplayName();
                // A contact whose display name is still null shows the retrieving placeholder
                // instead of a blank title.
                if (convoName == null) {
                    convoName = getContext().getString(R.string.retrieving_);
                }
                viewHolder.nameText.setText(convoName);
            }

            // Rows are recycled, so a typing label left by an earlier bind has to be cleared here.
            viewHolder.isTypingText.setText("");
        }

        //Set placeholder image and check if convo is group
        final boolean isGroup = contact instanceof KikGroup;
        // Non-group chats fall back to the generic profile placeholder, and public groups get the
        // hashtag image.
        if (!isGroup) {
            viewHolder.contactImage.setNullResource(R.drawable.prof_pic_placeholder);
        }

        //Set special hashtag image if public group
        if (isGroup && ((KikGroup) contact).isPublic()) {
            viewHolder.contactImage.setNullResource(R.drawable.img_hashtag_large);
        }

        // Hidden by default. Only the no-message branch below shows it again.
        viewHolder.lastMessageEmpty.setVisibility(View.GONE);

        Message lastMessageWithText = chatInfo.getLastMessageWithText();

        boolean contactIsBlocked = contact != null && contact.isBlocked();
        // The blocked-conversation text replaces the preview only when the chat is retained and
        // its contact is blocked. A blocked contact in a chat that is not retained still reaches
        // the normal preview path.
        boolean displayBlockedTextInstead = chatInfo.getMetaInfo().getChatRetained() && contactIsBlocked;

        // The preview takes the first case that matches, in this order: blocked sender or
        // authorizer, content attachment, status, system, displayable friend attribute, then plain
        // text.
        if (lastMessageWithText != null && !displayBlockedTextInstead) {
            KikContact correspondent = _profile.getContact(lastMessageWithText.getCorrespondentId(), false);
            KikContact authorizingContact = _profile.getAuthorizingContact(lastMessageWithText, false);

            viewHolder.dateText.setText(StringUtils.convertTimeToString(lastMessageWithText.getTimestamp(), true).text);

            ContentMessage contentMessage = MessageAttachment.getAttachment(lastMessageWithText, ContentMessage.class);
            StatusMessage statusMessage = MessageAttachment.getAttachment(lastMessageWithText, StatusMessage.class);
            SystemMessage systemMessage = MessageAttachment.getAttachment(lastMessageWithText, SystemMessage.class);
            FriendAttributeMessageAttachment friendStatus = MessageAttachment.getAttachment(lastMessageWithText, FriendAttributeMessageAttachment.class);

            // If either the authorizing contact or the correspondent of the last message is
            // blocked, the blocked-message text is shown whatever attachments the message carries.
            if ((authorizingContact != null && authorizingContact.isBlocked()) || (correspondent != null && correspondent.isBlocked())) {
                viewHolder.lastMessageText.setText(getContext().getString(R.string.blocked_message_replacement_text));
                viewHolder.appIcon.setVisibility(View.GONE);

            } else if (contentMessage != null) {
                viewHolder.lastMessageText.setText("");

                String pngReprentation = null;

                // A png-preview image wins when present, but its token is read only from an
                // AndroidKikImage. With no token, imageSet becomes false and the icon is hidden.
                // Without a preview, setIconForMessage decides and reports whether it set an icon.
                boolean imageSet = contentMessage.getImage("png-preview") != null;
                if (imageSet) {
                    KikImage image = contentMessage.getImage("png-preview");
                    if (image instanceof AndroidKikImage) {
                        AndroidKikImage bitmapImage = (AndroidKikImage) image;
                        pngReprentation = bitmapImage.getToken();
                    }
                    viewHolder.appIcon.setIcon(pngReprentation, _imageManager);
                    imageSet = pngReprentation != null;
                } else {
                    imageSet = viewHolder.appIcon.setIconForMessage(contentMessage, _imageManager);
                }

                if (imageSet) {
                    viewHolder.appIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.appIcon.setVisibility(View.GONE);
                }

            } else if (statusMessage != null) {
                viewHolder.lastMessageText.setText(statusMessage.getContent());

                // For a status message tied to a user, the star follows whether the correspondent
                // is a bot. Status messages with no user hide it.
                if (!StringUtils.isNullOrEmpty(statusMessage.getUserJid())) {
                    viewHolder.verifiedStar.setVisibility((correspondent != null && correspondent.isBot()) ? View.VISIBLE : View.GONE);
                } else {
                    viewHolder.verifiedStar.setVisibility(View.GONE);
                }

                // Hides the icon and drops its clicks so a recycled row does not keep a tappable
                // icon from an earlier bind.
                ViewUtils.setGoneAndCancelClicks(viewHolder.appIcon);

            } else if (systemMessage != null) {
                viewHolder.lastMessageText.setText(systemMessage.getContent());

                ViewUtils.setGoneAndCancelClicks(viewHolder.appIcon);

            } else if (friendStatus != null && friendStatus.shouldDisplay()) {
                viewHolder.lastMessageText.setText(friendStatus.getBody());
                ViewUtils.setGoneAndCancelClicks(viewHolder.appIcon);

            } else {
                // The bitmap is cleared as well as hidden so the recycled view drops the old
                // image.
                viewHolder.appIcon.setImageBitmap(null);
                viewHolder.appIcon.setVisibility(View.GONE);

                String content = lastMessageWithText.getString();
                // The preview keeps at most the text before the tenth space and at most 60
                // characters. It adds "..." when either limit cut the text.
                final int MAX_NUM_SPACES = 10;
                final int MAX_LENGTH = 60;
                boolean appendEllipsis = false;

                ErrorMessage errorMessage = MessageAttachment.getAttachment(lastMessageWithText, ErrorMessage.class);
                // A decryption-error attachment replaces the text. A count of 1 uses the
                // single-message string, and any other count is formatted into the plural string.
                // The result still passes through the same limits below.
                if (errorMessage != null) {
                    int errorMessageCount = errorMessage.getCount();
                    if (errorMessageCount == 1) {
                        content = getContext().getString(R.string.message_decryption_error_single_message_erased);
                    } else {
                        content = getContext().getString(R.string.message_decryption_error_multiple_messages_erased, errorMessage.getCount());
                    }
                    appendEllipsis = false;
                }
                if (content != null)
                {
                    {   // Limit the number of characters shown.
                        // Walks forward one space at a time, so index ends at the tenth space or
                        // at -1. Example: "one two three four five six seven eight nine ten
                        // eleven" has ten spaces, so the preview becomes "one two three four five
                        // six seven eight nine ten...". With nine spaces the text is kept whole.
                        int index = -1;
                        for (int nSpaces = 0; nSpaces < MAX_NUM_SPACES; nSpaces++) {
                            index = content.indexOf(' ', index + 1);
                            if (index == -1) {
                                // No more spaces, too few words to truncate
                                appendEllipsis = false;
                                break;
                            }
                        }

                        if (index != -1) {
                            // if we found `MAX_NUM_SPACES` number of spaces up until
                            // content[index], then `content` has too many spaces, and we have
                            // to shorten it for display
                            content = content.substring(0, index);
                            appendEllipsis = true;
                        }
                    }

                    // Applied after the word cut. Example: a 75-character word with no spaces
                    // becomes its first 60 characters plus "...", 63 characters in all.
                    if (content.length() > MAX_LENGTH) {
                        content = content.substring(0, MAX_LENGTH);
                        appendEllipsis = true;
                    }


                    if (appendEllipsis) {
                        content = content.concat("...");
                    }
                }
                else
                {
                    // A message with no string shows an empty preview instead of reaching the
                    // smiley renderer with null.
                    content = "";
                }

                // Render instructions, when the message carries them, go to the smiley renderer.
                // The renderer also receives the text view's line height converted to dip.
                RenderInstructionAttachment messageWithAttachment = MessageAttachment.getAttachment(lastMessageWithText, RenderInstructionAttachment.class);
                final RenderInstructionSet renderInstructionSet = (messageWithAttachment == null) ? null : messageWithAttachment.getInstructions();

                CharSequence fulltext = SmileyManager.getTextWithSmileys(viewHolder.lastMessageText.getContext(), content, renderInstructionSet,
                        KikApplication.pixelsToDip(viewHolder.lastMessageText.getLineHeight()),
                        true, null, false);
                viewHolder.lastMessageText.setText(fulltext);
            }

        } else if (displayBlockedTextInstead) {

            // The date still shows when a last message exists. The receipt is hidden because no
            // message preview is shown.
            if (lastMessageWithText != null) {
                viewHolder.dateText.setText(StringUtils.convertTimeToString(lastMessageWithText.getTimestamp(), true).text);
            }

            viewHolder.lastMessageText.setText(KikApplication.getStringFromResource(R.string.blocked_conversation));
            viewHolder.appIcon.setImageBitmap(null);
            viewHolder.appIcon.setVisibility(View.GONE);

            viewHolder.receiptImage.setVisibility(View.GONE);

        } else {
            // With no last message, the empty marker replaces the preview, and date and icon are
            // reset for the recycled row.
            viewHolder.dateText.setText("");
            viewHolder.lastMessageText.setText("");
            viewHolder.lastMessageEmpty.setVisibility(View.VISIBLE);

            viewHolder.appIcon.setImageBitmap(null);
            viewHolder.appIcon.setVisibility(View.GONE);
        }

        // The null check skips rows whose layout has no dot. INVISIBLE rather than GONE keeps the
        // dot's space, so the row's text does not shift.
        if (viewHolder.newMessageDot != null) {
            boolean dot_visible = chatInfo.isVisiblyUnread(_profile, false);
            if (dot_visible && shouldShowMessageDot) {
                viewHolder.newMessageDot.setVisibility(View.VISIBLE);
            } else {
                viewHolder.newMessageDot.setVisibility(View.INVISIBLE);
            }
        }
        // The avatar is rebound on every bind, using the shared loader and the flag from
        // setContactImagesSynchronous.
        viewHolder.contactImage.setContact(contact, contactImageLoader, contactImagesSynchronous, false, false, _profile, _mixpanel, _abManager);

        // Sets the final star state: shown only for a non-group contact that is a bot.
        viewHolder.verifiedStar.setVisibility(isGroup || !contact.isBot() ? View.GONE : View.VISIBLE);

        // set receipt image
        if (lastMessageWithText != null && !displayBlockedTextInstead) {
            // An incoming last message shows the incoming receipt icon. An outgoing one maps the
            // read state of chatInfo.getLastMessage() to a drawable. Example: state 400 gives the
            // delivered icon, and an unlisted value such as 250 gives the ellipsis icon.
            if (!lastMessageWithText.isOutgoing()) {

                viewHolder.receiptImage.setVisibility(View.VISIBLE);

                viewHolder.receiptImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_read_receipt_incoming));

            } else {
                viewHolder.receiptImage.setVisibility(View.VISIBLE);

                switch (chatInfo.getLastMessage().getReadState()) {
                    /** Failed **/
                    case -100:
                        viewHolder.receiptImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_read_receipt_error));
                        break;

                    /** Sent **/
                    case 200:
                        viewHolder.receiptImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_read_receipt_sent));
                        break;

                    /** Pushed **/
                    case 300:
                        viewHolder.receiptImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_read_receipt_pushed));
                        break;

                    /** Delievered **/
                    case 400:
                        viewHolder.receiptImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_read_receipt_delivered));
                        break;

                    /** Read **/
                    case 500:
                        viewHolder.receiptImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_read_receipt_read));
                        break;

                    /** Failed **/
                    case 600:
                        viewHolder.receiptImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_read_receipt_error));
                        break;

                    default:
                        viewHolder.receiptImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_read_receipt_ellipsis));
                }

            }
        } else {
            // Blocked or messageless rows show no receipt.
            viewHolder.receiptImage.setVisibility(View.GONE);
        }

        // Passes the full item count, so only the last row draws its divider.
        viewHolder.updateDivider(position, getCount());

        ViewUtils.setVisible(viewHolder.dateText);

        if (chatInfo.isMuted()) {
            viewHolder.muteIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.muteIcon.setVisibility(View.GONE);
        }

        // Clears any compound drawables left on the name view by an earlier bind.
        viewHolder.nameText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

        // Runs last, on the resolved contact, which bindEmojiStatus dereferences.
        bindEmojiStatus(contact, viewHolder.emojiStatusCircle);
    }

    /**
     * Initializes the new row, looks up each child by id and stores the holder as the tag that
     * bindView reads.
     */
    @Override
    public View onViewCreated(int position, View convertView, ViewGroup parent) {
        View view = super.onViewCreated(position, convertView, parent);
        ViewInitializer.initialize(view);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.contactImage = (ContactImageView) view.findViewById(R.id.conversation_contact_img);
        viewHolder.verifiedStar = (ImageView) view.findViewById(R.id.conversation_contact_verified_star);
        viewHolder.emojiStatusCircle = (EmojiStatusCircleView) view.findViewById(R.id.emoji_status_circle_view);
        viewHolder.receiptImage = (ImageView) view.findViewById(R.id.conversation_receipt_img);
        viewHolder.nameText = (TextView) view.findViewById(R.id.conversation_name);
        viewHolder.lastMessageText = (TextView) view.findViewById(R.id.conversation_last_msg);
        viewHolder.lastMessageEmpty = view.findViewById(R.id.conversation_last_msg_empty);
        viewHolder.dateText = (TextView) view.findViewById(R.id.conversation_date);
        viewHolder.newMessageDot = (ImageView) view.findViewById(R.id.new_message_dot);
        viewHolder.appIcon = (IconImageView) view.findViewById(R.id.conversation_app_icon);
        viewHolder.isTypingText = (TextView) view.findViewById(R.id.conversation_is_typing);
        viewHolder.muteIcon = (ImageView) view.findViewById(R.id.conversation_mute_icon);
        viewHolder.divider = view.findViewById(R.id.conversation_divider_long);
        view.setTag(viewHolder);

        return view;
    }

    /**
     * Hides and clears the circle when there is no user repository or the contact is a group or
     * blocked. Otherwise it looks up the user by bare JID and maps the result to an emoji status.
     * The drawable and the visibility are both bound to that stream, and the circle shows only
     * when a status exists and has an emoji set.
     */
    private void bindEmojiStatus(final KikContact contact,
                                 final EmojiStatusCircleView emojiStatusCircleView) {
        if (_userRepository == null ||
                contact.isGroup() || contact.isBlocked()) {
            emojiStatusCircleView.setEmojiStatus(null);
            BindingAdapters.bindAndroidVisibility(emojiStatusCircleView, Observable.just(false));
        } else {
            final Observable<EmojiStatus> emojiStatusObservable =
                    _userRepository.findUserById(BareJid.fromJid(contact.getJid())).map(User::getEmojiStatus);
            EmojiStatusCircleView.bindEmojiDrawable(emojiStatusCircleView, emojiStatusObservable);
            BindingAdapters.bindAndroidVisibility(
                    emojiStatusCircleView,
                    emojiStatusObservable.map(emoji -> emoji != null && emoji.hasEmojiSet()));
        }
    }

    public void setCanBeEmpty(boolean state) {
        canBeEmpty = state;
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() && canBeEmpty;
    }

    @Override
    protected int getLayout() {
        return R.layout.list_entry_conversations;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Caches a row's child views so binds skip findViewById. updateDivider shows the long divider
     * only on the last row and elsewhere hides it and cancels its clicks. Example: with 5 rows,
     * only position 4 shows it.
     */
    static private class ViewHolder implements SectionedDivider {
        ContactImageView contactImage;
        ImageView verifiedStar;
        EmojiStatusCircleView emojiStatusCircle;
        ImageView receiptImage;
        TextView nameText;
        TextView lastMessageText;
        TextView dateText;
        ImageView newMessageDot;
        IconImageView appIcon;
        TextView isTypingText;
        ImageView muteIcon;
        View lastMessageEmpty;
        View divider;

        @Override
        public void updateDivider(final int position, final int count) {
            if (position == count - 1) {
                ViewUtils.setVisible(divider);
            } else {
                ViewUtils.setInvisibleAndCancelClicks(divider);
            }
        }
    }
}
