/*
 * Shows either a system notice or a decryption-error notice inside a conversation, depending on
 * which of the two attachments the message carries. hasSupportFor guarantees that at least one
 * attachment is present, and body relies on that when it chooses its text. These rows produce no
 * context menu model and keep their border.
 */
package lynx.remix.chat.vm.messaging;

import com.fenterex.components.CoreComponent;

import java.util.List;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ErrorMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.datatypes.messageExtensions.SystemMessage;

import lynx.remix.R;
import lynx.remix.chat.vm.ContextMenuViewModel;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;

public class SystemMessageViewModel extends AbstractMessageViewModel implements ISystemMessageViewModel {

    private final SystemMessage systemMessage;
    private final ErrorMessage errorMessage;

    public SystemMessageViewModel(Message message, String correspondentId, Observable<ConversationInfoHolder> conversationInfoObservable, Observable<Message> previousMessageObservable, Observable<Message> nextMessageObservable, Observable<IMessageViewModel> previousViewModel, Observable<Boolean> replyableObservable) {
        super(message, correspondentId, conversationInfoObservable, previousMessageObservable, nextMessageObservable, previousViewModel, replyableObservable);

        // Either attachment may be null. When both are present, body uses the system message.
        systemMessage = MessageAttachment.getAttachment(message, SystemMessage.class);
        errorMessage = MessageAttachment.getAttachment(message, ErrorMessage.class);
    }

    public static boolean hasSupportFor(Message message) {
        // Callers must check this before constructing the view model, since body dereferences
        // errorMessage whenever systemMessage is null.
        return MessageAttachment.getAttachment(message, SystemMessage.class) != null || MessageAttachment.getAttachment(message, ErrorMessage.class) != null;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        super.attach(component, navigator);
        component.inject(this);
    }

    @Override
    public ContextMenuViewModel openContextMenu() {
        // System rows produce no context menu model.
        return null;
    }

    @Override
    public LayoutType layoutType() {
        return LayoutType.System;
    }

    @Override
    public Observable<String> body() {
        if (systemMessage != null) {
            return Observable.just(systemMessage.getContent());
        }
        else {
            // A count of 1 selects the singular string. Any other count, for example 3, fills the
            // plural string's argument with that number, and a count of 0 also takes the plural
            // form.
            int numMessagesErased = errorMessage.getCount();
            return Observable.just(numMessagesErased == 1
                ? _resources.getString(R.string.message_decryption_error_single_message_erased)
                : _resources.getString(R.string.message_decryption_error_multiple_messages_erased, numMessagesErased));
        }
    }

    @Override
    protected List<ContextMenuViewModel.MenuItemViewModel> provideContextMenuItems() {
        return null;
    }

    @Override
    public Observable<Boolean> hideBorder() {
        // The border is never hidden for system rows.
        return Observable.just(false);
    }
}
