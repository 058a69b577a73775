/*
 * POSTs to conversations/user/<userId> with the account id in the body and reports the reply's
 * success flag. willSendRequest adds accountId after the base setup. handleSuccessResponse then
 * reads the success boolean and either passes this client to the listener or turns the reply into
 * error 1004. handleErrorResponse fills any missing title or description before notifying the
 * listener.
 */
package com.albelix.login;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateMissingConversations extends SLApiClient {

    private String accountId;
    private String userId;

    public CreateMissingConversations(String accountId, String userId, ResultListener listener)
    {
        super(listener);

        this.userId = userId;
        this.accountId = accountId;

        httpMethodName = "POST";
    }

    public String getPath() {
        // userId must be non-null; an empty userId yields an empty path.
        if (userId.length()>0){
            return "conversations/user/"+userId;
        }else
            return "";
    }

    @Override
    public void willSendRequest() {

        // The base setup runs first, then accountId is added to the body.
        super.willSendRequest();

        addBodyParam("accountId",accountId);



    }

    public void handleSuccessResponse(JSONObject serverData) {
        super.handleSuccessResponse(serverData);

        boolean isSuccess = false;
        // A missing or non-boolean success field, or a null reply, leaves isSuccess false, and the
        // reply is reported as error 1004.
        try {
            isSuccess = serverData.getBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // With no listener attached, nothing is reported in either case.
        if (isSuccess && listener != null){
            listener.onSuccessResponse(this,this);
            return;
        }else if (listener != null){
            this.getError().setCode(1004);
            this.handleErrorResponse(this.getError());
        }
    }

    /**
     * Fills in a missing title and description from the error code and passes the error
     * to the listener.
     *
     * @param e Error that returned by server
     */
    @Override
    public void handleErrorResponse(MFResponseError e)
    {
        if (listener != null) {

            if (!e.hasErrorTitle()) {
                e.setTitle(getErrorTitleFor(e.getCode()));
            }

            if (!e.hasErrorDescription()) {
                e.setDescription(getErrorMessageFor(e.getCode()));
            }

            listener.onErrorResponse(this, e);
        }
    }


    /**
     * Both text lookups ignore the code and return generic strings.
     */
    public String getErrorMessageFor(int code) {
        return App.instance().getString(R.string.default_unknown_error_message);
    }


    public String getErrorTitleFor(int code) {
        return App.instance().getString(R.string.default_unknown_error_title);
    }

}
