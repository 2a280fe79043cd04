/*
 * Formats Unix timestamps given in whole seconds as text, using the device's default time zone and
 * locale.
 */
package com.lorlaza.footballmatch.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * 舍弃毫秒的当前时间
     */
    public static Long currentTimeSeconds() {
        // Integer division drops the milliseconds, e.g. 1500000000999 ms gives 1500000000.
        return System.currentTimeMillis() / 1000;
    }

    public static String formatDateTime(String time) {
        // Appending "000" to the digit string turns seconds into milliseconds, e.g. "1500000000"
        // parses as 1500000000000; input that is not a plain number throws NumberFormatException.
        Date d = new Date(Long.parseLong(time + "000"));
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        return sdf.format(d);
    }

    public static String formatTime(Long time) {
        // The Long is first turned into its decimal text and then gets the zeros appended, so it
        // follows the same seconds rule.
        Date d = new Date(Long.parseLong(time + "000"));
        SimpleDateFormat sdf = new SimpleDateFormat(
                "HH:mm");
        return sdf.format(d);
    }

    public static String formatMonthDayTime(String time) {
        Date d = new Date(Long.parseLong(time + "000"));
        SimpleDateFormat sdf = new SimpleDateFormat(
                "MM-dd HH:mm");
        return sdf.format(d);
    }

    public static String formatDate(String time) {
        Date d = new Date(Long.parseLong(time + "000"));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(d);
    }
}
