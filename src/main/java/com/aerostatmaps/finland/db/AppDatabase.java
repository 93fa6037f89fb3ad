/*
 * Wraps one open SQLiteDatabase and hands out a new DAO object on each call. Each DAO is an inner
 * class whose methods run raw SQL through the shared query helper and map every cursor row into a
 * list. The database stays open until close; after that, none of its DAOs can query.
 */
package com.aerostatmaps.finland.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.aerostatmaps.finland.myobjects.RegionItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/** The map's database, one DAO per table. */
public final class AppDatabase {
    /**
     * The column order here fixes the positions 0 to 5 that attraction reads.
     */
    private static final String ATTRACTIONS = "SELECT uid, name, lat, lng, rating, tid FROM attractions";
    private final SQLiteDatabase db;

    /**
     * Package-private, so AppDatabaseProvider opens the SQLite file and wraps it.
     */
    AppDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public AttractionDao attractionDao() {
        return new AttractionDao();
    }

    public IdDao idDao() {
        return new IdDao();
    }

    public NameDao nameDao() {
        return new NameDao();
    }

    public CategoryDao categoryDao() {
        return new CategoryDao();
    }

    public RegionDao regionDao() {
        return new RegionDao();
    }

    public void close() {
        db.close();
    }

    /**
     * Binds args to the ? marks in order, with null when there are none. It walks the cursor from
     * before the first row and closes it even when a row mapper throws; no rows give an empty
     * list.
     */
    private <T> ArrayList<T> query(String sql, String[] args, Function<Cursor, T> row) {
        ArrayList<T> rows = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                rows.add(row.apply(cursor));
            }
        }
        return rows;
    }

    private static AttractionItem attraction(Cursor cursor) {
        AttractionItem item = new AttractionItem();
        item.uid = cursor.getInt(0);
        item.name = cursor.getString(1);
        item.lat = cursor.getDouble(2);
        item.lng = cursor.getDouble(3);
        // Checked with isNull so a NULL rating stays null instead of becoming a number.
        item.rating = cursor.isNull(4) ? null : cursor.getInt(4);
        item.tid = cursor.getInt(5);
        return item;
    }

    public final class AttractionDao {
        public List getDefault() {
            return query(ATTRACTIONS + " WHERE is_default = 1", null, AppDatabase::attraction);
        }

        public List getByType(Integer tid) {
            // The type id is bound as a string parameter rather than pasted into the SQL.
            return query(ATTRACTIONS + " WHERE tid = ?", new String[] {String.valueOf(tid)}, AppDatabase::attraction);
        }

        public ArrayList getAll() {
            return query(ATTRACTIONS, null, AppDatabase::attraction);
        }
    }

    public final class IdDao {
        /** The rows whose id is one of the given ones. */
        public List findByIds(Integer[] ids) {
            // One ? per id, so ids {1, 2, 99} give IN (?,?,?) with the args "1", "2" and "99".
            String marks = String.join(",", Collections.nCopies(ids.length, "?"));
            String[] args = Arrays.stream(ids).map(String::valueOf).toArray(String[]::new);
            return query("SELECT id FROM ids WHERE id IN (" + marks + ")", args, cursor -> {
                IdEntity entity = new IdEntity();
                entity.id = cursor.getInt(0);
                return entity;
            });
        }
    }

    public final class NameDao {
        /** Full-text matches of the place names; the first of terms is the MATCH term. */
        public List<NameEntity> search(String[] terms) {
            // The whole terms array becomes the bind list for the single ? after MATCH.
            return query("SELECT name, lat, lng FROM names WHERE names MATCH ?", terms, cursor -> {
                NameEntity entity = new NameEntity();
                entity.name = cursor.getString(0);
                entity.lat = cursor.getDouble(1);
                entity.lng = cursor.getDouble(2);
                return entity;
            });
        }
    }

    public final class CategoryDao {
        public List getAll() {
            return query("SELECT lang, name FROM categories", null, cursor -> {
                CategoryEntity entity = new CategoryEntity();
                entity.lang = cursor.getString(0);
                entity.name = cursor.getString(1);
                return entity;
            });
        }
    }

    public final class RegionDao {
        public List<RegionItem> getAll() {
            return query("SELECT name, c1, c2, c3, c4 FROM regions", null, cursor -> {
                RegionItem region = new RegionItem();
                region.name = cursor.getString(0);
                // The columns c1 to c4 are read as west, south, east and north, in that order.
                region.west = cursor.getDouble(1);
                region.south = cursor.getDouble(2);
                region.east = cursor.getDouble(3);
                region.north = cursor.getDouble(4);
                return region;
            });
        }
    }
}
