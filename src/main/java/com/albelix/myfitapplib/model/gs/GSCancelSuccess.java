/*
 * Checks a cancel reply JSON object: readIO sets success only when responseDocType is
 * "CANCEL_SUCCESS" and otherwise throws JSONException, so an instance built from JSON that returns
 * normally always has success true.
 */
package com.albelix.myfitapplib.model.gs;

import com.albelix.myfitapplib.model.JSONReadable;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class GSCancelSuccess implements JSONReadable {

    public boolean success = false;

    public GSCancelSuccess() {

    }

    public GSCancelSuccess(JSONObject obj) throws IOException, JSONException {
        this.readIO(obj);
    }

    @Override
    public final void readIO(JSONObject json) throws IOException, JSONException {
        success = json.getString("responseDocType").equals("CANCEL_SUCCESS");
        if (!success)
        {
            throw new JSONException("Cancel request did not returned CANCEL_SUCCESS");
        }
    }
}
