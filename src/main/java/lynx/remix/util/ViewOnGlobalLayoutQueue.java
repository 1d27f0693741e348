package lynx.remix.util;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs work that needs the view laid out: at once when it has been laid out, else queued until its
 * first layout pass. reset() makes the view count as not laid out again (e.g. after a configuration
 * change), so new work waits for the next pass.
 */
public class ViewOnGlobalLayoutQueue implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;
    private final List<Runnable> queue = new ArrayList<>();
    private boolean laidOut;
    private boolean listening;

    public ViewOnGlobalLayoutQueue(View view) {
        this.view = view;
        laidOut = view.getWidth() > 0 || view.getHeight() > 0;
    }

    public void runOrAddToQueue(Runnable work) {
        if (laidOut) {
            work.run();
            return;
        }
        queue.add(work);
        if (!listening) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(this);
            listening = true;
        }
    }

    public void reset() {
        laidOut = false;
    }

    @Override
    public void onGlobalLayout() {
        laidOut = true;
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        listening = false;
        List<Runnable> pending = new ArrayList<>(queue);
        queue.clear();
        for (Runnable work : pending) {
            work.run();
        }
    }
}
