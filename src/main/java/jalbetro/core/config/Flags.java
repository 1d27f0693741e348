package jalbetro.core.config;

import jalbetro.Preferences;

/**
 * Whether the module's theme values are applied to the app's views at all.
 */
public class Flags {

    public static final String KEY_THEMING_ENABLED = "theming_enabled";

    public static boolean isEnabled() {
        return Preferences.forKind(Preferences.MAIN).getBoolean(KEY_THEMING_ENABLED, false);
    }
}
