/*
 * Describes one action button on a scheduled event, parsed from JSON, and turns it into an ordered
 * list of steps for a caller to work through. readIO fills the fields, createActions builds the
 * actions list from eligibility, type and onSuccess, and getNextAction hands back the first step
 * not yet completed. The list is shared state: createActions replaces its contents, getActions
 * returns that same list, and moving to the next step depends on the returned action's isCompleted
 * flag being set. createActions therefore has to run after the fields are filled and before
 * getNextAction. The class is marked @Parcel and copied field by field through Parceler.
 */
package com.albelix.mfClass.model;

import com.albelix.myfitapplib.model.JSONReadable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class MFEventScheduleButtons implements JSONReadable {

    private String method;
    private String url;
    public String bodyString;
    public HashMap<String, Object> postParams = new HashMap<>();
    public String eventName;
    public String buttonName;
    public String alertMessage;
    private String userId;
    public String buttonTextColor;
    public String buttonBgColor;
    public String buttonBorderColor;
    public String alertTitle;
    /**
     * Defaults to NONE, so a button without a usable "type" adds no type step in createActions.
     */
    private EventScheduleButtonType type = EventScheduleButtonType.NONE;
    /**
     * Defaults to NONE rather than null, so createActions adds a successAction step even when no
     * success action was parsed.
     */
    private EventScheduleButtonSuccessActionType onSuccess = EventScheduleButtonSuccessActionType.NONE;
    private ArrayList<EventScheduleButtonAction> actions = new ArrayList<>();
    private EventScheduleButtonEligibility eligibility;
    private String typeStr;
    private String title;

    public MFEventScheduleButtons() {
    }
    public MFEventScheduleButtons(JSONObject obj) throws IOException, JSONException {
        this.readIO(obj);
    }

    @Override
    public void readIO(JSONObject obj) throws IOException, JSONException {

        // Each key is read in its own try block, so a missing or malformed key only leaves that
        // field at its previous value, and parsing goes on.
        try {
            method = obj.getString("httpMethod");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            buttonName = obj.getString("label");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            eventName = obj.getString("eventName");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // An unknown type string maps to NONE through fromString, while typeStr keeps the raw
            // text.
            typeStr = obj.getString("type");
            if(typeStr != null) {
                type = EventScheduleButtonType.fromString(typeStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            title = obj.getString("title");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            url = obj.getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // A missing successAction object, or a missing type inside it, leaves onSuccess
            // unchanged.
            JSONObject successObj = obj.getJSONObject("successAction");

            if(successObj != null) {

                onSuccess = EventScheduleButtonSuccessActionType.fromString(successObj.getString("type"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject eligibilityObj = obj.getJSONObject("eligibility");

            if(eligibilityObj != null) {

                eligibility = new EventScheduleButtonEligibility(eligibilityObj);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // All three colors share one try block, so a missing textColor also leaves bgColor and
            // borderColor unread, and a missing bgColor leaves borderColor unread.
            JSONObject styleObj = obj.getJSONObject("style");

            if(styleObj!=null) {

                buttonTextColor = styleObj.getString("textColor");
                buttonBgColor = styleObj.getString("bgColor");
                buttonBorderColor = styleObj.getString("borderColor");

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            JSONObject body = obj.getJSONObject("httpBody");
            // The body object is kept as its JSON text; postParams is not filled from it here.
            bodyString = body.toString();


        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject alertMessageObj = obj.getJSONObject("confirmationMessage");
            if (alertMessageObj != null) {
                // Title and message have separate try blocks, so either can be present without the
                // other.
                try {
                    alertTitle = alertMessageObj.getString("title");

                } catch (Exception e) {
                    e.printStackTrace();

                }
                try {
                    alertMessage = alertMessageObj.getString("message");

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void createActions(){

        // Rebuilding from scratch drops the old action objects and their completion state.
        // Example: with eligibility set, type APIREQUEST and onSuccess CLOSE, the list becomes
        // eligibility, apiRequest, successAction.
        clearActions();

        if(eligibility!=null){
            EventScheduleButtonAction action = new EventScheduleButtonAction(EventScheduleButtonActionType.eligibility, false, null);
            actions.add(action);
        }

        // type must not be null here, because switching on a null enum throws
        // NullPointerException; NONE adds no step.
        switch (type) {

            case APIREQUEST: {
                EventScheduleButtonAction action = new EventScheduleButtonAction(EventScheduleButtonActionType.apiRequest, false, null );
                actions.add(action);
                break;
            }
            case APPLINK: {
                EventScheduleButtonAction action = new EventScheduleButtonAction(EventScheduleButtonActionType.appLink, false, null);
                actions.add(action);
                break;
            }
            case LIVESTREAM: {
                EventScheduleButtonAction action = new EventScheduleButtonAction(EventScheduleButtonActionType.livestream, false, null);
                actions.add(action);
                break;
            }

            case DEEPLINK: {
                EventScheduleButtonAction action = new EventScheduleButtonAction(EventScheduleButtonActionType.deepLink, false, null);
                actions.add(action);
                break;
            }


            default:

                break;
        }

        // onSuccess is only null after setOnSuccess(null) or a parcel that held null; otherwise
        // this step is appended last.
        if(onSuccess!=null){
            EventScheduleButtonAction action = new EventScheduleButtonAction(EventScheduleButtonActionType.successAction, false, null);
            actions.add(action);
        }

    }

    /**
     * Scans in list order and returns the first action whose isCompleted is false. Repeated calls
     * return that same action until the flag is set, and null comes back when every action is done
     * or the list is empty.
     */
    public EventScheduleButtonAction getNextAction(){

        Boolean foundNext = false;

        EventScheduleButtonAction nextAction = null;

        for (EventScheduleButtonAction  action: actions ) {

            if(!action.isCompleted){
                foundNext = true;
                nextAction = action;
                break;
            }

        }

        if(foundNext){
            return nextAction;
        }else{
            return null;
        }

    }

    public void clearActions(){
        // Clears the list in place, so a list obtained earlier from getActions empties too.
        actions.clear();
    }

    public enum EventScheduleButtonType {

        DEEPLINK("deepLink"),
        APPLINK("appLink"),
        APIREQUEST("apiRequest"),
        LIVESTREAM("livestream"),
        NONE("none");

        private final String value;

        EventScheduleButtonType(String val) {
            value = val;
        }

        public String getValue(){
            return value;
        }

        /**
         * Matches the JSON value exactly and case-sensitively: "apiRequest" gives APIREQUEST,
         * while "ApiRequest" or null gives NONE.
         */
        public static EventScheduleButtonType fromString(String val){
            for(EventScheduleButtonType e: EventScheduleButtonType.values()){
                if(e.getValue().equals(val)){
                    return e;
                }
            }
            return NONE;
        }

    }

    public enum EventScheduleButtonSuccessActionType {

        DEEPLINK("deepLink"),
        APPLINK("appLink"),
        CLOSE("close"),
        NONE("none");

        private final String value;

        EventScheduleButtonSuccessActionType(String val) {
            value = val;
        }

        public String getValue(){
            return value;
        }

        /**
         * Same rule as the button type: "close" gives CLOSE, and any unmatched text gives NONE.
         */
        public static EventScheduleButtonSuccessActionType fromString(String val){
            for(EventScheduleButtonSuccessActionType e: EventScheduleButtonSuccessActionType.values()){
                if(e.getValue().equals(val)){
                    return e;
                }
            }
            return NONE;
        }

    }

    /**
     * Lower-case step kinds used for the entries that createActions builds.
     */
    public enum EventScheduleButtonActionType {

        eligibility,
        apiRequest,
        successAction,
        deepLink,
        appLink,
        livestream,
        none

    }

    public void setTitle(String title) {
        this.title = title;
    }
    public void setMethod(String method) {
        this.method = method;
    }
    public void setUrl(String url) { this.url = url; }

    public String getTitle() {
        return title;
    }
    public String getMethod() {
        return method;
    }
    public String getUrl() {
        return url;
    }
    public String getUserId() { return userId; }

    public String getButtonTextColor() {
        return buttonTextColor;
    }
    public String getButtonBgColor() {
        return buttonBgColor;
    }
    public String getButtonBorderColor() {
        return buttonBorderColor;
    }
    public EventScheduleButtonType getType() { return type; }
    public EventScheduleButtonSuccessActionType getOnSuccess() { return onSuccess; }
    public ArrayList<EventScheduleButtonAction> getActions() {
        return actions;
    }
    public EventScheduleButtonEligibility getEligibility() {
        return eligibility;
    }

    public void setType(EventScheduleButtonType type) {
        this.type = type;
    }

    /**
     * Replaces the list reference; a later createActions clears and refills this new list.
     */
    public void setActions(ArrayList<EventScheduleButtonAction> actions) {
        this.actions = actions;
    }

    public void setButtonBgColor(String buttonBgColor) {
        this.buttonBgColor = buttonBgColor;
    }
    public void setButtonBorderColor(String buttonBorderColor) {
        this.buttonBorderColor = buttonBorderColor;
    }
    public void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }


    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setEligibility(EventScheduleButtonEligibility eligibility) {
        this.eligibility = eligibility;
    }

    public void setOnSuccess(EventScheduleButtonSuccessActionType onSuccess) {
        this.onSuccess = onSuccess;
    }

    public void setUserId(String userId) { this.userId = userId;}
}
