package com.albelix.gsActivity.utils;

import android.util.Log;

public class Utils {

    private static final String TAG = "GSActivity";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        // exception messages may be null, and Log refuses a null message
        Log.d(tag, String.valueOf(msg));
    }
}
