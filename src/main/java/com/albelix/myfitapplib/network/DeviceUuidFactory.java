package com.albelix.myfitapplib.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A UUID for this device that stays the same across launches: made once from ANDROID_ID (or random when that is
 * missing or the known broken value) and kept in the shared preferences file "device_id.xml".
 */
public class DeviceUuidFactory {

    protected static final String PREFS_FILE = "device_id.xml";
    protected static final String PREFS_DEVICE_ID = "device_id";

    protected static volatile UUID uuid;

    public DeviceUuidFactory(Context context) {
        // double-checked locking on the volatile field means the preferences are read, and
        // written, once per process.
        if (uuid == null) {
            synchronized (DeviceUuidFactory.class) {
                if (uuid == null) {
                    final SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
                    final String id = prefs.getString(PREFS_DEVICE_ID, null);
                    if (id != null) {
                        uuid = UUID.fromString(id);
                    } else {
                        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        // this ANDROID_ID value counts as missing, so a random UUID is used
                        // instead.
                        if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
                            // the same ANDROID_ID always gives the same name-based UUID.
                            uuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
                        } else {
                            uuid = UUID.randomUUID();
                        }
                        // commit writes at once, so the id is stored before the constructor
                        // returns.
                        prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
                    }
                }
            }
        }
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
