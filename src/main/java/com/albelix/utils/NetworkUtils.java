/*
 * Asks Android's ConnectivityManager, through the app's global context, for the active network,
 * and answers false when the service or that network is missing or not connected.
 */
package com.albelix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.albelix.myfitapplib.App;

public class NetworkUtils {

    /** True when the device has a connected network. */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) App.instance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
