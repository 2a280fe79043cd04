/*
 * Null-safe emptiness checks for arrays and lists, where null counts as empty, plus add helpers
 * that skip null or empty input. The array overloads defer to commons-lang3 ArrayUtils, and each
 * isNotEmpty just negates the matching isEmpty.
 */
package com.tordarel.seed.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供一些常用的集合空判断
 */
public class ArrayUtils {
    public static boolean isEmpty(char[] chars) {
        return org.apache.commons.lang3.ArrayUtils.isEmpty(chars);
    }

    public static boolean isEmpty(String[] strs) {
        return org.apache.commons.lang3.ArrayUtils.isEmpty(strs);
    }

    public static boolean isEmpty(int[] indexs) {
        return org.apache.commons.lang3.ArrayUtils.isEmpty(indexs);
    }

    /**
     * Takes a raw List, so any element type is accepted; null or size 0 gives true.
     */
    public static boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }

    public static boolean isNotEmpty(char[] chars) {
        return !isEmpty(chars);
    }

    public static boolean isNotEmpty(String[] strs) {
        return !isEmpty(strs);
    }

    public static boolean isNotEmpty(int[] indexs) {
        return !isEmpty(indexs);
    }

    public static boolean isNotEmpty(List list) {
        return !isEmpty(list);
    }

    public static <E> void safeAdd(List<E> list, E e) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Null elements are dropped silently rather than added.
        if (e == null) {
            return;
        }
        list.add(e);
    }

    public static <E> void safeAdd(List<E> list, List<E> temp) {
        // A null or empty source leaves the target untouched.
        if (isEmpty(temp)) {
            return;
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(temp);
    }

}
