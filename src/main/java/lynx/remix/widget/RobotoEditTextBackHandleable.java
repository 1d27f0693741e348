/*
 * A deprecated subclass that adds nothing to RobotoEditText; its three constructors pass straight
 * to the matching parent constructors, so it behaves exactly like RobotoEditText.
 */
package lynx.remix.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Deprecated.  Use RobotoEditText for all uses.
 */
@Deprecated
public class RobotoEditTextBackHandleable extends RobotoEditText {

    public RobotoEditTextBackHandleable(Context context) {
        super(context);
    }

    public RobotoEditTextBackHandleable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RobotoEditTextBackHandleable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
