/*
 * Runs the member login for the check-in module and returns a result code to the activity that
 * started it through call(). A submit first checks that neither field is empty, then sends
 * LoginApi with the member's credentials and the module's own user and password. On success it
 * keeps the returned user and registers the account through GSAddUserAccountApi. A successful
 * registration is also logged through LogGsLoginApi, and either outcome finishes with
 * INTER_FIT_ACTIVITY_LOGIN_RESULT_SUCCESS. A login error shows LoginErrorDialog instead, and the
 * register button opens the module's registration page in a web view.
 */
package com.albelix.checkin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.checkin.api.LoginApi;
import com.albelix.gsClass.api.GSAddUserAccountApi;
import com.albelix.gsClass.api.LogGsLoginApi;
import com.albelix.module.CheckInModule;
import com.albelix.module.Module;
import com.albelix.module.WebModule;
import com.albelix.myfitapplib.ActivityWebView;
import com.albelix.myfitapplib.R;
import com.albelix.utils.ActionBarUtils;
import com.albelix.utils.BaseActivity;
import com.albelix.utils.EventSourceType;

import org.parceler.Parcels;

public class InterFitLoginActivity extends BaseActivity {
    public static final int ES_LOGIN_REQUEST_FLAG = 112;
    /**
     * Result code set by didCompleatedLogin.
     */
    public static final int INTER_FIT_ACTIVITY_LOGIN_RESULT_SUCCESS = 4;
    private InterFitUser interFitUser;
    /**
     * Set by postSubmit after the request fires. syncUser and logSyncUser later read username as
     * the account name. didSubmitLogin uses locals with the same names.
     */
    String username;
    String password;

