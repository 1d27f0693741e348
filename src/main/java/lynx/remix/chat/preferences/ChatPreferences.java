package lynx.remix.chat.preferences;

import lynx.remix.util.ISharedPrefProvider;

/** The user's choices about how chats behave, kept on the device. */
public class ChatPreferences {

    static final String KEY_VIDEO_AUTO_FULL_SCREEN = "kik.video.auto_full_screen";

    private final ISharedPrefProvider sharedPrefProvider;

    public ChatPreferences(ISharedPrefProvider sharedPrefProvider) {
        this.sharedPrefProvider = sharedPrefProvider;
    }

    /** Whether a video chat's view goes full screen by itself (on unless the user turned it off). */
    public boolean isVideoAutoFullScreenEnabled() {
        return sharedPrefProvider.getDefaultSharedPrefs().getBoolean(KEY_VIDEO_AUTO_FULL_SCREEN, true);
    }
}
