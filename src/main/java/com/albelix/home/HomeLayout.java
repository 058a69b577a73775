/*
 * Wraps a home screen layout JSON object; the constructor passes it to readIO, which is final and
 * reads nothing, so instances hold no data.
 */
package com.albelix.home;

import com.albelix.myfitapplib.model.JSONReadable;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeLayout implements JSONReadable {

    public HomeLayout(JSONObject jsonObject) throws IOException, JSONException {
        readIO(jsonObject);
    }

    @Override
    public final void readIO(JSONObject jsonObject) throws IOException, JSONException {
        // no screen in this library reads a layout attribute
    }
}
