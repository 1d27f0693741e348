package jalbetro.chat.typing;

import jalbetro.Preferences;

/**
 * Whether the "is typing" notice may be sent to a chat: not when it is hidden for all chats, nor
 * when it is hidden for that chat.
 */
public class TypingEligibility {

    public static final String KEY_HIDE_TYPING = "hide_typing";
    public static final String KEY_HIDE_TYPING_PREFIX = "hide_typing_";

    public static boolean isTypingAllowed(String jid) {
        Preferences preferences = Preferences.forKind(Preferences.MAIN);
        if (preferences.getBoolean(KEY_HIDE_TYPING, false)) {
            return false;
        }
        return jid == null || !preferences.getBoolean(KEY_HIDE_TYPING_PREFIX + jid, false);
    }
}
