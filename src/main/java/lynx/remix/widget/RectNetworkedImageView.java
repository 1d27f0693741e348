/*
 * A networked image view whose only change is that makeFadeDrawable wraps each loaded bitmap and
 * its key in a NewFadeBitmapDrawable; all other loading is inherited.
 */
package lynx.remix.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

public class RectNetworkedImageView extends KikNetworkedImageView {
	public RectNetworkedImageView(Context context) {
		super(context);
	}

	public RectNetworkedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RectNetworkedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected FadingBitmapDrawable makeFadeDrawable(Bitmap b, String key) {
		return new NewFadeBitmapDrawable(b, key);
	}

}
