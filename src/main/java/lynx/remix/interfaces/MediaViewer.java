/*
 * Lets a viewer page drive the shared download button, fullscreen mode and background
 * transparency, read its relative index, report that it has loaded, and close the viewer.
 */
package lynx.remix.interfaces;

import android.support.annotation.DrawableRes;
import android.view.View;

/** The full screen media viewer, as its pages see it. */
public interface MediaViewer {
    void setDownloadIcon(@DrawableRes int id);

    void setDownloadIconVisible(boolean visible);

    void setDownloadClickable(boolean clickable);

    void setDownloadClickListener(View.OnClickListener clickListener);

    void setFullscreen(boolean fullscreen, boolean animated);

    boolean isFullscreen();

    int getRelativeIndex();

    void itemLoaded();

    boolean isFirstItemLoaded();

    void fadeBackgroundTransparent(int duration, boolean transparent);

    void setBackgroundTransparency(int alpha);

    void exit();
}
