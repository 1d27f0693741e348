package lynx.remix.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fenterex.content.themes.IStyleableView;

import kik.core.themes.items.IStyle;

/**
 * The place of the ad banner on a screen (above the chat list, in a chat). It takes the background
 * of the conversation theme's top bar; the banner itself is added by the ads library.
 */
public class MediaLabBannerContainer extends FrameLayout implements IStyleableView {

    public MediaLabBannerContainer(Context context) {
        super(context);
    }

    public MediaLabBannerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addStyleToView(IStyle style) {
        if (style != null && style.getBackgroundColor().isPresent()) {
            try {
                setBackgroundColor(Color.parseColor(style.getBackgroundColor().get()));
            } catch (IllegalArgumentException ignored) {
                // an unreadable colour keeps the background
            }
        }
    }

    /** Called when the screen's binding is run again, so the banner is laid out anew. */
    public void onRebind() {
        requestLayout();
    }
}
