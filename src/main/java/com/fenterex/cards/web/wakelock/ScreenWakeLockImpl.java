/*
 * Keeps the screen on by setting the window's keep-screen-on flag and clearing it again; each
 * change is posted with runOnUiThread because window changes belong on the UI thread.
 */
package com.fenterex.cards.web.wakelock;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Keeps the activity's screen on while held; called from any thread.
 */
public class ScreenWakeLockImpl {
    private final Activity activity;

    public ScreenWakeLockImpl(Activity activity) {
        this.activity = activity;
    }

    public void acquire() {
        // This is a flag, not a count: two acquires are undone by one release.
        activity.runOnUiThread(() -> activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
    }

    public void release() {
        activity.runOnUiThread(() -> activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
    }
}
