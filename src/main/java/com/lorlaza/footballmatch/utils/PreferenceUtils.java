/*
 * Reads and writes single values in the private SharedPreferences file "Userinfo", choosing the
 * typed getter or setter from the runtime type of the value or default. Writes go through
 * EditorCompat, which prefers the asynchronous apply and falls back to the blocking commit.
 */
package com.lorlaza.footballmatch.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PreferenceUtils {
    /**
     * 存配置信息
     */
    public static void putPreference(Context context, String key, Object value) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sp = context.getSharedPreferences("Userinfo", 0);
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is stored as its toString text, so it reads back only as a String.
            editor.putString(key, value.toString());
        }
        EditorCompat.applyEditor(editor);
    }

    /**
     * 取配置信息
     */
    public static Object getPreference(Context context, String key, Object defValue) {
        SharedPreferences sp = context.getSharedPreferences("Userinfo",
                0);
        // The default's type picks the getter, so it must match the stored type: reading an
        // Integer entry with a String default makes SharedPreferences throw ClassCastException.
        if (defValue instanceof String) {
            return sp.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        }
        // A default of any other type, or null, is returned without reading the file.
        return defValue;
    }

    /**
     * 通过反射调用apply，找不到或调用失败时用commit
     */
    private static class EditorCompat {
        /**
         * Looked up once when EditorCompat is first used, then reused for every write.
         */
        private static final Method applyMethod = findApplyMethod();

        /**
         * @return the apply method if present, null otherwise
         */
        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                // fall through
            }
            return null;
        }



        /**
         * 修改配置
         */
        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (null != applyMethod) {
                    applyMethod.invoke(editor);
                    // Returning here skips commit, so the edit is not written twice.
                    return;
                }
            } catch (IllegalArgumentException e) {

            } catch (IllegalAccessException e) {

            } catch (InvocationTargetException e) {

            }
            // Reached when apply is missing or the reflective call failed; commit writes
            // synchronously.
            editor.commit();
        }
    }
}
