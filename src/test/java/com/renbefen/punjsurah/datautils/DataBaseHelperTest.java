/*
 * Checks that DataBaseHelper.createDatabase copies the bundled psdb into the app's database path
 * on a fresh install. A second helper then opens the copy, row counts show that the surah index,
 * text and durud tables are filled, and the config table holds its ap_year value.
 */
package com.renbefen.punjsurah.datautils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

    /**
     * The table name is concatenated into the SQL; only literal names from this test are passed.
     */
    private static int count(SQLiteDatabase db, String table) {
        try (Cursor c = db.rawQuery("SELECT count(*) FROM " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void firstLaunchCopiesTheAssetDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        // The test needs psdb to be absent, so that createDatabase really performs the copy.
        assertTrue(!context.getDatabasePath("psdb").exists());

        new DataBaseHelper(context).createDatabase();

        // A second helper opens the copied file, showing that the copy did not depend on the first
        // helper's state.
        SQLiteDatabase db = new DataBaseHelper(context).getReadableDatabase();
        assertEquals(5, count(db, "surah_index"));
        assertTrue(count(db, "punj_surah") > 0);
        assertTrue(count(db, "duruds") > 0);
        try (Cursor c = db.rawQuery("SELECT _value FROM config WHERE _name = ?", new String[]{"ap_year"})) {
            assertTrue(c.moveToFirst());
            // The value is stored as text, so it is compared as the string "2030".
            assertEquals("2030", c.getString(0));
        }
        db.close();
    }
}
