package com.tordarel.seed.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.UUID;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.output.ByteArrayOutputStream;
import org.apache.commons.lang3.StringUtils;

/**
 * 字符串 工具类
 */
public class StringUtil {
    // 字符串->hexString的字典
    private static String hexString = "0123456789ABCDEF";

    /**
     * 判断 字符串是否空或null
     * 基于Apache的StringUtils
     * @param cs 字符串
     * @return 是或否
     */
    public static Boolean emptyOrNull(CharSequence cs) {
        // isEmpty, not isBlank: "  " is not empty here. A String argument binds to the String
        // overload below at compile time, where "  " counts as empty.
        return StringUtils.isEmpty(cs);
    }

    /**
     * 判断 字符串是否空或null
     * 基于Apache的StringUtils
     * @param str 字符串
     * @return 是或否
     */
    public static Boolean emptyOrNull(String str) {
        // null, "" and whitespace-only all give true, e.g. "  " -> true.
        return StringUtils.isBlank(str);
    }


    /**
     * 判断 字符串数组里是否有空或null
     * @param str 字符串
     * @return 是或否
     */
    public static boolean emptyOrNull(String... str){

        // Returns true at the first null or blank element; an empty argument list gives false, and
        // a null array throws NullPointerException.
        for(String s:str){
            if(emptyOrNull(s)){
                return true;
            }
        }

        return false;
    }

    /**
     * 判断 字符串是否非空或非null
     * 基于Apache的StringUtils
     * @param str 字符串
     * @return 是或否
     */
    public static Boolean notEmptyOrNull(String str) {
        return StringUtils.isNotBlank(str);
    }

    /**
     * 判断 字符串是否数字
     * 基于Apache的StringUtils
     * @param str 字符串
     * @return 是或否
     */
    public static Boolean isNumeric(String str) {
        // Only digits count: a sign or a decimal point fails, so "-1" and "1.5" give false; null
        // and "" give false too.
        return StringUtils.isNumeric(str);
    }

    /**
     * 计算字符串的MD5
     * @param cipherText 原文
     * @return MD5值
     */
    public static String getMD5(final String cipherText) {
        return SecureUtil.getMD5(cipherText);
    }

