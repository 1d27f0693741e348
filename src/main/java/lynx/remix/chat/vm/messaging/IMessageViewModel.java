package lynx.remix.chat.vm.messaging;

import android.graphics.Bitmap;

import kik.core.chat.profile.EmojiStatus;
import kik.core.interfaces.IImageRequester;
import kik.core.themes.items.IStyle;

import lynx.remix.MessageTippingStatusLayout;
import lynx.remix.chat.presentation.MediaTrayPresenter;
import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.IContextMenuProviderViewModel;
import lynx.remix.chat.vm.IListItemViewModel;
import lynx.remix.chat.vm.IMenuItemViewModel;
import lynx.remix.chat.vm.IntegerEnum;
import lynx.remix.chat.vm.messagetipping.IMessageTippingButtonViewModel;
import lynx.remix.widget.KikTextView;
import lynx.remix.widget.KinMessageTippingLayout;

import rx.Observable;

/**
 * The view model for message items in MessagingView
 */
public interface IMessageViewModel extends IListItemViewModel, IContextMenuProviderViewModel, IMenuItemViewModel {

    /**
     * Message type Enum
     */
    public enum LayoutType{
        /**
         * A message representing text content, like an smiley, gif or text message
         */
        Text,

        /**
         * A message representing a status message
         */
        Status,

        /**
         * A message representing a misc <b>interactive</b> content
         */
        System,

        /**
         * A message representing a video only content
         */
        Video,

        /**
         * A message representing any other content than text or video 
         * Example: Oboe, Optik
         */
        Content,

        /**
         * Content Sticker, it always needs a background and top image, bottom image is optional
         */
        Sticker,

        /**
         * Layout that shows gification-ed messages
         */
        Gif,

        /**
         * Layout that showcases url
         * Example, vine, soundcloud
         */
        Web,

        /**
         * Layout that shows an image, title, description content
         * Example: Article sharing
         */
        Attribution,

        /**
         * A message representing the invitation of a group chat
         */
        GroupInvite,

        /**
         * layout for showing a tipping message bubble
         */
        Tipping
    }

    /**
     * Receipt status of the sent messages
     */
    public enum Receipt implements IntegerEnum {
        /**
         * This message is currently being sent or failed to be pushed and is waiting for a retry
         */
        Sending(0),
        /**
         * This message is pushed to a user's servers
         */
        Sent(1),
        /**
         * This message has popped up in a user's conversation screen
         */
        Pushed(2),
        /**
         * This message has been delivered to the intended recipient phone
         */
        Delivered(3),
        /**
         * This message has been read by the intended recipient
         */
        Read(4),
        /**
         * There was an error while performing an action on the message
         */
        Error(5);

        /**
         * Fixed integer code returned by intValue(), running 0 to 5 in declaration order. The
         * codes are set explicitly, so reordering the constants leaves them unchanged, but editing
         * a number changes what callers receive.
         */
        private final int _value;

        private Receipt(int value) {
            _value = value;
        }

        /**
         * Exposes the explicit code rather than ordinal(), so the value does not depend on
         * constant order.
         */
        @Override
        public int intValue() {
            return _value;
        }
    }

    /**
     * The time stamp of the message
     * @return
     */
    Observable<String> timestamp();

    /**
     * The broadcast receipt status for the message
     * Can be one of Receipt enum
     * @return
     */
    Observable<Receipt> receipt();

    /**
     * Indicates whether or not we have the intended recipient in roster.
     * This is used for in group chats when it is unclear if another user in the group is in
     * the logged in user's roster
     * @return
     */
    Observable<Boolean> isInRoster();

    /**
     * The color that the message should have
     * @return
     */
    Observable<Integer> textColor();

    /**
     * The color that the link should have

     * @return
     */
    Observable<Integer> linkColor();

    /**
     * The color that the background should have

     * @return
     */
    Observable<Integer> backgroundColor();

    /**
     * The style that the background should have. If the style is a color style, it is the same as backgroundColor.
     * Otherwise, it can be a gradient style.
     * @return
     */
    Observable<IStyle> backgroundStyle();

    /**
     * The style that the message should have

     * @return
     */
    Observable<IStyle> style();

    /**
     * Observer of subtext watches for changes in who is the sender
     * @return
     */
    Observable<String> subtext();
    /**
     * Do we show the media (image/video) still blurred?
     * @return
     */
    Observable<Boolean> isMediaBlurred();
    /**
     * Observer of secondaryAction watches for changes in what the secondary action of the message
     * is. Example: Watching for changes of mute action on a video message
     * @return
     */
    Observable<String> secondaryAction();

    /**
     * Triggers when the secondary action is tapped
     */
    void secondaryActionTapped();

    /**
     * Triggers when the message is tapped
     */
    void tapped();

    /**
     * Triggers when the message is long pressed: its menu, if it has one, shows
     */
    void longTapped();

