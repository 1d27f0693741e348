/*
 * Presents a plain or markdown text message. The body comes from the message's text attachment,
 * optional rendering instructions come from a second attachment, and a big-emoji flag stored on
 * the message switches the bubble to a larger, borderless layout. Text size, letter spacing,
 * gravity and padding all derive from isBigSmiley, which turns false while the sender is blocked
 * and the chat is not retained. The clipboard, tracker and smiley manager are injected only by
 * attach, so the copy item, smileyTapped and body with instructions need attach to have run first.
 */
package lynx.remix.chat.vm.messaging;

import android.net.Uri;
import android.view.Gravity;

import com.fenterex.components.CoreComponent;
import com.fenterex.message.model.attachments.RenderInstructionSet;
import com.fenterex.util.IClipboardUtil;
import com.fenterex.util.LinkUtils;
import com.zenlafen.remix.Mixpanel;
import com.zenlafen.remix.smileys.SmileyManager;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import kik.core.datatypes.ChatMetaInfo;
import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.datatypes.messageExtensions.MessageBody;
import kik.core.interfaces.IStorage;
import kik.core.net.messageExtensions.RenderInstructionAttachment;

import lynx.remix.R;
import lynx.remix.chat.MessageTippingToggleManager;
import lynx.remix.chat.TimestampToggleManager;
import lynx.remix.chat.vm.AbstractLinkViewModel;
import lynx.remix.chat.vm.BranchLinkViewModel;
import lynx.remix.chat.vm.BrowserLinkViewModel;
import lynx.remix.chat.vm.ContextMenuViewModel;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;

public class TextMessageViewModel extends AbstractMessageViewModel implements ITextMessageViewModel {

    private final MessageBody messageBody;
    private final RenderInstructionAttachment renderInstructionAttachment;
    private ITextMessageViewModel.TextRenderSize textRenderSize;
    @Inject
    protected IClipboardUtil _clipboard;
    @Inject
    protected Mixpanel _mixpanel;
    @Inject
    protected SmileyManager _smileyManager;
    @Inject
    protected IStorage _storage;

    public TextMessageViewModel(Message message, String correspondentId, Observable<ConversationInfoHolder> conversationInfoObservable, Observable<Message> previousMessageObservable, Observable<Message> nextMessageObservable, Observable<IMessageViewModel> previousViewModel, Observable<Boolean> isRepliable) {
        super(message, correspondentId, conversationInfoObservable, previousMessageObservable, nextMessageObservable, previousViewModel, isRepliable);

        messageBody = MessageAttachment.getAttachment(message, MessageBody.class);
        renderInstructionAttachment = MessageAttachment.getAttachment(message, RenderInstructionAttachment.class);
        // The stored big-emoji flag sets the size once, here. DoubleHeight makes isBigSmiley true
        // unless the message is blocked and the chat is not retained.
        textRenderSize = message.isBigEmoji() ? ITextMessageViewModel.TextRenderSize.DoubleHeight : ITextMessageViewModel.TextRenderSize.Default;
    }

