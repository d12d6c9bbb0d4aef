/*
 * put writes one value and get reads one, both in the private file app_preferences, choosing the
 * typed call by the type name. The value or default must be a boxed object of the type named, or
 * the cast throws ClassCastException. A null type name makes the switch throw
 * NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed values in the app's shared preferences; the type is named by its simple class name
 * ("Long", "Integer", "String", "Boolean", "Float").
 */
public final class PreferenceUtils {
    private static final String FILE = "app_preferences";

    private PreferenceUtils() {
    }

    public static void put(Context context, String type, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit();
        switch (type) {
            case "Long": editor.putLong(key, (Long) value); break;
            case "Integer": editor.putInt(key, (Integer) value); break;
            case "Boolean": editor.putBoolean(key, (Boolean) value); break;
            case "Float": editor.putFloat(key, (Float) value); break;
            // Every other type name, "String" included, is stored as String.valueOf, so a null
            // value is stored as "null".
            default: editor.putString(key, String.valueOf(value));
        }
        // apply saves in the background; a get made right after still sees the new value.
        editor.apply();
    }

    public static Object get(Context context, String type, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        switch (type) {
            // A null default fails when it is unboxed. This also applies to the Integer, Boolean
            // and Float cases.
            case "Long": return sp.getLong(key, (Long) defaultValue);
            case "Integer": return sp.getInt(key, (Integer) defaultValue);
            case "Boolean": return sp.getBoolean(key, (Boolean) defaultValue);
            case "Float": return sp.getFloat(key, (Float) defaultValue);
            // When the key holds a value of a different type, SharedPreferences throws
            // ClassCastException.
            default: return sp.getString(key, (String) defaultValue);
        }
    }
}
