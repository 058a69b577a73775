/*
 * Holds one chat message as a Realm object that Parceler can also copy field by field into a
 * Parcel. Two constructors fill it from a GraphQL list-query item or a subscription event. They
 * keep the server's timestamps and ids as strings and parse only createdTime into a Date. The
 * syncReceivedTime and syncReadTime flags start false; the query constructor sets them from the
 * item, and update sets them when it stores the message through Realm by primary key. Display
 * helpers derive a 24-hour time, a numeric day key and a section title from createdTime, and the
 * realmGet$/realmSet$ accessors expose each field to Realm's proxy interface and to the Parcelable
 * wrapper.
 */
package com.albelix.personalComm;

import com.amazonaws.amplify.generated.graphql.ListNewMessagesByTimeQuery;
import com.amazonaws.amplify.generated.graphql.OnCreateMessageForUserSubscription;
import com.albelix.myfitapplib.App;
import com.albelix.utils.DateUtils;
import com.albelix.utils.TimeAgo;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_albelix_personalComm_PCMessageRealmProxyInterface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.FIELD)
public class PCMessage extends RealmObject implements com_albelix_personalComm_PCMessageRealmProxyInterface {

    /**
     * Because id is the primary key, copyToRealmOrUpdate in update replaces a stored message with
     * the same id instead of adding a second one.
     */
    @PrimaryKey
    public String id;
    public String conversationId_userId;
    public String conversationId;
    public String from;
    public String to;
    /**
     * Boxed so null survives; the Parcelable wrapper encodes null separately from true and false.
     */
    public Boolean sendNotification;
    public String messageParts;

    /**
     * These keep the server values exactly as received. Of the time strings, only
     * createdTimeString is also parsed into a Date here.
     */
    public String extMessageIdString;
    public String extCampaignIdString;
    public String campaignIdString;
    public String createdTimeString;
    public String receivedTimeString;
    public String readTimeString;

    /**
     * Both flags start false. The query constructor sets one to true when the item carries the
     * matching time string, and update sets both to true when it stores the message.
     */
    public Boolean syncReceivedTime;
    public Boolean syncReadTime;
    /**
     * No constructor here assigns receivedTime or readTime; they change only through their
     * realmSet$ accessors, for example when the Parcelable wrapper rebuilds a message.
     */
    public Date receivedTime;
    public Date readTime;
    public Date createdTime;
    public String notification;
    public String typename;

    /**
     * A no-argument constructor that Realm needs and that the Parcelable read method uses before
     * it fills every field.
     */
    public PCMessage(){
        syncReceivedTime = false;
        syncReadTime =false;

    }

    public PCMessage(ListNewMessagesByTimeQuery.Item item){
        syncReceivedTime = false;
        syncReadTime =false;
        this.typename = item.__typename();
        this.conversationId_userId = item.conversationId_userId();
        this.conversationId = item.conversationId();
        this.from = item.from();
        this.to = item.to();
        this.id = item.id();
        this.messageParts = item.messageParts();
        this.sendNotification = item.sendNotification();

        this.createdTimeString = item.createdTime();
        this.campaignIdString = item.campaignId();
        this.extCampaignIdString = item.extCampaignId();
        this.extMessageIdString = item.extMessageId();
        this.receivedTimeString = item.receivedTime();
        this.readTimeString = item.readTime();

        // createdTime is parsed from the same string kept in createdTimeString; the display and
        // section methods read only the Date.
        this.setCreatedTime(item.createdTime());
        // With no server received time, the local current time is stamped and syncReceivedTime
        // stays false; a server value is kept and marks the flag true.
        if(this.receivedTimeString == null){
            this.receivedTimeString = DateUtils.getISO8601StringFromDateWithMilliSec(new Date());
        }else{
            this.syncReceivedTime = true;
        }
        // readTimeString stays null when the server sent none, and syncReadTime stays false.
        if(this.readTimeString != null){
            this.syncReadTime = true;
        }
    }




    /**
     * The subscription event supplies no received or read time, so receivedTimeString is always
     * the local time of construction, readTimeString stays null and both sync flags stay false.
     */
    public PCMessage(OnCreateMessageForUserSubscription.OnCreateMessageForUser item){
        syncReceivedTime = false;
        syncReadTime =false;
        this.typename = item.__typename();
        this.conversationId_userId = item.conversationId_userId();
        this.conversationId = item.conversationId();
        this.from = item.from();
        this.to = item.to();
        this.id = item.id();
        this.messageParts = item.messageParts();
        this.sendNotification = item.sendNotification();

        this.createdTimeString = item.createdTime();
        this.campaignIdString = item.campaignId();
        this.extCampaignIdString = item.extCampaignId();
        this.extMessageIdString = item.extMessageId();

        this.setCreatedTime(item.createdTime());
        this.receivedTimeString = DateUtils.getISO8601StringFromDateWithMilliSec(new Date());
    }

    /**
     * Marks both read and received as synced.
     */
    public static void update(PCMessage message){
        update(message, true);
    }

