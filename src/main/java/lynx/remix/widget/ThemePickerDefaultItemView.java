/*
 * A theme picker item that marks itself as the default choice in each constructor: after the
 * superclass constructor runs, it shows the bundled default preview and enables the highlighted
 * outline.
 */
package lynx.remix.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ThemePickerDefaultItemView extends ThemePickerItemView {

    public ThemePickerDefaultItemView(Context context) {
        super(context);
        setDefaultItemView();
    }

    public ThemePickerDefaultItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultItemView();
    }

    public ThemePickerDefaultItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDefaultItemView();
    }
}
