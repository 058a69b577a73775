/*
 * Stores favourite locations in the local SQLite table myfitapp_locations and reads them back as
 * Location objects. Each public operation opens the database through SQLiteHelper, runs its work
 * inside a try block and then closes the helper, so callers need not call open or close
 * themselves. cursorToLocation maps rows back by column position, so the order of allColumns must
 * match the indexes it reads. Failures are swallowed, and callers get null, false, or an empty or
 * partial list instead of an exception.
 */
package com.albelix.locationFinder.requests;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.albelix.gsActivity.utils.Utils;
import com.albelix.locationFinder.Location;
import com.albelix.utils.SQLiteHelper;

import java.util.ArrayList;

public class LocationsDataSource {

    private SQLiteDatabase database;
    private SQLiteHelper dbHelper;

    /**
     * The column order here sets the cursor indexes used in cursorToLocation: index 0 is the row
     * id, 1 is locationId, and 10 and 11 are lat and lng.
     */
    private String allColumns[] = {
            "id",
            "locationId",
            "name",
            "street",
            "postcode",
            "city",
            "email",
            "phone",
            "websiteUrl",
            "description",
            "lat",
            "lng",
    };

    public LocationsDataSource(Context context) {
        dbHelper = new SQLiteHelper(context);
    }

    /**
     * Keeps a writable handle in database; each public method below calls this itself before
     * touching the table.
     */
    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    public Location addToFavourites(Location location) {

        // Stays null if the insert or the read-back throws.
        Location newLocation = null;
        open();
        try
        {
            ContentValues values = new ContentValues();
            values.put("locationId", location.getLocationId());
            values.put("name", location.getName());
            values.put("street", location.getStreet());
            values.put("postcode", location.getPostcode());
            values.put("city", location.getCity());
            values.put("email", location.getEmail());
            values.put("phone", location.getPhone());
            values.put("websiteUrl", location.getWebsiteUrl());
            values.put("description", location.getDescription());
            values.put("lat", location.getLat());
            values.put("lng", location.getLng());
            // If the insert fails it returns -1, the query below then matches no row, reading the
            // empty cursor throws, and null is returned.
            long insertId = database.insert("myfitapp_locations", null, values);
            // Reads the row back by the id returned from insert, so the result reflects what was
            // actually stored.
            Cursor cursor = database.query("myfitapp_locations",
                    allColumns, "id = " + insertId, null,
                    null, null, null);
            cursor.moveToFirst();
             newLocation = cursorToLocation(cursor);
            cursor.close();
        }
        catch (Exception e){}
        close();

        return newLocation;

    }

    /**
     * A location counts as a favourite when at least one row has its locationId; any query error
     * is logged and reported as false.
     */
    public boolean isFavourite(Location location) {

        boolean isFavourite = false;
        open();
        try {


            String where = "locationId = '" + location.getLocationId()+"'";

            Cursor cursor = database.query("myfitapp_locations",
                    allColumns, where,null, null, null, null);
            int cursorCount = cursor.getCount();
            cursor.close();
            if(cursorCount > 0){
                isFavourite = true;
            }
        }
        catch (Exception e)
        {
            Utils.log("isFavourite",e.getMessage());
        }

        close();
        return isFavourite;

    }

    public void delete(Location location) {
        open();
        try {
            int commentId = location.getLocationId();
            System.out.println("Comment deleted with id: " + commentId);
            // Removes every row with this locationId, so duplicates created by repeated
            // addToFavourites calls are deleted together.
            database.delete("myfitapp_locations", "locationId"
                    + " = " + Integer.toString(commentId), null);
        }
        catch (Exception e)
        {}
        close();
    }

    /**
     * Returns rows sorted by name; if reading fails partway, the list holds whatever was read
     * before the error.
     */
    public ArrayList<Location> getAll()
    {
        open();
        ArrayList<Location> locations = new ArrayList<Location>();
        try
        {
            Cursor cursor = database.query("myfitapp_locations",
                    allColumns, null, null, null, null, "name ASC");

            // On an empty table moveToFirst leaves the cursor after the last row, so the loop
            // doesn't run and an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast())
            {
                Location location = cursorToLocation(cursor);
                locations.add(location);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        }
        catch (Exception e)

        {}
        close();
        return locations;
    }

    /**
     * Skips index 0, the row id, so the Location carries the stored locationId and not the table's
     * own id.
     */
    private Location cursorToLocation(Cursor cursor) {

        Location location = new Location();
        location.setLocationId(cursor.getInt(1));
        location.setName(cursor.getString(2));
        location.setStreet(cursor.getString(3));
        location.setPostcode(cursor.getString(4));
        location.setCity(cursor.getString(5));
        location.setEmail(cursor.getString(6));
        location.setPhone(cursor.getString(7));
        location.setWebsiteUrl(cursor.getString(8));
        location.setDescription(cursor.getString(9));
        location.setLat(cursor.getDouble(10));
        location.setLng(cursor.getDouble(11));

        return location;
    }

}
