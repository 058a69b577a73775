package com.albelix.utils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.albelix.gsActivity.views.MFProgressWheel;
import com.albelix.module.Module;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.BaseActionBarActivity;
import com.albelix.myfitapplib.R;
import com.albelix.splash.DeepLinkInfo;

import org.parceler.Parcels;

/*
 * base of the app's screens: the module and its source from the intent, the progress wheel, dialogs,
 * the analytics logger and the way to other modules (deep links)
 */
public class BaseActivity extends BaseActionBarActivity {

    public static final String SOURCE_INFO_PARCEL_KEY = "SourceInfo_PARCEL_KEY";
    // SingleShotLocationProvider asks for location with this code
    public static final int PERMISSION_LOCATION_REQUEST_CODE = 1524;

    public boolean isAModalView = false;
    public Runnable locationPermissionChangeListener;

    protected SourceInfo sourceInfo;
    private ServerLogRequest.EventType logEventType;
    private MFProgressWheel progressWheel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Parcelable sourceParcel = getIntent().getParcelableExtra(SOURCE_INFO_PARCEL_KEY);
        if (sourceParcel != null) {
            sourceInfo = Parcels.unwrap(sourceParcel);
        }
        if (logEventType != null && savedInstanceState == null) {
            sendLogEvent();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.instance().appActivityResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        hideProgressWheel(false);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_LOCATION_REQUEST_CODE && locationPermissionChangeListener != null) {
            Runnable listener = locationPermissionChangeListener;
            locationPermissionChangeListener = null;
            listener.run();
        }
    }

    /*
     * the server log event of this screen; set it before super.onCreate to log it when the screen opens
     */
    public void setLogEventType(ServerLogRequest.EventType logEventType) {
        this.logEventType = logEventType;
    }

    private void sendLogEvent() {
        ServerLogRequest logRequest = new ServerLogRequest(null);
        logRequest.addParam("eventType", logEventType.getValue());
        Module module = getModule();
        if (module != null) {
            logRequest.addParam("moduleId", module.getId());
        }
        logRequest.addParam("sourceType", getSourceInfo().getSourceType());
        logRequest.fire();
    }

    public SourceInfo getSourceInfo() {
        if (sourceInfo == null) {
            sourceInfo = new SourceInfo();
        }
        return sourceInfo;
    }

    /*
     * analytics event of this screen: its module and where it was opened from
     */
    public KinesisEventLog getEventLogger() {
        KinesisEventLog eventLog = new KinesisEventLog();
        eventLog.setModule(getModule());
        eventLog.setSourceInfo(getSourceInfo());
        return eventLog;
    }

    public void showProgressWheel() {
        if (progressWheel == null) {
            progressWheel = new MFProgressWheel(this);
        }
        if (progressWheel.getParent() == null) {
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            content.addView(progressWheel);
        }
    }

    public void hideProgressWheel(boolean animatedHide) {
        if (progressWheel != null && progressWheel.getParent() != null) {
            ((ViewGroup) progressWheel.getParent()).removeView(progressWheel);
        }
    }

    public boolean isActivityDestroyed() {
        return isDestroyed() || isFinishing();
    }

    public void showDialog(String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.alert_dialog_ok, null)
                .show();
    }

    protected void showErrorToast(int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
    }

    /*
     * opens the app link (e.g. from a web page, an NFC tag or a notification)
     */
    public void openDeepLink(String url) {
        openAppLink(new DeepLinkInfo(url), getSourceInfo());
    }

    /*
     * opens the module the link points to (the module router: issue 6 fills it in)
     */
    public void openAppLink(DeepLinkInfo deepLinkInfo, SourceInfo sourceInfo) {
    }
}
