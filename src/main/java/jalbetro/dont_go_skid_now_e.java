package jalbetro;

import android.app.ActivityThread;
import android.content.Context;

/**
 * Gives the module the running application's context.
 */
public class dont_go_skid_now_e {

    public static Context dont_go_skid_now_b() {
        return ActivityThread.currentApplication();
    }
}
