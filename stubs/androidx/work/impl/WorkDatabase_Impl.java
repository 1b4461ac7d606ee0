// Stand-in for WorkManager's generated database (not rebuilt): runs queries on the database it wraps.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class WorkDatabase_Impl {

    public final SQLiteDatabase database;

    public WorkDatabase_Impl(SQLiteDatabase database) {
        this.database = database;
    }

    /** Checks that no transaction of another thread is open. */
    public void b() {
        if (database.isDbLockedByCurrentThread()) {
            throw new IllegalStateException("Cannot access database on a different coroutine context");
        }
    }

    public Cursor g(y1.g query) {
        return database.rawQuery(query.sql, query.arguments());
    }
}
