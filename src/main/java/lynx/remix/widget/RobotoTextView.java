/*
 * A text view that takes theme styles and gives any background a pressed look. addStyleToView
 * colours the text and each compound drawable with the style's text colour. setBackground wraps a
 * drawable in a state list that lays one of two down-state colours over it while pressed, chosen
 * by whether the background is dark.
 */
package lynx.remix.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.fenterex.content.themes.IStyleableView;
import com.fenterex.content.themes.ThemesHelper;

import kik.core.themes.items.IStyle;

import lynx.remix.R;
import lynx.remix.chat.theming.BubbleUtils;

public class RobotoTextView extends KikTextView implements IStyleableView {

	@Override
	public void addStyleToView(@NonNull IStyle style) {
		ThemesHelper.setTextColor(style.getTextColor(), this);

		// Tint the compound drawables
		for (Drawable drawable : getCompoundDrawables()) {
			if (drawable != null) {
				ThemesHelper.setColor(style.getTextColor(), drawable);
			}
		}
	}

    public RobotoTextView(Context context) {
        super(context);
    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

	@Override
	public void setBackground(Drawable bg) {
		// Padding is saved first because setting a background can replace it with the drawable's
		// own padding; it is put back at the end.
		int bottom = getPaddingBottom();
		int top = getPaddingTop();
		int right = getPaddingRight();
		int left = getPaddingLeft();

		if(bg == null){
			super.setBackground(null);
		}
		else {
			ColorDrawable downState = new ColorDrawable(getContext().getResources().getColor(R.color.message_down_state));
			// A background judged dark gets the dark down-state colour on top; any other
			// background gets the normal one.
			Drawable[] layers = {bg, BubbleUtils.isBackgroundDark(bg, getContext().getResources()) ?
					new ColorDrawable(getContext().getResources().getColor(R.color.dark_message_down_state)) : downState};
			StateListDrawable stateListDrawable = new StateListDrawable();

			// The pressed state is added first because a state list uses the first entry that
			// matches, and a pressed view is usually also enabled.
			stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, new LayerDrawable(layers));
			stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, bg);
			super.setBackground(stateListDrawable);
		}
		setPadding(left, top, right, bottom);
	}
}
