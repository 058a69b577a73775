/*
 * Sends a POST to the cockpit login path through the SLApiClient base class, and on success saves
 * the returned trainer JSON into the local store through Trainer.updateLocalStore, after adding
 * the password held on this client. A response that cannot be stored becomes error code 1004 and
 * is routed through handleErrorResponse. handleErrorResponse fills in a localized title and
 * description before calling the listener. The stored password is whatever setPassword set before
 * the response arrives.
 */
package com.albelix.trainer.api;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;
import com.albelix.trainer.model.Trainer;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainerLoginApi extends SLApiClient {

    public TrainerLoginApi(ResultListener listener) {
        super(listener);
        httpMethodName = "POST";
    }

    @Override
    public String getPath() {
        return "cockpit/login";
    }

    @Override
    public void willSendRequest() {
        super.willSendRequest();
    }

    @Override
    public void handleSuccessResponse(JSONObject response) {
        super.handleSuccessResponse(response);
        // Stays true unless updateLocalStore returns normally, so any exception below sends the
        // call down the error path with code 1004 instead of reporting success.
        boolean failed = true;
        try{

            // getString throws JSONException when "id" is absent, so a response without an id is
            // never stored and ends as a 1004 error.
            if(response.getString("id")!=null){

                //Store the entered password together with the trainer data
                response.put("password", this.getPassword() );

            }

            Trainer.updateLocalStore(response);
            failed = false;

        }catch (JSONException e){
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }

        if(failed){
            getError().setCode(1004);
            handleErrorResponse(getError());
        }else{
            if(listener!=null){
                listener.onSuccessResponse(this,this);
            }
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError error) {
        if(listener!=null){
            // For code 1007 the invalid-credentials text always replaces any title already
            // present; for other codes an existing title is kept and only a missing one is filled
            // from getErrorTitleFor.
            if(!getError().hasErrorTitle() || error.getCode()==1007){
                getError().setTitle(getErrorTitleFor(getError().getCode()));
            }

            if(!getError().hasErrorDescription() || error.getCode()==1007){
                getError().setDescription(getErrorMessageFor(getError().getCode()));
            }
            listener.onErrorResponse(this,error);
        }
    }

    @Override
    public String getErrorMessageFor(int code) {
        // 1004 shares the default branch, so any code not listed here gets the generic
        // unknown-error text.
        switch (code){
            case 1007:
                return App.instance().getString(R.string.bl_login_invalid_credentials_message);
            case 1002:
                return App.instance().getString(R.string.default_no_networks_error_message);
            case 1004:
            default:
                return App.instance().getString(R.string.bl_api_unknown_error_description);
        }
    }

    @Override
    public String getErrorTitleFor(int code) {
        switch (code){
            case 1007:
                return App.instance().getString(R.string.bl_login_invalid_credentials_title);
            case 1002:
                return App.instance().getString(R.string.default_no_networks_error_title);
            case 1004:
            default:
                return App.instance().getString(R.string.bl_api_unknown_error_title);
        }
    }

    /**
     * Set by the caller before the request; handleSuccessResponse copies it into the stored JSON.
     */
    private String password;

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    private String username;

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
