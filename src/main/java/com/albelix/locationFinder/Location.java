/*
 * Holds one location's id, contact details and coordinates, filled from a JSON object or left
 * empty by the no-argument constructor. getFullAddressWithPostCode builds the address line that
 * BaseLocationListFragment shows as each row's second line. Location$$Parcelable reaches the
 * fields by their names.
 */
package com.albelix.locationFinder;

import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class Location {
    /**
     * Compared by value to tell locations apart when the list fragment merges lists. It is 0 when
     * the JSON lacks the id key.
     */
    private int locationId;
    private String name;
    private String street;
    private String postcode;
    private String city;
    private String email;
    private String phone;
    private String websiteUrl;
    private String description;
    /**
     * lat and lng stay 0.0 when absent, which looks the same as a real zero coordinate.
     */
    private double lat;
    private double lng;

    public Location() {
    }

    /**
     * Each key is read in its own try, so a missing or unreadable key leaves only that field at
     * its default, null or 0, and the rest still load. The id comes from the JSON key id.
     */
    public Location(JSONObject json) {
        try {
            setLocationId(json.getInt("id"));
        } catch (Exception e) {
        }
        try {
            setName(json.getString("name"));
        } catch (Exception e) {
        }
        try {
            setStreet(json.getString("street"));
        } catch (Exception e) {
        }
        try {
            setPostcode(json.getString("postcode"));
        } catch (Exception e) {
        }
        try {
            setCity(json.getString("city"));
        } catch (Exception e) {
        }
        try {
            setEmail(json.getString("email"));
        } catch (Exception e) {
        }
        try {
            setPhone(json.getString("phone"));
        } catch (Exception e) {
        }
        try {
            setWebsiteUrl(json.getString("websiteUrl"));
        } catch (Exception e) {
        }
        try {
            setDescription(json.getString("description"));
        } catch (Exception e) {
        }
        try {
            setLat(json.getDouble("lat"));
        } catch (Exception e) {
        }
        try {
            setLng(json.getDouble("lng"));
        } catch (Exception e) {
        }
    }

    /**
     * Puts the street first, then the postcode and city joined by a space, with a comma between
     * the two parts. Null or empty pieces are skipped. Example: street A, postcode 1, city B gives
     * "A, 1 B", and city B alone gives "B".
     */
    public String getFullAddressWithPostCode() {
        StringBuilder address = new StringBuilder();
        if (street != null && street.length() > 0) {
            address.append(street);
        }
        // trim drops the joining space when postcode or city is missing, so both missing gives an
        // empty place.
        String place = ((postcode != null ? postcode : "") + " " + (city != null ? city : "")).trim();
        if (place.length() > 0) {
            if (address.length() > 0) {
                address.append(", ");
            }
            address.append(place);
        }
        // no address: the pass hides its row
        return address.length() > 0 ? address.toString() : null;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
