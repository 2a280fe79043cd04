/*
 * Turns timestamps into display text, and date strings back into epoch milliseconds, all in the
 * device's default time zone. formatSmartTime, formatMonthDay and formatDay take seconds, while
 * formatMonthDayHourMinute and formatRelativeTime take milliseconds, so check units before
 * calling. formatRelativeTime hands times three or more day-blocks old to formatSmartTime.
 */
package com.lorlaza.footballmatch.utils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormatUtils {

    /**
     * 对于今年的动态，显示时间：月日；对于其他年份的动态，显示时间：年月日；
     * 对于新提交的动态，显示时间：小时：分钟。
     */
    public static String formatSmartTime(long timesmap) {
        // 0 means no time and gives an empty string.
        if(timesmap == 0) {
            return "";
        }

        Calendar cdate = Calendar.getInstance();
        // Input is in seconds, so it is scaled to milliseconds.
        cdate.setTimeInMillis(timesmap * 1000);
        Date date = cdate.getTime();

        SimpleDateFormat sdf;
        Calendar now = Calendar.getInstance();

        //发表日期在当前时间之后
        if (now.before(cdate)) {
            // A time later than now shows only the full date.
            sdf = new SimpleDateFormat("yyyy年MM月dd日");
            return sdf.format(date);
        }

        // From here now is today's midnight; before() is strict, so a time at exactly midnight
        // falls through to the yesterday check.
        now.set(Calendar.HOUR_OF_DAY, 00);
        now.set(Calendar.MINUTE, 00);
        now.set(Calendar.SECOND, 00);
        now.set(Calendar.MILLISECOND, 000);

        //当天
        if (now.before(cdate)) {
            sdf = new SimpleDateFormat("HH:mm");
            return sdf.format(date);
        }

        //昨天
        now.add(Calendar.DATE, -1);
        // now is now yesterday's midnight; a time after it but not after today's midnight counts
        // as yesterday.
        if (now.before(cdate)) {
            sdf = new SimpleDateFormat("HH:mm");
            return "昨天 " + sdf.format(date);
        }

        // Sets now to January 1 of today's year, still at midnight.
        now.add(Calendar.DATE, 1);
        now.set(Calendar.DATE, 1);
        now.set(Calendar.MONTH, 0);

        if (now.before(cdate)) {
            sdf = new SimpleDateFormat("M月d日 HH:mm");
            return sdf.format(date);
        }

        // Anything at or before January 1 midnight of this year shows the full year.
        sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return sdf.format(date);
    }

    public static String formatMonthDayHourMinute(long timesmap){
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
        // Unlike its neighbours, this takes milliseconds.
        return  dateFormat.format(new Date(timesmap));
    }

    /**
     * 举例：07-05
     */
    public static String formatMonthDay(long time) {
        return new SimpleDateFormat("MM-dd").format( new Date(time*1000));
    }

    /**
     * 举例：2014-07-05
     */
    public static String formatDay(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format( new Date(time*1000));
    }

    /**
     * 相对时间格式, 如 5分钟前, 3小时前, 昨天 HH:mm
     */
    public static String formatRelativeTime(long milliseconds) {
        long now = System.currentTimeMillis();
        // Whole minutes elapsed, truncated; a future time gives zero or a negative value and so
        // lands in the first branch.
        long mins = (now - milliseconds) / 1000L / 60L;

        if (mins <= 5) {
            return "刚刚";
        } else if (mins > 5 && mins < 60) {
            return mins + "分钟前";
        } else if (mins >= 60 && mins < 24 * 60) {
            // Hours are floored, e.g. 150 minutes gives "2小时前".
            return mins / 60 + "小时前";
        } else {
            Calendar cdate = Calendar.getInstance();
            cdate.setTimeInMillis(milliseconds);
            Date date = cdate.getTime();

            SimpleDateFormat sdf;

            // Days are counted in full 24-hour blocks, not calendar days: 2 days and 5 hours ago
            // is 3180 minutes, 3180 / 1440 = 2, so "前天" with that time.
            mins = mins / (24 * 60L);
            switch ((int)mins) {
                case 1:
                    sdf = new SimpleDateFormat("昨天 HH:mm");
                    return sdf.format(date);
                case 2:
                    sdf = new SimpleDateFormat("前天 HH:mm");
                    return sdf.format(date);
                default:
                    // formatSmartTime takes seconds
                    return formatSmartTime(milliseconds / 1000L);
            }
        }
    }

    public static String toMillisDateTime(String datetime) throws ParseException {
        // Parsed in the default time zone; text not in this pattern throws ParseException.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = dateFormat.parse(datetime);
        return String.valueOf(date.getTime());
    }

    /**
     * A time in another pattern counts as now.
     */
    public static  long parseDateTimeMillis(String datetime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        try {
            date = dateFormat.parse(datetime);
        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return date.getTime();
    }

    public static String toMillisDate(String datetime) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The result is midnight of that date in epoch milliseconds.
        Date date = dateFormat.parse(datetime);
        return String.valueOf(date.getTime());
    }

    /**
     * 将毫秒格式的时间转换成00 : 00 : 00 格式
     */
    public static String formatDuration(long time){
        String hour = "00";
        String minute = "00";
        String second = "00";
        // Milliseconds are cut to whole seconds: 3725000 gives 3725 s, that is 1 h 2 min 5 s,
        // returned as "01 : 02 : 05", while 65000 gives "01 : 05" since a zero hour is left out.
        time /= 1000;
        int intSecond = (int) (time % 60);//秒
        int intMinute = (int) ((time / 60) % 60);//分
        // Hours are not capped at 24, so 100 hours prints as "100".
        int intHour = (int) (time / 60 / 60);//小时

        if (intSecond > 0) {
            second = intSecond + "";
        }
        if (intSecond > 0 && intSecond < 10) {
            second = "0" + intSecond;
        }
        if (intMinute > 0) {
            minute = intMinute + "";
        }
        if (intMinute > 0 && intMinute < 10) {
            minute = "0" + intMinute;
        }
        if (intHour > 0) {
            hour = intHour + "";
        }
        if (intHour > 0 && intHour < 10) {
            hour = "0" + intHour;
        }

        if(hour.equals("00")){
            return   minute + " : " + second;
        }else{
            return  hour + " : " + minute + " : " + second;
        }
    }
}
