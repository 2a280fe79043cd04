/*
 * Checks, under Robolectric, the times the comment and message lists show: relative minutes and
 * hours for recent rows, a 昨天 prefix with the clock time for the day before, and a full
 * year-month-day form for older rows.
 */
package com.lorlaza.footballmatch;

import static org.junit.Assert.assertEquals;

import com.lorlaza.footballmatch.utils.TimeFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the lists show: the times of posts and messages. */
@RunWith(RobolectricTestRunner.class)
public class TextRulesTest {

    /** A list row's createTime ("yyyy-MM-dd HH:mm:ss") as the comment and message lists show it. */
    private static String shown(Date createTime) throws Exception {
        // Formatting to whole seconds drops the milliseconds before toMillisDateTime parses the
        // text back, the same path a server row's createTime string takes.
        String text = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(createTime);
        return TimeFormatUtils.formatRelativeTime(Long.valueOf(TimeFormatUtils.toMillisDateTime(text)));
    }

    @Test
    public void listTimesAreRelativeTodayThenYesterdayThenDated() throws Exception {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", shown(new Date(now - 60_000)));
        // The extra 5 s keep each age clearly past its minute or hour mark, so a slow run or the
        // dropped milliseconds cannot change the expected count.
        assertEquals("30分钟前", shown(new Date(now - 30 * 60_000 - 5_000)));
        assertEquals("3小时前", shown(new Date(now - 3 * 3600_000 - 5_000)));

        Date dayBefore = new Date(now - 30 * 3600_000L);
        assertEquals("昨天 " + new SimpleDateFormat("HH:mm").format(dayBefore), shown(dayBefore));

        // Going back two years keeps the date out of the current year whatever today is. Month,
        // day and time are then fixed so the expected text is known exactly, as year + 年03月05日
        // 20:15.
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.YEAR, -2);
        earlier.set(Calendar.MONTH, Calendar.MARCH);
        earlier.set(Calendar.DAY_OF_MONTH, 5);
        earlier.set(Calendar.HOUR_OF_DAY, 20);
        earlier.set(Calendar.MINUTE, 15);
        assertEquals(earlier.get(Calendar.YEAR) + "年03月05日 20:15", shown(earlier.getTime()));
    }
}
