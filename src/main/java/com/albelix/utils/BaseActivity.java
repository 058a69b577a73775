/*
 * Base screen that reads where it was opened from (a SourceInfo parcel in the intent), can send a
 * server log event on first creation, shows and removes a progress wheel over the content view,
 * and routes links and modules to their screens. openDeepLink wraps a URL for openAppLink. That
 * method either opens a web page as an ad-hoc WEB_VIEW WebModule or dispatches on the link's host.
 * openModule then picks the activity by module type, and screen() packs the module and SourceInfo
 * parcels the target reads. A one-shot Runnable receives the result of the location permission
 * request.
 */
package com.albelix.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.albelix.blClass.BLLoginActivity;
import com.albelix.checkin.CheckInLocationsActivity;
import com.albelix.eventTypeList.EventTypeDetailActivity;
import com.albelix.gsActivity.views.MFProgressWheel;
import com.albelix.home.HomeActivity;
import com.albelix.home.NFCReader;
import com.albelix.membership.MFMembershipActivity;
import com.albelix.module.Module;
import com.albelix.module.WebModule;
import com.albelix.myfitapplib.ActivityWebView;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.BaseActionBarActivity;
import com.albelix.myfitapplib.R;
import com.albelix.splash.DeepLinkInfo;
import com.albelix.trainer.TrainerLoginActivity;

import java.util.List;

import org.parceler.Parcels;

/*
 * base of the app's screens: the module and its source from the intent, the progress wheel, dialogs,
 * the analytics logger and the way to other modules (deep links)
 */
public class BaseActivity extends BaseActionBarActivity {

    /**
     * The SourceInfo parcel travels between screens under this key, written by openModule and
     * screen().
     */
    public static final String SOURCE_INFO_PARCEL_KEY = "SourceInfo_PARCEL_KEY";
    // SingleShotLocationProvider asks for location with this code
    public static final int PERMISSION_LOCATION_REQUEST_CODE = 1524;

    public boolean isAModalView = false;
    /**
     * Runs once when the location permission request returns, whether or not it was granted, and
     * is then cleared.
     */
    public Runnable locationPermissionChangeListener;

    /**
     * Stays null until the intent carries a parcel or getSourceInfo makes a default one.
     */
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
        // logEventType must already be set here, which is why subclasses set it before
        // super.onCreate. A null savedInstanceState means the screen was freshly opened rather
        // than recreated, so the event is sent once per opening.
        if (logEventType != null && savedInstanceState == null) {
            sendLogEvent();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells App of every resume of any screen built on this class.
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
        // Removes a wheel that is still shown before the screen is torn down.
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
            // Cleared before running, so a listener that registers a new listener keeps the new
            // one.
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
        // moduleId is added only when the screen has a module; sourceType is always sent, because
        // getSourceInfo never returns null.
        Module module = getModule();
        if (module != null) {
            logRequest.addParam("moduleId", module.getId());
        }
        logRequest.addParam("sourceType", getSourceInfo().getSourceType());
        logRequest.fire();
    }

    public SourceInfo getSourceInfo() {
        // Made lazily, and the same object is returned afterwards, so changes callers make to it
        // stick for this screen.
        if (sourceInfo == null) {
            sourceInfo = new SourceInfo();
        }
        return sourceInfo;
    }

    /*
     * analytics event of this screen: its module and where it was opened from
     */
    public KinesisEventLog getEventLogger() {
        // A new logger on each call, filled with the current module and source.
        KinesisEventLog eventLog = new KinesisEventLog();
        eventLog.setModule(getModule());
        eventLog.setSourceInfo(getSourceInfo());
        return eventLog;
    }

    public void showProgressWheel() {
        // The wheel is created once and reused across show and hide calls.
        if (progressWheel == null) {
            progressWheel = new MFProgressWheel(this);
        }
        // Adding a view that already has a parent throws IllegalStateException. This check makes a
        // second call while the wheel is shown do nothing.
        if (progressWheel.getParent() == null) {
            ViewGroup content = findViewById(android.R.id.content);
            content.addView(progressWheel);
        }
    }

    public void hideProgressWheel(boolean animatedHide) {
        // Does nothing if the wheel was never shown or is already removed.
        if (progressWheel != null && progressWheel.getParent() != null) {
            ((ViewGroup) progressWheel.getParent()).removeView(progressWheel);
        }
    }

    public boolean isActivityDestroyed() {
        // True during finish() too, so callbacks can skip UI work on a closing screen.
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
        // The link carries this screen's own SourceInfo as its origin.
        openAppLink(new DeepLinkInfo(url), getSourceInfo());
    }

