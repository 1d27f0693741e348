/*
 * Logging levels that each pass through to android.util.Log only while the shared static flag, off
 * by default, is on.
 */
package ai.brireno.medialabads;

import android.util.Log;

// Wrapper for Log that can be switched on and off at runtime
class Logger
{
    /**
     * One flag for all levels; messages are still built by callers while it is false.
     */
    static boolean enabled = false;

    static void setEnabled(boolean enable)
    {
        enabled = enable;
    }

    static void debug(String tag, String msg)
    {
        if (enabled)
        {
            Log.d(tag, msg);
        }
    }

    static void verbose(String tag, String msg)
    {
        if (enabled)
        {
            Log.v(tag, msg);
        }
    }

    static void info(String tag, String msg)
    {
        if (enabled)
        {
            Log.i(tag, msg);
        }
    }

    static void error(String tag, String msg)
    {
        if (enabled)
        {
            Log.e(tag, msg);
        }
    }

    static void warn(String tag, String msg)
    {
        if (enabled)
        {
            Log.w(tag, msg);
        }
    }
}
