/*
 * Holds connection and scan-screen settings of one module on top of the shared Module fields,
 * filled from JSON by readIO after the Module part has been read. Each key is read in its own try
 * block, so a missing or wrongly typed key leaves that field unchanged and does not stop the
 * remaining keys. The no-argument constructor is what the Parcel reader uses before it fills the
 * fields by name.
 */
package com.albelix.module;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class CheckInModule extends Module {

    private String baseUrl;
    private String username;
    private String password;
    private String regUrl;
    private String scanViewTitle;
    private String scanViewMessage;

    public CheckInModule() {

    }

    public CheckInModule(ModuleType moduleType) {
        super(moduleType);
    }

    /**
     * Calls the no-argument Module constructor and then readIO, so an exception from readIO aborts
     * construction.
     */
    public CheckInModule(JSONObject jsonObject) throws IOException, JSONException{
        super();
        readIO(jsonObject);

    }

    /**
     * Final, so the call from the JSON constructor cannot reach a subclass override. A null json
     * stops after super.readIO, leaving every field here unset.
     */
    @Override
    public final void readIO(JSONObject json) throws IOException, JSONException {
        super.readIO(json);
        if(json == null)
            return;

        try {
            setBaseUrl(json.getString("baseUrl"));
        } catch (JSONException exc) {
        }

        try {
            setUsername(json.getString("username"));
        } catch (JSONException exc) {
        }

        try {
            setPassword(json.getString("password"));
        } catch (JSONException exc) {
        }

        try {
            setRegUrl(json.getString("regUrl"));
        } catch (JSONException exc) {
        }

        try {
            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // keeps the current title.
            if(!json.isNull("scanViewTitle"))
                setScanViewTitle(json.getString("scanViewTitle"));
        } catch (JSONException exc) {
        }

        try {
            // Goes through setScanViewMessage, which also ignores an empty string, so only a
            // non-empty value replaces the current message.
            if(!json.isNull("scanViewMessage"))
                setScanViewMessage(json.getString("scanViewMessage"));
        } catch (JSONException exc) {
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRegUrl() {
        return regUrl;
    }

    public void setRegUrl(String regUrl) {
        this.regUrl = regUrl;
    }

    public String getScanViewTitle() {
        return scanViewTitle;
    }

    public void setScanViewTitle(String scanViewTitle) {
        this.scanViewTitle = scanViewTitle;
    }

    public String getScanViewMessage() {
        return scanViewMessage;
    }

    /**
     * A null argument is ignored as well, so this setter cannot clear the field. Only the parcel
     * reader, which sets the field directly, can store an empty or null message.
     */
    public void setScanViewMessage(String scanViewMessage) {
        // an empty message keeps the current one
        if( scanViewMessage != null && scanViewMessage.length() > 0 ){
            this.scanViewMessage = scanViewMessage;
        }
    }
}
