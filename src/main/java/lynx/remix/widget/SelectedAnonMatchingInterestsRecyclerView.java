package lynx.remix.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * The interests chosen for anonymous matching, shown as pills on the matching screen.
 */
public class SelectedAnonMatchingInterestsRecyclerView extends SelectedInterestsRecyclerView {

    public SelectedAnonMatchingInterestsRecyclerView(Context context) {
        super(context);
    }

    public SelectedAnonMatchingInterestsRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
