// Stand-in for WorkManager's generated database (not rebuilt): runs queries on the database it wraps.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import room.PooledQuery;

public class WorkDatabase_Impl {

    public final SQLiteDatabase database;

    public WorkDatabase_Impl(SQLiteDatabase database) {
        this.database = database;
    }

    /** Throws when the current thread holds the database lock (the stand-in's own test, not Room's). */
    public void assertNotSuspendingTransaction() {
        if (database.isDbLockedByCurrentThread()) {
            throw new IllegalStateException("Cannot access database on a different coroutine context");
        }
    }

    public Cursor query(PooledQuery query) {
        return database.rawQuery(query.sql, query.arguments());
    }
}
