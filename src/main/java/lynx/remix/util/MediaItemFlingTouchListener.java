package lynx.remix.util;

import android.app.Activity;
import android.graphics.Point;
import android.widget.FrameLayout;

import lynx.remix.chat.fragment.MediaItemFragment;
import lynx.remix.interfaces.MediaViewer;

/**
 * Flinging a media item up or down fades the media viewer's background out and closes the viewer; a drag that
 * snaps back fades it in again. While the item is dragged the viewer goes fullscreen; a tap toggles fullscreen.
 */
public class MediaItemFlingTouchListener extends FlingTouchListener {

    private final MediaViewer mediaViewer;
    private final MediaItemFragment fragment;
    private final Point itemSize;

    public MediaItemFlingTouchListener(FrameLayout root, MediaViewer mediaViewer, MediaItemFragment fragment, Point itemSize) {
        super(root);
        this.mediaViewer = mediaViewer;
        this.fragment = fragment;
        this.itemSize = itemSize;
    }

    @Override
    protected Point getItemSize() {
        return itemSize;
    }

    @Override
    protected void onUserMoved() {
        fragment.toggleFullscreen(true, true);
    }

    @Override
    protected void onSingleTapUpEvent() {
        fragment.toggleFullscreen(mediaViewer == null || !mediaViewer.isFullscreen(), true);
    }

    @Override
    protected void onResetView() {
        if (mediaViewer != null) {
            mediaViewer.fadeBackgroundTransparent(ANIMATION_DURATION, false);
        }
    }

    @Override
    protected void animationEnd() {
        if (mediaViewer != null) {
            mediaViewer.exit();
            return;
        }
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    protected void animationStart(int duration) {
        if (mediaViewer != null) {
            mediaViewer.fadeBackgroundTransparent(duration, true);
        }
    }
}
