package com.aerostatmaps.finland.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import settings.Settings;

/** Opens the map's database in the app's databases folder, read-only unless writable is asked. */
public final class AppDatabaseProvider {
    public static AppDatabase get(Context context, boolean writable) {
        return new AppDatabase(SQLiteDatabase.openDatabase(context.getDatabasePath(Settings.dbFileName()).getPath(), null,
                writable ? SQLiteDatabase.OPEN_READWRITE : SQLiteDatabase.OPEN_READONLY));
    }
}
