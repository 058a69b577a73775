/*
 * Stores signed-in users in Realm, one row per providerId, which is the primary key. Users can be
 * looked up by provider, by account, or as the current account's myfitapp user. Instances are
 * filled through setters or readFromBlApi and stored with save. The static lookups and
 * removeUserByProvider query the default Realm directly.
 */
package com.albelix.modal;

import com.albelix.config.Config;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user signed in under an identity provider, one per provider id ("mf-" + accountId for the myfitapp user).
 */
public class AppUser extends RealmObject {

    //Storing properties
    @PrimaryKey
    private String providerId;

    /**
     * Read from the "UserId" key in readFromBlApi.
     */
    private String memberId;
    private String userName;
    private String firstName;
    private String lastName;
    private String email;
    private String address;
    /**
     * Set from the "Token" key in readFromBlApi. It is separate from accessToken, which
     * LegendBaseRequest sends as a Bearer header.
     */
    private String token;
    private String accountId;
    /**
     * "mf" marks the myfitapp user, which getAllExternalUsersAccounts leaves out;
     * LegendBaseRequest looks for "legend".
     */
    private String providerType;
    private String password;
    private String accessToken;
    private String refreshToken;
    private String metaData;
    private String mfUserId;
    private String cardId;
    private String accessId;
    private String locationId;

    public AppUser(){
    }

    /**
     * copyToRealmOrUpdate matches on providerId, so saving a user whose providerId already exists
     * replaces that row. The finally block closes the Realm even when the transaction throws.
     */
    public void save(){
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(this);
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Each key sits in its own try block, so a missing Token or UserId leaves only that field
     * unchanged. A missing FirstName also skips LastName, because both share one try.
     */
    public void readFromBlApi(JSONObject blUser){
        try{
            this.setToken(blUser.getString("Token"));
        }catch (JSONException je){}

        try{
            this.setMemberId(blUser.getString("UserId"));
        }catch (JSONException je){}
        try{
            JSONObject identity = blUser.getJSONObject("Identity");
            if(identity != null){
                this.setFirstName(identity.getString("FirstName"));
                this.setLastName(identity.getString("LastName"));
            }
        }catch (JSONException je){}
    }

    public static AppUser getUserByProviderId(String providerId){
        // findFirst returns null when no row has this providerId.
        return Realm.getDefaultInstance().where(AppUser.class).equalTo("providerId", providerId).findFirst();
    }

    public static AppUser getMFUserForCurrentAccount(){
        String accountId = Config.getCurrentAccountId();
        if(accountId == null){
            return null;
        }
        // Current account "12" gives the lookup key "mf-12".
        return getUserByProviderId("mf-" + accountId);
    }

    public static List<AppUser> getAllExternalUsersAccounts(String accountId){
        // Returns every user of the account whose providerType is not "mf", which is the list the
        // Legend header search walks through.
        return Realm.getDefaultInstance().where(AppUser.class).equalTo("accountId", accountId).notEqualTo("providerType", "mf").findAll();
    }

    public static AppUser getFirstExternalUserForCurrentAccount(){
        List<AppUser> users = getAllExternalUsersAccounts(Config.getCurrentAccountId());
        // Takes the first of those in Realm's result order, or returns null when the account has
        // none.
        if(users.size() > 0){
            return users.get(0);
        }
        return null;
    }

    public static void removeUserByProvider(String providerId){

        Realm realm = Realm.getDefaultInstance();
        // Selects all rows with this providerId; with it as primary key there is at most one, and
        // no match makes the delete a no-op.
        final RealmResults<AppUser> users = realm.where(AppUser.class).equalTo("providerId", providerId).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                users.deleteAllFromRealm();
            }
        });
        realm.close();
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getProviderType() {
        return providerType;
    }

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getMetaData() {
        return metaData;
    }

    public String getMfUserId() {
        return mfUserId;
    }

    public void setMfUserId(String mfUserId) {
        this.mfUserId = mfUserId;
    }
}
