/*
 * Requests a partner token by POSTing to "partner/token" with forceRefresh set to true, then reads
 * token, forceLogout and an optional grantAction from the reply. It reports success to the
 * listener only when a token or a grant action was found. Otherwise it goes through
 * handleErrorResponse with code 1004, which fills a missing title or description from string
 * resources.
 */
package com.albelix.myfitapplib.network;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;
import com.albelix.utils.LicenceResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class GetTokenForProvider extends SLApiClient {

    public  JSONObject extraParams;
    public String token;

    public  LicenceResponse grantAction;

    public boolean forceLogout=false;

    public String appLink;

    public GetTokenForProvider(ResultListener listener){
        super(listener);
        this.httpMethodName = "POST";
    }

    @Override
    public String getPath() {
        return "partner/token";
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();
        this.addHeader("Content-Type","application/json");
        this.addBodyParam("forceRefresh",true);
    }


    @Override
    public void handleSuccessResponse(JSONObject data) {
        super.handleSuccessResponse(data);

        try {
            this.token = data.getString("token");
            // extraParams is the same object as data, so removing "token" also removes it from
            // data before grantAction is built below.
            if(data.length()>1){
                this.extraParams=data;
                extraParams.remove("token");
            }
        }catch (JSONException ex){}

        try {
            this.forceLogout= data.getBoolean("forceLogout");
        }catch (Exception ex){}

        try {
            // This only checks that a grantAction object exists; LicenceResponse receives the
            // whole reply.
            data.getJSONObject("grantAction");
            grantAction= new LicenceResponse(data);
        }catch (Exception ex){}

        // With no listener, nothing is reported. With a listener but neither a token nor a
        // grantAction, code 1004 goes to the error path.
        if((this.token==null && this.grantAction==null) || this.listener==null) {
            if(this.listener!=null) {
                this.getError().setCode(1004);
                this.handleErrorResponse(this.getError());
            }
        }else
            this.listener.onSuccessResponse(this,this);




    }

    @Override
    public void handleErrorResponse(MFResponseError error) {

        if(this.listener!=null) {
            if(!error.hasErrorTitle())
                error.setTitle(this.getErrorTitleFor(error.getCode()));
            if(!error.hasErrorDescription())
                error.setDescription(this.getErrorMessageFor(error.getCode()));
            this.listener.onErrorResponse(this,error);
        }
    }

    @Override
    public String getErrorTitleFor(int errorCode) {
        return App.instance().getString(R.string.mf_get_token_unknown_error_title);
    }

    @Override
    public String getErrorMessageFor(int errorCode) {
        return App.instance().getString(R.string.mf_get_token_unknown_error_description);
    }
}
