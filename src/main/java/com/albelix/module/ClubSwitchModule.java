/*
 * Declares a Module subtype that adds no state of its own; both constructors defer to Module.
 */
package com.albelix.module;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class ClubSwitchModule extends Module {

    public ClubSwitchModule() {}

    public ClubSwitchModule(JSONObject jsonObject) throws IOException, JSONException { super(jsonObject); }
}
