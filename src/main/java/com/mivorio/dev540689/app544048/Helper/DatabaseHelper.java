/*
 * Keeps favourites in one SQLite table of six text columns, opening and closing the database on
 * every read, insert and delete. Rows are listed in rowid order. A subclass can pass another file
 * name to the protected constructor to get a separate store with the same table.
 */
package com.mivorio.dev540689.app544048.Helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mivorio.dev540689.app544048.Models.AudioFavourite;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store of favourite tracks: the five names and the path of each.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TABLE = "favourite";
    /**
     * Order matters: getFavouriteList reads cursor columns by index, and addFavourite pairs values
     * with these names.
     */
    private static final String[] COLUMNS = {"track_name", "track_name1", "track_name2", "track_name3", "track_name4", "track_path"};

    public DatabaseHelper(Context context) {
        this(context, "favourite.db");
    }

    protected DatabaseHelper(Context context, String databaseName) {
        super(context, databaseName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Joining gives "track_name TEXT, track_name1 TEXT, ..., track_path TEXT" inside the
        // parentheses. The table has no key, so identical rows can exist side by side.
        db.execSQL("CREATE TABLE " + TABLE + " (" + String.join(" TEXT, ", COLUMNS) + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<AudioFavourite> getFavouriteList() {
        List<AudioFavourite> favourites = new ArrayList<>();
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor c = db.query(TABLE, COLUMNS, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                favourites.add(new AudioFavourite(c.getString(0), c.getString(1), c.getString(2),
                        c.getString(3), c.getString(4), c.getString(5)));
            }
        }
        return favourites;
    }

    /**
     * No check for an existing row is made, so adding the same track twice stores two rows.
     */
    public void addFavourite(String trackName, String trackName1, String trackName2, String trackName3, String trackName4, String trackPath) {
        String[] values = {trackName, trackName1, trackName2, trackName3, trackName4, trackPath};
        ContentValues row = new ContentValues();
        for (int i = 0; i < COLUMNS.length; i++) {
            row.put(COLUMNS[i], values[i]);
        }
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.insert(TABLE, null, row);
        }
    }

    public void deleteFavourite(String trackName, String trackName1, String trackName2, String trackName3, String trackName4, String trackPath) {
        try (SQLiteDatabase db = getWritableDatabase()) {
            // The clause reads "track_name = ? AND ... AND track_path = ?", matching every row
            // equal on all six values. Android rejects a null bind argument, so each value must be
            // non-null.
            db.delete(TABLE, String.join(" = ? AND ", COLUMNS) + " = ?",
                    new String[]{trackName, trackName1, trackName2, trackName3, trackName4, trackPath});
        }
    }
}
