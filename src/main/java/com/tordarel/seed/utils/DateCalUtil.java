/*
 * Date arithmetic on the current time or a given date by calendar field, plus day and millisecond
 * gaps between two Calendars. The add methods all reuse one static GregorianCalendar and set its
 * time at the start of every call. Each returns a new Date from getTime, so its result does not
 * depend on earlier calls. getDaysBetween instead walks whole years on a clone of its first
 * argument.
 */
package com.tordarel.seed.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateCalUtil {

    /**
     * Shared by calDate and both cal overloads; its time is overwritten at the start of each use.
     */
    private static GregorianCalendar gc = new GregorianCalendar();

    /**
     * 取得第二天
     */
    public static Date getNextDate() {
        return calDate(new Date(), 1);
    }

    /**
     * 在一个日期上 计算几天
     * @param srcdate
     * @param num
     */
    public static Date calDate(Date srcdate, int num) {
        gc.setTime(srcdate);
        // num may be negative to go back; month and year boundaries roll over, e.g. the last day
        // of January plus 1 gives the first of February.
        gc.add(Calendar.DATE, num);
        return gc.getTime();
    }

    /**
     * 今天+iField指定的追加
     * @param iField
     * @param iNum
     */
    public static Date cal(int iField, int iNum)  {
        // iField is a Calendar field constant such as Calendar.MONTH, and iNum may be negative.
        gc.setTime(new Date());
        gc.add(iField, iNum);
        return gc.getTime();
    }

    /**
     * 一个日期+iField指定的追加
     * @param dSrcDate
     * @param iField
     * @param iNum
     */
    public static Date cal(Date dSrcDate, int iField, int iNum){
        gc.setTime(dSrcDate);
        gc.add(iField, iNum);
        return gc.getTime();
    }

    /**
     * 计算两个日期间的 天数
     * @param small
     * @param big
     */
    public static int getIntervalDays(Calendar small, Calendar big) {
        long intervalMilli = getInterval(small, big);
        // Integer division truncates toward zero, so 36 hours gives 1 and minus 36 hours gives -1.
        return (int) (intervalMilli / (24 * 60 * 60 * 1000));
    }

    /**
     * 计算两个日期间的 间隔毫秒数
     * @param small
     * @param big
     */
    public static long getInterval(Calendar small, Calendar big) {
        long time_small = small.getTimeInMillis();
        long time_big = big.getTimeInMillis();
        // Positive when big is later, negative when small is later.
        return (time_big - time_small);
    }

    /**
     * 日期相减
     * @param date
     * @param date1
     */

    public int getDaysBetween(Calendar date, Calendar date1) {
        // Starts from the day-of-year difference, then corrects by whole year lengths until both
        // years match.
        int day = date1.get(Calendar.DAY_OF_YEAR) - date.get(Calendar.DAY_OF_YEAR);
        int y2 = date1.get(Calendar.YEAR);
        if (date.get(Calendar.YEAR) != y2) {
            // Cloned so the caller's Calendar is not moved by the year steps.
            date = (Calendar) date.clone();
            do {
                if (date.get(Calendar.YEAR) < y2) {
                    // Adds the length (365 or 366) of each earlier year: from the last day of a
                    // 365-day year to the first day of the next, day starts at 1 - 365 = -364, and
                    // adding 365 gives 1.
                    day += date.getActualMaximum(Calendar.DAY_OF_YEAR);
                    date.add(Calendar.YEAR, 1);
                } else {
                    // When date is in a later year it steps back first, so the subtracted length
                    // is that of the earlier year.
                    date.add(Calendar.YEAR, -1);
                    day -= date.getActualMaximum(Calendar.DAY_OF_YEAR);
                }
            } while (date.get(Calendar.YEAR) != y2);
        }
        return day;
    }

}
