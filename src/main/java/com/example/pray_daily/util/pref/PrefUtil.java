/*
 * Static entry point for preferences by file name. Each method lazily creates one BaseSP per file
 * in a shared static map and delegates to it, so all callers using the same file share one
 * in-memory cache. Reads register keys with the caller's default, and saveStringSet registers an
 * empty set as the default. The flushCache overload of getValue discards the file's BaseSP when a
 * read returns the default object itself, so the next access rebuilds that file's cache from disk.
 */
package com.example.pray_daily.util.pref;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PrefUtil {

    /**
     * Keyed by file name; entries are only added or replaced here, never removed.
     */
    static HashMap<String, BaseSP> prefsCache = new HashMap<>();


    // 清空SP
    public static void clear(Context context, String fileName) {
        // Creating the wrapper first lets clear work on a file that no call has touched yet.
        if (!prefsCache.containsKey(fileName)) prefsCache.put(fileName, new BaseSP(context, fileName));
        prefsCache.get(fileName).clear();
    }

    // 检查SP内是否包含键
    public static boolean containsKey(Context context, String fileName, String key) {
        if (!prefsCache.containsKey(fileName)) prefsCache.put(fileName, new BaseSP(context, fileName));
        BaseSP baseSP = prefsCache.get(fileName);
        if (baseSP != null)
            return baseSP.hasKey(key);
        return false;
    }

    // 获取SP所有键值
    public static Map<String, ?> getAll(Context context, String fileName) {
        if (!prefsCache.containsKey(fileName)) prefsCache.put(fileName, new BaseSP(context, fileName));
        BaseSP baseSP = prefsCache.get(fileName);
        if (baseSP != null) return baseSP.getAll();
        else Log.e("PrefUtil", "Error in PrefUtil getAll!");
        // Fallback when the lookup yields null: an empty map rather than null.
        return new HashMap<>();
    }

    // 获取SP内键对应的值
    public static Set<String> getStringSet(Context context, String fileName, String key, Set<String> defaultValue) {
        if (!prefsCache.containsKey(fileName)) prefsCache.put(fileName, new BaseSP(context, fileName));
        BaseSP baseSP = prefsCache.get(fileName);
        if (baseSP != null) return baseSP.getStringSet(key, defaultValue);
        else Log.e("PrefUtil", "Error in PrefUtil getStringSet!");
        // Fallback when the lookup yields null: an empty set.
        return new HashSet<>();
    }

    // 获取SP内键对应的值
    public static <T> T getValue(Context context, String fileName, String key, T defaultValue) {
        if (!prefsCache.containsKey(fileName)) prefsCache.put(fileName, new BaseSP(context, fileName));
        BaseSP baseSP = prefsCache.get(fileName);
        if (baseSP != null) return baseSP.getValue(key, defaultValue);
        else Log.e("PrefUtil", "Error in PrefUtil getValue!");
        return defaultValue;
    }

    // 根据键删除SP内对应的值
    public static void remove(Context context, String fileName, String key) {
        if (!prefsCache.containsKey(fileName)) prefsCache.put(fileName, new BaseSP(context, fileName));
        prefsCache.get(fileName).remove(key);
    }

    // 保存信息到SP
    public static void saveStringSet(Context context, String fileName, String key, Set<String> value) {
        if (!prefsCache.containsKey(fileName)) prefsCache.put(fileName, new BaseSP(context, fileName));
        BaseSP baseSP = prefsCache.get(fileName);
        // An empty HashSet serves as the default if this save is the key's first registration.
        if (baseSP != null) baseSP.saveStringSet(key, value, new HashSet<>());
        else Log.e("PrefUtil", "Error in PrefUtil saveStringSet!");
    }

    // 保存信息到SP
    public static <T> void saveValue(Context context, String fileName, String key, T value, T defaultValue) {
        if (!prefsCache.containsKey(fileName)) prefsCache.put(fileName, new BaseSP(context, fileName));
        BaseSP baseSP = prefsCache.get(fileName);
        if (baseSP != null) baseSP.saveValue(key, value, defaultValue);
        else Log.e("PrefUtil", "Error in PrefUtil saveValue!");
    }


    // 获取SP内键对应的值
    public static <T> T getValue(Context context, String fileName, String key, T defaultValue, boolean flushCache) {
        if (!prefsCache.containsKey(fileName)) prefsCache.put(fileName, new BaseSP(context, fileName));
        BaseSP baseSP = prefsCache.get(fileName);
        if (baseSP != null) {
            T result = baseSP.getValue(key, defaultValue);
            // == compares references, so this holds only when the returned object is the very
            // default passed in. For example, with the key absent and a String default d,
            // getString returns d and String.valueOf returns d itself, so the check passes.
            if (result == defaultValue && flushCache) {
                // Replacing the wrapper drops every cached key for this file, so the next read
                // reloads from SharedPreferences; this call still returns the default it got.
                prefsCache.put(fileName, new BaseSP(context, fileName));
            }
            return result;
        } else Log.e("PrefUtil", "Error in PrefUtil getValue!");
        return defaultValue;
    }

}
