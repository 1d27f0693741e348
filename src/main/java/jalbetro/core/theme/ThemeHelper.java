package jalbetro.core.theme;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import jalbetro.theme.Theme;
import lynx.remix.chat.view.ValidateableInputView;

/**
 * Colours of the module's theme ({@link Theme}), and the helpers that put them on
 * the app's screens (toolbars, search fields, lists, input fields). Null views are skipped: the
 * screens pass views that a layout may not have.
 */
public class ThemeHelper {

    public static int getBackgroundColor(boolean primary) {
        return Theme.getBackgroundColor(primary);
    }

    public static int getTextColor(boolean primary) {
        return Theme.getTextColor(primary);
    }

    public static int getIconColor() {
        return Theme.getIconColor();
    }

    public static int getDividerColor() {
        return Theme.getDividerColor();
    }

    public static void setBackgroundColor(View view, int color) {
        if (view != null) {
            view.setBackgroundColor(color);
        }
    }

    public static void tintBackground(View view, int color) {
        if (view != null && view.getBackground() != null) {
            view.getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public static void tintImage(ImageView view, int color) {
        if (view != null) {
            view.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public static void setTextColor(TextView view, int color) {
        if (view != null) {
            view.setTextColor(color);
        }
    }

    public static void setHintColor(TextView view, int color) {
        if (view != null) {
            view.setHintTextColor(color);
        }
    }

    /** Puts the drawable, tinted, at the start of the field. */
    public static void setTintedDrawable(EditText field, Drawable drawable, int color) {
        if (field != null && drawable != null) {
            Drawable tinted = drawable.mutate();
            tinted.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            field.setCompoundDrawablesWithIntrinsicBounds(tinted, null, null, null);
        }
    }

    /** Field background colour, and its underline (background tint) in the divider colour. */
    public static void setFieldColors(EditText field, int backgroundColor, int lineColor) {
        if (field != null) {
            Drawable line = field.getBackground();
            if (line == null) {
                field.setBackgroundColor(backgroundColor);
                return;
            }
            line = line.mutate();
            line.setColorFilter(lineColor, PorterDuff.Mode.SRC_ATOP);
            field.setBackground(new LayerDrawable(new Drawable[]{new ColorDrawable(backgroundColor), line}));
        }
    }

    public static void styleListView(ListView list) {
        if (list != null) {
            list.setBackgroundColor(getBackgroundColor(true));
            list.setDivider(new ColorDrawable(getDividerColor()));
            list.setDividerHeight(1);
        }
    }

    /**
     * Text colour of the input fields: the given colour, or the theme's primary text colour for -1.
     */
    public static void styleInputViews(int color, ValidateableInputView[] views) {
        int textColor = color == -1 ? getTextColor(true) : color;
        for (ValidateableInputView view : views) {
            if (view != null) {
                view.setTextColor_LYNX(textColor);
            }
        }
    }
}