    /*
     * opens the module the link points to
     */
    public void openAppLink(DeepLinkInfo deepLinkInfo, SourceInfo sourceInfo) {
        String url = deepLinkInfo.getUrl();
        if (url == null) {
            return;
        }
        // Non-deep-link URLs that are neither http nor https are dropped without notice.
        if (!Utils.isADeepLink(url)) {
            // a web page
            if (url.startsWith("http://") || url.startsWith("https://")) {
                // A module made on the spot rather than taken from the home screen, titled with
                // the app name.
                WebModule webModule = new WebModule(Module.ModuleType.WEB_VIEW);
                webModule.setName(getString(R.string.app_name));
                webModule.setWebViewUrl(url);
                openModule(webModule, sourceInfo);
            }
            return;
        }
        Uri uri = Uri.parse(url);
        List<String> path = uri.getPathSegments();
        String target = uri.getHost() == null ? "" : uri.getHost();
        switch (target) {
            case "module":
                // myfitapp://module/<moduleId>: a module of the home screen
                if (path.size() > 0) {
                    try {
                        // A non-numeric id throws NumberFormatException, which is swallowed, and
                        // an unknown id returns null; either way nothing opens.
                        Module module = HomeActivity.getModule(Long.valueOf(path.get(0)));
                        if (module != null) {
                            openModule(module, sourceInfo);
                        }
                    } catch (NumberFormatException e) {
                    }
                }
                break;
            case "eventType":
                // myfitapp://eventType/<id>: the description of one event type
                if (path.size() > 0) {
                    // No module is passed, so this intent carries only the SourceInfo parcel.
                    Intent intent = screen(EventTypeDetailActivity.class, null, sourceInfo);
                    intent.putExtra("detail_view_article_id", path.get(0));
                    startActivity(intent);
                }
                break;
            // A fresh empty Module gives the login screen a module parcel, and isLicenceCheck
            // travels under LICENCE_CHECK_ACTION. The result comes back under LOGIN_REQUEST_FLAG.
            case "trainerLogin":
                // the staff (trainer) login, e.g. as a licence grant action
                startActivityForResult(screen(TrainerLoginActivity.class, new Module(), sourceInfo)
                        .putExtra(LicenceCheckManager.LICENCE_CHECK_ACTION, deepLinkInfo.isLicenceCheck), LOGIN_REQUEST_FLAG);
                break;
        }
    }

    // the logins' request code (BaseLoginActivity.LOGIN_REQUEST_FLAG, InterFitLoginActivity.ES_LOGIN_REQUEST_FLAG)
    private static final int LOGIN_REQUEST_FLAG = 112;

    /*
     * opens a module on the screen this library holds for its type; nothing for a type without one
     */
    public void openModule(Module module, SourceInfo sourceInfo) {
        // Module types without a case open nothing.
        switch (module.getType()) {
            case WEB_VIEW:
            case ESWEB:
                Intent webIntent = new Intent(this, ActivityWebView.class);
                webIntent.putExtra(Module.PARCEL_KEY, Parcels.wrap(module));
                webIntent.putExtra(SOURCE_INFO_PARCEL_KEY, Parcels.wrap(SourceInfo.class, sourceInfo));
                startActivity(webIntent);
                break;
            case MEMBER_CARD:
                startActivity(screen(MFMembershipActivity.class, module, sourceInfo));
                break;
            case ACCESS_CONTROL:
                Intent nfcIntent = screen(NFCReader.class, module, sourceInfo);
                // NFCReader also gets the module name as a plain extra, next to the parcel.
                nfcIntent.putExtra("moduleName", module.getName());
                startActivity(nfcIntent);
                break;
            case CHECK_IN:
                // the InterFit login when needed, then the location to get the pass for
                startActivity(screen(CheckInLocationsActivity.class, module, sourceInfo));
                break;
            case BL_CLASS:
            case BL_MY_BOOKINGS:
            case BL_MY_FAVOURITE:
                // the BL class lists are not in this library: the BL login is
                startActivityForResult(screen(BLLoginActivity.class, module, sourceInfo), LOGIN_REQUEST_FLAG);
                break;
        }
    }

    private Intent screen(Class<?> screen, Module module, SourceInfo sourceInfo) {
        Intent intent = new Intent(this, screen);
        // When the module is null, the Module.PARCEL_KEY extra is left out entirely, and only
        // SourceInfo is added.
        if (module != null) {
            intent.putExtra(Module.PARCEL_KEY, Parcels.wrap(module));
        }
        intent.putExtra(SOURCE_INFO_PARCEL_KEY, Parcels.wrap(SourceInfo.class, sourceInfo));
        return intent;
    }
}
