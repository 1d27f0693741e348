package jalbetro.runtime.guard;

import jalbetro.Preferences;

/**
 * While locked, text views keep their own look and ignore chat theme styles (link colours too).
 */
public class StyleLock {

    public static final String KEY_LOCK_TEXT_STYLES = "lock_text_styles";

    public static boolean isLocked() {
        return Preferences.forKind(Preferences.MAIN).getBoolean(KEY_LOCK_TEXT_STYLES, false);
    }
}
