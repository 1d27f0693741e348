package jalbetro.config.flags;

import jalbetro.Preferences;

/**
 * Whether chat themes may set the bubbles' outline colours.
 */
public class FeatureFlags {

    public static final String KEY_DISABLE_BUBBLE_OUTLINES = "disable_bubble_outlines";

    public static boolean isDisabled() {
        return Preferences.forKind(Preferences.MAIN).getBoolean(KEY_DISABLE_BUBBLE_OUTLINES, false);
    }
}
