/*
 * Runs a login screen that signs the user in against the BL service and then chains follow-up
 * calls. postSubmit sends the typed credentials, and on success slLogin links the returned BL user
 * to the current MF account. syncUser then registers the account, and logSyncUser records the
 * login. Each call fires asynchronously, and its listener hops back to the UI thread before it
 * starts the next step, logs a KinesisEventLog event, or finishes the activity. fetchProfileToSync
 * and syncProfile form a branch that also ends in syncUser. The stored AppUser for the module's
 * provider id is the state the steps share.
 */
package com.albelix.blClass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.albelix.accounts.SLLoginUserApi;
import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.api.MFSyncPartnerProfileRequest;
import com.albelix.aws.SLApiClient;
import com.albelix.blClass.api.BLLogin;
import com.albelix.config.Config;
import com.albelix.gsClass.api.GSAddUserAccountApi;
import com.albelix.gsClass.api.LogGsLoginApi;
import com.albelix.login.BaseLoginActivity;
import com.albelix.login.LoginModal;
import com.albelix.membership.MFPartnerProfileRequest;
import com.albelix.modal.AppUser;
import com.albelix.module.BLModule;
import com.albelix.module.Module;
import com.albelix.utils.KinesisEventLog;
import com.albelix.utils.SourceInfo;
import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

