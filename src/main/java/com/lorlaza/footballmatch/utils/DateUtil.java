/*
 * Checks whether a yyyy-MM-dd date string falls on the current day. It uses a per-thread
 * SimpleDateFormat, since that class keeps mutable state while parsing.
 */
package com.lorlaza.footballmatch.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    private static final ThreadLocal<SimpleDateFormat> dateTimeFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }

        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };
    private static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }

        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };
    /**
     * Holds no initial value, so each thread sees null until getLocalDateFormat creates its
     * formatter.
     */
    private static ThreadLocal<SimpleDateFormat> localDateFormat =
            new ThreadLocal<SimpleDateFormat>();

    /**
     * 判断给定时间是不是今天
     *
     * @param sDate
     * @return
     */
    public static boolean isToday(String sDate) throws ParseException {

        // Both calendars use the default time zone; day-of-year and year must both match, since
        // the same day-of-year recurs every year.
        Calendar today = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        today.setTime(new Date(System.currentTimeMillis()));
        // Throws ParseException when the text does not start with a yyyy-MM-dd date; any time of
        // day is ignored.
        other.setTime(getLocalDateFormat().parse(sDate));

        // 先判断是否同一天,再判断是否同一年,
        return other.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR) == 0
                && other.get(Calendar.YEAR) == today.get(Calendar.YEAR);
    }

    public static SimpleDateFormat getLocalDateFormat() {
        if (localDateFormat.get() == null) {
            localDateFormat.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return localDateFormat.get();
    }
}
