/*
 * Sends non-fatal exceptions and custom log lines to Crashlytics, ignoring null input.
 * LogUtilAccessor exposes the static logging methods through the ILogUtils interface, forwarding
 * each call to the static method of the same name.
 */
package lynx.remix.util;

import com.crashlytics.android.Crashlytics;

import kik.core.util.ILogUtils;

public class LogUtils {

    public static void logOrSilent(Throwable t) {

    }

    public static void logException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
    }

    public static void logDebug(Throwable throwable) {
        if (throwable == null) {
            return;
        }
    }

    public static void throwOrLog(Throwable t) {
    }

    public static void throwOrSilent(Throwable t) {
    }

    /**
     * Null is ignored; anything else is recorded as a non-fatal exception through Crashlytics'
     * core component.
     */
    public static void logNonFatalException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        Crashlytics.getInstance().core.logException(throwable);
    }

    /**
     * Null strings are skipped rather than passed to the custom log.
     */
    public static void logToCustomLogs(String data) {
        if (data != null) {
            Crashlytics.getInstance().core.log(data);
        }
    }

    /**
     * Instance wrapper for callers that take an ILogUtils; it holds no state and only forwards
     * calls.
     */
    public static class LogUtilAccessor implements ILogUtils {

        @Override
        public void logException(Throwable throwable) {
            LogUtils.logException(throwable);
        }

        @Override
        public void logDebug(Throwable throwable) {
            LogUtils.logDebug(throwable);
        }

        @Override
        public void throwOrLog(Throwable throwable) {
            LogUtils.throwOrLog(throwable);
        }

        @Override
        public void throwOrSilent(Throwable throwable) {
            LogUtils.throwOrSilent(throwable);
        }

        @Override
        public void logOrSilent(Throwable throwable) {
            LogUtils.logOrSilent(throwable);
        }

    }
}
