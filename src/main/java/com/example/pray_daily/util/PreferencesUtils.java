/*
 * Reads and writes single typed values in one private SharedPreferences file, named after the
 * package plus "_preferences", the same name Android's default preferences use. Every call fetches
 * that file again. Each write commits with apply(), so reads see the value at once while the disk
 * write finishes in the background.
 */
package com.example.pray_daily.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {

    // 获取SharedPreferences对象
    public static SharedPreferences getSharedPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app's uid.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    // 保存String数据
    public static void saveString(Context context, String key, String value) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putString(key, value).apply();
    }

    // 获取String数据
    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences prefs = getSharedPreferences(context);
        // The default comes back only when the key is absent. A key stored under another type
        // makes these getters throw ClassCastException.
        return prefs.getString(key, defaultValue);
    }

    // 保存boolean数据
    public static void saveBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putBoolean(key, value).apply();
    }

    // 获取boolean数据
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getBoolean(key, defaultValue);
    }

    // 保存int数据
    public static void saveInt(Context context, String key, int value) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putInt(key, value).apply();
    }

    // 获取int数据
    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getInt(key, defaultValue);
    }

    // 保存float数据
    public static void saveFloat(Context context, String key, float value) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putFloat(key, value).apply();
    }

    // 获取float数据
    public static float getFloat(Context context, String key, float defaultValue) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getFloat(key, defaultValue);
    }

    // 保存long数据
    public static void saveLong(Context context, String key, long value) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().putLong(key, value).apply();
    }

    // 获取long数据
    public static long getLong(Context context, String key, long defaultValue) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getLong(key, defaultValue);
    }

    // 删除指定数据
    public static void remove(Context context, String key) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().remove(key).apply();
    }

    // 清空所有数据
    public static void clear(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        // Removes every key in this file, not only keys written through this class.
        prefs.edit().clear().apply();
    }


}
