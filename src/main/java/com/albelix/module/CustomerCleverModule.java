/*
 * A Module subtype that adds nothing: its JSON constructor passes straight to Module, and @Parcel
 * lets it be parcelled.
 */
package com.albelix.module;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class CustomerCleverModule extends Module {

    public CustomerCleverModule() {}

    public CustomerCleverModule(JSONObject jsonObject) throws IOException, JSONException { super(jsonObject); }
}
