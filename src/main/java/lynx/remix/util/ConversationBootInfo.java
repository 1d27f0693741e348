package lynx.remix.util;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Times the conversations screen's start: from the activity's creation to the first draw of the
 * conversation list's root view.
 */
public class ConversationBootInfo {
    private static long activityCreateTime = -1;
    private static long firstDrawTime = -1;

    public static void markActivityCreate() {
        activityCreateTime = SystemClock.elapsedRealtime();
        firstDrawTime = -1;
    }

    public static void setRootView(final View root) {
        if (root == null) {
            return;
        }
        root.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                root.getViewTreeObserver().removeOnPreDrawListener(this);
                if (firstDrawTime < 0) {
                    firstDrawTime = SystemClock.elapsedRealtime();
                }
                return true;
            }
        });
    }

    /** Milliseconds from the activity's creation to the list's first draw, or -1 while not both happened. */
    public static long getBootTime() {
        return activityCreateTime < 0 || firstDrawTime < 0 ? -1 : firstDrawTime - activityCreateTime;
    }
}
