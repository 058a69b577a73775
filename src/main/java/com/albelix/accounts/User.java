/*
 * Holds the user id, token and name read from a BL user JSON object, and exposes them through
 * getters only.
 */
package com.albelix.accounts;

import org.json.JSONException;
import org.json.JSONObject;

public class User {
    private String userId;
    private String token;
    private String firstName;
    private String lastName;

    public User() {
    }

    /**
     * Each lookup is caught on its own, so a missing key leaves only its field null.
     */
    public void readFromBl(JSONObject blUser) throws JSONException {
        try{
            this.userId = blUser.getString("UserId");
        }catch (JSONException je){}

        try{
            this.token = blUser.getString("Token");
        }catch (JSONException je){}

        try{
            // FirstName is assigned before LastName is read, so an Identity with FirstName but no
            // LastName sets firstName and leaves lastName null.
            JSONObject identity = blUser.getJSONObject("Identity");
            if(identity != null){
                this.firstName = identity.getString("FirstName");
                this.lastName = identity.getString("LastName");
            }
        }catch (JSONException je){}
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
