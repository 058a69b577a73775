package com.albelix.utils;

import com.albelix.myfitapplib.App;

import java.io.File;

/*
 * runs before the encrypted realm is set up: earlier versions kept their data in the unencrypted default realm
 * ("default.realm"); its rows can't be opened with the new key, so the old file goes and the data comes again
 * from the servers (users log in once more)
 */
public class MFMigration {

    public static void migrate() {
        File legacy = new File(App.instance().getFilesDir(), "default.realm");
        if (legacy.exists()) {
            legacy.delete();
        }
    }
}
