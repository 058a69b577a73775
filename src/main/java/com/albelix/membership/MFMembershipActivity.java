/*
 * Shows the signed-in user's membership card (name, number, status, card name, a barcode or QR
 * image, a banner and a profile photo) after a licence check passes. The flow runs onCreate to
 * callLicenceCheckApi, then on grant to loadDataFRomServer, whose partner profile response is
 * passed to renderView. If the response carries a nonzero update frequency, freqHandler schedules
 * the load again after that many seconds, and isLoading keeps two loads from overlapping. The
 * screen is forced to full brightness while resumed and set back to the brightness read earlier
 * when paused or destroyed. This only works once the app has been allowed to write system
 * settings, and a one-time dialog asks for that permission.
 */
package com.albelix.membership;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.config.Config;
import com.albelix.membership.model.Membercard;
import com.albelix.modal.AppUser;
import com.albelix.module.MembershipCardModule;
import com.albelix.myfitapplib.R;
import com.albelix.splash.DeepLinkInfo;
import com.albelix.utils.ActionBarUtils;
import com.albelix.utils.BaseActivity;
import com.albelix.utils.FlashMessage;
import com.albelix.utils.KinesisEventLog;
import com.albelix.utils.LicenceCheckManager;
import com.albelix.utils.LicenceResponse;
import com.albelix.utils.LogoutManager;
import com.albelix.utils.ServerLogRequest;

import java.util.Timer;

import org.json.JSONObject;

public class MFMembershipActivity extends BaseActivity {
    FlashMessage flashMessage;


    RelativeLayout membershipFrame;

    /**
     * Used only for the 100 ms delay before a successful response is rendered.
     */
    private  Handler mHandler = new Handler();
    /**
     * Carries the repeat-load callbacks, so onDestroy can cancel all of them with
     * removeCallbacksAndMessages(null).
     */
    private  Handler freqHandler = new Handler();
    private AppUser user;
    int width;
    /**
     * True from the moment a load fires until its success or error handler finishes. A
     * loadDataFRomServer call made while it is true returns without doing anything.
     */
    Boolean isLoading = false;

    /**
     * System brightness captured before the first change. While it is 0, nothing has been captured
     * yet, and setBrightness skips any request for 0.
     */
    int brightness = 0;
    /**
     * Makes sure the write-settings dialog is offered at most once for each activity instance.
     */
    Boolean permissionShown = false;

    /**
     * Repeat-load interval in seconds taken from the last successful response. A value of 0 turns
     * repeat loading off.
     */
    long updateApiFrequency = 0 ;
    Timer freqTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        this.setLogEventType(ServerLogRequest.EventType.MODULE_OPEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mf_membership_activity);
        flashMessage = findViewById(R.id.flash_message);
        membershipFrame = findViewById(R.id.legend_membership_frame);

