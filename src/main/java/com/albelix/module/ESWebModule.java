/*
 * Holds a web module's auth, registration, password-reset and anonymous-view URLs, a title and a
 * registration message template on top of what WebModule provides, filled from JSON by readIO or
 * from a Parcel. With the BEAN setting on @Parcel, ESWebModule$$Parcelable moves these values,
 * along with inherited ones, through the getter and setter pairs below.
 */
package com.albelix.module;

import com.albelix.myfitapplib.model.JSONReadable;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class ESWebModule extends WebModule implements JSONReadable {
    private String authUrl;
    private String registerUrl;
    private String resetPwUrl;
    private String title;
    private String webViewAnonymousUrl;
    private String registerMessageTemplate;


    /**
     * ESWebModule$$Parcelable.read calls this no-argument constructor before it sets each
     * property.
     */
    public ESWebModule() {}

    public ESWebModule(ModuleType type){
        super(type);
    }

    /**
     * readIO is final, so this call always runs the body below, which fills the inherited fields
     * first.
     */
    public ESWebModule(JSONObject jo) throws IOException, JSONException {
        readIO(jo);
    }

    @Override
    public final void readIO(JSONObject jo) throws IOException, JSONException {

        // Inherited properties are read first, and the keys below are then read independently of
        // each other.
        super.readIO(jo);
        // Each key has its own try, so a missing key only skips that field instead of aborting the
        // rest. The field keeps its previous value, which is null on a new instance.
        try{
            this.setAuthUrl(jo.getString("authUrl"));
        } catch (JSONException e){

        }
        try{
            this.setRegisterUrl(jo.getString("registerUrl"));
        } catch (JSONException e){

        }
        try{
            this.setResetPwUrl(jo.getString("resetPwUrl"));
        } catch (JSONException e){

        }
        try{
            this.setTitle(jo.getString("title"));
        } catch (JSONException e){

        }
        try{
            this.setRegisterMessageTemplate(jo.getString("registerMessageTemplate"));
        } catch (JSONException e){

        }
        try{
            this.setWebViewAnonymousUrl(jo.getString("webViewAnonymousUrl"));
        } catch (JSONException e){

        }

    }

    public String getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public String getRegisterUrl() {
        return registerUrl;
    }

    public void setRegisterUrl(String registerUrl) {
        this.registerUrl = registerUrl;
    }

    public String getResetPwUrl() {
        return resetPwUrl;
    }

    public void setResetPwUrl(String resetPwUrl) {
        this.resetPwUrl = resetPwUrl;
    }
    public void setTitle(String title){
        this.title=title;
    }
    public String getTitle(){
        return this.title;
    }

    public void setWebViewAnonymousUrl(String url) {
        this.webViewAnonymousUrl = url;
    }

    public String getWebViewAnonymousUrl() {
        return webViewAnonymousUrl;
    }

    public void setRegisterMessageTemplate(String template) {
        this.registerMessageTemplate = template;
    }

    public String getRegisterMessageTemplate() {
        return registerMessageTemplate;
    }
}
