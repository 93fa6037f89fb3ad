package config;

import data.Preferences;

/** The installed map, and the map download that was started. */
public final class BuildConfig {
    public static String mapName() {
        return "Helsinki";
    }

    /** The id of the recorded map download, 0 when none was started. */
    public static long downloadId() {
        return Long.parseLong(Preferences.getString("download_id", "0"));
    }
}
