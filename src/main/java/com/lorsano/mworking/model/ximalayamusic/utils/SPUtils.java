/*
 * Persists simple values in one private SharedPreferences file: the file and a single shared
 * Editor are opened once at class load, put picks the typed setter from the value's runtime type,
 * get picks the typed getter from the default's runtime type, and every write is flushed through
 * SharedPreferencesCompat. Writers and readers of a key must therefore agree on its type, since
 * SharedPreferences throws ClassCastException when a key is read as another type.
 */
package com.lorsano.mworking.model.ximalayamusic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorsano.mworking.base.App;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * SharedPreferences工具
 */
public class SPUtils {
    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME = "shared_preferences_data";
    /**
     * Set up in the static initialiser, so App.getInstance() must already return a usable Context
     * when any SPUtils member is first touched.
     */
    private static SharedPreferences sp = App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    private static SharedPreferences.Editor editor = sp.edit();

    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     */
    public static void put(String key, Object object) {

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Other types are stored as their toString() text and null as "", so reading such a
            // key needs a String default.
            editor.putString(key, object == null ? "" : object.toString());
        }

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 得到保存数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相对应的方法获取值
     */
    public static Object get(String key, Object defaultObject) {
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }

        // A default of any other type, or null, returns null instead of a stored value, so callers
        // that cast the result must pass one of the five handled types.
        return null;
    }

    /**
     * 移除键值对
     */
    public static void remove(String key) {

        editor.remove(key);
        // Removal goes through the same shared editor and is flushed at once, just like put.
        SharedPreferencesCompat.apply(editor);

    }

    /**
     * 是否包含key
     */
    public static boolean isContains(String key) {
        return sp.contains(key);

    }

    public static void logout() {
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    private static class SharedPreferencesCompat {
        /**
         * Resolved once when the nested class is first used; a null result makes every later apply
         * fall back to commit.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }

            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    // apply() writes to disk asynchronously, while commit() below writes
                    // synchronously and runs whenever apply is unavailable or its reflective call
                    // throws one of the caught exceptions.
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }

}