public class BLLoginActivity extends BaseLoginActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The login modal is built from the module's settings and installed before super.onCreate,
        // so it is already set while the base class's onCreate runs.
        LoginModal lm = new LoginModal();
        lm.setLoginSettings(getModule().getLoginSettings());
        setLoginModal(lm);
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getExternalUserId() {
        // Reports the member id of the stored BL user, or null when the module or its provider id
        // is missing or no user is stored.
        AppUser u = getBLUser();
        if(u!=null){
            return u.getMemberId();
        } else {
            return null;
        }
    }

    @Override
    public String getUserName() {
        return usernameText;
    }

    /**
     * Starts the login chain by POSTing the typed username and password to the module's base URL;
     * the response is handled by loginRequest. The module is cast to BLModule here, so it must be
     * one.
     */
    @Override
    public void postSubmit() {
        BLLogin api = new BLLogin(((BLModule)getModule()).getBaseUrl(),loginRequest);
        api.setRequestMethod(Request.Method.POST);

        api.setUsername(usernameText);
        api.setPassword(passwordText);
        // The module's API key goes in an "apikey" header alongside the credentials.
        api.addHeader("apikey", ((BLModule)getModule()).getApiKey());
        api.setProviderId(getModule().getIdentityProviderId());

        api.fire();
    }

    /**
     * Opens this activity for a result with code LOGIN_REQUEST_FLAG, passing the module (wrapped
     * as BLModule) and the source info as Parceler extras under fixed keys.
     */
    public static void call(Activity parentActivity, Module module, SourceInfo sourceInfo){
        Intent mIntent  = new Intent(parentActivity,BLLoginActivity.class);
        mIntent.putExtra("Module_PARCEL_KEY", Parcels.wrap(BLModule.class, module));
        mIntent.putExtra("SourceInfo_PARCEL_KEY", Parcels.wrap(SourceInfo.class, sourceInfo));
        parentActivity.startActivityForResult(mIntent,LOGIN_REQUEST_FLAG);
    }

    /**
     * Field initializer, so the listener exists from construction and is ready whenever postSubmit
     * runs.
     */
    BaseApiClient.Listener loginRequest = new BaseApiClient.Listener<AppUser>() {
        @Override
        public void onSuccessResponse(final BaseApiClient request, final AppUser response) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The SL link step is started before the success event is logged; the event
                    // records the request's execution time and URL.
                    slLogin(response);
                    KinesisEventLog event = getEventLogger();
                    event.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.BL_LOGIN_SUCCESS.getValue());
                    event.addHeaderParam("sourceId", null);
                    event.addHeaderParam("externalIdentityId", response.getMemberId());
                    event.addHeaderParam("username",usernameText);
                    event.addApiParam("duration",request.executionTime);
                    event.addApiParam("url", request.getUrl());
                    event.addApiParam("success",true);
                    // The status is logged as a fixed 200 instead of being read from the response.
                    event.addApiParam("httpStatus",200);
                    event.save();
                    event.submit();
                }
            });
        }

        @Override
        public void onErrorResponse(final BaseApiClient request, final MFResponseError error) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The progress wheel is hidden first so the screen is usable again even if the
                    // dialog cannot be shown.
                    hideProgressWheel(true);
                    try {
                        showDialog(error.getTitle(), error.getDescription());
                    } catch (IllegalArgumentException | IllegalStateException ignored) {}
                    KinesisEventLog event = getEventLogger();
                    event.setApiError(error);
                    event.addHeaderParam("eventType",KinesisEventLog.ServerLogEventType.BL_LOGIN_ERROR.getValue());
                    event.addHeaderParam("username",usernameText);
                    event.addHeaderParam("sourceId", null);
                    event.addApiParam("duration", request.executionTime);
                    event.addApiParam("url",request.getUrl());
                    event.save();
                    event.submit();
                }
            });
        }
    };

    /**
     * Looks up the stored user by the module's provider id string; returns null if there is no
     * module or no provider id.
     */
    protected AppUser getBLUser(){

        if(getModule()!=null && getModule().getProviderIdAsString()!=null){
            return AppUser.getUserByProviderId(getModule().getProviderIdAsString());
        }

        return null;
    }

    /**
     * Links a BL user to an SL account. A null appUser sends nothing. The body carries the current
     * MF user's id when one exists, an externalIdentity object, and a profile holding the
     * username.
     */
    protected void slLogin(final AppUser appUser ){

        if(appUser!=null){
            SLLoginUserApi api = new SLLoginUserApi(new SLApiClient.ResultListener() {
                        @Override
                        public void onSuccessResponse(final SLApiClient request, final Object response) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try{
                                        // The response is expected to be an AppUser; a failed cast
                                        // or any exception in this block is swallowed, and the
                                        // event below is still logged.
                                        AppUser user = (AppUser) response;
                                        if(user!=null){
                                            // The SL member id is written onto the BL user record
                                            // and saved before afterLogin and syncUser run. If the
                                            // response is null, neither runs, and this chain does
                                            // not finish the activity.
                                            appUser.setMfUserId(user.getMemberId());
                                            appUser.save();
                                            SLLoginUserApi.afterLogin();
                                            syncUser();
                                        }
                                    } catch (Exception ignored){}

                                    KinesisEventLog event = getEventLogger();
                                    event.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.SL_LOGIN_USER_SUCCESS.getValue() );
                                    event.addHeaderParam("sourceId", null);
                                    event.setSLApiDetails(request,true);
                                    event.save();
                                    event.submit();
                                }
                            });
                        }

                        @Override
                        public void onErrorResponse(final SLApiClient request, final MFResponseError error) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgressWheel(true);
                                    try {
                                        showDialog(error.getTitle(), error.getDescription());
                                    } catch (IllegalArgumentException | IllegalStateException ignored) {}
                                    KinesisEventLog event = getEventLogger();
                                    event.setApiError(error);
                                    event.setSLApiDetails(request,false);
                                    event.addHeaderParam("eventType",KinesisEventLog.ServerLogEventType.SL_LOGIN_USER_FAILED.getValue());
                                    event.addHeaderParam("sourceId", null);
                                    event.save();
                                    event.submit();
                                }
                            });
                        }
                    }
            );

            AppUser mfUser = AppUser.getMFUserForCurrentAccount();
            if(mfUser!=null){
                // Without a current MF user, the request goes out with no "id" body parameter.
                api.addBodyParam("id",mfUser.getMemberId());
            }
            try {
                JSONObject externalIdentity = new JSONObject();
                externalIdentity.put("id", appUser.getMemberId());
                Module m = getModule();
                if(m!=null && m.getProviderIdAsString()!=null){
                    // providerId is only added when the module has a provider id string, and its
                    // value is taken from the user record, not from the module.
                    externalIdentity.put("providerId",appUser.getProviderId());
                }
                externalIdentity.put("type",1);
                // JSON building errors are swallowed, so the request can fire without
                // externalIdentity or profile.
                api.addBodyParam("externalIdentity",externalIdentity);
            } catch (JSONException ignored) {}

            try {
                JSONObject profile = new JSONObject();
                profile.put("username",appUser.getUserName());
                api.addBodyParam("profile",profile);
            } catch (JSONException ignored){}

            api.fire();
        }

    }

    /**
     * Asks for the partner profile for the module's provider and the default club. On success, the
     * returned profileResponse is passed to syncProfile under the user's MF id. On error, it goes
     * straight to syncUser, so the account registration step still runs.
     */
    protected void fetchProfileToSync(final AppUser appUser){
        MFPartnerProfileRequest profile = new MFPartnerProfileRequest(getModule().getProviderIdAsString(), Config.getInstance().getDefaultClubId(), new SLApiClient.ResultListener() {
            @Override
            public void onSuccessResponse(final SLApiClient request, Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject res = ((MFPartnerProfileRequest)request).profileResponse;
                        syncProfile(appUser.getMfUserId(),res);
                        KinesisEventLog event = getEventLogger();
                        event.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.MF_PROFILE_SUCCESS.getValue());
                        event.addHeaderParam("sourceId", null);
                        event.setSLApiDetails(request,true);
                        event.save();
                        event.submit();
                    }
                });
            }

            @Override
            public void onErrorResponse(final SLApiClient request, final MFResponseError error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        syncUser();
                        KinesisEventLog event = getEventLogger();
                        event.setApiError(error);
                        event.addHeaderParam("eventType",KinesisEventLog.ServerLogEventType.MF_PROFILE_FAILURE.getValue());
                        event.addHeaderParam("sourceId", null);
                        event.setSLApiDetails(request,false);
                        event.save();
                        event.submit();
                    }
                });
            }
        });

        // Credentials are only sent when a user is given; providerId, clubId (as a string) and
        // synProfile are always sent.
        if(appUser!=null){
            profile.addBodyParam("username",appUser.getUserName());
            profile.addBodyParam("password",appUser.getPassword());
        }
        profile.addBodyParam("providerId",getModule().getProviderIdAsString());
        profile.addBodyParam("clubId", String.valueOf(Config.getInstance().getDefaultClubId()));
        profile.addBodyParam("synProfile",true);

        profile.fire();

    }

    /**
     * Pushes the partner profile JSON to the given user id. Success and failure both continue to
     * syncUser and differ only in the event they log.
     */
    protected void syncProfile(String userId, JSONObject partnerProfile){
        MFSyncPartnerProfileRequest syncPartnerProfileRequest = new MFSyncPartnerProfileRequest(userId, new SLApiClient.ResultListener() {
            @Override
            public void onSuccessResponse(final SLApiClient request, Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        syncUser();
                        KinesisEventLog event = getEventLogger();
                        event.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.MF_PROFILE_SYNC_SUCCESS.getValue());
                        event.addHeaderParam("sourceId", null);
                        event.setSLApiDetails(request,true);
                        event.save();
                        event.submit();
                    }
                });

            }

            @Override
            public void onErrorResponse(final SLApiClient request, final MFResponseError error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        syncUser();
                        KinesisEventLog event = getEventLogger();
                        event.setApiError(error);
                        event.addHeaderParam("eventType",KinesisEventLog.ServerLogEventType.MF_PROFILE_SYNC_FAILURE.getValue());
                        event.addHeaderParam("sourceId", null);
                        event.setSLApiDetails(request,false);
                        event.save();
                        event.submit();
                    }
                });
            }
        });
        syncPartnerProfileRequest.addBodyParam("partnerProfile", partnerProfile);
        syncPartnerProfileRequest.fire();
    }

    /**
     * Registers the stored BL user's external id, provider id and username, plus the source type,
     * with the GS account API. On success it goes on to logSyncUser; on failure it finishes the
     * activity.
     */
    private void syncUser(){
        GSAddUserAccountApi addUserAccountApi = new GSAddUserAccountApi(new BaseApiClient.Listener<Object>() {
            @Override
            public void onSuccessResponse(BaseApiClient request, Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        logSyncUser();
                        // The BL user id sync is marked done only after a successful add;
                        // logSyncUser has already been fired by then.
                        Config.getInstance().updateSyncBLUserIdStatus( true );
                    }
                });
            }

            @Override
            public void onErrorResponse(BaseApiClient request, MFResponseError e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed add ends the screen without logging the login or setting the
                        // sync flag.
                        finishActivity();
                    }
                });
            }
        });
        AppUser user = getBLUser();
        if(user!=null) {
            addUserAccountApi.addParam("externalId", user.getMemberId());
        }
        if(getModule()!=null){
            addUserAccountApi.addParam("providerId",getModule().getIdentityProviderId());
        }
        if(user!=null) {
            addUserAccountApi.addParam("username",user.getUserName());
        }
        addUserAccountApi.addParam("sourceType",getSourceInfo().getSourceType());
        addUserAccountApi.fire();
    }

    /**
     * Last step of the chain: it sends the same identity fields as syncUser to the login log API
     * and finishes the activity on either outcome.
     */
    protected void logSyncUser(){
        LogGsLoginApi gsLoginApi = new LogGsLoginApi(new BaseApiClient.Listener<Object>() {
            @Override
            public void onSuccessResponse(BaseApiClient request, Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finishActivity();
                    }
                });
            }

            @Override
            public void onErrorResponse(BaseApiClient request, MFResponseError e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finishActivity();
                    }
                });

            }
        });

        AppUser user = getBLUser();
        if(user!=null){
            gsLoginApi.addParam("externalId", user.getMemberId());
        }

        // getModule is not null-checked here, unlike in syncUser.
        gsLoginApi.addParam("providerId", getModule().getIdentityProviderId());
        if(user!=null){
            gsLoginApi.addParam("username", user.getUserName());
        }
        gsLoginApi.addParam("sourceType",getSourceInfo().getSourceType());
        gsLoginApi.fire();
    }

}