        ActionBarUtils.setActionBar(this, true);
        getActiveActionBar().setTitle(this.getModule().getName());
        this.updateActionBar();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
         width = displayMetrics.widthPixels;
        // The card is not requested here. It is only loaded once the licence listener reports a
        // granted action.
        callLicenceCheckApi();
    }



    /**
     * A null card only clears the progress wheel and the flash message, and the views keep
     * whatever they showed before.
     */
    private void renderView(Membercard membercard) {
        this.hideProgressWheel(true);
        this.flashMessage.hide(true);

        this.membershipFrame.bringToFront();

        if (membercard != null) {

            // A non-empty banner URL from the module replaces the one that came with the card.
            String bannerImgUrl = this.getMembershipCardModule().getBannerImage();
            if (bannerImgUrl != null && bannerImgUrl.length() > 0) {
                membercard.setBannerImage(bannerImgUrl);
            }

            final String codeDisplayType = this.getMembershipCardModule().getCodeDisplayType();
            final String userImageUrl = membercard.getUserImage();

            if (codeDisplayType != null && codeDisplayType.length() > 0) {
                membercard.setCardReadType(codeDisplayType);

                // The display type string must match a BarCodeType constant name exactly. For
                // example, "QRCODE" selects QRCODE, while a string with no matching constant
                // throws and falls back to BARCODE39.
                try {
                    membercard.setCodetype(Membercard.BarCodeType.valueOf(codeDisplayType));
                }
                catch (Exception ex){

                    // default type
                    membercard.setCodetype(Membercard.BarCodeType.BARCODE39);

                }


            }

            final ImageView banner = findViewById(R.id.legend_membership_banner);
            final ImageView barcode = findViewById(R.id.legend_barcode);
            final ImageView userImage = findViewById(R.id.user_image);

            final TextView barcodeNumber = findViewById(R.id.legend_barcode_number);

            final TextView username = findViewById(R.id.legend_membership_username);
            final TextView membershipNo = findViewById(R.id.legend_membership_number);
            final TextView membershipType = findViewById(R.id.legend_membership_type);
            final TextView status = findViewById(R.id.legend_membership_status);

            // Each of these accessors must return a non-null string, because isEmpty is called on
            // it directly. An empty value hides the matching label.
            if (membercard.fullName().isEmpty()) {

                username.setVisibility(View.GONE);
            } else {
                username.setVisibility(View.VISIBLE);
                username.setText(membercard.fullName());
            }
            if (membercard.memberNo().isEmpty()) {

                membershipNo.setVisibility(View.GONE);
            } else {
                membershipNo.setVisibility(View.VISIBLE);
                membershipNo.setText(membercard.memberNo());
            }
            // A QR code shows no number beneath it. Every other code type shows the raw barcode
            // text.
            if(membercard.getCodetype() == Membercard.BarCodeType.QRCODE){

                barcodeNumber.setText("");

            }
            else {
                barcodeNumber.setText(membercard.barcode());
            }
            if (membercard.statusText().isEmpty()) {

                status.setVisibility(View.GONE);
            } else {
                status.setVisibility(View.VISIBLE);

                status.setText(membercard.statusText());
            }

            if (membercard.cardName().isEmpty()) {

                membershipType.setVisibility(View.GONE);
            } else {
                membershipType.setVisibility(View.VISIBLE);

                membershipType.setText(membercard.cardName());
            }

            int barCodeWidth;

            // A QR code is a 200sp square. Linear codes span the screen width minus 50sp and are
            // 50sp tall. Because spToPx uses scaled density, the user's font-size setting changes
            // these sizes too.
            if(membercard.getCodetype() == Membercard.BarCodeType.QRCODE) {
                barCodeWidth = spToPx(200f,this);

            }
            else {
                barCodeWidth = this.getScreenWidth() - spToPx(50f,this);
            }


            int barCodeHeight;

            if(membercard.getCodetype() == Membercard.BarCodeType.QRCODE) {
                barCodeHeight = spToPx(200f,this);

            }
            else {
                barCodeHeight = spToPx(50f,this);
            }


            // Equal side margins centre the code. For example, on a 1080 px wide screen at a
            // scaled density of 3.0, a QR code is 600 px wide, giving (1080 - 600) / 2 = 240 px on
            // each side.
            int leftMargin = (this.getScreenWidth() - barCodeWidth) / 2;
            int topMargin = spToPx(10f,this);

            LinearLayout.LayoutParams barMarginLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            barMarginLayout.setMargins(leftMargin, topMargin, leftMargin, 0);
            barcode.setLayoutParams(barMarginLayout);

            Bitmap barCodeImg = membercard.barCode(barCodeWidth, barCodeHeight);

            // If barCode returns null, the image view keeps its previous bitmap.
            if(barCodeImg != null) {
                barcode.setImageBitmap(barCodeImg);
            }

            // Glide loads are skipped once the activity is finishing or destroyed, because
            // starting a request with a dead activity fails.
            if (!isFinishing() && !isDestroyed()) {

                Glide.with(this)
                        .asBitmap()
                        .load(membercard.bannerImgUrl())
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (banner != null) {
                                    banner.setImageBitmap(resource);
                                }
                            }


                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }

                if (userImageUrl == null || userImageUrl.length() <= 0) {

                    userImage.setVisibility(View.GONE);
                } else {

                    if (!isFinishing() && !isDestroyed()) {
                        // The profile photo is loaded with the application context, so the request
                        // is not tied to this activity's lifecycle. It is cropped to a circle,
                        // with a circle drawable shown until it loads.
                        Glide
                                .with(this.getApplicationContext())
                                .load(userImageUrl)
                                .placeholder(R.drawable.circle)
                                .apply(RequestOptions.circleCropTransform())
                                .into(userImage);


                        userImage.setVisibility(View.VISIBLE);
                    }
                }
        }
    }

    public int getScreenWidth() {
        // Reads the system display metrics, not the ones for this window, so the centring maths
        // above uses the full device width.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int spToPx(float sp, Context context) {
        // Converts scale-independent pixels to pixels and drops any fraction. For example, 50sp at
        // a scaled density of 2.5 gives 125.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }



    public void callLicenceCheckApi(){

        // The licence request carries the provider id and the session GUID. Each is added in its
        // own try block, so a failure to add one does not stop the other.
        JSONObject values = new JSONObject();


        try{
            values.put("providerId", this.getMembershipCardModule().getProviderIdAsString());

        }

        catch (org.json.JSONException e){
            e.printStackTrace();
        }

        try{
            values.put("sessionId", Config.getInstance().getSessionGUID());

        }



        catch (org.json.JSONException e){
            e.printStackTrace();
        }


        LicenceCheckManager.getInstance().licenceCheck(this, "module.open", String.valueOf(this.module.getId()), values, new LicenceCheckManager.LicenceListener() {
            @Override
            public void onGrantActionSuccess(LicenceResponse response) {

                // A granted licence is the only path in this listener that starts the card load.
                hideProgressWheel(true);
                loadDataFRomServer();

            }

            @Override
            public void onLicenceCancel() {

                // Cancelling the licence prompt closes this screen.
                finish();

            }

            @Override
            public void showUserMessage(String message, String title) {


                showDialog(title, message);


            }

            @Override
            public void onGrantAction(String deepLink) {

                DeepLinkInfo deepLinkInfo = new DeepLinkInfo(deepLink);
                // The flag marks the link as coming from a licence check, so whatever handles it
                // can tell it apart from an ordinary deep link.
                deepLinkInfo.isLicenceCheck = true;
                openAppLink(deepLinkInfo,sourceInfo);

            }


            @Override
            public void showLoader(boolean shouldShow) {
                if (shouldShow) {
                    showProgressWheel();
                } else {
                    hideProgressWheel(true);
                }
            }

            @Override
            public void openPayWall(String string) {


            }

        });

    }

    private void loadDataFRomServer() {


        try{

            // This guard lets the scheduled repeat, a retry and a reload after logout share one
            // method without sending overlapping requests.
            if(this.isLoading){
                return;
            }

            this.isLoading = true;


        // The request is built with the module's provider id and the default club id. The same two
        // values are also added as body parameters below.
        final MFPartnerProfileRequest profileRequest = new MFPartnerProfileRequest(this.getModule().getProviderIdAsString(), Config.getInstance().getDefaultClubId(), new SLApiClient.ResultListener<MFPartnerProfileRequest>() {
            @Override
            public void onSuccessResponse(final SLApiClient request, final MFPartnerProfileRequest response) {


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The success work runs 100 ms later through mHandler, on the main thread,
                        // because runOnUiThread already moved it there.
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {

                                // A response with a frequency of 0 leaves the previous interval in
                                // place, so repeat loading does not stop once it has begun.
                                if(((MFPartnerProfileRequest)request).updateApiFrequency != 0 ){
                                    updateApiFrequency = ((MFPartnerProfileRequest)request).updateApiFrequency;

                                }

                                // renderView runs before isLoading is cleared, so the scheduled
                                // repeat cannot start while the card is still being drawn.
                                renderView(response.membercard);
                                hideProgressWheel(true);

                                isLoading = false;

                                KinesisEventLog eventLog = getEventLogger();
                                eventLog.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.MF_MEMBER_CARD_SUCCESS.getValue());
                                eventLog.addHeaderParam("sourceId", null);
                                eventLog.setSLApiDetails(request, true);
                                eventLog.save();
                                eventLog.submit();

                                if(updateApiFrequency !=0 && !isActivityDestroyed()){

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            freqHandler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    loadDataFRomServer();
                                                }
                                            },updateApiFrequency * 1000);


                                        }
                                    });

                                }





                            }
                        };

                        mHandler.postDelayed(runnable, 100);



                    }
                });

            }


            @Override
            public void onErrorResponse(SLApiClient request,final MFResponseError error) {

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        hideProgressWheel(true);

                        // For error code 1013 with a stored user, the user is logged out, and the
                        // licence check and load run again from the start.
                        if((error.getCode() == 1013) && (getCurrentUser() != null)){
                            forceLogout();

                        }
                        else {
                            // The error is only shown to the user when a stored user exists and
                            // has no metadata. In every other case the error is silent, and
                            // polling continues if an interval is set.
                            if(getCurrentUser() != null && getCurrentUser().getMetaData() == null) {

                                flashMessage.setTitleText(error.getTitle());

                                flashMessage.setSubTitleText(error.getDescription());
                                flashMessage.hideButton();

                                // Error code 1008 shows the message with no retry button.
                                if(error.getCode() != 1008){
                                    flashMessage.setReTryButtonText(getString(R.string.re_try));
                                    flashMessage.showButtonIcon();

                                    flashMessage.setOnButtonClickListener(new FlashMessage.OnClickRefreshListener(){

                                        @Override
                                        public void onClicked(FlashMessage message) {


                                            try{

                                                flashMessage.hide(true);
                                                // Retrying repeats the whole chain from the licence
                                                // check, not just the card request.
                                                callLicenceCheckApi();

                                            }
                                            catch (Exception e){

                                            }

                                            flashMessage.hide(true);

                                        }

                                    });
                                }

                                flashMessage.present();

                            }
                            else {


                                if(updateApiFrequency !=0 && !isActivityDestroyed()){

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            freqHandler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    loadDataFRomServer();
                                                }
                                            },updateApiFrequency * 1000);


                                        }
                                    });

                                }
                            }
                        }

                        // This is cleared on every error path, including the logout path, so a
                        // later load is not blocked.
                        isLoading = false ;

                        KinesisEventLog eventLog = getEventLogger();

                        eventLog.setApiError(error);

                        eventLog.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.MF_MEMBER_CARD_FAILURE.getValue());
                        eventLog.addHeaderParam("sourceId", null);
                        eventLog.setSLApiDetails(request, false);
                        eventLog.save();
                        eventLog.submit();


                    }
                });

            }


        });

            AppUser user = this.getCurrentUser();

            // Stored credentials are sent only when a user exists for this module's provider.
            // Otherwise the request goes out with just the provider and club ids.
            if(user != null) {
                profileRequest.addBodyParam("username", user.getUserName());
                profileRequest.addBodyParam("password", user.getPassword());
            }

        profileRequest.addBodyParam("providerId",this.getModule().getProviderIdAsString());
        profileRequest.addBodyParam("clubId", String.valueOf(Config.getInstance().getDefaultClubId()));

        // fire sends the request. The results arrive through the listener above, which moves its
        // work onto the UI thread.
        profileRequest.fire();



        }

        catch (NullPointerException e){

        }







    }

    private boolean hasCredential(){

        return  true;
    }

    /**
     * Every step runs inside one try block, so a failure partway through leaves the flash message
     * only partly set up and not shown.
     */
    public void showLoginFlashMessage(){
        try{

        flashMessage.setTitleText(getString(R.string.legend_membership_card_login_info));

        flashMessage.setButtonText(getString(R.string.legend_membership_card_login));

        flashMessage.setOnButtonClickListener(new FlashMessage.OnClickRefreshListener(){

            // Tapping the button logs out the stored user, which clears them and starts the
            // licence check again.
            @Override
            public void onClicked(FlashMessage flashMessage) {


                try{

                    forceLogout();

                }
                catch (Exception e){

                }


            }

        });

        flashMessage.hideButtonIcon();

        flashMessage.present();

        }

        catch (Exception e) {

        }

    }

    @Override
    public void onPause(){
        super.onPause();

        // Puts back the brightness captured before it was raised. If nothing was captured,
        // brightness is still 0 and the call does nothing.
        setBrightness(brightness);


    }

    @Override
    public void onResume(){
        super.onResume();

            // Raising the brightness to the maximum of 255 makes the code easier to scan. This
            // needs the write-settings permission, and without it the permission dialog is offered
            // instead.
            setBrightness(255);


    }


    @Override
    protected void onRestart(){
        super.onRestart();

        setBrightness(255);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();

        // Puts back the saved brightness, then cancels any pending repeat loads so none of them
        // runs after the activity is gone.
        setBrightness(brightness);

        freqHandler.removeCallbacksAndMessages(null);


    }

    public  void setBrightness(final int val){


        // The permission check runs first and may open the permission dialog. A value of 0 is
        // never applied, which keeps onPause and onDestroy from dimming the screen to 0 before any
        // brightness was captured.
        if(checkSystemWritePermission() && val !=0){
            try{
                // The system value is captured only once, before the first change, so the later
                // restore returns to what the user had and not to 255.
                if (brightness == 0) {

                    brightness = Settings.System.getInt(this.getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS);
                }

                // apply the new brightness after a one second delay

                new android.os.Handler().postDelayed(
                        new Runnable() {
                            // The system brightness setting is changed as well as this window's,
                            // so the new level also applies outside this activity until it is
                            // restored.
                            public void run() {


                                // write the requested brightness to the system settings

                                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS,
                                        val);

                                try {

                                    // apply the stored brightness to this window
                                    int brightness = Settings.System.getInt(getContentResolver(),
                                            Settings.System.SCREEN_BRIGHTNESS);
                                    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                                    // The window wants a fraction from 0 to 1. For example, 255
                                    // gives 1.0 and 128 gives about 0.50.
                                    layoutParams.screenBrightness = brightness / (float) 255;
                                    getWindow().setAttributes(layoutParams);

                                } catch (Settings.SettingNotFoundException e) {

                                    e.printStackTrace();
                                }



                                }},1000);








            }


            catch (Exception e){


            }

            return;

        }

    }


    /**
     * From Android 6.0 (API 23) onward, writing system settings needs a grant the user must give
     * on a special settings screen. Older versions only need the manifest permission, so this
     * returns true.
     */
    private boolean checkSystemWritePermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this)) {

                openAndroidPermissionsMenu();

                return false;
            }
        }
            return true;

    }

    private void openAndroidPermissionsMenu() {

        // The dialog is offered only once per activity instance, even though every brightness
        // change calls this while permission is still missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissionShown != true) {
            permissionShown = true;
            new AlertDialog.Builder(this)
                    .setMessage(R.string.Legend_membershipcard_brightness_message)
                            .setPositiveButton(R.string.OK,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            final Intent write_settingIntent = new Intent(
                                    Settings.ACTION_MANAGE_WRITE_SETTINGS);
                            // The package URI opens the write-settings screen for this app
                            // directly.
                            write_settingIntent.setData(Uri.parse("package:"
                                    + getApplication().getPackageName()));
                            startActivity(write_settingIntent);
                        }
                    })
                            .setNegativeButton(R.string.alert_dialog_cancel, null)
                    .show();
        }

    }


    private void forceLogout(){

        // getCurrentUser can return null, so this must only be called when a user for the provider
        // exists, as at the 1013 error path.
        user = getCurrentUser();

        LogoutManager.logout(user.getProviderId(), new LogoutManager.Listener() {

            @Override
            public void onLogoutCompletionHandler(Boolean isSuccess, MFResponseError error) {


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The stored user is removed however the logout ended. The licence check
                        // then runs again, and the following load is sent without credentials.
                        AppUser.removeUserByProvider(getModule().getProviderIdAsString());
                        callLicenceCheckApi();


                    }
                });

            }
        });
    }


    private AppUser getCurrentUser(){

        // Users are looked up by this module's provider id, so each membership module sees only
        // its own signed-in user. The result is null when none is stored.
        AppUser user  = AppUser.getUserByProviderId(this.getMembershipCardModule().getProviderIdAsString());

        if(user!=null){
            return user;
        }

        return null;
    }

    protected MembershipCardModule getMembershipCardModule(){

        // The cast holds only when this activity is opened for a MembershipCardModule. Any other
        // module type throws ClassCastException here.
        return (MembershipCardModule)this.getModule();

    }


}
