package lynx.remix.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

/**
 * Image view whose pressed state is its own: a press on its parent (which a ViewGroup passes on
 * to its children) does not show it as pressed, only a touch on the view itself does.
 */
public class IndependentPressImageView extends AppCompatImageView {

    public IndependentPressImageView(Context context) {
        super(context);
    }

    public IndependentPressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndependentPressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        ViewParent parent = getParent();
        // The parent sets its children pressed while it is pressed itself; that press is not ours.
        if (pressed && parent instanceof View && ((View) parent).isPressed()) {
            return;
        }
        super.setPressed(pressed);
    }
}
