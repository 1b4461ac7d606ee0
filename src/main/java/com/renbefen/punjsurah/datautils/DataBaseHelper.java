package com.renbefen.punjsurah.datautils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the prebuilt "psdb" database, which createDatabase copies from assets on first run.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;// Database Version

    private static final String DATABASE_NAME = "psdb";// Database Name
    private final String DATABASE_PATH;// DB Path
    private final Context context;

    //Constructor sets path/context and provides database object
    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getPath();
        this.context = context;
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database.
     */
    public void createDatabase() {
        // The file's existence is the only test; a failed copy deletes the file.
        boolean dbExist = checkDataBase();
        if (!dbExist) {
            // Opening once makes the helper create the databases directory and an empty file that
            // the asset copy then overwrites.
            this.getReadableDatabase();
            copyDataBase();
            // Closing drops the handle to the empty file so the next open reads the copied
            // content.
            this.close();
        }
    }

    //Check database already exist or not
    private boolean checkDataBase() {
        return new File(DATABASE_PATH).exists();
    }

    //Copy database
    private void copyDataBase() {
        try {
            // The bundled asset "data/psdb" must hold every table that DataEditor queries, because
            // onCreate creates none.
            InputStream myInput = context.getAssets().open("data/psdb"); // Open your local db as the input stream
            try (OutputStream myOutput = new FileOutputStream(DATABASE_PATH)){ // transfer bytes from the inputfile to the outputfile
                byte[] buffer = new byte[1024];
                int length;
                // A read that returns 0 or -1 ends the loop.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.flush(); // Close the streams
                myInput.close();
            }
        } catch (IOException e) {
            // On failure the error is printed and the empty or partial file deleted, so a later
            // createDatabase copies again; createDatabase returns normally.
            e.printStackTrace();
            new File(DATABASE_PATH).delete();
        }
    }

    /**
     * Empty because the schema and data come from the copied asset.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
