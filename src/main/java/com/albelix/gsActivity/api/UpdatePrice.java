/*
 * Fetches an activity's price and copies the pay option, add-on options, price and price
 * description into public fields. On success the request passes itself to the listener as the
 * result, so callers read these fields from it. Each part is parsed in its own try block, so a
 * missing or malformed key skips only that part. Whether price ends up non-null decides between
 * success and error. A static comparator for ordering ActivitySection rows by name is also kept
 * here.
 */
package com.albelix.gsActivity.api;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.config.Config;
import com.albelix.gsActivity.entity.ActivitySection;
import com.albelix.gsClass.api.GSBaseRequest;
import com.albelix.gsClass.modal.AddOnOption;
import com.albelix.gsClass.modal.GSPayOption;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import java.util.ArrayList;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePrice extends GSBaseRequest {

    public GSPayOption payOption = null;
    /**
     * Filled in reply order from the addonOptions array, and appended to by each handled response.
     */
    public ArrayList<AddOnOption> addonOptions = new ArrayList<AddOnOption>();
    public String price;
    public String priceDescription;

    public UpdatePrice(BaseApiClient.Listener listener) {
        super(null, listener);
        this.url = Config.getInstance().getGSApi()+"/api/activity/price";
        isRequiredCredentials = true;
    }

    public UpdatePrice(String providerId, BaseApiClient.Listener listener) {
        super(providerId, listener);
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();
    }

    @Override
    public void handleSuccessResponse(JSONObject response) {
        super.handleSuccessResponse(response);
        try {
            JSONObject payObject = response.getJSONObject("payOption");
            payOption = new GSPayOption(payObject);
        } catch (JSONException e) {
        }

        // A missing array makes getJSONArray throw and skips the loop. A malformed element stops
        // the loop but keeps those already added: with three elements and a bad second one, only
        // the first remains.
        try {
            JSONArray addonArray = response.getJSONArray("addonOptions");
            if (addonArray!=null) {
                for (int i=0; i<addonArray.length(); i++) {
                    JSONObject addonObject = addonArray.getJSONObject(i);
                    AddOnOption ao = new AddOnOption(addonObject);
                    addonOptions.add(ao);
                }
            }
        } catch (JSONException e) {
        }

        // GET_PRICE_OK sets price to an empty string, so the success check passes even when no
        // price field follows.
        try {
            String responseType = response.getString("responseDocType");
            if (responseType!=null) {
                if (responseType.equals("GET_PRICE_OK")) {
                    price = ""; // a successful response counts as priced even without a price field
                }
            }
        } catch (JSONException e) {
        }

        // Price is read before the description. With a price but no priceDescription, price is set
        // and the description stays as it was. With no price key, price keeps its earlier value.
        try {
            price = response.getString("price");
            priceDescription = response.getString("priceDescription");
        } catch (JSONException|NumberFormatException e) {

        }

        if (price != null) {
            listener.onSuccessResponse(this, this);
        } else {
            // The error is forwarded unchanged, because this class's handleErrorResponse does not
            // fill in titles or descriptions.
            handleErrorResponse(getError());
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError myFitError) {
        if (listener != null) {
            listener.onErrorResponse(this, myFitError);
        }
    }

    @Override
    public String getErrorMessageFor(int errorCode) {
            // Every error code maps to the same generic message.
            return App.instance().getString(R.string.default_unknown_error_message);
    }

    @Override
    public String getErrorTitleFor(int errorCode) {
            return App.instance().getString(R.string.default_unknown_error_title);
    }

/**
 * Orders sections by case-sensitive String.compareTo on their names. The first section's name must
 * not be null.
 */
public static Comparator<ActivitySection> rowsSort = new Comparator<ActivitySection>() {

    public int compare(ActivitySection s1, ActivitySection s2) {
        return s1.getName().compareTo(s2.getName());

    }};

}
