/*
 * Keeps one static SharedPreferences file named settings. init must run before getString or
 * putString, which use that field. putString saves with apply, so the disk write happens later.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored values, in one preferences file that init opens. */
public final class Preferences {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
