package jalbetro.ui.view;

import android.view.View;

import jalbetro.core.config.Flags;
import jalbetro.theme.Theme;

/**
 * Themes a conversation list row when it is created, while theming is enabled.
 */
public class ViewInitializer {

    public static void initialize(View view) {
        if (!Flags.isEnabled()) {
            return;
        }
        view.setBackgroundColor(Theme.getBackgroundColor(true));
    }
}
