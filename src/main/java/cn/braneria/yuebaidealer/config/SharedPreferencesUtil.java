package cn.braneria.yuebaidealer.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes single values in a named SharedPreferences file; the value's type is taken from
 * the value (put) or the default value (get).
 */
public class SharedPreferencesUtil {

    /**
     * Stores String, Integer, Boolean, Float and Long as themselves; any other value (for example
     * a StringBuilder) is stored as its toString().
     */
    public static void put(String fileName, Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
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
            // A null value is stored as the text "null", which is what String.valueOf gives for a
            // null object.
            editor.putString(key, String.valueOf(value));
        }
        // apply() writes to disk in the background, but a get made right after already sees the
        // new value.
        editor.apply();
    }

    /**
     * Returns the stored value read with the getter that matches the default value's class, or
     * the default value when the key is absent. A null default reads a String.
     */
    public static Object get(String fileName, Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // The getter must match the stored type: SharedPreferences throws ClassCastException when,
        // for example, an int key is read with a String default.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue == null || defaultValue instanceof String) {
            // A null default is valid here, so an absent key returns null.
            return sp.getString(key, (String) defaultValue);
        }
        // The value returned here is a String, not the default's own type.
        return sp.getString(key, defaultValue.toString());
    }

    public static void remove(String fileName, Context context, String key) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
