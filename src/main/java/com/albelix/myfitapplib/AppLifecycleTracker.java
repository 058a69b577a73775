/*
 * Tracks when the app as a whole enters and leaves the foreground by counting started activities,
 * and runs session work at those two edges. When the count rises from zero, it records the entry
 * time and, unless App reports an immediate open, sets a new session GUID. It also resets the
 * AppSync clients and cached data, clears conversation notifications, restarts the message
 * subscription, logs an open event and syncs config. It runs pending tasks if the last pause was
 * over ten seconds earlier. When the last stop brings the count back to zero, it logs a close
 * event with the session duration and records the close time.
 */
package com.albelix.myfitapplib;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.config.Config;
import com.albelix.config.ConfigSync;
import com.albelix.utils.AppSyncClientFactory;
import com.albelix.utils.AppSyncConversationMessageProvider;
import com.albelix.utils.AppSyncDataProvider;
import com.albelix.utils.EventSourceType;
import com.albelix.utils.KinesisEventLog;
import com.albelix.utils.NetworkUtils;
import com.albelix.utils.PendingTasksManager;

public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities between onActivityStarted and onActivityStopped; zero means no activity
     * of the app is started.
     */
    private int numStarted = 0;
    /**
     * Wall-clock milliseconds of the latest pause of any activity; it stays zero until the first
     * pause, so the first launch never counts as a return.
     */
    private long lastPausedTime = 0;

    /**
     * Set on each foreground entry and read on the last stop to compute the session duration.
     */
    private long userEnteredTime;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // The check comes before the increment, so only the step from no started activity to one
        // takes this branch; moving between activities keeps the count above zero.
        if(numStarted == 0) {
            Log.d("AppLifecycleTracker","onActivityStarted");

            userEnteredTime = System.currentTimeMillis();

            if(!App.instance().isAppOpenedImmediately()) {
                Config.getInstance().setSessionGUID();
            }

            AppSyncClientFactory.clear();
            AppSyncDataProvider.getInstance().clear();

            Config.getInstance().clearAllConversationNotification();
            NotificationManager manager = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(237);
            AppSyncConversationMessageProvider.getInstance().restartSubscription();

            sendAppOpenEvent();
            syncAppConfig();

            // If we are at least 10 seconds out of app, we sync pending tasks
            if(lastPausedTime != 0) {
                // Example: a pause at 1,000,000 ms and a return at 1,015,000 ms gives 15,000 ms,
                // which is over 10,000, so pending tasks run; a 5-second absence skips them.
                long offlineTime = System.currentTimeMillis() - lastPausedTime;
                Log.d("AppLifecycleTracker",Long.toString(offlineTime));
                if(offlineTime > (10*1000)){
                    PendingTasksManager.getInstance().run(activity);
                }
            }
        }
        numStarted++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Log.d("AppLifecycleTracker","onActivityResumed");
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Log.d("AppLifecycleTracker","onActivityPaused");
        lastPausedTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        Log.d("AppLifecycleTracker","onActivityStopped");
        // Each stop undoes one start; the close work below runs only when the last started
        // activity stops.
        numStarted--;
        if(numStarted == 0) {
            // Duration is measured from the userEnteredTime set on the matching foreground entry.
            sendAppCloseEvent(System.currentTimeMillis() - userEnteredTime);
            Config.getInstance().setAppCloseTime();
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Log.d("AppLifecycleTracker","onActivityDestroyed");
    }

    public void sendAppOpenEvent() {
        KinesisEventLog eventLog = new KinesisEventLog();
        eventLog.addHeaderParam("sourceTypeId",new Integer(EventSourceType.NATURAL.getValue()));
        eventLog.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.APP_OPEN.getValue());
        eventLog.save();
        // The open event is saved and then submitted; the close event below is only saved.
        eventLog.submit();
    }

    public void sendAppCloseEvent(long duration) {
        KinesisEventLog eventLog = new KinesisEventLog();
        eventLog.addHeaderParam("sourceTypeId",new Integer(EventSourceType.NATURAL.getValue()));
        eventLog.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.APP_CLOSE.getValue());
        eventLog.addHeaderParam("duration",duration);
        eventLog.save();
    }

    public void syncAppConfig() {
        boolean shouldSyncConfig = Config.getInstance().didExpireConfig();
        // A request is sent only when Config reports the stored config as expired and a network is
        // available; otherwise nothing happens.
        if(shouldSyncConfig && NetworkUtils.isNetworkAvailable()) {
            ConfigSync configSync = new ConfigSync(new BaseApiClient.Listener<Config>() {

                @Override
                public void onSuccessResponse(BaseApiClient request, Config settings) {

                }

                @Override
                public void onErrorResponse(BaseApiClient request, MFResponseError error) {
                    // On failure the last-sync time is still updated, but only when an active club
                    // exists.
                    if(Config.getInstance().getActiveClub() != null){
                        Config.getInstance().updateConfigLastSync();
                    }
                }
            });
            configSync.fire();
        }
    }
}
