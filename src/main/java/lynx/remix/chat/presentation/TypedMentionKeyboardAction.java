/*
 * Adapts an inline bot host view to an Rx Action1 that passes each static keyboard it receives to
 * the host, to be shown as the keyboard for a typed mention.
 */
package lynx.remix.chat.presentation;

import kik.core.datatypes.Bot;

import lynx.remix.chat.view.InlineBotHostView;

import rx.functions.Action1;

final class TypedMentionKeyboardAction implements Action1<Bot.StaticKeyboard> {
    private final InlineBotHostView hostView;

    private TypedMentionKeyboardAction(InlineBotHostView hostView) {
        this.hostView = hostView;
    }

    static Action1<Bot.StaticKeyboard> create(InlineBotHostView hostView) {
        return new TypedMentionKeyboardAction(hostView);
    }

    @Override
    public void call(Bot.StaticKeyboard staticKeyboard) {
        hostView.showStaticKeyboardFromTypedMention(staticKeyboard);
    }
}
