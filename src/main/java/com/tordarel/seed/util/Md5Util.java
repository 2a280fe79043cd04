/*
 * Hashes a string with MD5 and writes the 16 digest bytes as 32 lowercase hex digits.
 */
package com.tordarel.seed.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util
{

	private final static byte[] keyBytes = new byte[32];
	private final static byte[] saltBytes = new byte[16];

	/**
	 * 计算字符串的md5，返回小写十六进制字符串
	 */
	public static String md5(String s)
	{
		try
		{
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(s.getBytes());
			byte[] d = md5.digest();

			String str = "";
			int c;
			for (int i = 0; i < d.length; i++)
			{
				// Masking turns a negative byte such as -1 into 255, printed as ff. Values 0 to 15
				// get a leading zero so that every byte gives two digits.
				c = d[i] & 0xFF;
				if (c <= 15)
				{
					str += "0";
				}
				str += Integer.toHexString(c);
			}

			System.out.println(str);

			return str;
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}

		return "";
	}

}
