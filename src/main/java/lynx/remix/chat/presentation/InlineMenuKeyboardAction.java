/*
 * Adapts an inline bot host view to an Rx Action1 that, for each static keyboard it receives, asks
 * the host to show that keyboard as coming from the inline menu.
 */
package lynx.remix.chat.presentation;

import kik.core.datatypes.Bot;

import lynx.remix.chat.view.InlineBotHostView;

import rx.functions.Action1;

final class InlineMenuKeyboardAction implements Action1<Bot.StaticKeyboard> {
    private final InlineBotHostView hostView;

    private InlineMenuKeyboardAction(InlineBotHostView hostView) {
        this.hostView = hostView;
    }

    static Action1<Bot.StaticKeyboard> create(InlineBotHostView hostView) {
        return new InlineMenuKeyboardAction(hostView);
    }

    @Override
    public void call(Bot.StaticKeyboard keyboard) {
        hostView.showStaticKeyboardFromInlineMenu(keyboard);
    }
}
