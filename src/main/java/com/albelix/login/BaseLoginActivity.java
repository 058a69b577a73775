/*
 * Shared login screen that shows username and password fields, checks that both are filled, and
 * leaves the actual sign-in to subclasses through postSubmit. onCreate wires the login button and
 * the keyboard Done action to didSubmitLogin, draws up to four extra buttons from the login
 * settings, and shows an optional message passed in the intent. An extra button opens the system
 * browser, an OAuth flow in LegendAzureLoginActivity, or an in-app web view. A successful OAuth
 * return triggers syncUserId, which registers the external account and then closes the screen
 * through finishActivity whether or not registration succeeds. Subclasses supply the user name and
 * external id used in that registration.
 */
package com.albelix.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.albelix.config.Config;
import com.albelix.gsActivity.api.GSModuleTypeApi;
import com.albelix.gsActivity.entity.GSModuleTypeInfo;
import com.albelix.gsActivity.serializer.GlobalInfoSerializer;
import com.albelix.gsClass.api.GSAddUserAccountApi;
import com.albelix.gsClass.modal.GSLoginButton;
import com.albelix.gsClass.modal.GSLoginSettings;
import com.albelix.legend.LegendAzureLoginActivity;
import com.albelix.modal.AppUser;
import com.albelix.module.WebModule;
import com.albelix.myfitapplib.ActivityWebView;
import com.albelix.myfitapplib.R;
import com.albelix.utils.ActionBarUtils;
import com.albelix.utils.BaseActivity;
import com.albelix.utils.KinesisEventLog;
import com.albelix.utils.LicenceCheckManager;
import com.albelix.utils.MFResponseFactory;

import java.util.ArrayList;

import org.parceler.Parcels;

public abstract class BaseLoginActivity extends BaseActivity {

    public static final int LOGIN_REQUEST_FLAG = 112;
    /**
     * Result code that finishActivity hands back through setResult.
     */
    public static final int LOGIN_RESULT_SUCCESS = 5;

    /**
     * Optional text from the launching intent's "msg" extra, shown in a dialog when it is
     * non-empty.
     */
    private String infoString;
    /**
     * Stays null unless the module reports a provider id greater than zero.
     */
    private Integer identityProviderId = null;
    /**
     * Source of the login text and extra buttons; it must be set before addExtraButtons runs from
     * onCreate, otherwise no extra buttons are drawn.
     */
    protected LoginModal loginModal;

    /**
     * Filled by didSubmitLogin just before postSubmit, so subclasses read the entered credentials
     * from these fields; the username is trimmed, the password is not.
     */
    protected String usernameText = null;
    protected String passwordText = null;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        Bundle extras = this.getIntent().getExtras();
        if (extras!=null)
            infoString = extras.getString("msg");


        // The layout must be set before any findViewById below, or the lookups find no views.
        setContentView(R.layout.base_login_view);
        ActionBarUtils.setActionBar(this,true);
        updateActionBar();
        getActiveActionBar().setTitle(getString(R.string.GS_LOGINVIEW_TITLE));