    /**
     * 比较两个字符串
     * @param str1 字符串1
     * @param str2 字符串2
     * @return 是或否
     */
    public static boolean equals(String str1, String str2) {
        // Null-safe: two nulls are equal, one null is not equal to anything.
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    /**
     * 忽略大小写 比较两个字符串
     * @param str1 字符串1
     * @param str2 字符串2
     * @return 是或否
     */
    public static boolean equalsIgnoreCase(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equalsIgnoreCase(str2);
    }

    /**
     * 判断字符是否可见（非空格、换行、制表符）
     * @param src 字符
     * @return 是或否
     */
    public static Boolean isVisible(char src) {
        // '\040' is the octal escape for a space. Only space, '\n' and '\t' count as invisible;
        // '\r' counts as visible.
        return src != '\040' && src != '\n' && src != '\t';
    }

    /**
     * 判断 字符串是否含有可见字符
     * @param src 字符串
     * @return 是或否
     */
    public static Boolean isVisible(String src) {
        // null and whitespace-only strings return false without scanning.
        if (StringUtil.notEmptyOrNull(src)) {
            //----------判空----------
            char[] srcCharArry = src.toCharArray();
            for (int i = 0; i < srcCharArry.length; i++) {
                if (isVisible(srcCharArry[i])) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 获取UUID
     * @return UUID
     */
    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

/********************************************************转换部分********************************************************/
    /**
     * 转换为整型
     * 强制类型转换 异常：返回-1
     * @param value 源
     * @return 整型
     */
    public static int toInt(String value) {
        // A parsed "-1" and a failed parse give the same -1.
        return toInt(value, -1);
    }

    /**
     * 转换为整型
     * 强制类型转换 异常：返回默认值
     * @param value 源
     * @param defValue 默认值
     * @return 整型
     */
    public static int toInt(String value, int defValue) {
        int Id = defValue;

        try {
            // Null, surrounding spaces, decimals such as "12.0" and values outside int range all
            // throw, so defValue is returned.
            Id = Integer.parseInt(value);
        } catch (Exception e) {
        }

        return Id;
    }

    /**
     * 小数转化为一个字符串
     * 1. 源<0：返回空字符串
     * 2. 源=0：返回"0"
     * 3. 没有小数部分，返回整数部分
     * 4. 其他，直接返回源 转换而来的字符串
     * @param value 源
     * @return 字符串
     */
    public static String toDecimalString(float value) {
        if (value < 0) {
            return "";
        }
        if (value == 0) {
            return "0";
        }
        // Float.toString gives "3.0" for 3.0f and switches to exponent form, e.g. "1.0E10", for
        // large or small values.
        String decimal = Float.toString(value);

        //对数值整数部分+小数部分进行小数点位数处理并赋值
        if (null != decimal) {
            int indexPoit = decimal.indexOf(".");
            if (indexPoit <= 0) {
                return "0";
            } else if ((toInt(decimal.substring(indexPoit + 1))) == 0) {
                return decimal.substring(0, indexPoit);
            }
        }

        return decimal;
    }

    /**
     * 以百为单位的整数转化为两位小数的字符串
     * 1. 源<0：返回空字符串
     * 2. 源=0：返回"0"
     * 3. 能被100整除，返回整数部分
     * 4. 其他，返回源/100 转换而来的字符串
     * @param value 源
     * @return 字符串
     */
    public static String toDecimalString(int value) {
        if (value < 0) {
            return "";
        }
        if (value == 0) {
            return "0";
        }
        // value is in hundredths: 500 -> "5", 250 -> "2.5", 205 -> "2.05".
        if (value % 100 == 0) {
            return String.valueOf(value / 100);
        } else {
            float v=value/100.0f;
            return Float.toString(v);
        }

    }

    /**
     * 四舍五入转化为一个字符串,不保留小数
     * 1. 源<0：返回空字符串
     * 2. 源=0：返回"0"
     * 3. 能被100整除，返回整数部分
     * 4. 其他，返回源/100 四舍五入后的字符串
     * @param value 源
     * @return 字符串
     */
    public static String halfUpToDecimalString(int value) {
        if (value < 0) {
            return "";
        }
        if (value == 0) {
            return "0";
        }
        if (value % 100 == 0) {
            return String.valueOf(value / 100);
        } else {
            float v=value/100.0f;

            // 四舍五入转化为一个字符串,不保留小数
            BigDecimal bigDecimal = new BigDecimal(String.valueOf(v));
            return new StringBuffer().append(bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP)).toString();
        }

    }

    /**
     * 转换为长整型
     * 强制类型转换 异常：返回-1
     * @param str 源
     * @return 长整型
     */
    public static long toLong(final String str) {
        long realVal = -1;

        try {
            // Null, decimals and values outside long range return -1, same as a parsed "-1".
            realVal = Long.parseLong(str);

        } catch (Exception e) {
        }

        return realVal;
    }

    /**
     * 转换为单精度
     * 强制类型转换 异常：返回-1
     * @param src 源
     * @return 单精度
     */
    public static float toFloat(String src) {
        float price = -1;
        try {
            // parseFloat ignores surrounding whitespace; null or bad text returns -1.
            price = Float.parseFloat(src);

        } catch (Exception e) {
        }

        return price;

    }

    /**
     * 转换为双精度
     * 强制类型转换 异常：返回-1
     * @param str 源
     * @return 双精度
     */
    public static double toDouble(String str) {
        double realVal = -1;
        try {
            realVal = Double.parseDouble(str);

        } catch (Exception e) {
        }

        return realVal;
    }

    /**
     * 从 小数的字符串表示中取其整数部分
     * 1. 整数的字符串：直接返回
     * 2. 小数的字符串：返回整数部分
     * @param src 源
     * @return 小数的字符串表示中取其整数部分
     */
    public static String toIntString(String src) {
        String val = "";
        try {
            // Null src throws inside the try and returns "". "-3.7" -> "-3", ".5" -> "".
            if(src.contains(".")){
                val = src.substring(0, src.indexOf("."));
            }else{
                val=src;
            }
        } catch (Exception e) {
        }
        return val;
    }

    /**
     * 按格式补零
     * @param wth 数值
     * @param m 格式
     * @return 补零后的字符串
     */
    public static String patchZero(int wth, String m) {
        // m is a DecimalFormat pattern: patchZero(7, "00") -> "07". An invalid pattern throws
        // IllegalArgumentException, which is not caught.
        DecimalFormat df = new DecimalFormat(m);
        return df.format(wth);
    }

    /**
     * 不足的后位补ch
     * @param src 源
     * @param length 字符串的长度
     * @return 后位补ch的字符串
     */
    public static String patchRight(String src, int length, char ch) {
        int off = src.length();

        // Longer strings are returned as they are, never cut: patchRight("ab", 4, '0') -> "ab00".
        if (off < length) {
            for (int i = 0; i < length - off; i++) {
                src += ch;
            }
        }
        return src;
    }

    /**
     * 不足的前位补ch
     * @param src 源
     * @param length 字符串的长度
     * @return 前位补ch的字符串
     */
    public static String patchLeft(String src, int length, char ch) {
        int off = src.length();

        // patchLeft("7", 3, '0') -> "007"; a null src throws NullPointerException.
        if (off < length) {
            for (int i = 0; i < length - off; i++) {
                src = ch + src;
            }
        }

        return src;
    }

/********************************************************hexString部分********************************************************/
    /**
     * 判断是否 hexString16进制 数字
     * @param src 源
     * @return 判断是否 hexString16进制 数字
     */
    public static boolean isHexNumber(String src) {
        char ch;
        boolean res = false;

        // An empty string gives false; the first non-hex char returns false. Both cases are
        // accepted; no "0x" prefix is allowed.
        for (int i = 0; i < src.length(); i++) {
            ch = src.charAt(i);
            switch (ch) {
                case '0':
                case '1':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                case 'A':
                case 'B':
                case 'C':
                case 'D':
                case 'E':
                case 'F':
                case 'a':
                case 'b':
                case 'c':
                case 'd':
                case 'e':
                case 'f':
                    res = true;
                    break;
                default:
                    res = false;
                    return res;
            }
        }
        return res;
    }

    /**
     * 获取src的 hexString16进制 字符串
     * @param src 源
     * @return hexString16进制 字符串
     */
    public static String toHexStr(String src) {

        // getBytes() uses the platform default charset, so fromHexStr must decode under the same
        // charset to get the text back.
        byte[] array = src.getBytes();
        StringBuilder builder = new StringBuilder(array.length * 2);
        for (int i = 0; i < array.length; i++) {
            // Masking with 0xF0 before the shift keeps both indexes in 0..15 even for negative
            // bytes: byte -1 (0xFF) gives upper 15 and lower 15.
            int lowerNibble = array[i] & 0x0F;
            int upperNibble = (array[i] & 0xF0) >> 4;
            builder.append(hexString.charAt(upperNibble));
            builder.append(hexString.charAt(lowerNibble));
        }
        return builder.toString();
    }

    /**
     * 解码 hexString16进制 字符串
     * @param src 源
     * @return 解码后的字符串
     */
    public static String fromHexStr(String src) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(src.length() / 2);
        // Reads two chars at a time, so input must have even length and use only the upper-case
        // digits of hexString, as toHexStr produces; an odd length throws
        // StringIndexOutOfBoundsException.
        for (int i = 0; i < src.length(); i += 2) {
            baos.write((hexString.indexOf(src.charAt(i)) << 4 | hexString.indexOf(src.charAt(i + 1))));
        }
        return new String(baos.toByteArray());
    }

/********************************************************注释处理部分********************************************************/
    /**
     * 去除字符串中的注释代码
     * @param src 源
     * @return 处理后的字符串
     */
    public static String filterExegesis(String src) {
        StringBuffer sb = new StringBuffer();
        Boolean isCommint = false;
        String lineSep = System.getProperty("line.separator");
        // Splits on the platform line separator only; text using another separator is treated as
        // one line.
        String lines[] = src.split(lineSep);

        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            //当行以 //
            if (line.trim().startsWith("//")) {
                //标准注释行不用处理

            } else if (line.trim().startsWith("/*")) {
                //注释框的起始行（同一行结束的注释框不再延续）
                isCommint = !line.trim().endsWith("*/");

            } else if (line.trim().endsWith("*/") && isCommint) {
                //注释框的终止行
                isCommint = false;

            } else if (isCommint) {
                //注释框的中间行

            } else {
                //正常行
                int doubleSlashIndex = commentStart(line);
                //说明这一行的后面有 //双斜杆
                if (doubleSlashIndex > 0) {
                    //截掉行尾的注释
                    line = line.substring(0, doubleSlashIndex);
                }

                sb.append(line);

                //最后一行不用换行
                if (i < lines.length - 1) {
                    sb.append(lineSep);
                }
            }

        }

        return sb.toString();
    }

    /**
     * Index of the first "//" that is not inside a string literal, or -1.
     */
    private static int commentStart(String line) {
        boolean inString = false;
        for (int i = 0; i < line.length() - 1; i++) {
            char c = line.charAt(i);
            if (inString && c == '\\') {
                i++;
            } else if (c == '"') {
                inString = !inString;
            } else if (!inString && c == '/' && line.charAt(i + 1) == '/') {
                return i;
            }
        }
        return -1;
    }

    public static byte[] to64Bytes(String str){
        // Returns the Base64 bytes of the UTF-8 text, or null for null or blank input or an
        // unknown charset name.
        return to64Bytes(str,"UTF-8");
    }

    public static byte[] to64Bytes(String str,String charset){
        if (emptyOrNull(str)) {
            return null;
        }
        try {
            return Base64.encodeBase64(str.getBytes(charset));
        }
        catch (Exception localException) {
        }
        return null;
    }

    public static byte[] toBytes(String str){
        return toBytes(str,"UTF-8");
    }

    public static byte[] toBytes(String str,String charset){
        // Blank input such as "  " returns null, not its bytes.
        if (emptyOrNull(str)) {
            return null;
        }
        try {
            return str.getBytes(charset);
        }
        catch (Exception localException) {
        }
        return null;
    }

    /**
     * <p>Description: 将str各字符的比特位变成string，以空格分隔 </p>
     *
     * @param str 任意的字符串
     *
     * @return 其各位的比特位构成的字符串
     */


    public static String toBinaryStr(String str) {
        if (emptyOrNull(str)) {
            return null;
        }

        char[] chars = str.toCharArray();
        String results = "";

        for (int i = 0; i < chars.length; i++) {
            // Each char becomes binary with no leading zeros, followed by a space: 'A' -> "1000001
            // ".
            results += Integer.toBinaryString(chars[i]) + " ";
        }

        return results;
    }

    /**
     * <p>Description: 把以空格分隔的二进制字符串转成字符串</p>
     * @param str 二进制字符串
     *
     * @return 返回相应的string
     */

    public String BinstrToStr(String str) {


        // split(" ") drops trailing empty strings, so the space that toBinaryStr leaves after the
        // last group adds no extra char.
        String[] tempStr=str.split(" ");
        char[] tempChar=new char[tempStr.length];


        for (int i = 0; i < tempStr.length; i++) {
            tempChar[i]=BinstrToChar(tempStr[i]);
        }

        return String.valueOf(tempChar);

    }


    public int[] BinstrToIntArray(String binStr) {
        char[] temp = binStr.toCharArray();
        int[] result = new int[temp.length];
        for (int i = 0; i < temp.length; i++) {
            // Subtracting 48 ('0') maps '0' to 0 and '1' to 1; other chars pass through unchecked.
            result[i] = temp[i] - 48;
        }
        return result;
    }

    /**
     * <p>Description: 把一个二进制字符串转成字符</p>
     * @param binStr 二进制字符串
     * @return 返回相应的char
     */

    public char BinstrToChar(String binStr){
        int[] temp=BinstrToIntArray(binStr);
        int sum=0;
        for (int i = 0; i <temp.length; i++) {
            // Most significant bit first: "101" gives 1<<2 + 0<<1 + 1<<0 = 5.
            sum +=temp[temp.length-1-i]<<i;

        }

        return (char)sum;
    }
}
