/*
 * Builds a request signature from a parameter map, skipping any sign entry so a map already
 * carrying its signature gives the same result.
 */
package com.lorlaza.footballmatch.utils;

import com.tordarel.seed.util.Md5Util;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名：参数按键名排序，拼成 k1=v1&k2=v2 再接上密钥，取md5
 */
public class SignUtils {

    private static final String KEY = "YOUR_SIGN_KEY";

    public static String getSign(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        // TreeMap orders keys naturally, e.g. {b=2, a=1} becomes a=1&b=2 before the key is
        // appended; values use their toString form.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getKey().equals("sign")) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return Md5Util.md5(sb.append(KEY).toString());
    }
}
