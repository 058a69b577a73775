/*
 * A Module subtype with no fields of its own; JSON parsing is left to Module's constructor.
 */
package com.albelix.module;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class ScreenModule extends Module {

    public ScreenModule() {}

    public ScreenModule(JSONObject jsonObject) throws IOException, JSONException { super(jsonObject); }
}
