/*
 * Holds a login text and an ordered list of LoginViewButton objects, built from a JSON object and
 * parcelled through LoginSettings$$Parcelable.
 */
package com.albelix.module;

import com.albelix.login.LoginViewButton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class LoginSettings {

    /**
     * Starts empty, so JSON without buttons gives an empty list rather than null; setButtons can
     * still set it to null.
     */
    public ArrayList<LoginViewButton> buttons = new ArrayList<>();
    private String loginText;
    public LoginSettings() {

    }

    /**
     * Expects a non-null object, since only JSONException is caught; a missing loginText leaves it
     * null and a missing or non-array buttons value leaves the list empty.
     */
    public LoginSettings(JSONObject jsonObject)
    {

        try {
     setLoginText(jsonObject.getString("loginText"));
 } catch (JSONException error) {
 }

        try {
            JSONArray jsonArray = jsonObject.getJSONArray("buttons");
            for (int i = 0; i < jsonArray.length(); i++)
            {
                // Per-element try: an entry that is not an object is skipped and the loop goes on,
                // so the list can be shorter than the array.
                try {
                    LoginViewButton button = new LoginViewButton(jsonArray.getJSONObject(i));
                    buttons.add(button);
                } catch (JSONException error) {
                }
            }
        } catch (JSONException error) {
        }
    }

    public String getLoginText() {
        return loginText;
    }

    public void setLoginText(String loginText) {
        this.loginText = loginText;
    }

    public ArrayList<LoginViewButton> getButtons() {
        return buttons;
    }

    public void setButtons(ArrayList<LoginViewButton> buttons) {
        this.buttons = buttons;
    }
}
