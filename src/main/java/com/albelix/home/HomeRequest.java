/*
 * Requests the home screen for the configured default club and turns the JSON reply into a layout
 * and a list of tiles. Each section of the reply is parsed in its own try block, so a missing or
 * malformed section is skipped silently and the rest still runs. Account, licence and GS settings
 * are written into shared singletons such as Config and GSLoginSettings as a side effect of
 * parsing, even when the reply also carries a server error. An error code of 0 means success. Any
 * other code is routed through handleErrorResponse, which fills in a description before notifying
 * the listener.
 */
package com.albelix.home;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFBaseRequest;
import com.albelix.api.MFResponseError;
import com.albelix.config.Config;
import com.albelix.gsClass.modal.GSApiCapabilities;
import com.albelix.gsClass.modal.GSLoginSettings;
import com.albelix.module.Module;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.Preferences;
import com.albelix.myfitapplib.R;
import com.albelix.utils.AppSyncConversationMessageProvider;
import com.albelix.utils.MFStyle;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeRequest extends MFBaseRequest {

    /**
     * Filled in reply order by handleSuccessResponse; tiles whose constructor throws are left out
     * rather than failing the whole list.
     */
    public ArrayList<HomeTile> homeTiles = new ArrayList<>();
    /**
     * Stays null when the reply has no usable layoutAttr, so readers must handle null.
     */
    public HomeLayout homeLayout;

    public HomeRequest(BaseApiClient.Listener listener) {
        super(null, listener);
        // The endpoint is built from the active host plus the default club id; the URL-taking
        // constructor lets callers point at another address instead.
        this.url = Preferences.getActiveHost(App.instance()) + "/mob/homeScreen/" + Config.getInstance().getDefaultClubId();
    }


    public HomeRequest(String url, BaseApiClient.Listener listener) {
        super(url, listener);
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();
    }

    @Override
    public void handleSuccessResponse(JSONObject responseJSONObject) {

        // optString gives an empty string for a missing key, so only an explicit "ERROR" status
        // reaches this branch.
        if (responseJSONObject.optString("responseStatus") != null && responseJSONObject.optString("responseStatus").equals("ERROR")) {
            // A missing errorId falls back to 1004. Codes other than 3 to 6 keep only the code
            // here and get their description later in handleErrorResponse. For example, errorId 7
            // leaves title and description unset, then the default unknown message is filled in.
            int code = responseJSONObject.optInt("errorId", 1004);
            this.getError().setCode(code);
            switch (code) {

                case 3:
                    this.getError().setTitle(App.instance().getResources().getString(R.string.HOME_ERR_TITLE_CLUB_NOT_FOUND));
                    this.getError().setDescription(App.instance().getResources().getString(R.string.HOME_ERRMSG_CLUB_NOT_FOUND));
                    break;
                case 4:
                    this.getError().setTitle(App.instance().getResources().getString(R.string.HOME_ERR_TITLE_ACCOUNT_NOT_ACTIVE));
                    this.getError().setDescription(App.instance().getResources().getString(R.string.HOME_ERRMSG_ACCOUNT_NOT_ACTIVE));
                    break;
                case 5:
                    this.getError().setTitle(App.instance().getResources().getString(R.string.HOME_ERR_TITLE_ACCOUNT_NOT_ACTIVE));
                    this.getError().setDescription(App.instance().getResources().getString(R.string.HOME_ERRMSG_NO_HOMESCREEN_CONFIGURED));
                    break;
                case 6:
                    this.getError().setTitle(App.instance().getResources().getString(R.string.API_ERR_TITLE_CLUB_NOT_ACTIVE));
                    this.getError().setDescription(App.instance().getResources().getString(R.string.HOME_ERRMSG_CLUB_NOT_ACTIVE));
                    break;
            }
        }


        // If "account" is absent, the whole block is skipped and Config keeps its previous account
        // id and personal-comm flag.
        try {
            JSONObject account = responseJSONObject.getJSONObject("account");
            Config.getInstance().setAccountId(account.getInt("id"));
            JSONArray licenseArray = account.getJSONArray("licenses");
            boolean isPersonalCommEnabled = false;
            // Any matching entry turns the flag on; duplicates or later entries cannot turn it
            // back off.
            for (int i = 0; i < licenseArray.length(); i++) {
                if (licenseArray.getString(i).equals("FEAT_PERSONAL_COMMS")) {
                    isPersonalCommEnabled = true;
                }
            }
            // Written on every parsed account, so a reply without the licence turns personal comms
            // off.
            Config.getInstance().updateEnabledPersonalComm(isPersonalCommEnabled);
            if (isPersonalCommEnabled) {
                // The subscription is only restarted when the licence is present.
                AppSyncConversationMessageProvider.getInstance().restartSubscription();
            }
        } catch (JSONException | NullPointerException e) {
        }

        try {
            JSONObject layoutAttr = responseJSONObject.getJSONObject("layoutAttr");

            this.homeLayout = new HomeLayout(layoutAttr);


        } catch (JSONException | IOException e) {

        }


        try {
            JSONObject modTypeSettings = responseJSONObject.getJSONObject("modTypeSettings");
            // Module settings are keyed by the module type's numeric value as a string; for
            // example, a value of 5 would be looked up under "5".
            JSONObject gsModuleSettings = modTypeSettings.getJSONObject(Integer.toString(Module.ModuleType.GS_LIST.getValue()));


            // Login settings are optional; their absence does not stop the base URL and key below
            // from being applied.
            try {
                JSONObject loginSettings = gsModuleSettings.getJSONObject("loginSettings");
                GSLoginSettings.getInstance().readFromJson(loginSettings);
            } catch (JSONException e) {

            }

            // The base URL is stored before the key is read, so a reply missing "apiKey" still
            // updates the URL.
            Config.getInstance().setGSApi(gsModuleSettings.getString("baseUrl"));
            Config.getInstance().setGSApiKey(gsModuleSettings.getString("apiKey"));

            JSONObject gsApiCapabilities = gsModuleSettings.getJSONObject("apiCapabilities");
            GSApiCapabilities capabilities = new GSApiCapabilities(gsApiCapabilities);

        } catch (JSONException | NullPointerException e) {

        }


        try {
            JSONObject theme = responseJSONObject.getJSONObject("theme");
            JSONObject theme_colors = theme.getJSONObject("colors");
            MFStyle mfStyle = new MFStyle(theme_colors);
        } catch (JSONException e) {

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            // A tile that throws IOException is skipped and the loop continues, while a
            // JSONException ends the loop but keeps the tiles already added. For [A, bad, C]: an
            // IOException on bad gives [A, C]; bad not being an object gives [A].
            JSONArray tiles = responseJSONObject.getJSONArray("tiles");
            int tilesCount = tiles.length();
            for (int i = 0; i < tilesCount; i++) {
                JSONObject tileObj = tiles.getJSONObject(i);
                try {
                    HomeTile homeTile = new HomeTile(tileObj);
                    this.homeTiles.add(homeTile);
                } catch (IOException e) {

                }
            }

        } catch (JSONException e) {

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // no tiles is its own error only when the server reported none (an unknown club has no tiles either)
        if (this.homeTiles.size() == 0 && this.getError().getCode() == 0) {
            // 1005 is paired with the no-data strings and is only set when no earlier code was
            // recorded.
            this.getError().setCode(1005);
            this.getError().setTitle(App.instance().getResources().getString(R.string.HOME_LIST_NO_DATA_FOUND_ERROR_TITLE));
            this.getError().setDescription(App.instance().getResources().getString(R.string.HOME_LIST_NO_DATA_FOUND_ERROR_DESCRIPTION));

        }


        if (this.getError().getCode() == 0) {
            // The request itself is passed as both arguments so the listener can read homeTiles
            // and homeLayout from it.
            this.listener.onSuccessResponse(this, this);
        } else {
            this.handleErrorResponse(this.getError());
        }
    }

    @Override
    public String getErrorMessageFor(int code) {
        // The same default text is returned for every code.
        return App.instance().getString(R.string.default_unknown_error_message);
    }

    @Override
    public String getErrorTitleFor(int code) {
        return App.instance().getString(R.string.default_unknown_error_title);
    }


    @Override
    public void handleErrorResponse(MFResponseError error) {
        /**
         * Overriding the 1002 (general network error) and 1006 descriptions
         * with messages specific to this request
         */
        if (error.getCode() == 1002) {
            // The replacement text is written to this request's own error object, while the code
            // is checked on the argument.
            this.getError().setDescription(App.instance().getResources().getString(R.string.HOME_ERRMSG_NETWORKERR));
        } else if (error.getCode() == 1006) {
            this.getError().setDescription(App.instance().getResources().getString(R.string.HOME_ERRMSG_NETWORK_UNREACHABLE));
        }

        // Guarantees a description for codes that no branch above covered, such as server errorIds
        // outside 3 to 6.
        if (this.getError().getDescription() == null) {
            this.getError().setDescription(App.instance().getResources().getString(R.string.default_unknown_error_message));
        }

        // The listener receives the error passed in, not necessarily this.getError().
        this.listener.onErrorResponse(this, error);

    }
}
