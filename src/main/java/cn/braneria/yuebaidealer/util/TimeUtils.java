package cn.braneria.yuebaidealer.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Date and tap-timing helpers: whole days between two dates, and guards against a second tap that
 * comes too soon.
 */
public class TimeUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Both start at 0, so the first tap is accepted.
     */
    private static long lastClickTime;
    /**
     * A separate reference, so taps checked by one method do not block the other.
     */
    private static long lastClickTime3;

    /**
     * Whole calendar days from start to end (times of day ignored); negative when end is before
     * start.
     */
    public static int getGapCount(Date startDate, Date endDate) {
        Calendar from = Calendar.getInstance();
        from.setTime(startDate);
        // Times are cleared first, so 23:59 one day to 00:01 the next counts as 1 day, not 0.
        clearTime(from);
        Calendar to = Calendar.getInstance();
        to.setTime(endDate);
        clearTime(to);
        // Rounded, so a daylight-saving hour between the two dates does not lose a day.
        return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / (double) DAY_MILLIS);
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * True when called again within one second of the last accepted tap; such a tap is not
     * counted as accepted.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        long gap = now - lastClickTime;
        // gap >= 0: if the clock was set back, the tap is accepted and the reference moves to the
        // new time.
        if (gap >= 0 && gap < 1000) {
            return true;
        }
        // Only accepted taps move the reference, so steady rapid tapping stays blocked until a
        // full second after the last accepted tap.
        lastClickTime = now;
        return false;
    }

    /**
     * Same as isFastDoubleClick with a three-second window, kept apart from it.
     */
    public static synchronized boolean isFastDoubleClick3() {
        long now = System.currentTimeMillis();
        long gap = now - lastClickTime3;
        if (gap >= 0 && gap < 3000) {
            return true;
        }
        lastClickTime3 = now;
        return false;
    }
}
