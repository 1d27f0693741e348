package jalbetro.config.ui;

import jalbetro.Preferences;

/**
 * Whether chat themes may restyle the app's views (backgrounds, tints).
 */
public class StyleSettings {

    public static final String KEY_DISABLE_STYLING = "disable_theme_styling";

    public static boolean isStylingDisabled() {
        return Preferences.forKind(Preferences.MAIN).getBoolean(KEY_DISABLE_STYLING, false);
    }
}
