package jalbetro.theme.config;

import android.content.Context;

import jalbetro.Preferences;

/**
 * The theme values (colours, texts, sizes, switches) stored by the theme settings.
 */
public class ThemeConfig {

    public ThemeConfig(Context context) {
    }

    public Preferences getValues() {
        return Preferences.forKind(Preferences.THEME);
    }
}
