/*
 * Supplies TimeGetter time from TimeUtils' system clock, not server time.
 */
package lynx.remix.util;

import kik.core.util.TimeUtils;

public class SystemTimeGetter implements TimeGetter {

    @Override
    public long currentTimeMillis() {
        return TimeUtils.getSystemTimeMillis();
    }
}
