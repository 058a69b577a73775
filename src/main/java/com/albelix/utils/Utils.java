/*
 * Static helpers: the realm encryption key and a small string/int store, both kept in one private
 * preferences file, plus Base64 text decoding, ISO 8601 duration parsing, deep-link detection and
 * reading a stream into text.
 */
package com.albelix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;

public class Utils {

    public static final String DEEP_LINK_SCHEME = "myfitapp://";

    private static final String PREFS = "com.myfitapp.utils";
    /**
     * getKey keeps the realm key under this name; putPref or removePref with the same key would
     * replace or drop it.
     */
    private static final String REALM_KEY = "realm_key";

    /*
     * the key of the app's encrypted realm: 64 random bytes made on first use and kept for this install
     */
    public static byte[] getKey(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(REALM_KEY, null);
        if (stored != null) {
            // Once stored, the same key comes back on every call, which the realm needs to open
            // its file again.
            return Base64.decode(stored, Base64.NO_WRAP);
        }
        byte[] key = new byte[64];
        new SecureRandom().nextBytes(key);
        prefs.edit().putString(REALM_KEY, Base64.encodeToString(key, Base64.NO_WRAP)).apply();
        return key;
    }

    /*
     * the plain key of a module setting the server sends encoded (Base64)
     */
    public static String getThakkolFrom(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            // Base64.DEFAULT accepts line breaks in the input; the decoded bytes are read as
            // UTF-8.
            return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // Malformed Base64 gives null, just like a null input.
            return null;
        }
    }

    /*
     * seconds of an ISO 8601 duration such as "PT45M"
     */
    public static long parseDuration(String duration) {
        // e.g. "PT45M" is 45 × 60 = 2700 seconds; text that is not a duration throws
        // DateTimeParseException.
        return Duration.parse(duration).getSeconds();
    }

    /*
     * a link into the app ("myfitapp://..."), opened by BaseActivity.openDeepLink rather than by the web view
     */
    public static boolean isADeepLink(String url) {
        return url != null && url.toLowerCase().startsWith(DEEP_LINK_SCHEME);
    }

    public static String convertStreamToString(InputStream is) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            int read;
            while ((read = is.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // On a read error the bytes read so far are still returned as text.
            e.printStackTrace();
        } finally {
            try {
                // The stream is closed here in every case, so callers must not use it afterwards.
                is.close();
            } catch (IOException e) {
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static int getIntPref(String key, Context context) {
        // A missing key reads as 0, whereas getPref gives null for a missing key.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static String getPref(String key, Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putPref(String key, int value, Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void putPref(String key, String value, Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void removePref(String key, Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
