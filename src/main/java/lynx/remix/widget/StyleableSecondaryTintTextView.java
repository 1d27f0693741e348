/*
 * A text view that colours its text with the secondary tint of a theme style.
 */
package lynx.remix.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.fenterex.content.themes.ThemesHelper;

import jalbetro.config.ui.StyleSettings;

import kik.core.themes.items.IStyle;

public class StyleableSecondaryTintTextView extends RobotoTextView{
    @Override
    public void addStyleToView(@NonNull IStyle style) {
        // The text colour changes only when styling is enabled and the style's optional secondary
        // tint is present; otherwise the current colour stays.
        if(!StyleSettings.isStylingDisabled() && style.getSecondaryTintColor().isPresent()){
            ThemesHelper.setTextColor(style.getSecondaryTintColor(), this);
        }
    }

    public StyleableSecondaryTintTextView(Context context) {
        super(context);
    }

    public StyleableSecondaryTintTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StyleableSecondaryTintTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
