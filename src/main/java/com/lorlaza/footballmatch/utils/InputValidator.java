/*
 * Two string checks for form input: all digits, and a length within fixed bounds.
 */
package com.lorlaza.footballmatch.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputValidator {
    public static boolean isDigits(String intPutStr) {
        Pattern p = Pattern.compile("[0-9]*");
        Matcher m = p.matcher(intPutStr);
        // matches() needs the whole string to fit the pattern, and because of the star an empty
        // string returns true.
        return m.matches();
    }

    /**
     * 判断输入的长度是不是在6到16之间
     */
    public static boolean isValidLength(String str){
        // Both bounds are inclusive: lengths 6 and 16 pass, 5 and 17 fail.
        final int len = str.length();
        if(len < 6 || len > 16 ){
            return false;
        }else{
            return true;
        }
    }

}
