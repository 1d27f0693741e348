package jalbetro;

import android.app.ActivityThread;
import android.content.Context;

/**
 * Gives the module the running application's context.
 */
public class AppContext {

    public static Context get() {
        return ActivityThread.currentApplication();
    }
}
