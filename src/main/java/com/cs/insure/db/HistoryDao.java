/*
 * Stores search keywords in one SQLite table keyed by type, through a lazily built
 * SQLiteOpenHelper. findByType reads one type's rows newest first, and deleteByType empties one
 * type. save deletes any row with the same type and name and then inserts the entry, all inside
 * one transaction. Every public method goes through helper(), so the database opens only on its
 * first read or write.
 */
package com.cs.insure.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cs.insure.entity.History;

import java.util.ArrayList;
import java.util.List;

/**
 * Local search history, kept per type in SQLite. Saving a keyword that is already stored for the
 * same type only moves it to the top; lists come newest first.
 */
public class HistoryDao {
    private static final String DB_NAME = "history.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "history";

    private final Context context;
    private Helper helper;

    /**
     * Screens make one in their constructor, before their context is ready: the database opens on
     * first use.
     */
    public HistoryDao(Context context) {
        this.context = context;
    }

    private Helper helper() {
        if (helper == null) {
            helper = new Helper(context.getApplicationContext());
        }
        return helper;
    }

    public List<History> findByType(int type) {
        List<History> list = new ArrayList<>();
        SQLiteDatabase db = helper().getReadableDatabase();
        // Sorting by time and then by _id puts rows with the same time in reverse insertion order;
        // for example, two rows at time 5 with ids 3 and 4 come back as 4, 3.
        Cursor cursor = db.query(TABLE, new String[]{"_id", "name", "type", "time"}, "type = ?",
                new String[]{String.valueOf(type)}, null, null, "time DESC, _id DESC");
        try {
            while (cursor.moveToNext()) {
                History history = new History();
                history.setId(cursor.getLong(0));
                history.setName(cursor.getString(1));
                history.setType(cursor.getInt(2));
                history.setTime(cursor.getLong(3));
                list.add(history);
            }
        } finally {
            // Closed in finally, so a failing row read does not leak the cursor.
            cursor.close();
        }
        return list;
    }

    public void save(List<History> histories) {
        SQLiteDatabase db = helper().getWritableDatabase();
        db.beginTransaction();
        try {
            for (History history : histories) {
                // Deleting first keeps one row per type and name. Saving "abc" for type 9 again
                // removes the old row, and the new row gets a fresh, higher _id and the given
                // time.
                db.delete(TABLE, "type = ? AND name = ?",
                        new String[]{String.valueOf(history.getType()), String.valueOf(history.getName())});
                ContentValues values = new ContentValues();
                values.put("name", history.getName());
                values.put("type", history.getType());
                values.put("time", history.getTime());
                // The new row id is written back into the caller's History; SQLiteDatabase.insert
                // returns -1 when the insert fails.
                history.setId(db.insert(TABLE, null, values));
            }
            // Without this mark endTransaction rolls back, so an exception inside the loop leaves
            // none of the list saved.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void saveAll(List<History> histories) {
        save(histories);
    }

    public void deleteByType(int type) {
        helper().getWritableDatabase().delete(TABLE, "type = ?", new String[]{String.valueOf(type)});
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, type INTEGER, time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // An upgrade drops the table, so raising DB_VERSION discards all stored history.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }
    }
}
