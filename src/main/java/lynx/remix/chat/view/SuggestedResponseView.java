/*
 * Callback for updating item views when the item at a given position is clicked.
 */
package lynx.remix.chat.view;

import android.view.View;

public interface SuggestedResponseView {
    void updateViewForClick(View v, int position);
}
