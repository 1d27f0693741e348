/*
 * Single-method source of the current time in milliseconds, implemented by SystemTimeGetter.
 */
package lynx.remix.util;

public interface TimeGetter {

    long currentTimeMillis();
}