    /**
     * Triggers when the message receives a reply action
     */
    void replyTapped();

    /**
     * Triggers when the message is tipped
     */
    void tipMessage();

    /**
     * Triggers when the sender's profile is tapped
     */
    void profileTapped();


    /**
     * should the message be considered a big smiley
     * @return
     */
    Observable<Boolean> isBigSmiley();

    /**
     * observable for receiving tipping transactional information to update a view
     * @return
     */
    Observable<MessageTippingStatusLayout.MessageTippingState> tippingStatus();

    /**
     * Observable for receiving info on how a tipping animation should be configured
     * @return
     */
    Observable<KinMessageTippingLayout.KinMessageAnimationState> messageTipAnimationState();

    /**
     * Returned directly rather than as an Observable, unlike most members here, so callers get the
     * tipping button view model synchronously.
     */
    IMessageTippingButtonViewModel messageTippingButtonViewModel();

    /**
     * The icon to show that signifies some interactive action not initiated by the user
     * @return The icon to show
     */
    Observable<Integer> adminIcon();

    /**
     * Indicate whether or not a message has been timestamp toggled and is showing a time stamp.
     * @return
     */
    Observable<Boolean> timestampShowing();

    /**
     * The observable watches for changes to the show/hide timestamp request
     * The value denotes the time stamp transition to perform: show/hide
     * @return
     */
    Observable<AbstractMessageViewModel.TimeStampTransition> timestampToggled();

    /**
     * The Kin amount tipped so far for a given message
     * @return A number relative to the amount of Kin that has been tipped for this message
     */
    Observable<Integer> amountTipped();


    /**
     * Indicates whether or not the message is replyable
     * @return
     */
    Observable<Boolean> isReplyable();

    /**
     * Indicates whether or not we should show the profile picture
     * @return
     */
    Observable<Boolean> isProfilePicShowing();

    /**
     * The profile picture of the sender
     * @return
     */
    Observable<IImageRequester<Bitmap>> profilePic();

    /**
     * Indicates whether or not the message is forwardable
     */
    Observable<Boolean> isForwardable();

    /**
     * Indicates whether or not the message is showing a popped up list
     */
    Observable<Boolean> popupShowing();

    /**
     * Indicates whether or not the message is pressed
     */
    Observable<Boolean> isPressed();

    /**
     * Indicates whether or not the message border should be hidden
     */
    Observable<Boolean> hideBorder();

    /**
     * Provide the {@link IMessageViewModel} with a {@link MediaTrayPresenter} that it can interact with.
     * Should be provided before any other calls to this interface are made.
     */
    void providePresenter(MediaTrayPresenter presenter);

    /**
     * Indicated whether or not the message is displayed as an outgoing message
     * @return
     */
    boolean isOutgoing();

    /**
     * The layout type of the message (e.g. text, video, etc.)
     * @return
     */
    LayoutType layoutType();

    /**
     * A plain synchronous flag, read once rather than observed.
     */
    boolean isMultiSendEnabled();

    /**
     * Triggered when the message is recycled and will
     * be used to bind to a new message class
     */
    void recycled();

    /**
     * Indicated whether or not the message should separate from other messages
     * @return
     */
    Observable<Boolean> isSeparatedFromNext();

    /**
     * Indicated whether or not the message is top rounded
     * @return
     */
    Observable<Boolean> isTopRounded();

    /**
     * Indicated whether or not the message is bottom rounded
     * @return
     */
    Observable<Boolean> isBottomRounded();

    /**
     * Bot Badge for bots
     * @return
     */
    IBadgeViewModel botBadgeViewModel();

    void forwardTapped();

    boolean isConvoPublicGroup();

    /**
     * Emoji Status
     */
    Observable<Boolean> isEmojiStatusSet();
    /**
     * The emoji status itself; isEmojiStatusSet() above reports whether one is set, so views can
     * gate on that before using this.
     */
    Observable<EmojiStatus> emojiStatus();

    /**
     * Indicates whether or not the message's sender is marked as unfriendly.
     */
    Observable<Boolean> isSenderUnfriendly();

    /**
     * Return an observable that indicates if the content
     * can respond to click
     */
    Observable<Boolean> allowClicks();

    void kPlusTapped();

    /**
     * Gates whether the icon from adminIcon() is shown at all.
     */
    Observable<Boolean> shouldShowAdminIcon();

    Observable<Boolean> isUserBlocked();

    Observable<Boolean> isBlockedAndNotRetained();

    Observable<Boolean> isVerifiedBadgeShowing();

    /**
     * Listener handed to KikTextView for hashtag links in the message text.
     */
    KikTextView.LinkClickListener getHashtagLinkClickListener();

    /**
     * Receives the tapped link as a raw URI string.
     */
    void linkTapped(String uri);
}
