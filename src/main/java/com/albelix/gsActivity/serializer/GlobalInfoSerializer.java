/*
 * Builds a GSGlobalInfo from a response and keeps it in globalInfo.
 */
package com.albelix.gsActivity.serializer;

import com.albelix.myfitapplib.model.gs.GSGlobalInfo;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalInfoSerializer {

    public GSGlobalInfo globalInfo;

    /**
     * Each call replaces globalInfo and returns this serializer, so the result can be read in the
     * same expression.
     */
    public GlobalInfoSerializer jsonDeserialize(JSONObject response) throws IOException, JSONException {
        this.globalInfo = new GSGlobalInfo(response);
        return this;
    }
}
