/*
 * Shows a member's check-in pass for one location as a QR code and a set of detail rows, filled in
 * by two network requests made one after the other. onCreate reads the Location from the intent
 * and calls triggerPendingTask, which picks the next step from the pendingTask field. The pass
 * request runs first. Its success moves pendingTask to member details and fires that request, and
 * that request's success sets pendingTask to none and fills the view. Each error handler shows a
 * flash message whose retry button calls triggerPendingTask again, so a retry resumes at the step
 * that failed.
 */
package com.albelix.checkin;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.checkin.api.CheckInPassApi;
import com.albelix.checkin.api.GetMemberInfo;
import com.albelix.locationFinder.Location;
import com.albelix.module.CheckInModule;
import com.albelix.myfitapplib.R;
import com.albelix.utils.ActionBarUtils;
import com.albelix.utils.BaseActivity;
import com.albelix.utils.FlashMessage;
import com.albelix.utils.MFStyle;
import com.albelix.utils.ServerLogRequest;

import org.parceler.Parcels;

public class CheckInPassViewActivity extends BaseActivity {
    public static final String LOCATION_ID_PARCEL_KEY = "LOCATION_ID_PARCEL_KEY";
    /**
     * Result code passed to setResult in showLoginDialog, so the calling activity can tell that
     * this screen closed because the member must log in again.
     */
    public static final int INTER_FIT_CHECK_IN_PASS_LOGIN_FAIL = 14;
    public static final int ES_CHECK_IN_PASS_REQUEST_FLAG = 113;
    private static final int PENDING_TASK_CHECK_IN_PASS = 1;
    private static final int PENDING_TASK_MEMBER_DETAIL = 2;
    private static final int PENDING_TASK_NONE = 0;
    /**
     * Next step to run. It starts at the pass request, and the success listeners move it forward.
     * PENDING_TASK_NONE makes triggerPendingTask do nothing.
     */
    private int pendingTask = PENDING_TASK_CHECK_IN_PASS;
    private Location location = null;
    private FlashMessage flashMessage;
    private InterFitUser interFitUser = null;
    private CheckInPass checkInPass = null;
    /**
     * Requested QR size in pixels. The bitmap itself is sized from the width and height the
     * encoder's matrix reports.
     */
    public static final int WIDTH = 200;
    public static final int HEIGHT = 200;
    /**
     * Opaque ARGB colour ints that are written straight into the bitmap's pixel array.
     */
    public static final int BLACK = 0xFF000000;
    public static final int WHITE = 0xFFFFFFFF;

    @Override
    public void onCreate(Bundle bundle) {
        setLogEventType(ServerLogRequest.EventType.MODULE_OPEN);
        super.onCreate(bundle);
        this.setContentView(R.layout.check_in_pass_activity);
        setTitle(getString(R.string.my_tickets));
        ActionBarUtils.setActionBar(this, true);
        // If no location comes out of the intent, loadCheckInPass returns before showing progress
        // or sending anything, so the screen stays empty.
        location = Parcels.unwrap(getIntent().getParcelableExtra("PARCEL_KEY_Location"));
        flashMessage = findViewById(R.id.flash_message);
        updateActionBar();
        // pendingTask still holds its initial value here, so this starts the pass request.
        triggerPendingTask();
    }

