package jalbetro.core.util;

import android.graphics.Color;
import android.widget.TextView;

/**
 * Colours as the theme settings store them ("#rrggbb", "#aarrggbb" or a colour name).
 */
public class ColorParser {

    public static int parse(String color) {
        return Color.parseColor(color);
    }

    /** Clears the view's background, so the text shows on what lies behind it. */
    public static void clear(TextView textView) {
        textView.setBackgroundColor(Color.TRANSPARENT);
    }
}
