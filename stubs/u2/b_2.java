// Stand-in for a WorkManager insertion adapter (R8-named; type and constructor only).
package u2;

import androidx.work.impl.WorkDatabase_Impl;

public class b_2 {

    public final WorkDatabase_Impl database;
    public final int kind;

    public b_2(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