    /**
     * The module is wrapped as CheckInModule under "Module_PARCEL_KEY". ES_LOGIN_REQUEST_FLAG is
     * the request code the caller matches in its onActivityResult.
     */
    public static void call(Activity activity, Module module) {
        Intent intent = new Intent(activity, InterFitLoginActivity.class);
        intent.putExtra("Module_PARCEL_KEY", Parcels.wrap(CheckInModule.class, module));
        activity.startActivityForResult(intent, ES_LOGIN_REQUEST_FLAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.interfit_login_activity);
        ActionBarUtils.setActionBar(this, true);
        updateActionBar();
        getActiveActionBar().setTitle(getString(R.string.es_login));
        Button loginButton = (Button) findViewById(R.id.gs_login_btn_login);

        loginButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                didSubmitLogin();
            }
        });
        // The keyboard's Done action submits like the login button. The listener returns false for
        // every action.
        getPasswordView().setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id != EditorInfo.IME_ACTION_DONE) {
                    return false;
                } else {
                    didSubmitLogin();
                    return false;
                }
            }
        });

        Button registerBtn = findViewById(R.id.register_btn);
        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarded because didClickOnRegisterButton reads getRegUrl from the module without
                // a null check.
                if (getModule() != null) {
                    didClickOnRegisterButton();
                }
            }
        });
    }

    public void didClickOnRegisterButton() {
        Intent intent = new Intent(InterFitLoginActivity.this, ActivityWebView.class);
        // A WebModule is built on the fly, so ActivityWebView opens the registration URL under the
        // register title.
        WebModule module = new WebModule();
        module.setName(getString(R.string.es_register));
        module.setWebViewUrl(getModule().getRegUrl());
        intent.putExtra("Module_PARCEL_KEY", Parcels.wrap(WebModule.class, module));
        startActivity(intent);
    }

    @Override
    public CheckInModule getModule() {
        return (CheckInModule) super.getModule();
    }

    private void didSubmitLogin() {
        EditText usernameView = getUserNameView();
        String username = usernameView.getText().toString();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Username is checked first, so if both fields are empty only the username error appears.
        // Each failed check sets the error, moves focus and asks for the keyboard, and no request
        // is sent.
        if (username == null || username.length() == 0) {
            usernameView.setError(getString(R.string.es_activity_login_username_mandatory_error));
            usernameView.requestFocus();
            imm.showSoftInput(usernameView, InputMethodManager.SHOW_IMPLICIT);
            return;
        }
        EditText passwordView = getPasswordView();
        String password = passwordView.getText().toString();
        if (password == null || password.length() == 0) {
            passwordView.setError(getString(R.string.es_activity_login_password_mandatory_error));
            passwordView.requestFocus();
            imm.showSoftInput(passwordView, InputMethodManager.SHOW_IMPLICIT);
            return;
        }

        // Both fields are passed, so the keyboard closes whichever of them had focus.
        imm.hideSoftInputFromWindow(usernameView.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(passwordView.getWindowToken(), 0);
        postSubmit(username, password);
        showProgressWheel();
    }

    /**
     * Returns null if the view is missing or the cast throws, because any exception is swallowed.
     */
    private EditText getUserNameView() {
        EditText editText = null;
        try {
            editText = (EditText) findViewById(R.id.gs_login_username);
        } catch (Exception exception) {
        }
        return editText;
    }

    private EditText getPasswordView() {
        EditText editText = null;
        try {
            editText = (EditText) findViewById(R.id.gs_login_password);
        } catch (Exception exception) {

        }
        return editText;
    }

    /**
     * Success does not hide the progress wheel. It stays up through syncUser until the activity
     * finishes.
     */
    BaseApiClient.Listener loginListener = new BaseApiClient.Listener<InterFitUser>() {
        @Override
        public void onSuccessResponse(BaseApiClient baseApiClient, final InterFitUser responseObject) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    interFitUser = responseObject;
                    syncUser();
                }
            });
        }

        @Override
        public void onErrorResponse(BaseApiClient baseApiClient, final MFResponseError responseErro) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideProgressWheel(true);
                    // Uses the framework DialogFragment and fragment manager, which is why
                    // LoginErrorDialog extends android.app.DialogFragment.
                    DialogFragment newFragment = LoginErrorDialog.newInstance(responseErro.getTitle(), responseErro.getDescription());
                    newFragment.show(getFragmentManager(), "loginError");
                }
            });
        }
    };

    private void postSubmit(String username, String password) {
        final CheckInModule module = getModule();
        if (module == null) {
            return;
        }
        // The member's own entries go as memberUser and memberPassword. The module's configured
        // account goes as user and password.
        LoginApi api = new LoginApi(module.getBaseUrl(), loginListener);
        api.addParam("memberUser", username);
        api.addParam("memberPassword", password);
        api.addParam("user", module.getUsername());
        api.addParam("password", module.getPassword());
        api.addParam("servletAction", "authenticateAction");
        api.debug = true;
        api.fire();
        // Kept for syncUser, which runs once the login response arrives.
        this.username = username;
        this.password = password;
    }

    /**
     * Called from the error dialog's OK button, so the member can correct the username straight
     * away.
     */
    public void doPositiveClick() {
        EditText editText = getUserNameView();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Both outcomes of the account sync end here, so a failed sync still reports a successful
     * login to the caller.
     */
    private void didCompleatedLogin() {
        setResult(INTER_FIT_ACTIVITY_LOGIN_RESULT_SUCCESS, new Intent());
        finish();
    }

    /**
     * Title and message travel in the arguments Bundle, so the dialog can rebuild its text from
     * getArguments if the framework recreates the fragment.
     */
    public static class LoginErrorDialog extends DialogFragment {
        public static LoginErrorDialog newInstance(String AlertTitle, String AlertMessage) {
            LoginErrorDialog f = new LoginErrorDialog();
            Bundle args = new Bundle();
            args.putString("title", AlertTitle);
            args.putString("message", AlertMessage);
            f.setArguments(args);
            return f;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            String alertTitle = getArguments().getString("title");
            String alertMessage = getArguments().getString("message");
            return new AlertDialog.Builder(getActivity())
                    .setTitle(alertTitle)
                    .setMessage(alertMessage)
                    .setPositiveButton(R.string.alert_dialog_ok,
                            new DialogInterface.OnClickListener() {
                                // The host activity is cast to InterFitLoginActivity, so this
                                // dialog only works when shown by that activity.
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    ((InterFitLoginActivity) getActivity()).doPositiveClick();
                                }
                            }
                    )
                    .create();
        }
    }

    /**
     * Registers the member's account. externalId is sent only when a user came back, and
     * providerId only when a module is present. sourceType comes from the inherited sourceInfo, or
     * falls back to NATURAL.
     */
    private void syncUser() {
        GSAddUserAccountApi addUserAccountApi = new GSAddUserAccountApi(new BaseApiClient.Listener() {
            @Override
            public void onSuccessResponse(BaseApiClient baseApiClient, Object responseObject) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The login is logged only after the account sync succeeds.
                        logSyncUser();
                        didCompleatedLogin();
                    }
                });
            }

            @Override
            public void onErrorResponse(BaseApiClient baseApiClient, MFResponseError responseErro) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        didCompleatedLogin();
                    }
                });
            }
        });
        if (interFitUser != null) {
            addUserAccountApi.addParam("externalId", interFitUser.getMemberId());
        }

        if (getModule() != null) {
            addUserAccountApi.addParam("providerId", getModule().getIdentityProviderId());
        }

        addUserAccountApi.addParam("username", username);

        if (sourceInfo != null) {
            addUserAccountApi.addParam("sourceType", sourceInfo.getSourceType());
        } else {
            addUserAccountApi.addParam("sourceType", EventSourceType.NATURAL.getValue());
        }
        addUserAccountApi.fire();

    }

    protected void logSyncUser() {
        // Created with a null listener, so nothing here reacts to the logging request's result.
        LogGsLoginApi addUserAccountApi = new LogGsLoginApi(null);
        if (interFitUser != null) {
            addUserAccountApi.addParam("externalId", interFitUser.getMemberId());
        }

        addUserAccountApi.addParam("providerId", getModule().getIdentityProviderId());
        addUserAccountApi.addParam("username", username);

        if (sourceInfo != null) {
            addUserAccountApi.addParam("sourceType", sourceInfo.getSourceType());
        } else {
            addUserAccountApi.addParam("sourceType", EventSourceType.NATURAL.getValue());
        }
        addUserAccountApi.fire();
    }
}
