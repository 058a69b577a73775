/*
 * Holds a trainer's id, name, username, password and role list, and keeps a JSON copy in Config
 * keyed by the active club's account id. updateLocalStore writes the raw JSON, getJson reads it
 * back, and getFromLocalStore and getTrainerFromLocalStore build a Trainer or a "staff" AppUser
 * from it. remove deletes the stored copy. With no active club or no account id, the store methods
 * do nothing and the readers return null. The FIELD serialization lets the Parceler wrapper copy
 * the private fields directly.
 */
package com.albelix.trainer.model;

import com.albelix.config.Club;
import com.albelix.config.Config;
import com.albelix.modal.AppUser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel(Parcel.Serialization.FIELD)
public class Trainer {
    public static final String PARCEL_KEY = "TRAINER_PARCEL_KEY";
    public static final String PARCEL_RESULT_KEY = "TRAINER_PARCEL_RESULT_KEY";
    private String id;
    private String firstName;
    private String lastName;
    private String username;
    private String password;

    /**
     * A null list means no roles, and both permission checks then return false.
     */
    private ArrayList<String> roles;

    public boolean hasStartStreamPermission(){
        // Matches the exact, case-sensitive role string.
        return (roles!=null && roles.contains("ROLE_SCHEDULE_BROADCASTER"));
    }

    public boolean hasAppAdminPermission(){
        return (roles!=null && roles.contains("ROLE_SCHEDULE_APPADMIN"));
    }

    public static Trainer getFromLocalStore(){
        JSONObject json = getJson();
        if(json!=null){
            Trainer mTrainer = new Trainer();
            try {
                // Each key is read in its own try, so a missing key leaves only that field null
                // while the rest are still filled; note the stored keys are "firstname" and
                // "lastname", not the field names.
                mTrainer.setId(json.getString("id"));
            } catch (JSONException e) {
            }
            try {
                mTrainer.setFirstName(json.getString("firstname"));
            } catch (JSONException e) {
            }
            try {
                mTrainer.setLastName(json.getString("lastname"));
            } catch (JSONException e) {
            }
            try {
                mTrainer.setUsername(json.getString("username"));
            } catch (JSONException e) {
            }
            try {
                mTrainer.setPassword(json.getString("password"));
            } catch (JSONException ignored) {
            }
            try {
                // Roles come from the "permissions" array; if it is missing, or any element fails
                // to read, setRoles is never reached and roles stays null.
                JSONArray permissionsJson = json.getJSONArray("permissions");
                ArrayList<String> permissionsArrayList = new ArrayList<>();
                for (int i = 0; i < permissionsJson.length(); i++) {
                    permissionsArrayList.add(permissionsJson.getString(i));
                }
                mTrainer.setRoles(permissionsArrayList);
            } catch (JSONException ignored) {
            }

            return mTrainer;

        }else{
            return null;
        }
    }

    public static AppUser getTrainerFromLocalStore(){
        JSONObject json = getJson();
        if(json!=null){
            AppUser user = new AppUser();
            user.setProviderType("staff");
            try {
                // The stored "id" becomes the AppUser token, and "username" becomes its email
                // below.
                user.setToken(json.getString("id"));
            } catch (JSONException e) {
            }
            try {
                user.setFirstName(json.getString("firstname"));
            } catch (JSONException e) {
            }
            try {
                user.setLastName(json.getString("lastname"));
            } catch (JSONException e) {
            }
            try {
                user.setEmail(json.getString("username"));
            } catch (JSONException e) {
            }
            try {
                user.setPassword(json.getString("password"));
            } catch (JSONException ignored) {
            }


            return user;

        }else{
            return null;
        }
    }

    public static JSONObject getJson(){
        Club club = Config.getInstance().getActiveClub();
        if( club !=null && club.getAccountId()!=null){
            String userJsonString = Config.getInstance().getTrainerUserObj(club.getAccountId());
            // An empty string means nothing is stored for this account; text that fails to parse
            // also yields null.
            if(userJsonString.length()>0){
                try {
                    return new JSONObject(userJsonString);
                } catch (JSONException e) {
                    return null;
                }
            }else{
                return null;
            }
        }else{
            return null;
        }
    }

    public static void updateLocalStore(JSONObject json){
        Club club = Config.getInstance().getActiveClub();
        if(club!=null && club.getAccountId()!=null){
            // Stores the whole object as text, replacing any earlier entry for the account; after
            // login this includes the added "password" key that the readers pick up.
            Config.getInstance().setTrainerUserObj(club.getAccountId(),json.toString());
        }
    }

    public static void remove(){
        Club club = Config.getInstance().getActiveClub();
        if(club!=null && club.getAccountId()!=null){
            Config.getInstance().removeTrainerUserObj(club.getAccountId());
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUsername(){
        return username;

    }
    public void setUsername(String username){
        this.username=username;
    }

    public void setPassword(String password){
        this.password = password;
    }

    public String getPassword(){
        return this.password;
    }

    public void setRoles(ArrayList<String> roles){
        this.roles=roles;
    }
    /**
     * Returns the list itself, so changes by the caller affect this trainer's permission checks.
     */
    public ArrayList<String> getRoles(){return roles;}
}
