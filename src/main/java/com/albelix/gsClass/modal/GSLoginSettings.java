/*
 * Holds the login screen text and a list of login buttons parsed from JSON. The object is either
 * built fresh from JSON or is the shared instance from getInstance, refilled through readFromJson.
 */
package com.albelix.gsClass.modal;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GSLoginSettings {

    String loginText;
    private ArrayList<GSLoginButton> buttons;
    private static GSLoginSettings instance;
    public GSLoginSettings(){
        buttons = new ArrayList<>();
    }
    public GSLoginSettings(JSONObject jsonObject){
        buttons = new ArrayList<>();
        readFromJson(jsonObject);
    }
    public static GSLoginSettings getInstance(){
        if(instance == null){
            instance = new GSLoginSettings();
        }
        return instance;
    }

    /**
     * Can be called again on the same instance. loginText is replaced only when its key is
     * present, while the button list is always cleared first, so JSON without a usable buttons
     * array leaves it empty.
     */
    public void readFromJson(JSONObject jsonObject) {
        try{
            setLoginText(jsonObject.getString("loginText"));
        }catch (JSONException ignore){}

        try{
            buttons.clear();
            JSONArray array = jsonObject.getJSONArray("buttons");
            for(int i =0; i< array.length(); i++){
                // Each entry is parsed on its own, so a bad element is skipped and the others are
                // kept in their original order.
                try {
                    JSONObject one = array.getJSONObject(i);
                    GSLoginButton button = new GSLoginButton(one);
                    buttons.add(button);
                }catch (JSONException | NullPointerException ignore){}
            }
        }catch (JSONException ignore){}
    }

    public String getLoginText() {
        return loginText;
    }

    public void setLoginText(String loginText) {
        this.loginText = loginText;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this object's buttons.
     */
    public ArrayList<GSLoginButton> getButtons() {
        return buttons;
    }

    public void setButtons(ArrayList<GSLoginButton> buttons) {
        this.buttons = buttons;
    }
}
