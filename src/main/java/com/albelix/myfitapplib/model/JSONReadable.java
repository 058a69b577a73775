/*
 * Lets a model fill its own fields from a JSONObject through readIO.
 */
package com.albelix.myfitapplib.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public interface JSONReadable {
    void readIO(JSONObject o) throws IOException, JSONException;
}
