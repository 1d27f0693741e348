/*
 * Holds an optional event set by setShownMetric and sends it from onLayout on the first pass that
 * finds the view VISIBLE. Clearing the field afterwards sends each event at most once, and setting
 * a new event arms it again.
 */
package lynx.remix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zenlafen.remix.Mixpanel;

/**
 * A FrameLayout that sends a Mixpanel event once, on the first layout that occurs while visible.
 */
public class ShownMetricFrameLayout extends FrameLayout {

    private Mixpanel.MixpanelEvent shownMetric;

    public ShownMetricFrameLayout(Context context) {
        super(context);
    }

    public ShownMetricFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShownMetricFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShownMetric(Mixpanel.MixpanelEvent shownMetric) {
        this.shownMetric = shownMetric;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // getVisibility reads only this view's own flag, so a visible view inside a hidden parent
        // still sends its event.
        if (getVisibility() == VISIBLE && shownMetric != null) {
            shownMetric.send();
            shownMetric = null;
        }
    }
}
