package lynx.remix.chat.vm.messaging;

import android.graphics.Bitmap;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.inject.Inject;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.datatypes.messageExtensions.StatusMessage;
import kik.core.interfaces.IImageRequester;
import kik.core.interfaces.IProfileImageProvider;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.util.StringUtils;
import rx.Observable;

/**
 * The status line of a Kin tip in a group chat. The status carries the user it is about (the tipper) and a
 * text that says what was tipped; a status is a tip's when it names a user and its text speaks of Kin. The
 * line shows the tipper's picture and name and the status text; the status names no receiver, so the
 * receiver half stays empty.
 */
public class TippingStatusMessageViewModel extends StatusMessageViewModel implements ITippingStatusViewModel {

    @Inject
    UserRepository users;
    @Inject
    IProfileImageProvider<Bitmap> imageProvider;

    private final StatusMessage statusMessage;

    public static boolean supports(Message message) {
        StatusMessage status = MessageAttachment.getAttachment(message, StatusMessage.class);
        return status != null && !StringUtils.isNullOrEmpty(status.getUserJid())
                && status.getContent() != null && status.getContent().toLowerCase().contains("kin");
    }

    public TippingStatusMessageViewModel(Message message, String convoId, Observable<ConversationInfoHolder> observable, Observable<Message> prevMessageObservable, Observable<Message> nextMessageObservable, Observable<IMessageViewModel> prevVm, Observable<Boolean> friendlyOverrideObservable) {
        super(message, convoId, observable, prevMessageObservable, nextMessageObservable, prevVm, friendlyOverrideObservable);
        statusMessage = MessageAttachment.getAttachment(message, StatusMessage.class);
    }

    @Override
    public void attach(CoreComponent comp, INavigator nav) {
        super.attach(comp, nav);
        comp.inject(this);
    }

    private Observable<User> sender() {
        return users.findUserById(BareJid.fromString(statusMessage.getUserJid()));
    }

    @Override
    public Observable<IImageRequester<Bitmap>> senderImage() {
        return imageProvider.imageForUser(sender());
    }

    @Override
    public Observable<String> senderDisplayName() {
        return sender().map(User::getDisplayName);
    }

    @Override
    public Observable<IImageRequester<Bitmap>> receiverImage() {
        return Observable.empty();
    }

    @Override
    public Observable<String> receiverDisplayName() {
        return Observable.just("");
    }

    @Override
    public Observable<String> amountTippedText() {
        return Observable.just(statusMessage.getContent());
    }

    @Override
    public LayoutType layoutType() {
        return LayoutType.Tipping;
    }
}
