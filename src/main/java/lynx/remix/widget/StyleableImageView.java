/*
 * An image view that takes its tint from a theme style and switches between two colours of that
 * style according to its selection state. addStyleToView stores the style and tints the view at
 * once, and later setSelected calls tint it again. Before any style is added, selection changes
 * only affect the base view.
 */
package lynx.remix.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.fenterex.content.themes.IStyleableView;
import com.fenterex.content.themes.ThemesHelper;

import kik.core.themes.items.IStyle;

public class StyleableImageView extends android.support.v7.widget.AppCompatImageView implements IStyleableView {
    private IStyle style;

    public StyleableImageView(Context context) {
        super(context);
    }

    public StyleableImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StyleableImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addStyleToView(@NonNull IStyle style) {
        this.style = style;
        applyTint(isSelected());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Re-tints on every selection change once a style has been added: the active colour when
        // selected, the secondary tint otherwise.
        if (style != null) {
            applyTint(selected);
        }
    }

    /**
     * Both branches call the same secondary-tint setter and differ only in which colour they take
     * from the style. style must already be set, because it is read without a null check.
     */
    private void applyTint(boolean selected) {
        if (selected == false) {
            ThemesHelper.setSecondaryTintColor(style.getSecondaryTintColor(), this);
        } else {
            ThemesHelper.setSecondaryTintColor(style.getActiveColor(), this);
        }
    }

}
