/*
 * Presents a message that carries a StatusMessage attachment. The body text, the linkify flag and
 * the correspondent come from that attachment rather than from the message itself. The attachment
 * is read once in the constructor and reused by every getter. Most display choices are fixed:
 * profile picture shown, no border, Status layout, no context menu, and isMessageSameSender always
 * false. Tapping the attachment's group invite link also records a tracking event.
 */
package lynx.remix.chat.vm.messaging;

import com.fenterex.components.CoreComponent;

import java.util.List;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.datatypes.messageExtensions.StatusMessage;

import lynx.remix.chat.vm.ContextMenuViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.util.StringUtils;

import rx.Observable;

public class StatusMessageViewModel extends AbstractMessageViewModel implements IStatusMessageViewModel {
    private final StatusMessage statusMessage;

    /**
     * Check this before constructing. The constructor stores whatever getAttachment returns, and
     * later getters dereference it.
     */
    public static boolean hasSupportFor(Message message) {
        return MessageAttachment.getAttachment(message, StatusMessage.class) != null;
    }

    public StatusMessageViewModel(Message message, String convoId, Observable<ConversationInfoHolder> observable, Observable<Message> prevMessageObservable, Observable<Message> nextMessageObservable, Observable<IMessageViewModel> prevVm, Observable<Boolean> friendlyOverrideObservable) {
        super(message, convoId, observable, prevMessageObservable, nextMessageObservable, prevVm, friendlyOverrideObservable);
        statusMessage = MessageAttachment.getAttachment(message, StatusMessage.class);
    }

    @Override
    public void attach(CoreComponent comp, INavigator nav) {
        super.attach(comp, nav);
        comp.inject(this);
    }

    @Override
    public void linkTapped(String link) {
        super.linkTapped(link);
        // The event is sent only when the tapped link exactly matches the invite link.
        // super.linkTapped runs first, so the base handling happens for every link.
        if (link != null && statusMessage.getGroupInviteLink() != null && link.equals(statusMessage.getGroupInviteLink())) {
            _mixpanel.track("Group Invite Message Clicked")
                    .put("Link", link)
                    .put("Style", "Status")
                    .put("Chat Id", getConversationId()).forwardToAugmentum().send();
        }
    }

    @Override
    protected String getCorrespondentId() {
        return statusMessage.getUserJid();
    }

    @Override
    public Observable<Boolean> isProfilePicShowing() {
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> hideBorder() {
        return Observable.just(false);
    }

    @Override
    public LayoutType layoutType() {
        return LayoutType.Status;
    }

    @Override
    protected boolean isMessageSameSender(Message b) {
        return false;
    }

    @Override
    protected List<ContextMenuViewModel.MenuItemViewModel> provideContextMenuItems() {
        return null;
    }

    @Override
    public Observable<String> body() {
        return Observable.just(statusMessage.getContent());
    }

    @Override
    public Observable<Boolean> shouldLinkify() {
        return Observable.just(statusMessage.getGroupInviteLink() != null);
    }

    @Override
    protected Observable<KikContact> correspondent() {
        // When the message names a friend-made JID, the contact is looked up again on every
        // getContactUpdated emission, and startWith triggers one lookup immediately. The emitted
        // value is ignored; the lookup always uses that JID. Otherwise the base correspondent
        // stream is used.
        if (!StringUtils.isNullOrEmpty(initConvoId())) {
            return getContactUpdated()
                    .startWith(initConvoId())
                    .map(username -> _users.getContact(initConvoId(), true));
        }
        return super.correspondent();
    }

    private String initConvoId() {
        // Returns null when there is no message, which correspondent treats the same as an empty
        // id.
        Message message = getMessage();
        if (message == null)
            return null;
        return message.getFriendMadeJid();
    }

    @Override
    public ContextMenuViewModel openContextMenu() {
        return null;
    }

}