    /**
     * Does nothing for a null message. readTimeNeeded is unboxed, so it must not be null; when it
     * is false, syncReadTime keeps its current value.
     */
    public static void update(final PCMessage message, final Boolean readTimeNeeded){
        Realm realm = App.getRealmInstance();
        if(message != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm r) {
                    // The flags are set inside the transaction and before the copy, so the stored
                    // row carries them.
                    if (readTimeNeeded) {
                        message.syncReadTime = true;
                    }
                    message.syncReceivedTime = true;
                    r.copyToRealmOrUpdate(message);
                }
            });
        }
    }

    /**
     * Returns null when createdTime is missing, for example when the parse in setCreatedTime gave
     * no Date.
     */
    public String  getCreatedTimeToDisplay(){
        if(this.createdTime != null){
            return DateUtils.getLocalTime24String(createdTime);
        }
        return null;
    }

    /**
     * Only the Date field is replaced; createdTimeString is left unchanged.
     */
    public void setCreatedTime(String createdTime){
        this.createdTime = DateUtils.getDateFromISO8601_SSS_String(createdTime);
    }

    // Numeric UTC day key used to group messages into list sections
    public long getListSectionId() {
        try {
            // The two-digit year, month and day are taken in UTC, so the key rises with each day.
            // Two messages on the same local day can still get different keys when they fall on
            // either side of UTC midnight.
            final SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            return Long.valueOf(sdf.format(createdTime));
        } catch (Exception e) {
            // Any failure, such as a null createdTime during formatting, puts the message in
            // section 0.
            return 0;
        }
    }
    /**
     * Returns the TimeAgo label in upper case, or null when createdTime is missing.
     */
    public String getSectionTitle(){
        if(this.createdTime != null){
            return TimeAgo.getTimeSectionAgo(createdTime).toUpperCase();
        }else {
            return null;
        }
    }

    /**
     * Each realmGet$/realmSet$ pair reads or writes its field directly; the Parcelable wrapper
     * reaches every field through them.
     */
    @Override
    public String realmGet$campaignIdString() {
        return campaignIdString;
    }

    @Override
    public String realmGet$conversationId() {
        return conversationId;
    }

    @Override
    public String realmGet$conversationId_userId() {
        return conversationId_userId;
    }

    @Override
    public Date realmGet$createdTime() {
        return createdTime;
    }

    @Override
    public String realmGet$createdTimeString() {
        return createdTimeString;
    }

    @Override
    public String realmGet$extCampaignIdString() {
        return extCampaignIdString;
    }

    @Override
    public String realmGet$extMessageIdString() {
        return extMessageIdString;
    }

    @Override
    public String realmGet$from() {
        return from;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$messageParts() {
        return messageParts;
    }

    @Override
    public String realmGet$notification() {
        return notification;
    }

    @Override
    public Date realmGet$readTime() {
        return readTime;
    }

    @Override
    public String realmGet$readTimeString() {
        return readTimeString;
    }

    @Override
    public Date realmGet$receivedTime() {
        return receivedTime;
    }

    @Override
    public String realmGet$receivedTimeString() {
        return receivedTimeString;
    }

    @Override
    public Boolean realmGet$sendNotification() {
        return sendNotification;
    }

    @Override
    public Boolean realmGet$syncReadTime() {
        return syncReadTime;
    }

    @Override
    public Boolean realmGet$syncReceivedTime() {
        return syncReceivedTime;
    }

    @Override
    public String realmGet$to() {
        return to;
    }

    @Override
    public String realmGet$typename() {
        return typename;
    }

    @Override
    public void realmSet$campaignIdString(String campaignIdString) {
        this.campaignIdString = campaignIdString;
    }

    @Override
    public void realmSet$conversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public void realmSet$conversationId_userId(String conversationId_userId) {
        this.conversationId_userId = conversationId_userId;
    }

    @Override
    public void realmSet$createdTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    @Override
    public void realmSet$createdTimeString(String createdTimeString) {
        this.createdTimeString = createdTimeString;
    }

    @Override
    public void realmSet$extCampaignIdString(String extCampaignIdString) {
        this.extCampaignIdString = extCampaignIdString;
    }

    @Override
    public void realmSet$extMessageIdString(String extMessageIdString) {
        this.extMessageIdString = extMessageIdString;
    }

    @Override
    public void realmSet$from(String from) {
        this.from = from;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$messageParts(String messageParts) {
        this.messageParts = messageParts;
    }

    @Override
    public void realmSet$notification(String notification) {
        this.notification = notification;
    }

    @Override
    public void realmSet$readTime(Date readTime) {
        this.readTime = readTime;
    }

    @Override
    public void realmSet$readTimeString(String readTimeString) {
        this.readTimeString = readTimeString;
    }

    @Override
    public void realmSet$receivedTime(Date receivedTime) {
        this.receivedTime = receivedTime;
    }

    @Override
    public void realmSet$receivedTimeString(String receivedTimeString) {
        this.receivedTimeString = receivedTimeString;
    }

    @Override
    public void realmSet$sendNotification(Boolean sendNotification) {
        this.sendNotification = sendNotification;
    }

    @Override
    public void realmSet$syncReadTime(Boolean syncReadTime) {
        this.syncReadTime = syncReadTime;
    }

    @Override
    public void realmSet$syncReceivedTime(Boolean syncReceivedTime) {
        this.syncReceivedTime = syncReceivedTime;
    }

    @Override
    public void realmSet$to(String to) {
        this.to = to;
    }

    @Override
    public void realmSet$typename(String typename) {
        this.typename = typename;
    }

}
