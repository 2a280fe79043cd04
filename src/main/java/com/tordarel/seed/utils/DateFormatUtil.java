/*
 * Formats the current time, a Date, a Calendar or epoch milliseconds with commons-lang3
 * FastDateFormat, parses text back to a Date, and encodes a Calendar's date and time fields as a
 * hex string. The getNow and getToday helpers each pick one pattern constant and delegate to
 * format(String), which formats the current Calendar.
 */
package com.tordarel.seed.utils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.FastDateFormat;

public class DateFormatUtil {

    /**
     * These are patterns for FastDateFormat; format4 has fixed-width fields that getTimeHexString
     * slices by position.
     */
    static final public String format1 = "yyyy-MM-dd";
    static final public String format2 = "yyyy-MM-dd HH:mm";
    static final public String format3 = "yyyy-MM-dd HH:mm:ss";
    static final public String format4 = "yyyyMMddHHmmss";
    static final public String format5 = "HH:mm";
    static final public String format6 = "HH:mm:ss";
    static final public String format7 = "yyyy-MM-dd HH:mm:ss:SSS";


    /**
     * Current time as yyyy-MM-dd HH:mm, to the minute.
     */
    public static String getNow() {
        return format(format2);
    }

    /**
     * Epoch milliseconds of the current instant.
     */
    public static long getMilliSeconds(){
        return Calendar.getInstance().getTimeInMillis();
    }

    public static String getNow2() {
        return format(format3);
    }

    public static String getNow3(){
        return format(format7);
    }

    public static String getToday(){
        return format(format1);
    }

    public static String format(String format){
        return format(Calendar.getInstance(), format);
    }

    public static String format(Date date, String format){
        // FastDateFormat.getInstance caches a formatter per pattern, so repeated calls do not
        // rebuild it.
        return FastDateFormat.getInstance(format).format(date);
    }

    public static String format(Calendar c, String format){
        return FastDateFormat.getInstance(format).format(c);
    }

    public static String format(long time, String format){
        return FastDateFormat.getInstance(format).format(time);
    }

    /**
     * Parses date with the given pattern; text that doesn't match gives null.
     */
    public static Date parse(String date, String format) {
        try {
            return FastDateFormat.getInstance(format).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getTimeHexString(Calendar c) {
        // format4 gives fixed positions: year 0-4, month 4-6, day 6-8, hour 8-10, minute 10-12 and
        // second 12-14.
        String f = format(c, format4);
        // Each field is parsed as decimal and rewritten in lowercase hex, padded to an even
        // length: a year of 2000 is 7d0 and becomes 07d0, hour 14 becomes 0e and second 9 becomes
        // 09.
        String year = Integer.toHexString(Integer.parseInt(f.substring(0,4)));
        if(year.length()%2 == 1) {
            year = "0"+year;
        }
        String month = Integer.toHexString(Integer.parseInt(f.substring(4,6)));
        if(month.length()%2 == 1) {
            month = "0"+month;
        }
        String day = Integer.toHexString(Integer.parseInt(f.substring(6,8)));
        if(day.length()%2 == 1){
            day = "0" + day;
        }
        String hour = Integer.toHexString(Integer.parseInt(f.substring(8,10)));
        if(hour.length()%2 == 1) {
            hour = "0"+hour;
        }
        String minute = Integer.toHexString(Integer.parseInt(f.substring(10,12)));
        if(minute.length()%2 == 1){
            minute = "0" + minute;
        }
        String second = Integer.toHexString(Integer.parseInt(f.substring(12)));
        if(second.length()%2 == 1){
            second = "0" + second;
        }
        // Fields are joined without separators; for years 1000 to 9999 the result is always 14
        // characters.
        return year+month+day+hour+minute+second;
    }

    /**
     * Prints the current time with format2 and then with format3.
     */
    public static void main(String[] args){
        System.out.println(DateFormatUtil.getNow());
        System.out.println(DateFormatUtil.getNow2());
    }
}
