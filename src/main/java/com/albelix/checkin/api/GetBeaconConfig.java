/*
 * Posts to the active host's beacon config endpoint and turns the "data" array of the answer into
 * BeaconConfig objects for the listener. A 2xx answer never becomes an error: a missing or
 * malformed array yields an empty list.
 */
package com.albelix.checkin.api;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFBaseRequest;
import com.albelix.api.MFResponseError;
import com.albelix.beacon.BeaconConfig;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.Preferences;
import com.albelix.myfitapplib.R;
import com.android.volley.Request;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * the club's settings (events, messages) of the beacons the phone has just seen: POST beacons=[{uuid,major,minor}]
 * answers {"data":[beacon config, ...]}
 */
public class GetBeaconConfig extends MFBaseRequest {

    public GetBeaconConfig(BaseApiClient.Listener listener) {
        super(null, listener);
        // The url is built here, so the null passed up is replaced before fire() reads it.
        this.url = Preferences.getActiveHost(App.instance()) + "/beacon/configs";
        setRequestMethod(Request.Method.POST);
    }

    @Override
    public void handleSuccessResponse(JSONObject response) {
        ArrayList<BeaconConfig> configs = new ArrayList<>();
        try {
            JSONArray data = response.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                // Each entry is parsed on its own and one that throws is skipped, so data with
                // three entries of which one fails yields a list of two.
                try {
                    configs.add(new BeaconConfig(data.getJSONObject(i)));
                } catch (Exception e) {
                }
            }
        } catch (JSONException e) {
        }
        // The listener may get an empty list, which looks the same as a host with no configs.
        if (listener != null) {
            listener.onSuccessResponse(this, configs);
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError error) {
        if (listener != null) {
            listener.onErrorResponse(this, error);
        }
    }

    @Override
    public String getErrorMessageFor(int code) {
        return App.instance().getString(R.string.default_unknown_error_message);
    }

    @Override
    public String getErrorTitleFor(int code) {
        return App.instance().getString(R.string.default_unknown_error_title);
    }
}
