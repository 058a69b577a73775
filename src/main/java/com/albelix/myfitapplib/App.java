/*
 * Application subclass that starts the app's shared services in onCreate and exposes itself
 * through a static instance. onCreate sets the locale, time zones, crash reporting with
 * attachments, and the encrypted Realm default configuration with its migrations, then pending
 * purchases, fonts and beacons. After that come the session GUID and app-start event, lifecycle
 * tracking, a delayed consent resend, notification channels, and a connectivity receiver that runs
 * pending tasks when the network returns. Activity resumes trigger a user refresh at most once per
 * 90 seconds, tracked by a static timestamp. Crash reports are also recorded as APP_CRASH
 * event-log entries.
 */
package com.albelix.myfitapplib;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.albelix.IAP.InAppHelper;
import com.albelix.beacon.MFBeaconManager;
import com.albelix.config.Config;
import com.albelix.modal.AppUser;
import com.albelix.myfitapplib.model.gs.GSConfig;
import com.albelix.utils.ClubsMigration;
import com.albelix.utils.EventSourceType;
import com.albelix.utils.KinesisEventLog;
import com.albelix.utils.MFMigration;
import com.albelix.utils.MFRealmMigration;
import com.albelix.utils.PendingTasksManager;
import com.albelix.utils.UserConsent;
import com.albelix.utils.UserModal;
import com.albelix.utils.Utils;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.crashes.AbstractCrashesListener;
import com.microsoft.appcenter.crashes.Crashes;
import com.microsoft.appcenter.crashes.ingestion.models.ErrorAttachmentLog;
import com.microsoft.appcenter.crashes.model.ErrorReport;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import net.danlew.android.joda.JodaTimeAndroid;

import org.json.JSONObject;

public class App extends Application {


    private static final String TAG = App.class.getName();
    /**
     * updateUserTimeOutElapsed multiplies this by 1000, giving 90000 ms.
     */
    public static final int UPDATE_USER_TIMEOUT = 90; // seconds
    static final int MSG_EXEC = 100;
    static final int MSG_CHECK = 200;
    static final int MSG_DISCONNECT = 300;

    public static final String CONFIG = "CONFIG";

    /**
     * Set in onCreate, so instance() and getBeaconManager only work after that.
     */
    private static App self;



    /**
     * Static and starting at 0, so the first check after the process starts always counts as
     * elapsed, since now minus 0 is far above 90000.
     */
    private static long updateUserLastCalled;


    private FontManager fontManager;
    private MFBeaconManager beaconManager;
    private GSConfig gsConfig;
    private NetworkInfoReceiver networkInfoReceiver;

    public static App instance() {
        return self;
    }

    /**
     * The timestamp is reset on every resume, even when the refresh is skipped, so the window runs
     * from the last resume rather than the last refresh. Resumes at 0 s, 60 s and 130 s refresh
     * only at 0 s, because each later gap is under 90 s.
     */
    public void appActivityResumed() {
        if (updateUserTimeOutElapsed()) {
            // make updateUser call
            Log.d(TAG, ">>>> updateUserLastCalled MORE than 90 sec ago, making updateUser call  ----------");
            setUpdateUserLastCalled();
            updateUser();
        } else  {
            Log.d(TAG, ">>>> updateUserLastCalled LESS than 90 sec ago, NOT making updateUser call");
        }

        // update the last call time in all cases
        setUpdateUserLastCalled();
    }

    private boolean updateUserTimeOutElapsed() {
        long now = System.currentTimeMillis();
        // The comparison is strict, so a gap of exactly 90000 ms does not count as elapsed.
        if (now - updateUserLastCalled > (UPDATE_USER_TIMEOUT * 1000)) {
            return true;
        } else {
            return false;
        }
    }

    private void setUpdateUserLastCalled() {
        updateUserLastCalled = System.currentTimeMillis();
    }


