/*
 * Checks whether a whole string fits the pattern of an 11-digit mobile number or a landline
 * number.
 */
package com.lorlaza.footballmatch.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneValidator {
    public static boolean isPhoneNumber(String mobileStr) {
        // E.g. "13812345678" matches the mobile branch, and "010-23456789" the landline one: area
        // code, optional hyphen, then 7 or 8 digits starting 2–9.
        String mobilePhoneRegex = "^(1[34578]\\d{9})|(((0[0-9]{2,3})|(4[0]{2}))\\-?)?([2-9][0-9]{6,7})$";// 手机号正则
        Pattern pattern = Pattern.compile(mobilePhoneRegex);
        Matcher matcher = pattern.matcher(mobileStr);
        return matcher.matches();
    }
}