    /**
     * Called only from the member-info success handler, so by then both the pass and the member
     * data have arrived. Rows whose text is null are hidden by updateViewRow.
     */
    private void updateView() {
        ((TextView) findViewById(R.id.title_view)).setBackgroundColor(MFStyle.getInstance().getThemeColor());
        ((ViewGroup) findViewById(R.id.wrapper_view)).setVisibility(View.VISIBLE);
        ImageView bar_code = (ImageView) findViewById(R.id.bar_code);
        try {
            // The QR content is the check-in id in decimal, for example id 4521 becomes the string
            // "4521". A WriterException is only printed, and the image is left unset.
            bar_code.setImageBitmap(encodeAsBitmap(Integer.toString(checkInPass.getCheckInId())));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        if (checkInPass != null) {
            updateViewRow(R.id.ticket_code, getString(R.string.check_in_pass_section_pass), Integer.toString(checkInPass.getCheckInId()));
            updateViewRow(R.id.valid_until, getString(R.string.check_in_pass_section_valid_until), checkInPass.getValidityToDisplay());
        }

        if (interFitUser != null) {
            updateViewRow(R.id.user_name, getString(R.string.name), interFitUser.getFullName());
            updateViewRow(R.id.member_id, getString(R.string.INTERFIT_MEMBER_ID), Integer.toString(interFitUser.getMemberId()));
            // Null when the member has no date of birth, which makes updateViewRow hide the row.
            String birthDay = interFitUser.getBirthDayToDisplay();
            updateViewRow(R.id.birth_day, getString(R.string.interfit_member_birth_day), birthDay);
        }
        if (location != null) {
            updateViewRow(R.id.location_info, getString(R.string.check_in_pass_section_valid_location), location.getFullAddressWithPostCode());
        }

    }

    /**
     * Converts the ZXing bit matrix into a row-major ARGB array, with set modules black and the
     * rest white. If the writer throws IllegalArgumentException it returns null, which
     * setImageBitmap accepts and shows as no image.
     */
    Bitmap encodeAsBitmap(String str) throws WriterException {
        BitMatrix result;
        try {
            result = new MultiFormatWriter().encode(str,
                    BarcodeFormat.QR_CODE, WIDTH, HEIGHT, null);
        } catch (IllegalArgumentException iae) {
            // Unsupported format
            return null;
        }
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            // Row start in the flat array. With w = 200, the module at x = 3, y = 2 lands at index
            // 2*200+3 = 403.
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // A stride of w matches the row-major layout filled above.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Each row is a ViewGroup holding a label_view and a title_view. A null message hides the
     * whole row rather than showing an empty value. The label is upper-cased with the default
     * locale.
     */
    private void updateViewRow(int rowId, String label, String message) {
        ViewGroup viewGroup = (ViewGroup) findViewById(rowId);
        if (message == null) {
            viewGroup.setVisibility(View.GONE);
            return;
        }
        ((TextView) viewGroup.findViewById(R.id.label_view)).setText(label.toUpperCase());
        ((TextView) viewGroup.findViewById(R.id.title_view)).setText(message);
    }

    @Override
    public CheckInModule getModule() {
        // Narrows the base module to CheckInModule, because both requests need its base URL.
        return (CheckInModule) super.getModule();
    }

    private void triggerPendingTask() {
        if (pendingTask == PENDING_TASK_CHECK_IN_PASS) {
            loadCheckInPass();
        } else if (pendingTask == PENDING_TASK_MEMBER_DETAIL) {
            loadMemberDetails();
        }
    }

    private void loadCheckInPass() {
        final CheckInModule module = getModule();
        // Without a module or a location, no request is made and no progress or error is shown.
        if (module == null || location == null) {
            return;
        }
        // The wheel stays visible across both chained requests. Only the member-info success
        // handler or one of the error handlers hides it.
        showProgressWheel();
        CheckInPassApi checkInPassApi = new CheckInPassApi(module.getBaseUrl(), checkInPassListener);
        // Token and member id come from the shared InterFitUser instance, whose getters fall back
        // to stored preferences when their fields are unset.
        checkInPassApi.addParam("authToken", InterFitUser.instance().getAuthToken());
        checkInPassApi.addParam("memberId", InterFitUser.instance().getMemberId());
        checkInPassApi.addParam("siteId", location.getLocationId());
        checkInPassApi.addParam("servletAction", "chekinAction");
        checkInPassApi.fire();
    }

    BaseApiClient.Listener checkInPassListener = new BaseApiClient.Listener<CheckInPass>() {
        @Override
        public void onSuccessResponse(BaseApiClient baseApiClient, final CheckInPass checkInPass) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Callbacks that arrive after the activity is destroyed are dropped, so no
                    // views of a torn-down screen are touched.
                    if (!isActivityDestroyed()) {
                        // The step is advanced before the member-info request is fired, so a retry
                        // after a member-info failure repeats only that request. The pass is kept
                        // for updateView.
                        pendingTask = PENDING_TASK_MEMBER_DETAIL;
                        triggerPendingTask();
                        CheckInPassViewActivity.this.checkInPass = checkInPass;
                    }
                }
            });
        }

        @Override
        public void onErrorResponse(BaseApiClient baseApiClient, final MFResponseError responseErro) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The wheel is hidden before the destroyed check, so it is removed even when
                    // the rest is skipped.
                    hideProgressWheel(true);
                    if (!isActivityDestroyed()) {
                        // error 1007 means the member has to log in again
                        if (responseErro.getCode() == 1007) {
                            showLoginDialog(responseErro.getTitle(), responseErro.getDescription());
                        } else {
                            flashMessage.setTitleText(responseErro.getTitle());
                            flashMessage.setSubTitleText(responseErro.getDescription());
                            flashMessage.setReTryButtonText(getString(R.string.re_try));
                            // pendingTask still names the pass step here, because only a success
                            // moves it, so this retry repeats the pass request.
                            flashMessage.setOnButtonClickListener(new FlashMessage.OnClickRefreshListener() {
                                @Override
                                public void onClicked(FlashMessage flashMessage) {
                                    CheckInPassViewActivity.this.flashMessage.hide(true);
                                    triggerPendingTask();
                                }
                            });
                            CheckInPassViewActivity.this.flashMessage.present();
                        }

                    }
                }
            });
        }
    };

    /**
     * Second step. It needs no location, and it does not show the progress wheel itself.
     */
    private void loadMemberDetails() {
        final CheckInModule module = getModule();
        if (module == null) {
            return;
        }
        GetMemberInfo api = new GetMemberInfo(module.getBaseUrl(), memberInfoListener);
        api.addParam("authToken", InterFitUser.instance().getAuthToken());
        api.addParam("memberId", InterFitUser.instance().getMemberId());
        api.addParam("servletAction", "memberDataAction");
        api.fire();
    }

    BaseApiClient.Listener memberInfoListener = new BaseApiClient.Listener<InterFitUser>() {
        @Override
        public void onSuccessResponse(BaseApiClient baseApiClient, final InterFitUser responseObject) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isActivityDestroyed()) {
                        // Marks the chain as finished, so a later call to triggerPendingTask does
                        // nothing.
                        pendingTask = PENDING_TASK_NONE;
                        // The response object, not the shared instance, supplies the name, member
                        // id and birthday shown by updateView.
                        interFitUser = responseObject;
                        updateView();
                        hideProgressWheel(true);
                    }
                }
            });
        }

        @Override
        public void onErrorResponse(BaseApiClient baseApiClient, final MFResponseError responseError) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideProgressWheel(true);
                    if (!isActivityDestroyed()) {
                        flashMessage.setTitleText(responseError.getTitle());
                        flashMessage.setSubTitleText(responseError.getDescription());
                        flashMessage.setReTryButtonText(getString(R.string.re_try));
                        flashMessage.setOnButtonClickListener(new FlashMessage.OnClickRefreshListener() {
                            @Override
                            public void onClicked(FlashMessage flashMessage) {
                                CheckInPassViewActivity.this.flashMessage.hide(true);
                                triggerPendingTask();
                            }
                        });
                        CheckInPassViewActivity.this.flashMessage.present();
                    }
                }
            });
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The result is set before the dialog appears so it is already in place when finish runs. The
     * OK button has no listener of its own, so it just dismisses the dialog. Any dismissal,
     * including the back key, triggers onDismiss and closes the activity.
     */
    public void showLoginDialog(String alertTitle, String alertMessage) {
        if (!isFinishing()) {
            setResult(INTER_FIT_CHECK_IN_PASS_LOGIN_FAIL, new Intent());
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(alertTitle);
            builder.setMessage(alertMessage);
            builder.setPositiveButton(android.R.string.ok, null);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    CheckInPassViewActivity.this.finish();
                }
            });
            builder.show();
        }
    }

}
