/*
 * Resolves the theme colours from the THEME preferences file by key, each with its own fallback
 * colour string, and parses the result with Color.parseColor on every call. The getters for
 * background, text, icon and divider choose a key and fallback and pass both to getColor.
 */
package jalbetro.theme;

import android.graphics.Color;

import jalbetro.Preferences;

/**
 * The module's theme colours, as the theme settings store them ("#rrggbb"), with the defaults used
 * while none is stored.
 */
public class Theme {

    public static final String KEY_BACKGROUND_PRIMARY = "theme_background_primary";
    public static final String KEY_BACKGROUND_SECONDARY = "theme_background_secondary";
    public static final String KEY_TEXT_PRIMARY = "theme_text_primary";
    public static final String KEY_TEXT_SECONDARY = "theme_text_secondary";
    public static final String KEY_ICON = "theme_icon_color";
    public static final String KEY_DIVIDER = "theme_divider_color";

    /** Where the shimmer's colour band starts and ends across its width. */
    private static final float[] GRADIENT_POSITIONS = {0f, 0.4f, 0.6f, 1f};

    public static int getColor(String key) {
        return getColor(key, "#ffffff");
    }

    public static int getColor(String key, String fallback) {
        // Stored text that is not a colour makes parseColor throw IllegalArgumentException.
        return Color.parseColor(Preferences.forKind(Preferences.THEME).getString(key, fallback));
    }

    public static float[] getGradientPositions() {
        // The same array each call, not a copy.
        return GRADIENT_POSITIONS;
    }

    public static int getBackgroundColor(boolean primary) {
        // primary picks the primary key; false picks the secondary key with its own fallback.
        return primary ? getColor(KEY_BACKGROUND_PRIMARY, "#ffffff") : getColor(KEY_BACKGROUND_SECONDARY, "#f5f5f5");
    }

    public static int getTextColor(boolean primary) {
        return primary ? getColor(KEY_TEXT_PRIMARY, "#212121") : getColor(KEY_TEXT_SECONDARY, "#757575");
    }

    public static int getIconColor() {
        return getColor(KEY_ICON, "#9e9e9e");
    }

    public static int getDividerColor() {
        return getColor(KEY_DIVIDER, "#e0e0e0");
    }
}
