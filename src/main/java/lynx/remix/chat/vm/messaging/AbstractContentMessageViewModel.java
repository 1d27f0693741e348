/*
 * Base view model for chat messages carrying a ContentMessage attachment, adding to
 * AbstractMessageViewModel a lookup of that attachment, a border that is never hidden, and a
 * forward action. forwardMessage links any live upload item to the attachment, records a tap
 * event, sets a selection id on the attachment, stores a new ContentMessage built from it as the
 * pending message, and then navigates. The injected fields are filled after construction, so
 * forwarding needs injection to have run first.
 */
package lynx.remix.chat.vm.messaging;

import com.fenterex.core.domain.users.UserRepository;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.interfaces.IAbManager;

import lynx.remix.chat.vm.ISendToViewModel;
import lynx.remix.internal.platform.PlatformHelper;
import lynx.remix.net.http.AbstractUploadItem;
import lynx.remix.net.http.ContentUploadItem;
import lynx.remix.net.http.FileUploadManager;
import lynx.remix.util.ContentMessageUtils;

import rx.Observable;

public abstract class AbstractContentMessageViewModel extends AbstractMessageViewModel {
	@Inject protected FileUploadManager _fileUploadManager;
	@Inject protected IAbManager _abManager;
	/**
	 * Not injected: taken from PlatformHelper.inst() when the object is built, so it is already
	 * set before injection happens.
	 */
	protected PlatformHelper _platformHelper = PlatformHelper.inst();
	@Inject protected UserRepository _userRepository;

	public AbstractContentMessageViewModel(Message message,
				String peerUsername,
				Observable<ConversationInfoHolder> convoInfo,
				Observable<Message> messageObservable,
				Observable<Message> messagesRemovedObservable,
				Observable<IMessageViewModel> previousMessageViewModelObservable,
				Observable<Boolean> popupVisibilityObservable) {
		super(message,
				peerUsername,
				convoInfo,
				messageObservable,
				messagesRemovedObservable,
				previousMessageViewModelObservable,
				popupVisibilityObservable);
	}

	@Override
	public Observable<Boolean> hideBorder() {
		// just(false) emits a single false and completes, so content messages never hide their
		// border.
		return Observable.just(false);
	}

	protected ContentMessage contentItem() {
		// May return null when the message has no ContentMessage attachment; sendForwardMessage
		// checks for that case.
		return MessageAttachment.getAttachment(getMessage(), ContentMessage.class);
	}

	/**
	 * Forwards this content message through the send-to screen
	 */
	protected void forwardMessage(boolean fromContextMenu) {
		sendForwardMessage(fromContextMenu, false);
	}

	private void sendForwardMessage(boolean fromContextMenu, boolean isMXMMessage){
		ContentMessage contentMessage = contentItem();
		Message originalMessage = getMessage();

		// With no attachment, the upload linking, the event and the selection id are skipped, but
		// the pending message and navigation below still run.
		if (contentMessage != null) {
			// Upload items are looked up by the attachment's id. The manager hands back a weak
			// reference, so the item may already be collected and get() may return null.
			WeakReference<AbstractUploadItem> weakReference = _fileUploadManager.<AbstractUploadItem>getUploadItem(contentMessage.getId());
			if (weakReference != null) {
				AbstractUploadItem uploadItem = weakReference.get();
				// The cast needs the item stored under that id to be a ContentUploadItem; any
				// other type throws ClassCastException.
				if (uploadItem != null)
					((ContentUploadItem) uploadItem).addAssociatedContentMessage(contentMessage);
			}

			// Mixpanel event
			_mixpanel.track("Forward Tapped")
					 .put("App ID", contentMessage.getAppId())
					 .put("Message Type", ContentMessageUtils.getMixpanelMessageType(contentMessage))
					 .put("Card URL", ContentMessageUtils.getMixpanelCardUrl(contentMessage))
					 .put("Is Incoming", originalMessage != null && !originalMessage.isOutgoing())
					 .put("From Context Menu", fromContextMenu)
					 .forwardToAugmentum()
					 .send();

			// Uses the content image URL as the selection id
			contentMessage.setUniqueSelectionId(contentMessage.getContentImageUrl());
		}

		// The pending message is stored before navigateTo is called, so it is already in place
		// when the send-to view model is opened.
		_platformHelper.setPendingMessage(new ContentMessage(contentMessage, true), false);
		// An empty anonymous class compiles only if ISendToViewModel has no abstract methods, so
		// this instance carries only the interface's own behaviour.
		getNavigator().navigateTo(new ISendToViewModel() {});
	}
}
