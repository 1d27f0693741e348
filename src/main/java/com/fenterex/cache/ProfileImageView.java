package com.fenterex.cache;

import android.content.Context;
import android.util.AttributeSet;

import lynx.remix.widget.RectNetworkedImageView;

/**
 * Full-screen view of a profile picture: square corners, the picture fades in over the default.
 */
public class ProfileImageView extends RectNetworkedImageView
{
    public ProfileImageView(Context context) {
        super(context);
    }

    public ProfileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
