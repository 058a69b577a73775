/*
 * Removes the voucher payment from one order item with an HTTP DELETE and reports to the listener.
 * Success requires the reply to contain an "identifier" key. Otherwise the request's own error
 * gets code 1005 and the remove-voucher texts and goes through handleErrorResponse, so the
 * listener gets onErrorResponse.
 */
package com.albelix.legend.api;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;
import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class LegendRemoveVoucherApi extends LegendBaseRequest {

    public LegendRemoveVoucherApi(BaseApiClient.Listener listener) {
        super(null, listener);
    }

    /**
     * With orderId "12" and orderItemId "3" the URL ends in
     * /orders/12/orderitems/3/payments/vouchers.
     */
    public LegendRemoveVoucherApi(String baseUrl, String orderId, String orderItemId,BaseApiClient.Listener listener){

        super(null, listener);
        this.url = baseUrl + "/orders/"+orderId+"/orderitems/"+orderItemId+"/payments/vouchers";
        this.rootKey = null;
        setRequestMethod(Request.Method.DELETE);
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();
    }

    @Override
    public void handleSuccessResponse(JSONObject response) {
        super.handleSuccessResponse(response);

        Boolean hasIdentifier = false;
        // A missing key makes getString throw JSONException and a null response throws
        // NullPointerException; both are logged and leave hasIdentifier false.
        try {
            if( response.getString("identifier")!=null)
                hasIdentifier = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }

        if(!hasIdentifier)
        {
            getError().setCode(1005);
            getError().setTitle(App.instance().getString(R.string.Remove_voucher_Error_title));
            getError().setDescription(App.instance().getString(R.string.Remove_voucher_Error__message));
            handleErrorResponse(getError());
        }else
        if (listener != null) {
            listener.onSuccessResponse(this, this);
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError error) {

        if (listener != null) {
            listener.onErrorResponse(this, error);
        }
    }

    @Override
    public String getErrorMessageFor(int errorCode) {
        return App.instance().getString(R.string.Remove_voucher_Error__message);
    }

    /**
     * The title is the generic unknown-error title while the message is voucher-specific; neither
     * depends on errorCode.
     */
    @Override
    public String getErrorTitleFor(int errorCode) {
        return App.instance().getString(R.string.default_unknown_error_title);
    }
}
