package lynx.remix.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.fenterex.content.themes.IStyleableView;
import com.fenterex.content.themes.ThemesHelper;

import jalbetro.config.ui.StyleSettings;
import kik.core.themes.items.IStyle;

/**
 * A divider line inside a message bubble that takes the theme's outline colour, so it matches the
 * bubble's border. Without styling, or when the style has no outline colour, it keeps its own
 * background.
 */
public class StyleableDividerView extends View implements IStyleableView {

    public StyleableDividerView(Context context) {
        super(context);
    }

    public StyleableDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StyleableDividerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addStyleToView(@NonNull IStyle style) {
        if (!StyleSettings.isStylingDisabled() && style.getOutlineColor().isPresent()) {
            ThemesHelper.setStyleBackgroundColor(style.getOutlineColor(), this);
        }
    }
}
