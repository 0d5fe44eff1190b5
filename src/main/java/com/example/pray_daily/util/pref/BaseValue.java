/*
 * Holds one preference key, its default, and a lazily loaded copy of its value. The first read
 * pulls the value from the SharedPreferences passed in and marks it loaded; later reads return the
 * copy without touching the file. The runtime type of the default picks getInt, getLong, getFloat,
 * getBoolean or getString. Writes go to the file with apply() and replace the copy, so reads after
 * a save see the new value at once.
 */
package com.example.pray_daily.util.pref;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.Set;

public class BaseValue<T> {
    String key;
    T defaultValue;
    T value;
    /**
     * Once set, reads return value without touching SharedPreferences until this object is
     * discarded.
     */
    boolean loaded;

    public Set<String> getStringSet(SharedPreferences preferences) {
        if (!loaded) {
            value = (T) preferences.getStringSet(key, (Set<String>) defaultValue);
            loaded = true;
        }
        return (Set<String>) value;
    }

    //根据键获取对应的值
    public T getValue(SharedPreferences preferences) {
        if (!loaded) {
            // Dispatch follows the default's type, e.g. a default of 0 (Integer) uses getInt. If
            // the default matches none of these types, value stays null, and because loaded is
            // still set, every later read returns null.
            if (defaultValue instanceof Integer) value = (T) (Integer) preferences.getInt(key, (Integer) defaultValue);
            else if (defaultValue instanceof Long) value = (T) (Long) preferences.getLong(key, (Long) defaultValue);
            else if (defaultValue instanceof Float) value = (T) (Float) preferences.getFloat(key, (Float) defaultValue);
            else if (defaultValue instanceof Boolean) value = (T) (Boolean) preferences.getBoolean(key, (Boolean) defaultValue);
            else if (defaultValue instanceof String) value = (T) String.valueOf(preferences.getString(key, (String) defaultValue));
            else Log.e("BaseValue", "Error in BaseValue getValue!");
            loaded = true;
        }
        return value;
    }

    public void saveStringSet(SharedPreferences preferences, Set<String> value) {
        preferences.edit().putStringSet(key, value).apply();
        loaded = true;
        // The cached copy is the same Set object the caller passed in.
        this.value = (T) value;
    }

    //将键值保存
    public void saveValue(SharedPreferences preferences, T value) {
        // Writes only when value and default share a type. For example, an Integer value with a
        // Long default logs an error and writes nothing, yet the lines below still cache that
        // value in memory.
        if (value instanceof Integer && defaultValue instanceof Integer) preferences.edit().putInt(key, (Integer) value).apply();
        else if (value instanceof Long && defaultValue instanceof Long) preferences.edit().putLong(key, (Long) value).apply();
        else if (value instanceof Float && defaultValue instanceof Float) preferences.edit().putFloat(key, (Float) value).apply();
        else if (value instanceof Boolean && defaultValue instanceof Boolean) preferences.edit().putBoolean(key, (Boolean) value).apply();
        else if (value instanceof String && defaultValue instanceof String) preferences.edit().putString(key, (String) value).apply();
        else Log.e("BaseValue", "Error in BaseValue saveValue!");
        loaded = true;
        this.value = value;
    }


    private BaseValue() {
    }

    public BaseValue(String key, T defaultValue) {
        this();
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
