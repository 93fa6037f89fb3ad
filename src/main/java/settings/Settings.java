/*
 * Appends a fixed suffix to BuildConfig.mapName, so Helsinki gives Helsinki.mbtiles,
 * Helsinki-style.json, Helsinki-offline.db and Helsinki.db. dbAssetName lowercases with
 * Locale.ROOT, independent of the device locale.
 */
package settings;

import java.util.Locale;

import config.BuildConfig;

/** The installed map's file names, built from its name. */
public final class Settings {
    public static String mapFileName() {
        return BuildConfig.mapName() + ".mbtiles";
    }

    public static String extraFileName() {
        return BuildConfig.mapName() + "-style.json";
    }

    public static String externalFileName() {
        return BuildConfig.mapName() + "-offline.db";
    }

    public static String dbFileName() {
        return BuildConfig.mapName() + ".db";
    }

    public static String dbAssetName(String mapName) {
        return mapName.toLowerCase(Locale.ROOT);
    }
}
