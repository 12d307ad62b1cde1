package cn.braneria.yuebaidealer.view.wight.calendar;

import java.util.Calendar;

/**
 * A calendar day: year, month (1-12), day of month and day of week (0 = Sunday). A month of 0 or 13
 * rolls into the previous or next year.
 */
public class CustomDate {
    public int year;
    public int month;
    public int day;
    public int week;

    /** Today. */
    public CustomDate() {
        this(DateUtil.getYear(), DateUtil.getMonth(), DateUtil.getCurrentMonthDay());
    }

    public CustomDate(int year, int month, int day) {
        // Only one step is folded into range: 0 becomes December of year-1 and 13 becomes January
        // of year+1. Values further out stay outside 1-12.
        if (month < 1) {
            month += 12;
            year -= 1;
        } else if (month > 12) {
            month -= 12;
            year += 1;
        }
        this.year = year;
        this.month = month;
        this.day = day;
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields. Calendar is lenient, so a day of 0 or 32 gets its
        // weekday from the neighbouring month, while day keeps the value given.
        calendar.clear();
        calendar.set(year, month - 1, day);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so this gives 0 to 6.
        this.week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** The same year and month as date, on the given day. */
    public static CustomDate modifiDayForObject(CustomDate date, int day) {
        return new CustomDate(date.year, date.month, day);
    }
}