    /**
     * Returns an empty string if the package info cannot be found.
     */
    public String getVersion() {
        String myVersionName = "";
        try {
            myVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return myVersionName;
    }

    public String getVersionCode() {
        String code = "";
        try {
            code = Integer.toString(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    public String getAppName() {
        String appName = "";
        try {
            appName = String.valueOf(getPackageManager().getApplicationInfo(getPackageName(), 0).loadLabel(getPackageManager()));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first so that later steps calling App.instance(), such as Utils.getKey for the
        // Realm encryption key, receive this object.
        self =  this ;


        // Applies the saved language only when the user has chosen one.
        if (Config.getInstance().getSelectedLanguage() != null) {
            Config.getInstance().setLocale(this);
        }

        JodaTimeAndroid.init(this);

        // The listener is set before AppCenter.start so it is in place when Crashes begins sending
        // reports.
        Crashes.setListener(new AbstractCrashesListener() {
            @Override
            public void onBeforeSending(ErrorReport report) {
                // Each report about to be sent is also logged to the event log as an APP_CRASH
                // event.
                handleUncaughtException(report);
            }

            @Override
            public Iterable<ErrorAttachmentLog> getErrorAttachments(ErrorReport report) {
            /* Create text attachment. */
                JSONObject customProperties = new JSONObject();
                // If anything throws here, the properties gathered so far are still attached.
                try {
                    customProperties.put("bundleName", App.this.getPackageName());
                    customProperties.put("uuid", Config.getUUID());
                    customProperties.put("appid", Config.getAppId());
                    customProperties.put("app", Config.getAppIdentifier());
                    customProperties.put("appVer", getVersionCode());

                    AppUser user = AppUser.getMFUserForCurrentAccount();
                    String currentAccountId = Config.getCurrentAccountId();
                    AppUser externalUser = AppUser.getFirstExternalUserForCurrentAccount();
                    String slAppInstallationId = Config.getSLAppInstallationId();

                    if (user != null) {
                        customProperties.put("userId", user.getMemberId());
                    }
                    if (currentAccountId != null) {
                        customProperties.put("accountId",currentAccountId);
                    }
                    if (externalUser != null) {
                        customProperties.put("externalIdentityId",externalUser.getMemberId());
                    }
                    if (slAppInstallationId != null) {
                        customProperties.put("slAppInstallationId",slAppInstallationId);
                    } else {
                        // slAppInstallationId is always present and is empty when unset, while
                        // userId, accountId, externalIdentityId and appInstallationId are simply
                        // left out when absent.
                        customProperties.put("slAppInstallationId","");
                    }
                    customProperties.put("clubId",new Integer(Config.getInstance().getDefaultClubId()));
                    if (Config.getInstance().getAppInstallationId() != null) {
                        customProperties.put("appInstallationId",Config.getInstance().getAppInstallationId());
                    }



                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }

                ErrorAttachmentLog textLog = ErrorAttachmentLog.attachmentWithText(customProperties.toString(), "AppInfo.txt");

                /* Create binary attachment. */
                Bitmap bitmap = BitmapFactory.decodeResource(App.this.getApplicationContext().getResources(), R.drawable.icon);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // The launcher icon is compressed to JPEG at quality 100 in memory and sent beside
                // the text attachment.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                ErrorAttachmentLog binaryLog = ErrorAttachmentLog.attachmentWithBinary(
                        stream.toByteArray(), "ic_launcher.jpeg", "image/jpeg");

                return Arrays.asList(textLog, binaryLog);
            }
        });

        AppCenter.start(this, "YOUR_APPCENTER_APP_SECRET", Crashes.class);
        // Crash reports are keyed by package name rather than by a user.
        AppCenter.setUserId(getPackageName());

        // Realm.init has to run before the configuration is built. MFMigration runs between init
        // and setting the default configuration.
        Realm.init(this);



        MFMigration.migrate();

        // Schema version 12 pairs with MFRealmMigration, so a model change needs a higher version
        // and a matching migration step. The encryption key depends on self already being set.
        RealmConfiguration config = new RealmConfiguration.Builder()
            .schemaVersion(12L)
            .migration(new MFRealmMigration())
            .name("com.myfitapp.realm")
            .encryptionKey(Utils.getKey(App.instance()))
            .allowWritesOnUiThread(true)
            .build();

        Realm.setDefaultConfiguration(config);

        // These run only after the default configuration is in place.
        ClubsMigration.migrate();
        // update pending transactions
        InAppHelper.updatePendingTransactions();



        Preferences.updateAttempt(getApplicationContext());

        fontManager = new FontManager(this);


        beaconManager = MFBeaconManager.getInstance();
        beaconManager.init();

        try {
            JSONObject data = new JSONObject();
            try {
                data.put("bundleName", this.getPackageName());
                data.put("uuid", Config.getUUID());
                data.put("appid", Config.getAppId());


            } catch (Exception ex) {
                ex.printStackTrace();
            }
       } catch (Exception e) {
       }
        // A new session GUID is made only when the app was not closed, and its session not
        // started, within the last 45 s; otherwise the previous session continues.
        if (!isAppOpenedImmediately()) Config.getInstance().setSessionGUID();
        sendAppStartEvent();

        registerActivityLifecycleCallbacks(new AppLifecycleTracker());

        Handler handler = new Handler();
        // About 10 s after start, a consent change still marked dirty is sent again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Config.getInstance().getUserConsentDirty()) {

                    new UserConsent( null).fire();
                }
            }
        }, 10 * 1000L);


            createNotificationChannel();

        // establish network info receiver
        networkInfoReceiver = new NetworkInfoReceiver(getApplicationContext());
        // Registered on the application context to receive connectivity broadcasts.
        getApplicationContext().registerReceiver(networkInfoReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    }



    /**
     * Reapplies the chosen language whenever the configuration changes.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Config.getInstance().getSelectedLanguage() != null) {
            Config.getInstance().setLocale(this);
        }
    }

    /**
     * For the first Application of a process this runs before onCreate, while self is still null,
     * so the base context is used unchanged. The locale is only wrapped when an instance already
     * exists.
     */
    protected void attachBaseContext(Context base) {

        if (instance() != null) {
            super.attachBaseContext(Config.getInstance().setLocale(base));
        } else {
            super.attachBaseContext(base);
        }


    }

    public String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        return release;
    }




