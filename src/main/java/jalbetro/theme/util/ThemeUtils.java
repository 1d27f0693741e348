package jalbetro.theme.util;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jalbetro.Preferences;
import jalbetro.core.util.ColorParser;

/**
 * Resolves theme values stored by the theme settings and applies them to views.
 */
public class ThemeUtils {

    /** Accent colour applied to buttons by {@link #applyTheme}. */
    public static final String KEY_ACCENT_COLOR = "theme_accent_color";

    private static Preferences values() {
        return Preferences.forKind(Preferences.THEME);
    }

    /** The colour stored under key, else the fallback colour string (e.g. "#ff0000"). */
    public static int resolveColor(String key, String fallback) {
        return Color.parseColor(values().getString(key, fallback));
    }

    /** The whole number stored (as text) under key, else the fallback. */
    public static int resolveInt(String key, int fallback) {
        return Integer.parseInt(values().getString(key, String.valueOf(fallback)));
    }

    /**
     * What a switched-on theme toggle does to a text view: its background is cleared (as
     * ColorParser.clear does for a cached toggle). Does nothing once the view is gone.
     */
    public static void applyStyle(TextView view) {
        if (view != null) {
            ColorParser.clear(view);
        }
    }

    /** Gives a button-like view the stored accent colour as its text colour, if one is stored. */
    public static void applyTheme(View view) {
        String color = values().getString(KEY_ACCENT_COLOR, null);
        if (color != null && view instanceof TextView) {
            ((TextView) view).setTextColor(Color.parseColor(color));
        }
    }

    public static ColorFilter createColorFilter(String color) {
        return new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
    }

    public static void applyColorFilter(ImageView view, ColorFilter filter) {
        view.setColorFilter(filter);
    }
}
