/*
 * Converts strings to and from URL-safe Base64, using the platform default charset for the bytes;
 * null input gives an empty string in both directions.
 */
package com.lorlaza.footballmatch.utils;

import android.util.Base64;

public class Base64Util {

    /**
     * Base64编码
     */
    public static String encodeBase64(String code) {
        if (code != null) {
            return Base64.encodeToString(code.getBytes(), Base64.URL_SAFE);
        } else {
            return "";
        }
    }

    /**
     * Base64解码
     */
    public static String decodeBase64(String code) {
        if (code != null) {
            return new String(Base64.decode(code, Base64.URL_SAFE));
        } else {
            return "";
        }
    }
}
