/*
 * Upgrades the app's Realm schema from whatever version a device holds. The version blocks are
 * independent ifs on oldVersion, so every block whose bound is at or above the old version runs,
 * in order. A file at version 3 gets every change, while one at version 10 gets only the
 * IAPSubscription creation and its purchaseTime change. Each change sits in a try that swallows
 * RuntimeException, so an existing class or field does not stop the migration and later blocks
 * still run. newVersion is only logged.
 */
package com.albelix.utils;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import java.util.Date;

public class MFRealmMigration implements RealmMigration { // don't forget to increment the schema version
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        // Classes and fields are addressed through this dynamic schema by name strings, so a
        // misspelled name is not caught at compile time and must match the model class exactly.
        RealmSchema schema = realm.getSchema();

        // Changes for files at version 3 or older: BeaconRegion keyed by uuid, ApiUser keyed by id
        // with an Integer providerId, and MFFavourite with no primary key.
        if(oldVersion <= 3) {
            // Logs both versions; an upgrade from 2 to 5 prints 2 --- 5.
            Log.d("MFRealmMigration", String.format("%d --- %d", oldVersion, newVersion));

            // Each class gets its own try, so one class that already exists does not skip the
            // creation of the others.
            try {
                schema.create("BeaconRegion")
                        .addField("name", String.class)
                        .addField("major", Integer.class)
                        .addField("uuid", String.class, FieldAttribute.PRIMARY_KEY);
            } catch (RuntimeException e) {
                // Schema is already created, this means this is a fresh install with a new Realm database file
            }

            try {

                schema.create("ApiUser")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("memberId", String.class)
                        .addField("userName", String.class)
                        .addField("firstName", String.class)
                        .addField("lastName", String.class)
                        .addField("email", String.class)
                        .addField("address", String.class)
                        .addField("token", String.class)
                        .addField("apiUserProviderVal", String.class)
                        .addField("password", String.class)
                        .addField("providerId", Integer.class);

            } catch (RuntimeException e) {
                // Schema is already created, this means this is a fresh install with a new Realm database file
            }


            try {

                // MFFavourite has no primary key, so Realm does not enforce unique id values. Its
                // boxed Integer type, like the other boxed fields in this migration, is stored as
                // nullable.
                schema.create("MFFavourite")
                        .addField("id", String.class)
                        .addField("type", Integer.class)
                        .addField("name", String.class)
                        .addField("meta1", String.class)
                        .addField("meta2", String.class)
                        .addField("meta3", String.class)
                        .addField("meta4", String.class);

            } catch (RuntimeException e) {
                // Schema is already created, this means this is a fresh install with a new Realm database file
            }

        }

        // Fields chained in one try are added in order and all-or-nothing from the failing point:
        // if accessToken already exists, the exception also skips refreshToken.
        if(oldVersion <= 4) {
            try {
                schema.get("ApiUser")
                        .addField("accessToken", String.class)
                        .addField("refreshToken", String.class);
            } catch (RuntimeException e) {
                // Schema is already created, this means this is a fresh install with a new Realm database file
            }
        }

        if(oldVersion <= 5) {
            try {
                schema.get("ApiUser")
                        .addField("metaData", String.class);
            } catch (RuntimeException e) {
                // Schema is already created, this means this is a fresh install with a new Realm database file
            }

        }

