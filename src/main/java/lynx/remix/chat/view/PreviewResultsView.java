/*
 * Contract for a view that shows either a captured photo or a looping video preview, follows the
 * host's pause and resume, and returns the bitmap it was given.
 */
package lynx.remix.chat.view;

import android.graphics.Bitmap;

public interface PreviewResultsView {

    void onPause();

    void orientationChanged(int orientation);

    void hidePreviews();

    void showVideoPreview(String path, int rotation, int height, int width, boolean muted);

    void onResume();

    void hideVideoPreview();

    void showPhotoPreview(Bitmap bitmapToShow);

    void hidePhotoPreview();

    Bitmap getProcessedBitmap();
}
