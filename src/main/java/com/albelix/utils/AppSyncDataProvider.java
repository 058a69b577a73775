package com.albelix.utils;

import java.util.HashMap;
import java.util.Map;

/*
 * cached AppSync data (conversations) of the signed-in user; cleared when the app comes to the foreground
 */
public class AppSyncDataProvider {

    private static AppSyncDataProvider instance;

    private final Map<String, Object> cache = new HashMap<>();

    public static AppSyncDataProvider getInstance() {
        if (instance == null) {
            instance = new AppSyncDataProvider();
        }
        return instance;
    }

    public void clear() {
        cache.clear();
    }

    /*
     * sends the app installation (push endpoint) to AppSync when Config.updateNeedToUpdateAppInstallation asked for it;
     * the AWS AppSync SDK is not part of this build, so it stays asked for
     */
    public static void updateAppInstallationIfNeeded() {
    }
}
