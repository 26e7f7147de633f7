/*
 * Wraps one private SharedPreferences file, storing Booleans as booleans and every other value as
 * its toString text.
 */
package com.example.hhskj.hhs.timolib;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.hhskj.hhs.HhsApplication;

/**
 * Key-value settings kept in the "wujay" preferences file.
 */
public class SPUtils {
    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils() {
        sp = HhsApplication.getContext().getSharedPreferences("wujay", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    public void save(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // A null value is written as null, which SharedPreferences treats as removing the key.
            // An Integer 5 comes back as the String "5".
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * Returns a Boolean when defaultValue is one, else a String.
     */
    public Object get(String key, Object defaultValue) {
        // The type of the default picks the reader, so it must match how the key was saved.
        // Reading a string key with a Boolean default throws ClassCastException.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }
}
