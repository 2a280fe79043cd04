/*
 * Small numeric helpers: random ints from Math.random, hex conversion with a "0x" prefix, and
 * half-up decimal rounding through BigDecimal.
 */
package com.tordarel.seed.utils;

import java.math.BigDecimal;

public class NumberUtil
{
  public static int getRandom()
  {
    // Math.random() lies in [0, 1), so the truncated product is never negative.
    return (int)(Math.random()*Integer.MAX_VALUE);
  }
  
  public static int getRandom(int size)
  {
    // Truncating gives 0 to size-1 for a positive size, and a size of 0 always yields 0.
    return (int)(Math.random()*size);
  }
  

  public static String toHexStr(int number)
  {
    return "0x" + Integer.toHexString(number);
  }
  
  public static int fromHexStr(String str)
  {
    // The prefix check ignores case, so "0X1f" and "1f" both parse to 31. parseInt is signed, so a
    // value above 7fffffff throws NumberFormatException.
    if (str.toLowerCase().startsWith("0x")) {
      str = str.substring(2);
    }
    return Integer.parseInt(str, 16);
  }
  
  public static void main(String[] args) {}
  
  public static float round(float value, int scale)
  {
    // BigDecimal starts from the short decimal text of the float, not its binary value. So 2.675f
    // with scale 2 rounds up to 2.68 before floatValue converts it back.
    BigDecimal b = new BigDecimal(Float.toString(value));
    return b.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
  }
  
  public static double round(double value, int scale)
  {
    BigDecimal b = new BigDecimal(Double.toString(value));
    return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
  }
}
