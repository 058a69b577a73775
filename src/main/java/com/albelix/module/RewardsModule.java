/*
 * A Parcel-serializable Module subtype that adds nothing of its own; its JSON constructor passes
 * the object straight to Module.
 */
package com.albelix.module;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class RewardsModule extends Module {

    public RewardsModule() {}

    public RewardsModule(JSONObject jsonObject) throws IOException, JSONException { super(jsonObject); }
}
