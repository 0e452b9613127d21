/*
 * Keeps a translation history in one SQLite table through Android's SQLiteOpenHelper: each row
 * holds a source word and language and a target word and language. The helper creates the table on
 * first open and drops and recreates it when the version changes. Callers insert one HistoryEntry
 * at a time, delete by source word, clear all rows, or read every row back as HistoryEntry
 * objects. getAllEntries reads columns by position, so the column order in onCreate and the column
 * names in insertEntry, including targetlaguage, must stay in step.
 */
package sign.translator.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class HistoryDatabaseHelper extends SQLiteOpenHelper {

    public HistoryDatabaseHelper(Context context) {
        // Raising the version number from 1 makes onUpgrade run on the next open, which discards
        // every stored row.
        super(context, "HistoryDatabase", null, 1);
        //  Context, Name der Datenbank, Optionale Cursor -Fabrik (in der Regel null), DB-Version
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // id is INTEGER PRIMARY KEY, so SQLite fills it in on insert; the column order here gives
        // the indices 1 to 4 that getAllEntries reads.
        db.execSQL("CREATE TABLE HistoryEntries(id INTEGER PRIMARY KEY,sourceword TEXT,sourcelanguage TEXT,targetword TEXT,targetlaguage TEXT)");

    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade keeps no data: the table is dropped and recreated empty.
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS HistoryEntries");
        // Create tables again
        onCreate(db);
    }

    public final void insertEntry(HistoryEntry entry) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("sourceword", entry.sourceWord);
        cv.put("sourcelanguage", entry.sourceLanguage);
        cv.put("targetword", entry.targetWord);
        cv.put("targetlaguage", entry.targetLanguage);
        // No id is put, so SQLite assigns the next row id itself.
        db.insert("HistoryEntries", null, cv);
        // Only this method closes the database after its write; the other methods leave it open.
        db.close();
    }

    public final void deleteBySourceWord(String sourceWord) {
        // Removes every row whose source word matches exactly, not only the first one; no match
        // deletes nothing.
        getWritableDatabase().delete("HistoryEntries", "sourceword = ?", new String[]{
                sourceWord
        });
    }

    public final void clearHistory() {
        getWritableDatabase().delete("HistoryEntries", null, null);
    }

    public final ArrayList getAllEntries() {
        ArrayList list = new ArrayList();
        // SELECT * puts id at index 0, so the entry fields start at index 1.
        Cursor cursor = getWritableDatabase().rawQuery("SELECT  * FROM HistoryEntries", null);
        // An empty table returns an empty list.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return list;
        }

        do {
            // Rows with fewer than five columns are skipped, since reading index 4 would fail.
            if (cursor.getColumnCount() > 4) {
               list.add(
                        new HistoryEntry(cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
            }
        } while (cursor.moveToNext());
        cursor.close();
        return list;
    }
}
