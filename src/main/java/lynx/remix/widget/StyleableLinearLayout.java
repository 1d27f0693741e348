/*
 * A linear layout that takes its background colour from a theme style, as long as styling is
 * switched on.
 */
package lynx.remix.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fenterex.content.themes.IStyleableView;
import com.fenterex.content.themes.ThemesHelper;

import jalbetro.config.ui.StyleSettings;

import kik.core.themes.items.IStyle;

public class StyleableLinearLayout extends LinearLayout implements IStyleableView{

    public StyleableLinearLayout(Context context) {
        super(context);
    }

    public StyleableLinearLayout(Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public StyleableLinearLayout(Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addStyleToView(@NonNull final IStyle style) {
        // When StyleSettings reports that styling is disabled, the style is ignored and the layout
        // keeps its current background; nothing is reset.
        if(!StyleSettings.isStylingDisabled())
            ThemesHelper.setStyleBackgroundColor(style.getBackgroundColor(), this);
    }
}
