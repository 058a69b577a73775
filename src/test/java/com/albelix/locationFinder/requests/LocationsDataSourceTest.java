/*
 * Checks that favourite locations added through LocationsDataSource can be read by a second
 * instance built on the same application, keep their fields, and go away on delete. One location
 * is parsed from a full JSON object and one is built with setters from only an id and a name, so
 * both ways of building a Location are stored.
 */
package com.albelix.locationFinder.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albelix.locationFinder.Location;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationsDataSourceTest {

    @Test
    public void storesAndReadsFavouriteLocations() throws Exception {
        LocationsDataSource favourites = new LocationsDataSource(RuntimeEnvironment.getApplication());
        Location town = new Location(new JSONObject("{\"id\":31,\"name\":\"Town Centre\",\"street\":\"1 High St\",\"postcode\":\"AB1 2CD\","
                + "\"city\":\"Leeds\",\"email\":\"town@example.com\",\"phone\":\"0113\",\"websiteUrl\":\"http://127.0.0.1/town\","
                + "\"description\":\"Pool\",\"lat\":53.8,\"lng\":-1.55}"));
        Location abbey = new Location();
        abbey.setLocationId(32);
        abbey.setName("Abbey");

        // addToFavourites returns the stored Location, and the asserts run on that returned object
        // rather than on town.
        Location stored = favourites.addToFavourites(town);
        favourites.addToFavourites(abbey);
        assertEquals(31, stored.getLocationId());
        assertEquals("AB1 2CD", stored.getPostcode());
        assertEquals(-1.55, stored.getLng(), 0.0);
        assertTrue(favourites.isFavourite(town));

        // A fresh LocationsDataSource shows the rows outlive the first instance. Abbey was added
        // second but is expected at index 0, so getAll does not return rows in the order they were
        // added.
        ArrayList<Location> all = new LocationsDataSource(RuntimeEnvironment.getApplication()).getAll();
        assertEquals(2, all.size());
        assertEquals("Abbey", all.get(0).getName());
        assertEquals("http://127.0.0.1/town", all.get(1).getWebsiteUrl());
        assertEquals(53.8, all.get(1).getLat(), 0.0);

        favourites.delete(town);
        assertFalse(favourites.isFavourite(town));
        // Only Abbey is left, so delete removes just the matching location.
        assertEquals(1, favourites.getAll().size());
    }
}
