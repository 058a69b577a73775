/*
 * Holds a login button's label, url and type, and can fill them from a JSON object where each key
 * is optional.
 */
package com.albelix.login;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * The no-argument constructor is what the Parcelable reader uses before it sets the fields
 * directly.
 */
@Parcel
public class LoginViewButton {

    public LoginViewButton(){

    }

    public LoginViewButton(JSONObject jsonObject){

        // Each key is read in its own try block, so a missing or non-string "label" leaves label
        // null without skipping url or type.
        try{
            this.setLabel(jsonObject.getString("label"));
        }

        catch (JSONException e){

        }

        try{
            this.setUrl(jsonObject.getString("url"));
        }

        catch (JSONException e){

        }

        try{

            // Only "REGISTER" and "OAUTH_LINK" change the type. Any other string, or a missing
            // key, keeps the default LINK.
            String type = jsonObject.getString("type");

            if(type.equals("REGISTER")){
                this.setType(LoginModal.LoginButtonType.REGISTER);
            }

            else if(type.equals("OAUTH_LINK")){
                this.setType(LoginModal.LoginButtonType.OAUTH);
            }
        }
        catch (JSONException e){

        }

    }

    private String label;
    private String url;
    /**
     * Defaults to LINK, so a button built with either constructor has a non-null type unless
     * setType(null) is called.
     */
    private LoginModal.LoginButtonType type =  LoginModal.LoginButtonType.LINK ;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public LoginModal.LoginButtonType getType() {
        return type;
    }

    public void setType(LoginModal.LoginButtonType type) {
        this.type = type;
    }
}
