package lynx.remix.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;

public class ThemeUtils
{
    /**
     * Static helpers only.
     */
    private ThemeUtils()
    {
        // No instances needed
    }
    public static AlertDialog.Builder getThemedAlertDialogBuilder(Context context, int theme) {
        return new AlertDialog.Builder(context, theme);
    }

    /**
     * Gets the integer data value of the given attribute in the context's current theme
     */
    public static int getThemedValue(Context context, int attr) {
        TypedValue themeValue = new TypedValue();
        // resolveRefs is true, so references are followed. The return value is ignored, so an
        // unresolved attribute leaves the fields at 0.
        context.getTheme().resolveAttribute(attr, themeValue, true);

        // The raw data, meaningful for colors, integers and booleans.
        return themeValue.data;
    }

    /**
     * Gets the integer resource ID of the given attribute in the context's current theme
     */
    public static int getThemedResourceId(Context context, int attr) {
        TypedValue themeValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, themeValue, true);

        return themeValue.resourceId;
    }
}
