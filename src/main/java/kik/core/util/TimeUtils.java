package kik.core.util;

import com.google.protobuf.Timestamp;

import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class TimeUtils
{
	public static final long SERVER_TIME_UNINITIALIZED = -1;
	
	private static volatile long serverTimeOffset;
	
	// system time of the last offset update
	private static volatile long lastOffsetUpdateTime = SERVER_TIME_UNINITIALIZED;
	
	public static synchronized void setServerTimeOffset(long offset)
	{
	    serverTimeOffset = offset;
	    lastOffsetUpdateTime = System.currentTimeMillis();
	}

    public static synchronized void setServerTime(long serverTime)
    {
        setServerTimeOffset(serverTime - System.currentTimeMillis());
    }
	
	public static synchronized long getServerTimeOffset()
	{
	    return serverTimeOffset;
	}
	
	public static synchronized long getServerTimeMillis()
	{
	    return System.currentTimeMillis() + serverTimeOffset;
	}
	
	public static long serverTimeToSystem(long timeMillis)
	{
	    return timeMillis - serverTimeOffset;
	}
	
	public static long systemTimeToServer(long timeMillis)
	{
	    return timeMillis + serverTimeOffset;
	}
	
	public static long getSystemTimeMillis()
	{
	    return System.currentTimeMillis();
	}
	
    public static long jitterMeTimbers(Random r, long baseTime)
    {
        return (long) ((1 + (r.nextDouble() * 0.25)) * baseTime);
    }

    // Replaces bits 1-7 of the value with a check derived from its higher bytes
    public static synchronized long getCorrectedTime(long val) {
      long check = (((val & (0x1L*0xFF<<8)) >> 8)^
                    ((val & (0x1L*0xFF<<16)) >> 16)^
                    ((val & (0x1L*0xFFL<<24)) >> 24))&0x0000001EL;
      long mangler = (val & 0x000000E0) >> 5;
      long replacement = check%4 == 0?(mangler/3)*3:(mangler/2)*2;
      long ret = val & 0xFFFFFFFFFFFFFF01L;
      ret |= replacement<<5;
      ret |= check;
      return ret;
    }
	
	public static synchronized long lastOffsetUpdate()
	{
	    return lastOffsetUpdateTime;
	}

	/**
	 * Returns the number of days that have passed since the parameter date
	 * @param date The time in milliseconds
	 * @return The difference of time in days between the current time and the date supplied in the parameter in days
	 */
    public static long daysBeforeToday(long date) {
        return TimeUnit.MILLISECONDS.toDays(getServerTimeMillis()
                - date);
    }
    
    /**
     * Converts a given timestamp to a date that represents it.
     */
    public static Date timestampToDate(Timestamp timestamp) {
        return new Date(TimeUnit.SECONDS.toMillis(timestamp.getSeconds()) + TimeUnit.NANOSECONDS.toMillis(timestamp.getNanos()));
    }
    
    /**
     * Converts a given date to the timestamp that represents it.
     */
    public static Timestamp dateToTimestamp(Date date) {
        long time = date.getTime();
        
        return Timestamp
            .newBuilder()
            .setSeconds(TimeUnit.MILLISECONDS.toSeconds(time))
            .setNanos((int) TimeUnit.MILLISECONDS.toNanos(time % 1000))
            .build();
    }

    public static String millisToString(long millis) {
        return secondsToString(millis / 1000);
    }

    public static String secondsToString(Long val) {
        String first_part = Long.toString(val / 60);
        String second_part = Long.toString(val % 60);
        return ((val / 60 < 10)?"0"+first_part:first_part)+":"+
                ((val % 60 < 10)?"0"+second_part:second_part);
    }
    
    public static double millisToSeconds(long millis) {
        return millis / 1000.0;
    }
}
