package com.albelix.utils;

import android.content.Context;

import com.albelix.IAP.InAppHelper;

/*
 * runs again what waits for the network: purchases not yet confirmed to the server
 */
public class PendingTasksManager {

    private static PendingTasksManager instance;

    public static PendingTasksManager getInstance() {
        if (instance == null) {
            instance = new PendingTasksManager();
        }
        return instance;
    }

    public void run(Context context) {
        InAppHelper.updatePendingTransactions();
    }
}
