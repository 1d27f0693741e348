/*
 * Derives reminder scheduling values: maps a display-time setting to a day count, and counts days
 * since registration in a stored, configurable time unit.
 */
package lynx.remix.util;

import android.app.AlarmManager;
import android.text.format.DateUtils;

import java.util.concurrent.TimeUnit;

import kik.core.interfaces.IStorage;

public class AbmReminderHelper {

    /**
     * Null or any unrecognised value yields -1.
     */
    public static int getReminderDay(String remindeDisplaytime){
        if(remindeDisplaytime == null){
            return -1;
        }

        switch(remindeDisplaytime){
            case "two-days":
                return 2;
            case "three-days":
                return 3;
            case "four-days":
                return 4;
            case "five-days":
                return 5;
            default:
                return -1;
        }
    }

    public static int getDaysSinceRegistration(IStorage storage) {
        long sinceRegTime = AbmReminderHelper.getTimeSince(storage.getRegistrationTime());

        // Both the -1 for an unset registration time and a zero delta from a clock behind
        // registration land here.
        if (sinceRegTime <= 0) {
            return -1;
        } else {
            // Counts started units rather than completed ones: with the day unit, 36 hours since
            // registration gives 1 + 1 = 2.
            return 1 + (int) (sinceRegTime / AbmReminderHelper.getTimeUnit(storage));
        }
    }

    /**
     * A zero timestamp means unset and returns -1, while a future timestamp returns 0.
     */
    public static long getTimeSince(long timestamp) {
        if (timestamp == 0) {
            return -1;
        }

        long delta = System.currentTimeMillis() - timestamp;

        // In case local clock is not at current UTC time
        if(delta < 0){
            delta = 0;
        }

        return delta;
    }

    /**
     * Unit names come from TimeUnit.toString(), such as "DAYS"; any other stored value falls back
     * to one day in milliseconds.
     */
    public static long getTimeUnit(IStorage storage){
        String timeUnitSetting = storage.getString("kik.abm_reminder_time_unit", TimeUnit.DAYS.toString());
        if(TimeUnit.DAYS.toString().equals(timeUnitSetting)){
            return AlarmManager.INTERVAL_DAY;
        } else if(TimeUnit.MINUTES.toString().equals(timeUnitSetting)){
            return DateUtils.MINUTE_IN_MILLIS;
        } else if(TimeUnit.SECONDS.toString().equals(timeUnitSetting)){
            return DateUtils.SECOND_IN_MILLIS;
        } else {
            return AlarmManager.INTERVAL_DAY;
        }
    }
}
