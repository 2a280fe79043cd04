/*
 * Formats epoch milliseconds or Dates with four shared SimpleDateFormat patterns; currentTime
 * renders the current time with the compact pattern.
 */
package com.tordarel.seed.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil
{
	public final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	public final static SimpleDateFormat dateTimeMillisFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss SSS");
	public final static SimpleDateFormat compactFormat = new SimpleDateFormat(
			"yyyyMMddHHmmss");

	/**
	 * SSSS pads milliseconds to four digits, so 7 ms prints as 0007 and the whole string is 18
	 * digits long.
	 */
	public final static SimpleDateFormat compactMillisFormat = new SimpleDateFormat(
			"yyyyMMddHHmmssSSSS");

	public static String currentTime()
	{
		// Yields 14 digits, year first, so these strings sort in time order.
		return formatMillis(currentMillis(), TimeUtil.compactFormat);
	}

	public static String formatMillis(long millis, SimpleDateFormat format)
	{
		return format.format(new Date(millis));
	}

	public static String formatDate(Date date, SimpleDateFormat format)
	{
		return format.format(date);
	}

	public static Date toDate(long millis)
	{
		return new Date(millis);
	}

	public static long currentMillis()
	{
		return System.currentTimeMillis();
	}
}
