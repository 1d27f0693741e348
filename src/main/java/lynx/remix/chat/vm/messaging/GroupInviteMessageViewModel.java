/*
 * Shows a status message that carries a group invite link as its own chat bubble. The constructor
 * keeps the message's status attachment. Tapping hands the link to the base class's link handling
 * and records an analytics event. The body stream builds localized invite text from the first name
 * of the user named in that attachment. The bubble has no context menu, always shows a profile
 * picture and keeps its border.
 */
package lynx.remix.chat.vm.messaging;

import com.fenterex.components.CoreComponent;

import java.util.List;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.datatypes.messageExtensions.StatusMessage;

import lynx.remix.R;
import lynx.remix.chat.vm.ContextMenuViewModel;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;

public class GroupInviteMessageViewModel extends AbstractMessageViewModel implements IGroupInviteMessageViewModel {
  /**
   * Taken from the message at construction. It is non-null only when the message passes
   * hasSupportFor, and tapped, getCorrespondentId and body all dereference it.
   */
  private final StatusMessage statusMessage;
  /**
   * True only when a status attachment exists and carries a non-null group invite link.
   */
  public static boolean hasSupportFor(Message message) {
    StatusMessage statusMessage = MessageAttachment.getAttachment(message, StatusMessage.class);
    return statusMessage != null && statusMessage.getGroupInviteLink() != null;
  }

  public GroupInviteMessageViewModel(Message message,
                                     String groupId,
                                     Observable<ConversationInfoHolder> conversationInfo,
                                     Observable<Message> previousMessage,
                                     Observable<Message> nextMessage,
                                     Observable<IMessageViewModel> messageViewModelChanges,
                                     Observable<Boolean> friendlinessOverride) {
    super(message, groupId, conversationInfo, previousMessage, nextMessage, messageViewModelChanges, friendlinessOverride);
    this.statusMessage = MessageAttachment.getAttachment(message, StatusMessage.class);
  }

  @Override
  public void attach(CoreComponent component, INavigator navigator) {
    super.attach(component, navigator);
    component.inject(this);
  }

  @Override
  public void tapped() {
    // Opens the link through the base class first, then records the click with the link, a fixed
    // Bubble style and the conversation id.
    super.linkTapped(statusMessage.getGroupInviteLink());
    _mixpanel.track("Group Invite Message Clicked")
             .put("Link", statusMessage.getGroupInviteLink())
             .put("Style", "Bubble")
             .put("Chat Id", getConversationId())
             .forwardToAugmentum()
             .send();
  }

  @Override
  protected boolean isMessageSameSender(Message message) {
    // Always false, so an invite never counts as coming from the same sender as the message beside
    // it.
    return false;
  }

  @Override
  protected String getCorrespondentId() {
    // The correspondent is the user in the status attachment, whose contact supplies the first
    // name in body.
    return statusMessage.getUserJid();
  }

  @Override
  public List<ContextMenuViewModel.MenuItemViewModel> provideContextMenuItems() {
    return null;
  }

  @Override
  public ContextMenuViewModel openContextMenu() {
    return null;
  }

  @Override
  public LayoutType layoutType() {
    return LayoutType.GroupInvite;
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
  public Observable<String> body() {
    // Emits new invite text each time correspondent emits a contact, inserting that contact's
    // first name into the localized string.
    return correspondent().map(contact -> {
      return _resources.getString(R.string.first_class_group_invite_message, contact.getFirstName());
    });
  }
}
