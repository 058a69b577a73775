/*
 * Parses the JSON body of a licence check reply into a granted flag, an auto-proceed flag, an
 * action to take with its URL and provider id, an optional message and a token. Each top-level key
 * is read in its own try block, so a missing or wrongly typed key leaves that field at its default
 * while the others still parse. The grantAction and successAction objects are decoded by the same
 * steps into one shared set of action fields. successAction is read second, so when both are
 * present its values replace those from grantAction.
 */
package com.albelix.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class LicenceResponse {


    /**
     * Action kinds the reply can ask for; the JSON constructor maps any unrecognised or missing
     * action string to NONE and never produces UNKNOWN.
     */
    public enum GrantActionType {
        WEB,
        NATIVE,
        UPDATE_TOKEN,
        OPEN_PAYWALL,
        GET_LOCATION,
        NONE,
        UNKNOWN
    }
    private String licenceType;
    private GrantActionType grantType = GrantActionType.NONE;
    /**
     * Becomes true only when a successAction object is present, which also means grantType was
     * decoded from that object rather than from grantAction.
     */
    public Boolean haveSuccessAction = false;

    /**
     * Stays null when granted is missing or not a boolean; MFLicenseCheckRequest treats that null
     * as an unusable reply.
     */
    private Boolean granted;
    private Boolean autoProceed;
    public String grantActionUrl;
    public String providerId;
    public String getLicenceType() {
        return licenceType;
    }

    private String msgTitle;
    private String msgBody;

    public LicenceResponse() {
    }
    public LicenceResponse( JSONObject json) {
        super();
        try {
            granted = json.getBoolean("granted");
        } catch (JSONException e) {

        }


        try {
            autoProceed = json.getBoolean("autoProceed");
        } catch (JSONException e) {

        }

        try {
            JSONObject grantObj = json.getJSONObject("grantAction");
            // optString gives an empty string for a missing urlType. Choosing the action string:
            // urlType web with action openPaywall gives OPEN_PAYWALL, urlType web with action
            // native gives WEB, and no urlType with action getLocation gives GET_LOCATION.
            String actionStringValue = grantObj.optString("urlType");
            if (!actionStringValue.isEmpty() && grantObj.optString("action").equals("openPaywall")){
                actionStringValue = grantObj.getString("action");
            }
            if (actionStringValue.isEmpty()){
                try {
                    actionStringValue = grantObj.getString("action");
                }
                catch (Exception e) {
                }
            }
            if(actionStringValue.equalsIgnoreCase("web")){
                grantType = GrantActionType.WEB;
            } else if(actionStringValue.equalsIgnoreCase("native")){
                grantType = GrantActionType.NATIVE;
            } else if(actionStringValue.equalsIgnoreCase("updateToken")){
                grantType = GrantActionType.UPDATE_TOKEN;
            } else if(actionStringValue.equalsIgnoreCase("openPaywall")){
                grantType = GrantActionType.OPEN_PAYWALL;
            } else if(actionStringValue.equalsIgnoreCase("getLocation")){
                grantType = GrantActionType.GET_LOCATION;
            } else{
                grantType = GrantActionType.NONE;
            }

            // url is optional; without it grantActionUrl keeps its previous value.
            try{
                grantActionUrl = grantObj.getString("url");
            }catch(Exception e){

            }
            // providerId is read last and has no local catch, so if it is missing the outer catch
            // skips it while grantType and grantActionUrl stay set.
            providerId = grantObj.getString("providerId");
        } catch (JSONException e) {

        }


        // Decoded exactly like grantAction but into the same fields, so a present successAction
        // overrides grantType and, when its keys exist, grantActionUrl and providerId.
        try {
            JSONObject grantObj = json.getJSONObject("successAction");
            if (grantObj != null){
                haveSuccessAction = true;
                String actionStringValue = grantObj.optString("urlType");
                if (!actionStringValue.isEmpty() && grantObj.optString("action").equals("openPaywall")){
                    actionStringValue = grantObj.getString("action");
                }
                if (actionStringValue.isEmpty()){
                    try {
                        actionStringValue = grantObj.getString("action");
                    }
                    catch (Exception e) {
                    }
                }
                if(actionStringValue.equalsIgnoreCase("web")){
                    grantType = GrantActionType.WEB;
                } else if(actionStringValue.equalsIgnoreCase("native")){
                    grantType = GrantActionType.NATIVE;
                } else if(actionStringValue.equalsIgnoreCase("updateToken")){
                    grantType = GrantActionType.UPDATE_TOKEN;
                } else if(actionStringValue.equalsIgnoreCase("openPaywall")){
                    grantType = GrantActionType.OPEN_PAYWALL;
                } else if(actionStringValue.equalsIgnoreCase("getLocation")){
                    grantType = GrantActionType.GET_LOCATION;
                } else{
                    grantType = GrantActionType.NONE;
                }

                try{
                    grantActionUrl = grantObj.getString("url");
                }catch(Exception e){

                }
                providerId = grantObj.getString("providerId");
            }
        } catch (JSONException e) {

        }

        try {
            // If title exists but body does not, msgTitle is set and msgBody stays null, so
            // hasMessageToPresent still returns false.
            JSONObject msg = json.getJSONObject("message");
            msgTitle = msg.getString("title");
            msgBody = msg.getString("body");
        } catch (JSONException e) {

        }

        try {
            token = json.getString("token");
        } catch (JSONException e) {

        }

    }

    public Boolean getAutoProceed() {
        return autoProceed;
    }
    public Boolean isGranted() {
        return granted;
    }

    public GrantActionType getGrantType() {
        return grantType;
    }

    public void setGrantType(GrantActionType grantType) {
        this.grantType = grantType;
    }

    public String getGrantActionUrl() {
        return grantActionUrl;
    }

    public void setGrantActionUrl(String grantActionUrl) {
        this.grantActionUrl = grantActionUrl;
    }

    public String getMsgBody() {
        return msgBody;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public boolean hasMessageToPresent(){
        if (msgTitle != null){
            if (msgBody != null){
                return true;
            }
        }
        return false;
    }

    public String token;




}