    public static boolean hasSupportFor(Message message) {
        return MessageAttachment.getAttachment(message, MessageBody.class) != null;
    }


    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        super.attach(component, navigator);
        component.inject(this);
    }

    @Override
    public LayoutType layoutType() {
        return LayoutType.Text;
    }

    protected String getText() {
        // Stays false when the conversation or its meta info is missing, so in that case an
        // incoming message from a blocked party is replaced.
        boolean chatRetained = false;

        ConversationInfoHolder conversationInfoHolder = _convos.getConversation(getConversationId());
        if (conversationInfoHolder != null) {
            ChatMetaInfo metaInfo = conversationInfoHolder.getMetaInfo();
            if (metaInfo != null) {
                chatRetained = metaInfo.getChatRetained();
            }
        }

        // Outgoing messages always show their own text. Incoming ones are replaced only while
        // blocked and the chat is not retained.
        if (isCorrespondantOrAuthorizerBlocked() && !chatRetained && !isOutgoing()) {
            return _resources.getString(R.string.blocked_message_replacement_text);
        }

        // Markdown content is used whenever the body has it.
        return messageBody.hasMarkdown() ? messageBody.getMarkdownContent() : messageBody.getContent();
    }

    @Override
    public Observable<String> body() {
        // Emit the text once right away, then again whenever the smileys are updated
        if (renderInstructionAttachment != null && renderInstructionAttachment.getInstructions() != null) {
            // The leading null item makes the map run at once. Each smiley update calls getText
            // again, so the blocked state is read again as well.
            return _smileyManager.smileyUpdated()
                    .startWith((String)null)
                    .map(v -> getText());
        }

        // Without render instructions the text is read once, when body is called, and never
        // refreshed.
        return Observable.just(getText());
    }

    @Override
    public boolean hasMarkdownBody() {
        return messageBody.hasMarkdown();
    }

    @Override
    public Observable<Float> letterSpacing() {
        // Big emoji get 0.1 letter spacing; normal text gets none.
        return isBigSmiley().map(isBig -> isBig ? 0.1f : 0f);
    }

    @Override
    public Observable<Integer> gravity() {
        // Only outgoing big emoji align right. Everything else, including outgoing normal text,
        // aligns left.
        return isBigSmiley().map(isBig -> isOutgoing() && isBig ? Gravity.RIGHT : Gravity.LEFT);
    }

    @Override
    public Observable<Integer> textSize() {
        // The size doubles from 16 to 32 for big emoji.
        return isBigSmiley().map(isBig -> isBig ? 32 : 16);
    }

    @Override
    public Observable<Integer> verticalPadding() {
        // Padding drops to 0 whenever the border is hidden, which for text means a big emoji.
        // Otherwise it is 9 vertically and 12 horizontally.
        return hideBorder().map(hideBorder -> hideBorder ? 0 : 9);
    }

    @Override
    public Observable<Integer> horizontalPadding() {
        return hideBorder().map(hideBorder -> hideBorder ? 0 : 12);
    }

    @Override
    public RenderInstructionSet renderingInstructions() {
        // Instructions are withheld entirely when the correspondent is a known, blocked contact. A
        // contact that is not found does not withhold them.
        KikContact kikContact = _users.getContact(getCorrespondentId(), false);
        if ((kikContact != null) && kikContact.isBlocked()) {
            return null;
        }

        return renderInstructionAttachment != null ? renderInstructionAttachment.getInstructions() : null;
    }

    @Override
    public List<ContextMenuViewModel.MenuItemViewModel> provideContextMenuItems() {
        // Copies whatever getText returns when the item is tapped, so a blocked incoming message
        // copies the replacement text.
        return Arrays.asList(
                new ContextMenuViewModel.MenuItemViewModel(_resources.getString(R.string.title_copy), () -> _clipboard.copy("", getText()))
        );
    }

    @Override
    public Observable<Boolean> isBigSmiley() {
        // A blocked, non-retained message overrides the stored size, so a blocked big emoji
        // renders as normal text.
        return isBlockedAndNotRetained().map(isBlocked -> !isBlocked && calculateTextSize() != ITextMessageViewModel.TextRenderSize.Default);
    }

    @Override
    public ITextMessageViewModel.TextRenderSize calculateTextSize() {
        // Returns the size fixed in the constructor.
        if (textRenderSize != null) {
            return textRenderSize;
        }

        textRenderSize = ITextMessageViewModel.TextRenderSize.Default;

        Message message = getMessage();
        message.setIsBigEmoji(textRenderSize == ITextMessageViewModel.TextRenderSize.DoubleHeight);
        _storage.updateMessage(message);

        return textRenderSize;
    }


    @Override
    public void smileyTapped(final String id, final String name, final String url) {
        _mixpanel.track("Smiley Tapped in Conversation")
                .put("Smiley Category", id)
                .put("Smiley Identifier", name)
                .send();

        AbstractLinkViewModel model;
        // Links accepted by isKikDotCoLink open through BranchLinkViewModel. All other URLs open
        // in a browser view, without browser chrome when isStickerUrl matches.
        if (LinkUtils.isKikDotCoLink(Uri.parse(url))) {
            model = new BranchLinkViewModel(url);
        } else {
            model = BrowserLinkViewModel.Builder.init(url).setMessage(getMessage()).setIsChromeless(isStickerUrl(url)).build();
        }

        getNavigator().navigateTo(model, false);
    }

    @Override
    public void smileyLongClick() {
        getNavigator().showContextMenu(openContextMenu());
    }

    @Override
    protected Mixpanel.MixpanelEvent createDeleteMetric(String messageType) {
        Mixpanel.MixpanelEvent event = super.createDeleteMetric(messageType);
        // Adds the message type to the fields of the base delete event.
        event.put("Message Type", "Text");
        return event;
    }

    @Override
    public Observable<Boolean> hideBorder() {
        return isBigSmiley();
    }

    @Override
    public Observable<Boolean> isBottomRounded() {
        // The bottom corners are rounded when the next message starts a new group: a timestamp is
        // shown before it, or it comes from another sender or the other direction.
        return nextMessage().map(next -> shouldShowTimestamp(next) || !isMessageSameSender(next) || !isMessageSameDirection(next));
    }

    @Override
    public void tapped() {
        // Tapping toggles this message's timestamp and its tipping option in place of the base tap
        // behaviour.
        TimestampToggleManager.getInstance().newTimestamp(getTimestampToggler());
        MessageTippingToggleManager.Companion.getInstance().toggle(this);
    }

    @Override
    public Observable<Boolean> allowClicks() {
        return Observable.just(true);
    }
}
