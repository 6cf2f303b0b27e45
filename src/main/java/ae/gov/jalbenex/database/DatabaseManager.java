/*
 * Keeps preferences as key and value rows in a local SQLite database. SQLiteOpenHelper calls
 * onCreate to build the preference table the first time the database is opened.
 * insertOrUpdatePreference writes a pair through a replace query, so writing a key again
 * overwrites its value. getPreferenceValue reads it back. ToolbarActivity reads the "language" key
 * this way before it builds any view.
 */
package ae.gov.jalbenex.database;

import ae.gov.jalbenex.database.DatabaseConfig.PrefrenceTable;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database, which keeps the preferences as key and value pairs.
 */
public class DatabaseManager extends SQLiteOpenHelper {

    public DatabaseManager(Context context) {
        super(context, DatabaseConfig.LOCAL_DATABASE_NAME, null, DatabaseConfig.DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not exist yet, so the table is created once per
     * install.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(PrefrenceTable.QUERY_CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertOrUpdatePreference(String key, String value) {
        // Key and value are bound in this order to the replace query's two placeholders; swapping
        // them would store the value as the key.
        getWritableDatabase().execSQL(PrefrenceTable.REPLACE_PREFRENCE_VALUE_BY_KEY_QUERY, new Object[]{key, value});
    }

    /**
     * @return the value stored under the key, or null when there is none
     */
    public String getPreferenceValue(String key) {
        Cursor cursor = getReadableDatabase().rawQuery(PrefrenceTable.SELECT_PREFRENCE_VALUE_BY_KEY_QUERY,
                new String[]{key});
        try {
            // Only the first column of the first matching row is read. When no row matches,
            // moveToFirst is false and the result is null.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // Runs after the return value has been computed, so the cursor is closed on both the
            // found and the not-found paths.
            cursor.close();
        }
    }
}
