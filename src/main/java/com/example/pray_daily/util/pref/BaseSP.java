/*
 * Wraps one SharedPreferences file and keeps a per-key BaseValue cache, so a key is read from the
 * file once and later reads come from memory. Reads and writes both register a key with the given
 * default on first use. The default's type then decides which typed getter or putter BaseValue
 * uses. remove and clear drop cache entries as well as file data, so the next read goes back to
 * the file.
 */
package com.example.pray_daily.util.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BaseSP {
    SharedPreferences preferences;
    /**
     * The default given on a key's first access is stored in its BaseValue, and defaults passed in
     * later calls for that key are ignored.
     */
    HashMap<String, BaseValue> values;

    // 清空SP
    public void clear() {
        values.clear();
        preferences.edit().clear().apply();
    }

    // 获取SP所有键值
    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        if (!values.containsKey(key)) values.put(key, new BaseValue(key, defaultValue));
        BaseValue value = values.get(key);
        if (value != null) return value.getStringSet(preferences);
        else Log.e("BaseSP", "Error in BaseSP getValue!");
        return defaultValue;
    }

    // 获取SP内键对应的值
    public <T> T getValue(String key, T defaultValue) {
        if (!values.containsKey(key)) values.put(key, new BaseValue(key, defaultValue));
        BaseValue value = values.get(key);
        // Unchecked cast: the caller's T must match the type of the default the key was first
        // registered with.
        if (value != null) return (T) value.getValue(preferences);
        else Log.e("BaseSP", "Error in BaseSP getValue!");
        return defaultValue;
    }

    // 检查SP内是否包含键
    public boolean hasKey(String key) {
        return preferences.contains(key);
    }

    // 根据键删除SP内对应的值
    public void remove(String key) {
        // Dropping the cache entry keeps a later read from returning the removed value from
        // memory.
        values.remove(key);
        preferences.edit().remove(key).apply();
    }

    public void saveStringSet(String key, Set<String> value, Set<String> defaultValue) {
        if (!values.containsKey(key)) values.put(key, new BaseValue(key, defaultValue));
        BaseValue baseValue = values.get(key);
        if (baseValue != null) baseValue.saveStringSet(preferences, value);
        else Log.e("BaseSP", "Error in BaseSP saveValue!");
    }

    // 保存信息到SP
    public <T> void saveValue(String key, T value, T defaultValue) {
        if (!values.containsKey(key)) values.put(key, new BaseValue(key, defaultValue));
        BaseValue baseValue = values.get(key);
        if (baseValue != null) baseValue.saveValue(preferences, value);
        else Log.e("BaseSP", "Error in BaseSP saveValue!");
    }

    /**
     * Only reached through this(), so the cache map exists before preferences is assigned.
     */
    private BaseSP() {
        values = new HashMap<>();
    }

    public BaseSP(Context context, String fileName) {
        this();
        // The application context keeps a long-lived cached BaseSP from holding an Activity.
        preferences = context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
