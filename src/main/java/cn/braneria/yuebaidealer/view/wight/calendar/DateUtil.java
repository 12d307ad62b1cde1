package cn.braneria.yuebaidealer.view.wight.calendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date helpers for the calendar and the achievement ranges: today's parts, month lengths, the weekday
 * of a month's first day (0 = Sunday) and this week's Monday and Sunday as yyyy-MM-dd.
 */
public class DateUtil {

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentMonthDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** Days in the month; month 0 is December of the year before, 13 January of the year after. */
    public static int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear() and day 1 keep the current day of month from pushing the date into the next
        // month. For example, February of a leap year gives 29.
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Weekday of the month's first day, 0 = Sunday. */
    public static int getWeekDayFromDate(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // DAY_OF_WEEK 1 to 7 becomes 0 (Sunday) to 6.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static boolean isCurrentMonth(CustomDate date) {
        // This compares against the device clock at the time of the call.
        return date.year == getYear() && date.month == getMonth();
    }

    public static String getMondayOfThisWeek() {
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // The week runs Monday to Sunday.
        int offset = dayOfWeek == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dayOfWeek;
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return format(calendar);
    }

    public static String getSundayOfThisWeek() {
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // For example, on a Monday (2) the offset is 7 - 1 = 6, and on a Saturday (7) it is 1. On
        // a Sunday it is 0, which is today.
        int offset = dayOfWeek == Calendar.SUNDAY ? 0 : 7 - (dayOfWeek - Calendar.SUNDAY);
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return format(calendar);
    }

    private static String format(Calendar calendar) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
        // Locale.US keeps the digits ASCII. The device's time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }
}
