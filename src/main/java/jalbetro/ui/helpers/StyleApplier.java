package jalbetro.ui.helpers;

import kik.core.themes.items.IStyle;
import jalbetro.runtime.guard.StyleLock;
import lynx.remix.widget.MessageTextView;

/**
 * Gives a message text the chat theme's style, unless text styles are locked.
 */
public class StyleApplier {

    public static void applyStyle(MessageTextView view, IStyle style) {
        if (!StyleLock.isLocked()) {
            view.applyStyleDirect(style);
        }
    }
}
