/*
 * Wraps the DataBaseHelper given at startup and hands its readable or writable database to the
 * rest of the package.
 */
package com.renbefen.punjsurah.datautils;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseManager {
    private static DatabaseManager instance;
    private static DataBaseHelper mDatabaseHelper;

    /**
     * Only the first call stores a helper, and later calls are ignored. Until it runs, getInstance
     * returns null.
     */
    public static synchronized void initializeInstance(DataBaseHelper helper) {
        if (instance == null) {
            instance = new DatabaseManager();
            mDatabaseHelper = helper;
        }
    }

    public static synchronized DatabaseManager getInstance() {
        return instance;
    }

    SQLiteDatabase getWritableDatabase() {
        return mDatabaseHelper.getWritableDatabase();
    }

    SQLiteDatabase getDatabase() {
        return mDatabaseHelper.getReadableDatabase();
    }
}
