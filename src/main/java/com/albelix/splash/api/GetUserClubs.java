/*
 * Fetches the current member's clubs with a GET request and passes them to the listener as a list
 * of Club objects, or passes an error whose title and description are filled in where they are
 * empty. The request path is built from the member id of the current account's user. On success
 * each element of the response's "data" array becomes one Club. On failure the server's own title
 * and description are kept, and the code-based strings below fill in only the parts that are
 * missing.
 */
package com.albelix.splash.api;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.config.Club;
import com.albelix.modal.AppUser;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetUserClubs extends SLApiClient {
    public GetUserClubs(ResultListener listener) {
        super(listener);
        this.httpMethodName = "GET";
    }


    @Override
    public String getPath() {
        // Reads the member id each time the path is requested, and uses the user for the current
        // account without a null check; member id 42 gives "user/42/clubs".
        return  "user/" + AppUser.getMFUserForCurrentAccount().getMemberId() + "/clubs";
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();
    }

    @Override
    public void handleSuccessResponse(JSONObject responseJSON) {
        super.handleSuccessResponse(responseJSON);
        ArrayList<Club> clubsList = new ArrayList<>();
        try {
            // A missing "data" key, or an element that is not an object, throws JSONException and
            // stops the loop. Clubs parsed before that point stay in the list.
            JSONArray result = responseJSON.getJSONArray("data");
            int numClubs = result.length();
            for (int i = 0; i < numClubs; i++) {
                JSONObject clubJson = result.getJSONObject(i);
                Club club = new Club(clubJson);
                clubsList.add(club);
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
        // Success is reported even after a parse failure, so the list can be empty or partial.
        listener.onSuccessResponse(this, clubsList);
    }

    @Override
    public void handleErrorResponse(MFResponseError error) {
        super.handleErrorResponse(error);
        if (this.listener != null) {
            // Only blank fields are replaced, so a title or description sent by the server is
            // kept.
            if (!error.hasErrorTitle()) {
                error.setTitle(getErrorTitleFor(error.getCode()));
            }
            if (!error.hasErrorDescription()) {
                error.setDescription(getErrorMessageFor(error.getCode()));
            }
            this.listener.onErrorResponse(this, error);
        }
    }

    @Override
    public String getErrorMessageFor(int code) {
        // Code 1007 selects the unauthorised-request text and 1002 the no-network text; 1004 and
        // every other code share the unknown-error text.
        switch (code) {
            case 1004:
                return App.instance().getString(R.string.bl_api_unknown_error_description);
            case 1007:
                return App.instance().getString(R.string.bl_unauthorised_request_description);
            case 1002:
                return App.instance().getString(R.string.default_no_networks_error_message);
            default:
                return App.instance().getString(R.string.bl_api_unknown_error_description);
        }
    }

    @Override
    public String getErrorTitleFor(int code) {
        // Mirrors getErrorMessageFor with title strings, using the same mapping of codes.
        switch (code) {
            case 1004:
                return App.instance().getString(R.string.bl_api_unknown_error_title);
            case 1007:
                return App.instance().getString(R.string.bl_unauthorised_request_title);
            case 1002:
                return App.instance().getString(R.string.default_no_networks_error_title);
            default:
                return App.instance().getString(R.string.bl_api_unknown_error_title);
        }
    }

}
