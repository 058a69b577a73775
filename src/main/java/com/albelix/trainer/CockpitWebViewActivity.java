/*
 * Shows a web page by posting the stored trainer credentials as form fields, after first checking
 * those credentials against the trainer login API. gotoPage starts validation until it has
 * succeeded once, and posts the page afterwards. Successful validation sets the flag and reloads,
 * and this time the page is posted. A missing trainer, or error 1007, opens TrainerLoginActivity,
 * and a successful login result reloads the page. isLoginOpen stops onStop from finishing the
 * screen while the login screen covers it.
 */
package com.albelix.trainer;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.config.Config;
import com.albelix.login.BaseLoginActivity;
import com.albelix.module.Module;
import com.albelix.myfitapplib.ActivityWebView;
import com.albelix.myfitapplib.R;
import com.albelix.trainer.api.TrainerLoginApi;
import com.albelix.trainer.model.Trainer;
import com.albelix.utils.KinesisEventLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.parceler.Parcels;

public class CockpitWebViewActivity extends ActivityWebView {

    /**
     * Set only after successful validation and never reset, so each instance validates once.
     */
    boolean didValidatedTheUser = false;
    private boolean isLoginOpen = false;

    @Override
    protected void gotoPage(String url) {
        if (!didValidatedTheUser) {

            // The url argument is not used in this branch; the later reload passes the activity's
            // url field instead.
            validateUser();

        } else {
            Trainer trainer = Trainer.getFromLocalStore();
            if (trainer != null) {
                try {
                    // Form-encodes both values, so username "a b" and password "x&y" give
                    // "j_username=a+b&j_password=x%26y".
                    String postBody = "j_username=" + URLEncoder.encode(trainer.getUsername(), "UTF-8") + "&j_password=" + URLEncoder.encode(trainer.getPassword(), "UTF-8");
                    // The encoded body is pure ASCII, so the default charset used by getBytes does
                    // not change it.
                    myWebView.postUrl(url, postBody.getBytes());
                } catch (UnsupportedEncodingException e) {

                }
            }
            else {

                // With no stored trainer the page is never posted until a login succeeds.
                openLogin();


            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Up and home navigation are turned off, so the close menu item is the only way out from
        // the action bar.
        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.cockpit_webview_nav,menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.close) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void reload() {

        // Repeats the whole gotoPage decision, so it validates again if validation has not yet
        // succeeded.
        gotoPage(url);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Opening the login screen stops this activity. Returning here keeps it alive to receive
        // the login result.
        if (isLoginOpen) {
            return;
        }
        // Any other stop ends the screen and still reports RESULT_OK.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    private void validateUser() {

        Trainer trainer = Trainer.getFromLocalStore();
        if (trainer == null)  {
            openLogin();
            return;
        }
        final String usernameText = trainer.getUsername();
        String passwordText = trainer.getPassword();
        showProgressWheel();
        TrainerLoginApi api = new TrainerLoginApi(new SLApiClient.ResultListener() {
            @Override
            public void onSuccessResponse(SLApiClient request, Object result) {
                // The UI changes and the flag update are posted to the UI thread through
                // runOnUiThread.
                CockpitWebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressWheel(true);
                        // The flag must be set before reload; otherwise reload would start
                        // validation again instead of posting.
                        didValidatedTheUser = true;
                        reload();
                        KinesisEventLog kinesisEventLog = CockpitWebViewActivity.this.getEventLogger();
                        kinesisEventLog.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.MF_STAFF_LOGIN_SUCCESS.getValue());
                        // Both events are logged with a null sourceId.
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
                CockpitWebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressWheel(true);
                        // On 1007 the stored trainer is deleted and the login screen opens, with
                        // no dialog and no failure event.
                        if (error.getCode() == 1007) {
                            Trainer.remove();
                            openLogin();
                            return;
                        }
                        try {
                            // Exceptions from showDialog are ignored so the failure event below is
                            // still logged.
                            showDialog(error.getTitle(), error.getDescription());
                        } catch (IllegalArgumentException e) {
                        } catch (IllegalStateException e) {
                        }

                        KinesisEventLog kinesisEventLog = CockpitWebViewActivity.this.getEventLogger();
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
        // The credentials are passed both through the setters and as body parameters.
        api.setUsername(usernameText);
        api.setPassword(passwordText);
        api.addBodyParam("username", usernameText);
        api.addBodyParam("password", passwordText);
        String accountId = Config.getCurrentAccountId();
        // The accountId header is sent only when a current account id exists.
        if (accountId != null) {
            api.addHeader("accountId", accountId);
        }
        api.fire();

    }

    private void openLogin() {

        Intent intent = new Intent(this, TrainerLoginActivity.class);
        Module module = new Module();
        // The login screen receives an empty Module under the key that TrainerLoginActivity.call
        // also uses.
        intent.putExtra("Module_PARCEL_KEY",Parcels.wrap(Module.class,module));
        // Set before the login screen starts, because starting it triggers onStop here.
        isLoginOpen = true;
        startActivityForResult(intent, BaseLoginActivity.LOGIN_REQUEST_FLAG);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared for any result, but only a successful login reloads, and the reload reads the
        // stored trainer again.
        isLoginOpen = false;
        if (resultCode == BaseLoginActivity.LOGIN_RESULT_SUCCESS) {
            reload();
        }

    }
}
