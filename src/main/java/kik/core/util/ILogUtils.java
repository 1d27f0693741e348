/*
 * Logging hooks that take a Throwable with different log-or-throw policies.
 */
package kik.core.util;

public interface ILogUtils {
    void logOrSilent(Throwable ex);
    void throwOrLog(Throwable ex);
    void throwOrSilent(Throwable ex);
    void logDebug(Throwable ex);
    void logException(Throwable ex);
}
