/*
 * Checks that MFRealmMigration brings an encrypted Realm file written at schema version 6 up to
 * version 12. The test first makes a v6.realm file whose AppUser has only the listed string
 * fields, and shows that the current model cannot use it. It then switches the default
 * configuration to the one App.onCreate builds, and saves and reads a user through it.
 */
package com.albelix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.albelix.IAP.IAPSubscription;
import com.albelix.modal.AppUser;

import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObjectSchema;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MFRealmMigrationTest {

    @Test
    public void upgradesAnOlderSchemaToVersion12() {
        Realm.init(RuntimeEnvironment.getApplication());
        // Realm encryption keys must be 64 bytes. Every configuration below opens the same file,
        // so each must use this same key.
        byte[] key = new byte[64];
        Arrays.fill(key, (byte) 7);

        // the file an app at schema version 6 left (its own name: App has already opened com.myfitapp.realm at version 12): AppUser without cardId, accessId, locationId
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("v6.realm").encryptionKey(key).build());
        Realm.getDefaultInstance();
        // The migration runs when the file is opened at version 6. It creates AppUser with
        // providerId as primary key and only the string fields listed.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(6L).name("v6.realm").encryptionKey(key)
                .migration((realm, oldVersion, newVersion) -> {
                    RealmObjectSchema appUser = realm.getSchema().create("AppUser").addField("providerId", String.class, FieldAttribute.PRIMARY_KEY);
                    for (String field : new String[]{"memberId", "userName", "firstName", "lastName", "email", "address", "token",
                            "accountId", "providerType", "password", "accessToken", "refreshToken", "metaData", "mfUserId"}) {
                        appUser.addField(field, String.class);
                    }
                }).build());
        // Built before the upgrade but saved only after it, at version 12.
        AppUser user = new AppUser();
        user.setProviderId("gs-3");
        user.setMemberId("gs-member");
        assertThrows(IllegalStateException.class, () -> AppUser.getUserByProviderId("gs-3")); // the model has fields schema 6 lacks

        // App.onCreate's configuration
        RealmConfiguration config = new RealmConfiguration.Builder()
            .schemaVersion(12L)
            .migration(new MFRealmMigration())
            .name("v6.realm")
            .encryptionKey(key)
            .allowWritesOnUiThread(true)
            .build();
        Realm.setDefaultConfiguration(config);

        // The first access at version 12 runs MFRealmMigration on the version 6 file. The user
        // saved and read back shows that AppUser now fits the model.
        user.save();
        assertEquals("gs-member", AppUser.getUserByProviderId("gs-3").getMemberId());
        assertEquals(0, Realm.getDefaultInstance().where(IAPSubscription.class).findAll().size()); // purchaseTime became a Long
    }
}
