/*
 * Reads and writes the app's settings as name/value text rows in the config table. It also loads
 * surah translations, the surah index and durud entries from the bundled database into lists of
 * set objects. Each getter falls back to a caller default and writes that default when the key is
 * missing, empty or unreadable. Each setter updates the matching row and inserts one when no row
 * changed. All access goes through DatabaseManager, so DatabaseManager.initializeInstance must run
 * before the first getInstance here, because the constructor captures that instance once.
 */
package com.renbefen.punjsurah.datautils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renbefen.punjsurah.psutils.DListSet;
import com.renbefen.punjsurah.psutils.DSet;
import com.renbefen.punjsurah.psutils.ISet;
import com.renbefen.punjsurah.psutils.TranSet;
import com.renbefen.punjsurah.utils.KeyLogger;

import java.util.ArrayList;

public class DataEditor {
    /**
     * Created lazily on the first getInstance call, with no locking.
     */
    private static DataEditor mInstance;
    /**
     * Captured once in the constructor. Every config method catches its exceptions, so if this is
     * null it shows only as logged errors and returned defaults.
     */
    private final DatabaseManager manager;
    private final DatabaseKeys keys;

    private DataEditor() {
        manager = DatabaseManager.getInstance();
        keys = DatabaseKeys.getInstance();
    }

    public static DataEditor getInstance() {
        if (mInstance == null) mInstance = new DataEditor();
        return mInstance;
    }

    //+  Generic Methods +//
    private void addConfig(String name, String value) {
        // Inserts a new row without checking for an existing one. Callers reach it only after a
        // lookup or update found no usable value, or after an exception. Insert failures are
        // logged and dropped.
        try {
            SQLiteDatabase db = manager.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(keys.KEY_NAME, name);
            values.put(keys.KEY_VALUE, value);
            db.insert(keys.TABLE_CONFIG, null, values);
        } catch (Exception e) {
            KeyLogger.logError(e.getMessage());
        }
    }

    //+  Getter methods  +//
    public int getInt(String ordKey, int defInt) {
        // An empty string from getStringValue means no row, an empty value or a read error. For
        // example, stored "5" returns 5, while a missing key with defInt 3 stores "3" and returns
        // 3. A value that doesn't parse as an int throws into the catch, which stores and returns
        // the default the same way.
        try {
            String intStr = getStringValue(ordKey);
            if (!intStr.isEmpty()) return Integer.parseInt(intStr);
            else {
                addConfig(ordKey, defInt + "");
                return defInt;
            }
        } catch (Exception e) {
            addConfig(ordKey, defInt + "");
            return defInt;
        }
    }

    public String getString(String ordKey, String defStr) {
        // An empty stored value counts as missing, so the default is written and returned.
        try {
            String value = getStringValue(ordKey);
            if (!value.isEmpty()) return value;
            else {
                addConfig(ordKey, defStr);
                return defStr;
            }
        } catch (Exception e) {
            addConfig(ordKey, defStr);
            return defStr;
        }
    }

    public Boolean getBoolean(String ordKey, Boolean defBool) {
        KeyLogger.showLog(ordKey + " db=" + defBool);
        try {
            String value = getStringValue(ordKey);
            if (!value.isEmpty()) {
                KeyLogger.showLog(ordKey + "  db not empty=" + defBool);
                // Both "true" and "1" read as true, and any other non-empty text reads as false.
                // "1" covers rows written by setBoolean's update path.
                return value.equals("true") || value.equals("1");
            } else {
                KeyLogger.showLog(ordKey + "  db is empty=" + defBool);
                addConfig(ordKey, defBool + "");
                return defBool;
            }
        } catch (Exception e) {
            KeyLogger.showLog(ordKey + "  db error=" + defBool);
            addConfig(ordKey, defBool + "");
            return defBool;
        }
    }

    /**
     * Returns the _value of the first row whose _name equals ordKey, read as text. It returns ""
     * when there is no row, when the first row's name reads as empty, or on any exception, which
     * is logged. It uses the readable database.
     */
    private String getStringValue(String ordKey) {
        String value = "";
        try {
            SQLiteDatabase db = manager.getDatabase();
            String[] colName = {keys.KEY_NAME, keys.KEY_VALUE};
            Cursor c = db.query(keys.TABLE_CONFIG, colName, keys.KEY_NAME + "=?", new String[]{ordKey}, null, null, null, null);
            if (c.getCount() >= 1) {
                c.moveToFirst();
                if (!c.getString(0).isEmpty()) {
                    value = c.getString(1);
                    c.close();
                }
            }
            c.close();
            return value;
        } catch (Exception e) {
            KeyLogger.logError(e.getMessage());
        }
        return value;
    }

    //+   Setter Methods  +/
    public void setInt(String ordKey, int setInt) {
        // The int is stored as its decimal text, e.g. 42 becomes "42", which getInt parses back.
        String valueStr = setInt + "";
        try {
            SQLiteDatabase db = manager.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(keys.KEY_VALUE, valueStr);
            // update returns the number of rows changed, and 0 means the key has no row yet, so
            // one is inserted. An exception also falls back to an insert.
            if (db.update(keys.TABLE_CONFIG, values, keys.KEY_NAME + "=?", new String[]{String.valueOf(ordKey)}) == 0)
                addConfig(ordKey, valueStr);
        } catch (Exception e) {
            addConfig(ordKey, valueStr);
        }
    }

