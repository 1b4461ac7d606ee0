/*
 * Holds the table names, config column names and column lists that DataEditor passes to its
 * queries. The order of each column array fixes the cursor indexes DataEditor reads.
 */
package com.renbefen.punjsurah.datautils;

public class DatabaseKeys {
    /**
     * Created lazily on the first getInstance call, with no locking.
     */
    private static DatabaseKeys mInstance;

    private DatabaseKeys() {
    }

    public static DatabaseKeys getInstance() {
        if (mInstance == null) mInstance = new DatabaseKeys();
        return mInstance;
    }

    final String TABLE_TRANSLATION = "punj_surah";
    final String TABLE_CONFIG = "config";
    final String TABLE_INDEX = "surah_index";
    final String TABLE_DURUD = "duruds";

    final String KEY_NAME = "_name";
    final String KEY_VALUE = "_value";

    /**
     * Position 1 selects the Urdu column; any other position gets English.
     */
    String[] getTraslationColumns(int position) {
        if (position == 1) return new String[]{"_surah", "_arabic", "_urdu"};
        else return new String[]{"_surah", "_arabic", "_english"};
    }

    String[] getIndexColumn() {
        return new String[]{
                "_id",
                "_arabic_name",
                "_eng_name",
                "_ayat",
                "_ruku",
                "_nazuli",
                "_place_en",
                "_place_ar",
                "_qurani"};
    }

    String[] getDurudColumn() {
        return new String[]{"_id", "_name", "_arabic", "_roman", "_translation", "_refrence"};
    }

    String[] getDListColumn() {
        return new String[]{"_id", "_name", "_refrence"};
    }
}