        Button loginButton = this.findViewById(R.id.gs_login_btn_login);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                didSubmitLogin();
            }
        });
        getUserNameView().setHint(getString(R.string.bl_username_hint));
        EditText passwordView = getPasswordView();
        passwordView.setHint(getString(R.string.bl_password_hint));

        // Returning false lets the default editor action still run after the login is submitted.
        passwordView.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                if (actionId == EditorInfo.IME_ACTION_DONE)
                {
                    //Keyboard "done" button pressed
                    didSubmitLogin();
                }
                return false;
            }
        });


        addExtraButtons();

        if(infoString != null && infoString.length() > 0){
            showInfoMessage();
        }

        // Only positive provider ids are kept; zero or negative values leave identityProviderId
        // null.
        if(getModule() != null && getModule().getIdentityProviderId() > 0){
            identityProviderId = getModule().getIdentityProviderId();
        }
        loadPendingTask();
    }

    public void setLoginModal(LoginModal modal) {
        this.loginModal = modal;
    }

    public LoginModal getLoginModal() {
        return loginModal;
    }

    private void showInfoMessage(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(infoString)
                .setTitle(R.string.login);
        // The OK button only dismisses the dialog.
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Four fixed button slots; configured buttons beyond the fourth are not shown.
     */
    private static final  int [] buttonIds = {R.id.gs_login_btn1, R.id.gs_login_btn2,R.id.gs_login_btn3,R.id.gs_login_btn4};


    public void addExtraButtons(){

        if(loginModal != null && loginModal.getLoginSettings() != null) {

            // The singleton's list only decides whether any buttons are drawn; the buttons
            // actually drawn come from loginModal's own settings.
            ArrayList<GSLoginButton> buttons = GSLoginSettings.getInstance().getButtons();

            if(loginModal.getLoginSettings().getLoginText() != null){
                TextView textView = findViewById(R.id.title_view);
                textView.setText(loginModal.getLoginSettings().getLoginText());
                textView.setVisibility(View.VISIBLE);
            }

            if(buttons != null) {
                int counter = 0;
                for ( final LoginViewButton button : loginModal.getLoginSettings().buttons) {
                    // With six configured buttons, counter reaches 4 after the fourth slot is
                    // filled and the loop stops, leaving two unshown.
                    if (counter >= buttonIds.length) {
                        break;
                    }
                    Button targetButton = findViewById(buttonIds[counter]);
                    targetButton.setText((button.getLabel()));
                    targetButton.setVisibility(View.VISIBLE);


                    // Each listener captures its own final button from the loop, so every slot
                    // opens its own URL.
                    targetButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Open URL in external browser
                            if(button.getUrl().contains("#openexternal")){
                                // A URL containing #openexternal takes priority over the button
                                // type and goes to the system browser with the full URL, marker
                                // included.
                                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(button.getUrl())));
                            } else if(button.getType() == LoginModal.LoginButtonType.OAUTH) {
                                // OAuth buttons start the login activity with request code 2,
                                // which onActivityResult checks; the provider id comes from the
                                // current module, so getModule must not be null here.
                                Intent intent = new Intent(v.getContext(), LegendAzureLoginActivity.class);
                                String providerId = getModule().getProviderIdAsString();
                                intent.putExtra("providerId",providerId);
                                WebModule m = new WebModule();
                                m.setName(button.getLabel());
                                m.setWebViewUrl(button.getUrl());
                                intent.putExtra("Module_PARCEL_KEY", Parcels.wrap(WebModule.class, m));
                                startActivityForResult(intent, 2);
                            } else {
                                // Every other button opens its URL in the in-app web view, wrapped
                                // in a WebModule parcel, and no result is awaited.
                                Intent i=new Intent(v.getContext(), ActivityWebView.class);
                                WebModule m = new WebModule();
                                m.setName(button.getLabel());
                                m.setWebViewUrl(button.getUrl());
                                i.putExtra("Module_PARCEL_KEY", Parcels.wrap(WebModule.class, m));
                                v.getContext().startActivity(i);

                            }
                            // Each press is logged whichever branch ran, with the button label as
                            // buttonName, saved first and then submitted.
                            KinesisEventLog loginEvent = getEventLogger();
                            loginEvent.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.BL_LOGIN_CUSTOM_BUTTON_PRESSED.getValue());
                            loginEvent.addBodyParam("buttonName", button.getLabel());
                            loginEvent.save();
                            loginEvent.submit();
                        }
                    });

                    counter++;
                }
            }
        }

    }


    /**
     * Validates in order: an empty trimmed username stops first, then an empty password; each
     * failure shows a toast, focuses that field and raises the keyboard.
     */
    private void didSubmitLogin(){

        EditText userNameView = getUserNameView();
        usernameText = userNameView.getText().toString().trim();
        InputMethodManager keyboard = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);

        if (  usernameText == null ||  usernameText.length() == 0) {
           showErrorToast(R.string.gs_activity_login_username_mandatory_error);
            userNameView.requestFocus();
            keyboard.showSoftInput(userNameView, InputMethodManager.SHOW_IMPLICIT);
            return;
        }


        EditText passwordView = getPasswordView();
         passwordText = passwordView.getText().toString();
        if (  passwordText == null ||  passwordText.length() == 0) {
            showErrorToast(R.string.gs_activity_login_password_mandatory_error);
            passwordView.requestFocus();
            keyboard.showSoftInput(passwordView, InputMethodManager.SHOW_IMPLICIT);
            return;
        }

        // Both fields' window tokens are passed because either field may hold the keyboard.
        keyboard.hideSoftInputFromWindow(userNameView.getWindowToken(), 0);
        keyboard.hideSoftInputFromWindow(passwordView.getWindowToken(), 0);
        // The progress wheel is shown only after postSubmit returns; the response callbacks below
        // hide it again.
        postSubmit();
        showProgressWheel();
    }

    /**
     * Called only after both fields are non-empty; usernameText and passwordText hold the entered
     * values.
     */
    public abstract void postSubmit();

    /**
     * Hides the progress wheel that didSubmitLogin showed.
     */
    public void onSuccessResponse(MFResponseFactory requestThis, GlobalInfoSerializer info) {
        hideProgressWheel(true);
    }




    /**
     * Hides the progress wheel on failure as well, so the form is usable again.
     */
    public void onErrorResponse(MFResponseFactory.GSResponseError gsResponseError) {
        hideProgressWheel(true);
    }

    /**
     * Returns null if the view lookup throws.
     */
    protected EditText getUserNameView(){
        EditText view = null;
        try{
             view = findViewById(R.id.gs_login_username);
        }catch (Exception e){

        }

        return view;

    }

    public abstract String getUserName();
    public abstract String getExternalUserId();

    private EditText getPasswordView(){
        EditText view = null;
        try{
            view = findViewById(R.id.gs_login_password);
        }catch (Exception e){

        }

        return view;
    }


    /**
     * Alert dialog whose OK button hands control back to the host; it must be shown from a
     * BaseLoginActivity because the click handler casts getActivity() to that type.
     */
    public static class LoginErrorDialog extends DialogFragment {

        /**
         * Title and message travel in the arguments bundle so they are still available when the
         * fragment is recreated.
         */
        public static LoginErrorDialog newInstance(String title, String message) {
            LoginErrorDialog frag = new LoginErrorDialog();
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("message", message);
            frag.setArguments(args);
            return frag;
        }

        /**
         * The colour is applied in onStart because the dialog's buttons exist only once the dialog
         * is shown.
         */
        @Override
        public void onStart() {
            super.onStart();
            android.app.AlertDialog d = (android.app.AlertDialog) getDialog();
            Button positiveButton = d.getButton(Dialog.BUTTON_POSITIVE);
            positiveButton.setTextColor(getResources().getColor(R.color.mfa_login_color));
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            String title = getArguments().getString("title");
            String message = getArguments().getString("message");

            return new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.alert_dialog_ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    ((BaseLoginActivity) getActivity()).doPositiveClick();
                                }
                            }
                    )
                    .create();
        }
    }

    /**
     * Raises the keyboard on the username field after the error dialog is acknowledged.
     */
    public void doPositiveClick() {
        EditText mEditText = getUserNameView();
        InputMethodManager keyboard = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Clears both fields, then returns LOGIN_RESULT_SUCCESS and closes; a NullPointerException in
     * either step is caught and ends that step early.
     */
    public void finishActivity(){
        try
        {
            getUserNameView().setText(null);
            getPasswordView().setText(null);
        }catch (NullPointerException nullPointer){}

        try
        {
            hideProgressWheel(true);
            this.setResult(LOGIN_RESULT_SUCCESS,new Intent());

            // When the screen was launched for a licence check, emits true on Config's
            // loggedInSuccessfully stream before finishing.
            boolean isLicenceCheck = this.getIntent().getBooleanExtra(LicenceCheckManager.LICENCE_CHECK_ACTION, false);
            if (isLicenceCheck) {
                Config.getInstance().loggedInSuccessfully.onNext(true);
            }

            finish();
        }catch (NullPointerException ignored){}
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the OAuth flow started with request code 2 that returns RESULT_OK counts as a
        // completed login; other codes leave the screen open.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            loginDidCompleted();
        }
    }

    /**
     * Default completion step; it registers the external user id and closes the screen once the
     * server answers.
     */
    protected void loginDidCompleted(){
        syncUserId();
    }


    /**
     * Sends the external id, provider id, source type and user name to GSAddUserAccountApi; both
     * callbacks move to the UI thread and call finishActivity, so the screen closes even when
     * registration fails.
     */
    private void syncUserId() {

        GSAddUserAccountApi api = new GSAddUserAccountApi(new BaseApiClient.Listener<Object>() {
            @Override
            public void onSuccessResponse(BaseApiClient requestThis, Object info) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        finishActivity();
                    }
                });
            }

            @Override
            public void onErrorResponse(BaseApiClient requestThis, MFResponseError error) {
                runOnUiThread(new Runnable() {
                    public void run() {

                        finishActivity();
                    }
                });
            }
        });

        // getExternalUserId and getUserName come from the subclass, and getModule must be non-null
        // for the providerId parameter.
        api.addParam("externalId", this.getExternalUserId());
        api.addParam("providerId", this.getModule().getIdentityProviderId());
        api.addParam("sourceType", this.getSourceInfo().getSourceType());
        api.addParam("username", this.getUserName());

        api.fire();

    }

    private void loadPendingTask(){
    }

    private void getGSModuleTypeInfo(){
        GSModuleTypeApi api= new GSModuleTypeApi(new BaseApiClient.Listener<GSModuleTypeInfo>() {
            @Override
            public void onSuccessResponse(BaseApiClient requestThis, final GSModuleTypeInfo info) {

                runOnUiThread(new Runnable() {
                    public void run() {
                        identityProviderId = info.getIdentityProviderId();
                        loadPendingTask();
                    }
                });
            }

            @Override
            public void onErrorResponse(BaseApiClient requestThis, MFResponseError error) {

                runOnUiThread(new Runnable() {
                    public void run() {
                        identityProviderId = 0;
                        loadPendingTask();
                    }
                });
            }
        });
        api.fire();

    }


    /*
     *  defines the kinesis event logger type for this module
     *
     */
    @Override
    public KinesisEventLog getEventLogger(){
        // Builds a new event on every call, tagged with the module, the source info and the
        // provider id.
        KinesisEventLog loginEvent = new KinesisEventLog();
        loginEvent.setModule(getModule());

        String providerId = getModule().getProviderIdAsString();
        loginEvent.addHeaderParam("externalIdentityProvider",providerId);

        loginEvent.setSourceInfo(this.getSourceInfo());

        AppUser auth = AppUser.getUserByProviderId(getModule().getProviderIdAsString());
        // The externalIdentityId header is added only when a stored AppUser exists for this
        // provider.
        if (auth != null){
            loginEvent.addHeaderParam("externalIdentityId",auth.getMemberId());
        }

        return loginEvent;

    }
}
