/*
 * Static wrappers for Commons Lang emptiness checks, MD5 hashing through Md5Util, random UUID
 * strings and lenient long parsing.
 */
package com.tordarel.seed.util;

import java.util.UUID;

public class StringUtil
{
	private static String hexChars = "0123456789ABCDEF";

	public static Boolean isEmpty(String s)
	{
		return org.apache.commons.lang3.StringUtils.isEmpty(s);
	}

	public static Boolean isNotEmpty(String s)
	{
		return org.apache.commons.lang3.StringUtils.isNotEmpty(s);
	}

	public static String md5(String s)
	{
		return Md5Util.md5(s);
	}

	public static String randomUuid()
	{
		return UUID.randomUUID().toString();
	}

	public static long parseLongOrDefault(String value)
	{
		// -1 comes back for null or unparsable input, which can't be told apart from a parsed
		// "-1".
		long result = -1;
		try
		{
			result = Long.parseLong(value);
		}
		catch (Exception e)
		{

		}

		return result;
	}

}
