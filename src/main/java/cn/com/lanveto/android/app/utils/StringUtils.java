package cn.com.lanveto.android.app.utils;

/**
 * Text helpers. Remaining times (offTimeInt) are in seconds.
 */
public class StringUtils {

    /**
     * @return true for null or text of blanks only
     */
    public static boolean isEmpty(String input) {
        return input == null || input.trim().length() == 0;
    }

    /**
     * @return {days, hours, minutes} of a remaining time in seconds, as text
     */
    public static String[] getTimeToString(int seconds) {
        long[] time = getTimeToLong(seconds);
        return new String[]{String.valueOf(time[0]), String.valueOf(time[1]), String.valueOf(time[2])};
    }

    /**
     * @return {days, hours, minutes, seconds} of a remaining time in seconds; all 0 when it is over
     */
    public static long[] getTimeToLong(int seconds) {
        long s = Math.max(seconds, 0);
        return new long[]{s / 86400, s % 86400 / 3600, s % 3600 / 60, s % 60};
    }

    /**
     * @return the date part (yyyy-MM-dd) of a "yyyy-MM-dd HH:mm:ss" date
     */
    public static String friendly_ymd(String sdate) {
        if (sdate == null) {
            return "";
        }
        return sdate.length() > 10 ? sdate.substring(0, 10) : sdate;
    }
}
