/*
 * Null-tolerant helpers over collections and maps. They offer emptiness checks that treat null as
 * empty, clear calls guarded by those checks, joining strings with a separator, a reversed copy of
 * an ArrayList and a list of a HashMap's values.
 */
package com.tordarel.seed.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        if (collection == null || collection.size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Clears only when the collection is non-null and non-empty, so null input does nothing.
     */
    public static void  clear(Collection<?> collection) {
        if (!isEmpty(collection)) {
            collection.clear();
        }
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.size() <= 0;
    }

    public static void clear(Map<?, ?> map) {
        if (!isEmpty(map)) {
            map.clear();
        }
    }

    /**
     * 数据拼接成字符串
     */
    public static String listToString(List<String> list, String separator) {
        if (list == null || list.size() <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // flag skips the separator before the first element, so [a, b] with ',' gives a,b; a null
        // element is appended as the text null.
        boolean flag = false;
        for (String string : list) {
            if (flag) {
                sb.append(separator);
            } else {
                flag = true;
            }
            sb.append(string);
        }
        return sb.toString();
    }

    /**
     * 反转ArrayList
     */
    public static <E> ArrayList<E> reverse(ArrayList<E> list) {

        // Builds a new list in reverse order and leaves the input unchanged; null or empty input
        // returns null rather than an empty list.
        if (!isEmpty(list)) {
            ArrayList<E> tmp = new ArrayList<E>();
            for (int i = list.size() - 1; i >= 0; i--) {
                tmp.add(list.get(i));
            }
            return tmp;
        }
        return null;
    }


    /**
     * 将hashmap的value转为list
     * **/

    public static <E> List<E> hashMap2ListWithValue(HashMap<String, E> map){
        List<E> list = new ArrayList<E>();
        if(map != null){
            // Order follows the HashMap's key iteration, not insertion order; a null map yields an
            // empty list, and null values are kept.
            for (String key : map.keySet()) {
                list.add(map.get(key));
            }
        }
        return list;
    }

}
