package jalbetro.ui.styling;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import jalbetro.core.config.Flags;
import jalbetro.theme.Theme;

/**
 * Puts the module's theme colours on the conversations screen while theming is enabled.
 */
public class ViewStyler {

    public static void styleRootView(View rootView, Activity activity) {
        if (!Flags.isEnabled()) {
            return;
        }
        rootView.setBackgroundColor(Theme.getBackgroundColor(true));
        if (activity != null) {
            activity.getWindow().getDecorView().setBackgroundColor(Theme.getBackgroundColor(true));
        }
    }

    /** highlighted: the title marks unseen items; it then takes the primary text colour. */
    public static void styleTitle(TextView title, boolean highlighted) {
        if (!Flags.isEnabled()) {
            return;
        }
        title.setTextColor(Theme.getTextColor(highlighted));
    }
}
