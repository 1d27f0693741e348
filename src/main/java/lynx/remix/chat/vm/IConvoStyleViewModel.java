/*
 * Exposes one style stream for each part of a conversation screen, from the message bubbles to the
 * status bar, so each view part can subscribe to its own style.
 */
package lynx.remix.chat.vm;

import kik.core.themes.items.IStyle;

import rx.Observable;

public interface IConvoStyleViewModel {
    Observable<IStyle> incomingMessageStyle();
    Observable<IStyle> outgoingMessageStyle();
    Observable<IStyle> topbarStyle();
    Observable<IStyle> expressionBarStyle();
    Observable<IStyle> backgroundStyle();
    Observable<IStyle> chatStyle();
    Observable<IStyle> statusBarStyle();
}
