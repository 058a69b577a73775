/*
 * Staff login screen built on BaseLoginActivity. Before the base setup runs, it gives the shared
 * login UI a title and an empty button list. On submit it sends the entered username and password
 * to the trainer login API. On success a confirmation dialog appears, and its OK button calls
 * finishActivity; on failure an error dialog appears and the screen stays open. Both outcomes log
 * a staff login event, and call() starts the screen for a result under LOGIN_REQUEST_FLAG.
 */
package com.albelix.trainer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.config.Config;
import com.albelix.login.BaseLoginActivity;
import com.albelix.login.LoginModal;
import com.albelix.module.LoginSettings;
import com.albelix.module.Module;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;
import com.albelix.trainer.api.TrainerLoginApi;
import com.albelix.utils.KinesisEventLog;
import com.albelix.utils.SourceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

public class TrainerLoginActivity extends BaseLoginActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The settings hold only the "loginText" title and an empty "buttons" array.
        JSONObject json=new JSONObject();
        try {
            json.put("loginText",App.instance().getApplicationContext().getString(R.string.mf_staff_login_page_title));
            json.put("buttons",new JSONArray());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoginModal loginModal=new LoginModal();
        LoginSettings loginSettings=new LoginSettings(json);
        loginModal.setLoginSettings(loginSettings);
        // The modal is stored before super.onCreate, so it is in place before the base class's
        // onCreate runs.
        setLoginModal(loginModal);
        super.onCreate(savedInstanceState);

    }

    @Override
    public String getUserName() {
        // Returns the username from the inherited login form field.
        return usernameText;
    }

    @Override
    public String getExternalUserId() {
        // Staff logins supply no external user id.
        return null;
    }

    @Override
    public void postSubmit() {
        // The request is set up the same way as in CockpitWebViewActivity.validateUser:
        // credentials through setters and body, plus an optional accountId header.
        TrainerLoginApi api = new TrainerLoginApi(new SLApiClient.ResultListener() {
            @Override
            public void onSuccessResponse(SLApiClient request, Object result) {
                TrainerLoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressWheel(true);
                        // Any exception while building or showing the dialog is ignored, so the
                        // success event is still logged.
                        try {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(TrainerLoginActivity.this);
                            alertDialog.setMessage(getString(R.string.mf_trainer_login_success_description)).setTitle(getString(R.string.mf_trainer_login_success_title));
                            alertDialog.setPositiveButton(R.string.GS_BOOKING_LOGOUT_MSG_OK_BTN, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The screen closes only when the user taps OK, not as soon as
                                    // the login succeeds.
                                    finishActivity();
                                }
                            });
                            AlertDialog alert = alertDialog.create();
                            alert.show();

                        } catch (Exception e) {

                        }
                        KinesisEventLog kinesisEventLog = TrainerLoginActivity.this.getEventLogger();
                        kinesisEventLog.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.MF_STAFF_LOGIN_SUCCESS.getValue());
                        kinesisEventLog.addHeaderParam("sourceId", null);
                        kinesisEventLog.addHeaderParam("staffUsername", usernameText);
                        kinesisEventLog.setSLApiDetails(request, Boolean.TRUE);
                        kinesisEventLog.save();
                        kinesisEventLog.submit();
                    }
                });

            }

            @Override
            public void onErrorResponse(final SLApiClient request, final MFResponseError error) {
                TrainerLoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressWheel(true);
                        try {
                            // Only IllegalArgumentException and IllegalStateException are ignored
                            // here. The screen stays open so the user can try again.
                            showDialog(error.getTitle(), error.getDescription());
                        } catch (IllegalArgumentException e) {
                        } catch (IllegalStateException e) {
                        }

                        KinesisEventLog kinesisEventLog = TrainerLoginActivity.this.getEventLogger();
                        // The failure event carries the API error as well as the username.
                        kinesisEventLog.setApiError(error);
                        kinesisEventLog.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.MF_STAFF_LOGIN_FAILED.getValue());
                        kinesisEventLog.addHeaderParam("staffUsername", usernameText);
                        kinesisEventLog.addHeaderParam("sourceId", null);
                        kinesisEventLog.setSLApiDetails(request, false);
                        kinesisEventLog.save();
                        kinesisEventLog.submit();
                    }
                });

            }
        });
        api.setUsername(usernameText);
        api.setPassword(passwordText);
        api.addBodyParam("username", usernameText);
        api.addBodyParam("password", passwordText);
        String accountId = Config.getCurrentAccountId();
        if (accountId != null) {
            api.addHeader("accountId", accountId);
        }
        api.fire();
        // The progress wheel is hidden in both callbacks on the UI thread.
        showProgressWheel();
    }

    /**
     * Wraps the module and the source info under their parcel keys. The caller's onActivityResult
     * later receives the result under LOGIN_REQUEST_FLAG.
     */
    public static void call(Activity activity, Module module, SourceInfo sourceInfo) {

        Intent intent = new Intent(activity, TrainerLoginActivity.class);
        intent.putExtra("Module_PARCEL_KEY",Parcels.wrap(Module.class, module));
        intent.putExtra("SourceInfo_PARCEL_KEY",Parcels.wrap(SourceInfo.class, sourceInfo));
        activity.startActivityForResult(intent,LOGIN_REQUEST_FLAG);
    }
}
