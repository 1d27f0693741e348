/*
 * Saves a ListView's scroll spot and restores it later, falling back to a default top or bottom
 * alignment when nothing was saved. capturePosition records the first visible item's position and
 * pixel offset, with -1 for both meaning "none". reclaimPosition and setTranscriptModeSafe turn
 * transcript mode off while positioning and restore the wanted mode in a posted Runnable.
 */
package lynx.remix.util;

import android.view.View;
import android.widget.ListView;

public class ListPositionManager {

    private Alignment alignment = Alignment.NONE;

    /**
     * Both values are -1 when nothing is captured; reclaimPosition only uses the alignment
     * fallback when both are -1.
     */
    private int firstVisiblePosition = -1;
    private int topOffset = -1;

    public ListPositionManager(Alignment defaultAlignment) {
        alignment = defaultAlignment;
    }

    public void setDefaultAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public void capturePosition(ListView listView) {
        if (listView == null) {
            // A missing list or one with no children clears the saved position, so the next
            // reclaim uses the alignment.
            firstVisiblePosition = -1;
            topOffset = -1;
            return;
        }
        View v = listView.getChildAt(0);
        if (v == null) {
            firstVisiblePosition = -1;
            topOffset = -1;
        } else {
            firstVisiblePosition = listView.getFirstVisiblePosition();
            // The first child's top edge in pixels, negative when it is partly scrolled off the
            // top.
            topOffset = v.getTop();
        }

    }

    public void reclaimPosition(final ListView view) {
        if (view == null) {
            return;
        }
        final int transcriptMode = view.getTranscriptMode();
        // Transcript mode would scroll the list by itself, so it is off while the position is set.
        view.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
        if (firstVisiblePosition == -1 && topOffset == -1) {
            if (alignment == Alignment.BOTTOM) {
                // Bottom alignment selects the last item with its top pushed above the list's top
                // edge, so the view lands at its end; NONE leaves the list unchanged.
                view.setSelectionFromTop(view.getCount() - 1, -500);
            } else if (alignment == Alignment.TOP) {
                view.setSelection(0);
            }
        } else {
            // The saved position is not cleared, so every later call restores the same spot until
            // capturePosition runs again.
            view.setSelectionFromTop(firstVisiblePosition, topOffset);
        }
        // The original mode comes back in a posted Runnable, which runs after the work already
        // queued on the view's thread.
        view.post(new Runnable() {
            @Override
            public void run() {
                view.setTranscriptMode(transcriptMode);
            }
        });
    }

    public static void setTranscriptModeSafe(ListView listView, final int mode) {
        if (listView == null) {
            return;
        }
        // Always disables first; a non-disabled mode is applied only later in a posted Runnable,
        // never right away.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
        if (mode != ListView.TRANSCRIPT_MODE_DISABLED) {
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.setTranscriptMode(mode);
                }
            });
        }
    }

    public enum Alignment {
        NONE, TOP, BOTTOM
    }

}
