package lynx.remix.chat.preferences;

import android.content.SharedPreferences;

import lynx.remix.util.ISharedPrefProvider;
import lynx.remix.util.Preferences;

/** The user's own choices that are kept on the device (not on the server). */
public class UserPreferenceManager {
    private final ISharedPrefProvider sharedPrefProvider;

    public UserPreferenceManager(ISharedPrefProvider sharedPrefProvider) {
        this.sharedPrefProvider = sharedPrefProvider;
    }

    private SharedPreferences prefs() {
        return sharedPrefProvider.getDefaultSharedPrefs();
    }

    /** The id of the chat bubble the user picked, or -1 when none was picked. */
    public int getChatBubbleId() {
        return prefs().getInt(Preferences.KEY_CHAT_BUBBLE_ID, -1);
    }

    public void setChatBubbleId(int bubbleId) {
        prefs().edit().putInt(Preferences.KEY_CHAT_BUBBLE_ID, bubbleId).apply();
    }

    /** The bubble colour kept by older versions (ARGB), or null. */
    public Integer getLegacyChatBubbleColor() {
        SharedPreferences prefs = prefs();
        return prefs.contains(Preferences.LEGACY_KEY_CHAT_BUBBLE_COLOR)
                ? prefs.getInt(Preferences.LEGACY_KEY_CHAT_BUBBLE_COLOR, 0) : null;
    }
}