    /**
     * Reads the static self, so it is usable only after onCreate.
     */
    public  static MFBeaconManager getBeaconManager() {
        return self.beaconManager;
    }

    public Typeface getFont(String fontId) {
        return fontManager.getFont(fontId);
    }


    /**
     * Sends a user refresh and stamps the time. appActivityResumed stamps it as well, before and
     * after calling this.
     */
    public void updateUser() {
        UserModal userModal = new UserModal(null);
        userModal.fire() ;
        setUpdateUserLastCalled();
    }

    public String getLocale() {
        // Gives values such as "en_US", or "en_" when the default locale has no country.
        return Locale.getDefault().getLanguage() + "_"+Locale.getDefault().getCountry();
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    public GSConfig getGsConfig() {
        return gsConfig;
    }

    public void setGsConfig(GSConfig gsConfig) {
        this.gsConfig = gsConfig;
    }



    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static Realm getRealmInstance() {
        // Each call opens a default Realm instance, which the caller must close.
        return Realm.getDefaultInstance();
    }

    /**
     * Logs an APP_START event with a NATURAL source and no source id. Here the event is only
     * saved, while handleUncaughtException both saves and submits.
     */
    public void sendAppStartEvent() {
        KinesisEventLog event = new KinesisEventLog();
        event.addHeaderParam("sourceTypeId",new Integer(EventSourceType.NATURAL.getValue()));
        event.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.APP_START.getValue());
        event.addHeaderParam("sourceId",null);
        event.save();
    }

    /**
     * Creates the two channels NEWS and PERSONAL_COMM, both with high importance and badges. Below
     * API 26 nothing is done, because NotificationChannel does not exist there.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = this.getString(R.string.default_channel_name);
            String description = this.getString(R.string.default_channel_description);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Notifications must post to this exact id; a different id would make a separate
            // channel.
            NotificationChannel channel = new NotificationChannel("NEWS", name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = this.getSystemService(NotificationManager.class);

            channel.setShowBadge(true);
            // Register the channel with the system
            notificationManager.createNotificationChannel(channel);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = this.getSystemService(NotificationManager.class);

            CharSequence personalCommChannelName = this.getString(R.string.personal_comm_channel_name);
            String personalCommChannelDescription = this.getString(R.string.personal_comm_channel_description);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel personalCommChannel = new NotificationChannel("PERSONAL_COMM", personalCommChannelName, importance);
            personalCommChannel.setDescription(personalCommChannelDescription);
            personalCommChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(personalCommChannel);


        }
    }

    static final public  Long APP_EVENT_TYPE_MODULE_OPEN = 1L;


    static class NetworkInfoReceiver extends BroadcastReceiver {
        private final ConnectivityManager connManager;

        public NetworkInfoReceiver(Context context) {
            this.connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only connectivity broadcasts are handled.
            if(ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            boolean connected = isNetworkConnected();
            // Pending tasks run only when the device is connected; a disconnect is just logged.
            if (connected) {
                 PendingTasksManager.getInstance().run(context);
            }
                Log.d("NetworkInfoReceiver", Boolean.toString(connected));
            }
        }

        boolean isNetworkConnected() {
            NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
            // Having no active network counts as disconnected.
            return activeNetwork != null && activeNetwork.isConnected();
        }

    }

    /**
     * The 45000 ms (45 s) window that isAppOpenedImmediately uses.
     */
    public static Long AppInBackgroundLimitTime = 45000L;


    /**
     * Returns true when either the last close or the session start is within the window. For
     * example, a close 30 s ago gives 30000 ≤ 45000, so the result is true and the session GUID is
     * kept.
     */
    public boolean isAppOpenedImmediately() {
        boolean isOpenedImmediately = false;
        Long appLastCloseTime = Config.getInstance().getAppCloseTime();
        Long sessionStartTime = Config.getInstance().getGUIDSetTime();
        Long millisSinceAppClosed = (new Date()).getTime() - appLastCloseTime;
        Long millisSinceAppOpened = (new Date()).getTime() - sessionStartTime;
        if (millisSinceAppClosed <= AppInBackgroundLimitTime || millisSinceAppOpened <= AppInBackgroundLimitTime) {
            isOpenedImmediately = true;
        }
        return isOpenedImmediately;
    }

    /**
     * Turns a crash report into an APP_CRASH event whose body holds the stack text, report id and
     * error time.
     */
    public void handleUncaughtException(ErrorReport report) {
        KinesisEventLog event = new KinesisEventLog();
        event.addHeaderParam("sourceTypeId", Integer.valueOf(EventSourceType.NATURAL.getValue()));
        event.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.APP_CRASH.getValue());
        StringWriter errors = new StringWriter();
        PrintWriter pw = new PrintWriter(errors);

        // App Center 4.4.5 leaves getThrowable() null; the report holds the stack trace as text
        pw.print(report.getStackTrace());
        pw.flush();
        event.addBodyParam("crashLog", errors.toString());
        event.addBodyParam("crashId",report.getId());
        event.addBodyParam("appErrorTime",report.getAppErrorTime());
        event.save();
        // Unlike the app-start event, this event is submitted right after being saved.
        event.submit();
    }
}