        // Adds accountId to Club and creates AppUser keyed by a String providerId, with user,
        // token and metadata fields plus accountId, providerType and mfUserId.
        if (oldVersion <= 6) {
            try{
                schema.get("Club")
                        .addField("accountId",String.class);
            }catch (RuntimeException e){
                //Schema Already exist
            }
            try{
                schema.create("AppUser")
                        .addField("providerId", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("memberId", String.class)
                        .addField("userName", String.class)
                        .addField("firstName", String.class)
                        .addField("lastName", String.class)
                        .addField("email", String.class)
                        .addField("address", String.class)
                        .addField("token", String.class)
                        .addField("accountId",String.class)
                        .addField("providerType",String.class)
                        .addField("password", String.class)
                        .addField("accessToken", String.class)
                        .addField("refreshToken", String.class)
                        .addField("metaData", String.class)
                        .addField("mfUserId", String.class);

            }catch (RuntimeException e){
                //Schema Already exist
            }

        }

        // Personal messaging classes: PCConversation keyed by userConversationId, PCMessage keyed
        // by id, and PCMessageSyncHistory keyed by userConversationId. PCMessage's to field is the
        // one LogoutManager deletes messages by.
        if (oldVersion <= 7) {
            try{
            schema.create("PCConversation")
                    .addField("id", String.class)
                    .addField("name", String.class)
                    .addField("description", String.class)
                    .addField("displayPictureUrl", String.class)
                    .addField("userConversationId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("userId",String.class)
                    .addField("conversationId", String.class)
                    .addField("unreadCount", Integer.class)
                    .addField("lastMessage", String.class)
                    .addField("lastMessageAt", String.class)
                    .addField("lastMessageAtDate", Date.class)
                    .addField("notificationStatus", Boolean.class)
                    .addField("isDeleted", Boolean.class);

            }catch (RuntimeException e){
                //Schema Already exist
            }
            try{
                schema.create("PCMessage")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("typename", String.class)
                        .addField("conversationId_userId", String.class)
                        .addField("conversationId", String.class)
                        .addField("from", String.class)
                        .addField("to", String.class)
                        .addField("messageParts", String.class)
                        .addField("sendNotification", Boolean.class)
                        .addField("notification", String.class)
                        .addField("createdTimeString", String.class)
                        .addField("receivedTimeString", String.class)
                        .addField("readTimeString", String.class)
                        .addField("createdTime", Date.class)
                        .addField("receivedTime", Date.class)
                        .addField("readTime", Date.class)
                        .addField("syncReceivedTime", Boolean.class)
                        .addField("syncReadTime", Boolean.class);

            }catch (RuntimeException e){
                //Schema Already exist
            }
            try{
                schema.create("PCMessageSyncHistory")
                        .addField("userConversationId", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("lastMessageFetchTime", String.class)
                        .addField("conversationId", String.class)
                        .addField("userId", String.class);

            }catch (RuntimeException e){
                //Schema Already exist
            }
        }

        // Adds cardId to AppUser and three campaign id strings to PCMessage, in separate tries so
        // that one already existing does not skip the other.
        if (oldVersion <= 8){
            try{
                schema.get("AppUser")
                        .addField("cardId",String.class);
            }catch (RuntimeException e){
                //Schema Already exist
            }
            try{
                schema.get("PCMessage")
                        .addField("campaignIdString", String.class)
                        .addField("extCampaignIdString", String.class)
                        .addField("extMessageIdString", String.class);

            }catch (RuntimeException e){
                //Schema Already exist
            }
        }

        // Both AppUser fields share one try, so if accessId already exists, locationId is not
        // added.
        if(oldVersion <= 9) {
            try {
                schema.get("AppUser")
                        .addField("accessId", String.class);
                schema.get("AppUser")
                        .addField("locationId", String.class);

            } catch (RuntimeException e) {
                // Schema is already created, this means this is a fresh install with a new Realm database file
            }
        }

        // Creates IAPSubscription keyed by id, still with purchaseTime as a String, which the next
        // block replaces.
        if(oldVersion <= 10) {
            try {
                schema.create("IAPSubscription")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("productId", String.class)
                        .addField("status", String.class)
                        .addField("methodId", String.class)
                        .addField("amount", Double.class)
                        .addField("orderId", String.class)
                        .addField("purchaseToken", String.class)
                        .addField("purchaseTime", String.class)
                        .addField("subscriptionId", String.class)
                        .addField("packageName", String.class)
                        .addField("purchaseState", Integer.class)
                        .addField("autoRenewing", Boolean.class)
                        .addField("acknowledged", Boolean.class)
                        .addField("isUpdated", Boolean.class)
                        .addField("userId",String.class)
                        .addField("currency",String.class);
            } catch (RuntimeException e) {
                // Schema is already created
            }
        }

        // purchaseTime becomes a Long by removing the String field and adding a new one with the
        // same name; stored String values are discarded, not converted.
        if (oldVersion <= 11){
            try{
                schema.get("IAPSubscription")
                        .removeField("purchaseTime")
                        .addField("purchaseTime",Long.class);

            }catch (RuntimeException e){
                //Schema Already exist
            }
        }
    }
}
