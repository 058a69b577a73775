/*
 * Adds nothing to Module: the JSON constructor passes the object to Module, and parcel reading
 * creates instances through the empty constructor.
 */
package com.albelix.home;

import com.albelix.module.Module;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class LocationFinderModule extends Module {

    public LocationFinderModule() {}

    public LocationFinderModule(JSONObject jsonObject) throws IOException, JSONException { super(jsonObject); }
}
