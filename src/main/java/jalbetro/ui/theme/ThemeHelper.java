/*
 * Applies Theme colours to settings-list rows: the checkbox tint comes from the icon colour, and
 * each row gets the background colour and a title/summary text-colour pair.
 */
package jalbetro.ui.theme;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import jalbetro.theme.Theme;

/**
 * Theme colours for the rows of the module's settings lists.
 */
public class ThemeHelper {

    public static void applyToCheckBox(CheckBox checkBox) {
        checkBox.setButtonTintList(ColorStateList.valueOf(Theme.getIconColor()));
    }

    public static void applyToItem(View item, TextView title, TextView summary) {
        item.setBackgroundColor(Theme.getBackgroundColor(true));
        // The title takes getTextColor(true) and the summary getTextColor(false).
        title.setTextColor(Theme.getTextColor(true));
        summary.setTextColor(Theme.getTextColor(false));
    }
}