    public void setString(String ordKey, String valueStr) {
        try {
            SQLiteDatabase db = manager.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(keys.KEY_VALUE, valueStr);
            // Same update-then-insert as setInt, with the text stored unchanged.
            if (db.update(keys.TABLE_CONFIG, values, keys.KEY_NAME + "=?", new String[]{String.valueOf(ordKey)}) == 0)
                addConfig(ordKey, valueStr);
        } catch (Exception e) {
            addConfig(ordKey, valueStr);
        }
    }

    public void setBoolean(String ordKey, Boolean setBool) {
        String mBool = (setBool) ? "true" : "false";
        try {
            SQLiteDatabase db = manager.getWritableDatabase();
            ContentValues values = new ContentValues();
            // The update binds the Boolean object rather than mBool, which Android stores as 1 or
            // 0. An inserted row instead holds "true" or "false".
            values.put(keys.KEY_VALUE, setBool);
            if (db.update(keys.TABLE_CONFIG, values, keys.KEY_NAME + "=?", new String[]{String.valueOf(ordKey)}) == 0)
                addConfig(ordKey, mBool);
        } catch (Exception e) {
            addConfig(ordKey, mBool);
        }
    }

    //+  Surah Methods  +/
    public ArrayList<TranSet> getTraslatedSurah(int transType, int currSurah) {
        // Returns one TranSet per translation row whose _surah equals currSurah, in query order.
        // The list is empty when nothing matches or on an error, which is logged.
        ArrayList<TranSet> tranList = new ArrayList<>();
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
            String whereClause = "_surah=?";
            String[] whereArgs = new String[]{String.valueOf(currSurah)};
            // transType 1 selects the Urdu column and any other value English. Column 0 (_surah)
            // is selected but not read, so indexes 1 and 2 give the Arabic text and the
            // translation.
            String[] mArgs = this.keys.getTraslationColumns(transType);
            Cursor c = db.query(this.keys.TABLE_TRANSLATION, mArgs, whereClause, whereArgs, null, null, null);
            if (c.getCount() >= 1) {
                c.moveToFirst();
                do {
                    TranSet tranSet = new TranSet();
                    tranSet.setArabic(c.getString(1));
                    tranSet.setTranslation(c.getString(2));
                    tranList.add(tranSet);
                }
                while (c.moveToNext());
            }
            c.close();
        } catch (Exception e) {
            KeyLogger.logError(e.getMessage());
        }
        return tranList;
    }

    public ArrayList<ISet> getSurahIndex() {
        // Loads every row of the index table unfiltered, one ISet per row; empty on no rows or a
        // logged error.
        ArrayList<ISet> indexList = new ArrayList<>();
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
            // The cursor indexes below follow the order of getIndexColumn. For example, index 5 is
            // _nazuli feeding setOrder and index 8 is _qurani feeding setQuranicOrder, so
            // reordering that array changes what each setter receives.
            String[] mArgs = this.keys.getIndexColumn();
            Cursor c = db.query(this.keys.TABLE_INDEX, mArgs, null, null, null, null, null);
            if (c.getCount() >= 1) {
                c.moveToFirst();
                do {
                    ISet idx = new ISet();
                    idx.setID(c.getInt(0));
                    idx.setArabic(c.getString(1));
                    idx.setRoman(c.getString(2));
                    idx.setAyat(c.getInt(3));
                    idx.setRuku(c.getInt(4));
                    idx.setOrder(c.getInt(5));
                    idx.setPlaceEn(c.getString(6));
                    idx.setPlaceAr(c.getString(7));
                    idx.setQuranicOrder(c.getInt(8));
                    indexList.add(idx);
                }
                while (c.moveToNext());
            }
            c.close();
        } catch (Exception e) {
            KeyLogger.logError(e.getMessage());
        }
        return indexList;
    }

    //+  Daroods Methods  +/
    public ArrayList<DListSet> getDaroodsList() {
        // Builds one DListSet per durud row from _id, _name and _refrence, indexes 0 to 2 of
        // getDListColumn. The list is empty on no rows or a logged error.
        ArrayList<DListSet> sl = new ArrayList<>();
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
            String[] mArgs = this.keys.getDListColumn();
            Cursor c = db.query(this.keys.TABLE_DURUD, mArgs, null, null, null, null, null);
            if (c.getCount() >= 1) {
                c.moveToFirst();
                do {
                    DListSet idx = new DListSet(c.getInt(0), c.getString(1), c.getString(2));
                    sl.add(idx);
                }
                while (c.moveToNext());
            }
            c.close();
        } catch (Exception e) {
            KeyLogger.logError(e.getMessage());
        }
        return sl;
    }

    /**
     * Looks up the durud whose _id equals position, so position is an id, not a list index. With
     * no match or any exception, the DSet comes back freshly constructed with nothing set, and the
     * exception is not logged.
     */
    public DSet getDarood(int position) {
        DSet cs = new DSet();
        try {
            String posTarget = String.valueOf(position);
            SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
            String whereClause = "_id=?";
            String[] whereArgs = new String[]{posTarget};
            String[] mArgs = this.keys.getDurudColumn();
            Cursor c = db.query(this.keys.TABLE_DURUD, mArgs, whereClause, whereArgs, null, null, null);
            if (c.getCount() >= 1) {
                c.moveToFirst();
                // Index 0 (_id) is skipped; indexes 1 to 5 follow getDurudColumn.
                cs.setName(c.getString(1));
                cs.setArabic(c.getString(2));
                cs.setRoman(c.getString(3));
                cs.setTranslation(c.getString(4));
                cs.setRefrence(c.getString(5));
            }
            c.close();
        } catch (Exception ignored) {
        }
        return cs;
    }
}
