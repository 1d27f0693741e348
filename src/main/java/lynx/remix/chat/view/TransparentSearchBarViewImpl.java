/*
 * A search bar variant with no background, no search icon and no elevation, sized to match the
 * navbar button height. All of these changes are applied on top of the base init.
 */
package lynx.remix.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import lynx.remix.R;

public class TransparentSearchBarViewImpl extends SearchBarViewImpl {
    public TransparentSearchBarViewImpl(Context context) {
        super(context);
    }

    public TransparentSearchBarViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransparentSearchBarViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TransparentSearchBarViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * This runs from the superclass constructor after the base init has inflated and bound the
     * layout, so the icon lookup finds the view. It replaces the background and minimum height
     * that the base init set. The base init's own setElevationPercent call lands on the empty
     * override below.
     */
    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);

        //The search icon is always hidden here
        ImageView icon = (ImageView) findViewById(R.id.search_bar_search_icon);
        icon.setVisibility(View.GONE);

        setBackground(null);

        //Makes the search bar the same height as the navbar buttons
        setMinimumHeight(context.getResources().getDimensionPixelSize(R.dimen.material_navbar_button_height));
    }

    //No elevation occurs in the transparent version
    @Override
    public void setElevationPercent(float percent) {
    }
}
