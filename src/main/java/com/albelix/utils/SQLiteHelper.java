/*
 * Opens or creates the SQLite file myfitapp.db, which holds one table of saved locations.
 * SQLiteOpenHelper calls onCreate when the file is new and onUpgrade when DATABASE_VERSION rises
 * above the stored version.
 */
package com.albelix.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database: the favourite locations of the location finder (LocationsDataSource).
 */
public class SQLiteHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "myfitapp.db";
    /**
     * Raising this number makes onUpgrade drop and recreate the table on the next open, which
     * loses every stored location.
     */
    private static final int DATABASE_VERSION = 1;

    // the column order is the one LocationsDataSource reads by index
    private static final String DATABASE_CREATE = "create table myfitapp_locations("
            + "id integer primary key autoincrement, "
            + "locationId integer, "
            + "name text, "
            + "street text, "
            + "postcode text, "
            + "city text, "
            + "email text, "
            + "phone text, "
            + "websiteUrl text, "
            + "description text, "
            + "lat real, "
            + "lng real);";

    public SQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is no column migration: all existing rows are discarded before the table is
        // rebuilt from DATABASE_CREATE.
        db.execSQL("DROP TABLE IF EXISTS myfitapp_locations");
        onCreate(db);
    }
}
