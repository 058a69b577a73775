/*
 * Turns the GS login settings into the JSON that LoginSettings reads, so the login screen shows
 * the GS text and buttons. On submit it saves an AppUser with the typed user name and password
 * under the GS provider id, then asks GSGetToken for a token. If the token request fails, that
 * saved user is removed and the error is shown. call() opens the screen for a result, carrying the
 * module and site.
 */
package com.albelix.gsActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.config.Config;
import com.albelix.gsActivity.entity.ActivitySite;
import com.albelix.gsClass.api.GSGetToken;
import com.albelix.gsClass.modal.GSLoginButton;
import com.albelix.gsClass.modal.GSLoginSettings;
import com.albelix.login.BaseLoginActivity;
import com.albelix.login.LoginModal;
import com.albelix.modal.AppUser;
import com.albelix.module.LoginSettings;
import com.albelix.module.Module;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

/*
 * login to the GS (Gladstone) booking system: the member's user and password are stored as the GS user of the
 * account and exchanged for a GS token (GSGetToken); then the account is linked and the screen closes with
 * GS_LOGIN_RESULT_SUCCESS
 */
public class GSLoginActivity extends BaseLoginActivity {

    /**
     * The request code that call() passes to startActivityForResult; callers match it in
     * onActivityResult.
     */
    public static final int GS_LOGIN_REQUEST_FLAG = 111;
    /**
     * The result code set by finishActivity, a custom value rather than RESULT_OK.
     */
    public static final int GS_LOGIN_RESULT_SUCCESS = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The login modal is built and set before super.onCreate, so it is already in place when
        // BaseLoginActivity's onCreate runs.
        GSLoginSettings gsLoginSettings = GSLoginSettings.getInstance();
        JSONObject json = new JSONObject();
        try {
            json.put("loginText", gsLoginSettings.getLoginText());
            JSONArray buttons = new JSONArray();
            for (GSLoginButton button : gsLoginSettings.getButtons()) {
                // One object per button with label, url and type; put returns the same JSONObject,
                // which is what lets the calls chain.
                buttons.put(new JSONObject().put("label", button.getLabel()).put("url", button.getUrl()).put("type", button.getType()));
            }
            json.put("buttons", buttons);
        } catch (JSONException e) {
        }
        // A JSONException above is dropped, and LoginSettings reads the JSON as far as it was
        // filled, e.g. loginText without buttons.
        LoginModal loginModal = new LoginModal();
        loginModal.setLoginSettings(new LoginSettings(json));
        setLoginModal(loginModal);
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getUserName() {
        return usernameText;
    }

    @Override
    public String getExternalUserId() {
        AppUser user = AppUser.getUserByProviderId(getGSProviderId());
        // The stored GS user's member id, or null while no GS user is saved for this provider.
        return user != null ? user.getMemberId() : null;
    }

    private String getGSProviderId() {
        // The module's provider id wins; without it the id is "gs-" plus the account id, e.g.
        // account 12 gives "gs-12".
        if (getModule() != null && getModule().getProviderIdAsString() != null) {
            return getModule().getProviderIdAsString();
        }
        return "gs-" + Config.getCurrentAccountId();
    }

    @Override
    public void postSubmit() {
        // Final so both callbacks capture it; the same id is used to save the user, fetch the
        // token and remove the user.
        final String providerId = getGSProviderId();
        AppUser user = new AppUser();
        user.setProviderId(providerId);
        user.setProviderType("gs");
        user.setAccountId(Config.getCurrentAccountId());
        user.setUserName(usernameText);
        user.setPassword(passwordText);
        // The user is saved before the token request is fired, so its name and password are stored
        // when GSGetToken runs.
        user.save();

        GSGetToken api = new GSGetToken(providerId, new BaseApiClient.Listener() {
            @Override
            public void onSuccessResponse(BaseApiClient request, Object response) {
                // runOnUiThread runs the block at once on the UI thread, otherwise it posts it
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loginDidCompleted();
                    }
                });
            }

            @Override
            public void onErrorResponse(BaseApiClient request, final MFResponseError error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Removing the user means a failed login leaves no saved credentials under
                        // this provider id.
                        AppUser.removeUserByProvider(providerId);
                        hideProgressWheel(true);
                        try {
                            // IllegalArgumentException and IllegalStateException from showDialog
                            // are ignored; by then the wheel is hidden and the user removed.
                            showDialog(error.getTitle(), error.getDescription());
                        } catch (IllegalArgumentException | IllegalStateException ignored) {}
                    }
                });
            }
        });
        api.fire();
    }

    @Override
    public void finishActivity() {
        hideProgressWheel(true);
        // Closes with code 4 and an empty Intent.
        setResult(GS_LOGIN_RESULT_SUCCESS, new Intent());
        finish();
    }

    public static void call(Activity activity, Module module, ActivitySite site) {
        Intent intent = new Intent(activity, GSLoginActivity.class);
        // The module is wrapped with Parceler under "Module_PARCEL_KEY", and the site goes under
        // its own parcel key.
        intent.putExtra("Module_PARCEL_KEY", Parcels.wrap(module));
        intent.putExtra(ActivitySite.SITE_PARCEL_KEY, site);
        activity.startActivityForResult(intent, GS_LOGIN_REQUEST_FLAG);
    }
}
