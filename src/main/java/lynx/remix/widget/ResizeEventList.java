package lynx.remix.widget;

import android.content.Context;
import android.util.AttributeSet;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;

import lynx.remix.util.ViewResizeListener;

/**
 * List view that reports its size changes (for example when the soft keyboard opens and the
 * window shrinks) to a delegate.
 */
public class ResizeEventList extends ObservableListView {

    private ViewResizeListener resizeDelegate;

    public ResizeEventList(Context context) {
        super(context);
    }

    public ResizeEventList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeEventList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setResizeDelegate(ViewResizeListener resizeDelegate) {
        this.resizeDelegate = resizeDelegate;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (resizeDelegate != null) {
            resizeDelegate.onSizeChanged(w, h, oldw, oldh);
        }
    }
}
