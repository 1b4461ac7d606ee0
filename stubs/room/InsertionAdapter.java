// Stand-in for a WorkManager insertion adapter (Room's EntityInsertionAdapter; type and constructor only).
package room;

import androidx.work.impl.WorkDatabase_Impl;

public class InsertionAdapter {

    public final WorkDatabase_Impl database;
    public final int kind;

    public InsertionAdapter(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
