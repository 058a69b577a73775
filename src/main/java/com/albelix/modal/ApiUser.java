/*
 * Stores one signed-in user of an external provider in Realm: ids, names, contact data, tokens,
 * password and metadata. The readFrom methods fill it from each provider's JSON, save writes it
 * under an id built from memberId and providerId, and the static helpers find or delete rows by
 * provider name or providerId. The provider enum itself is not persisted; its short name is kept
 * in apiUserProviderVal and getApiUserProvider rebuilds the enum from it. Deleting a BL user also
 * resets BLConfig.
 */
package com.albelix.modal;

import com.albelix.blClass.model.BLConfig;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiUser extends RealmObject {

    /**
     * Numeric provider codes matched against providerId; fromInt(3) gives BRIGHTLIME, and any
     * unlisted number, say 9, falls back to NONE.
     */
    public static enum ApiUserProviderType{
        NONE(0),
        GLADSTONE(1),
        INTRATECH(2),
        BRIGHTLIME(3),
        LEGEND(4),
        EASYSOLUTION(5);

        public final int value;
        private ApiUserProviderType(int value){ this.value = value; }
        public static ApiUserProviderType fromInt(int value){
            for(ApiUserProviderType p : ApiUserProviderType.values()){
                if(p.getValue() == value) return p;
            }
            return NONE;
        }
        public int getValue(){return value;}
    }

    /**
     * Short names stored in apiUserProviderVal and used in queries; toString returns them, so
     * GLADSTONE is stored as "gs".
     */
    public enum ApiUserProvider{
        MF("mf"),
        BL("bl"),
        LEGEND("legend"),
        GLADSTONE("gs");

        private final String name;

        ApiUserProvider(String s){
            name = s;
        }

        /**
         * Exact, case-sensitive match on the short name; null never matches.
         */
        public boolean equalsName(String otherName){
            return (otherName != null && name.equals(otherName));
        }
        public String toString(){
            return name;
        }
    }


    //Storing properties
    @PrimaryKey
    private String id;

    private String memberId;
    private String userName;
    private String firstName;
    private String lastName;
    private String email;
    private String address;
    private String token;
    /**
     * Forms the second half of the primary key in save and is the field queried by the providerId
     * overloads.
     */
    private Integer providerId;
    /**
     * Persisted form of the provider; Realm queries name this field by the string
     * "apiUserProviderVal", so renaming it breaks them.
     */
    public String apiUserProviderVal;
    private String password;
    private String accessToken;
    private String refreshToken;
    private String metaData;

    /**
     * Not stored by Realm, so on a loaded object it is only meaningful after getApiUserProvider
     * recomputes it.
     */
    @Ignore private ApiUserProvider apiUserProvider;

    /**
     * New users default to MF, with the enum and its stored short name kept in step.
     */
    public ApiUser(){
        apiUserProvider = ApiUserProvider.MF;
        this.apiUserProviderVal = ApiUserProvider.MF.toString();
    }

    public void save(){
        // Key example: memberId "A12" with providerId 3 gives "A12-3"; a null part prints as
        // "null", e.g. "null-3". Saving the same member and provider again overwrites the row.
        this.id = String.format("%s-%d", this.getMemberId(), this.getProviderId());
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            // Inserts or replaces the row whose primary key matches id.
            realm.copyToRealmOrUpdate(this);
            realm.commitTransaction();
        } finally {
            // Closed in finally so the Realm instance is released even if the transaction throws.
            realm.close();
        }
    }
    /**
     * Reads keys Token, UserId and Identity.FirstName/LastName, each group independent, then marks
     * the user as BL regardless of which keys were present; a missing FirstName also skips
     * LastName.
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
        this.setApiUserProvider(ApiUserProvider.BL);
    }
    /**
     * Reads username and ContactIdentifier into userName and memberId, then marks the user as
     * LEGEND.
     */
    public void readFromLegendApi(JSONObject legendUser){

        try{
            this.setUserName(legendUser.getString("username"));
        }catch (JSONException je){}

        try{
            this.setMemberId(legendUser.getString("ContactIdentifier"));
        }catch (JSONException je){}

        this.setApiUserProvider(ApiUserProvider.LEGEND);
    }

    /**
     * Reads tokenValue, firstNames/lastName and id; unlike the other readers it does not set the
     * provider, so it stays as before, MF on a new object. optString yields "" for a missing
     * lastName, but a missing firstNames skips both names.
     */
    public void readFromGSApi(JSONObject gsApiUser){
        try{
            this.setAccessToken(gsApiUser.getString("tokenValue"));
        }catch (JSONException je){}

        try{
            this.setFirstName(gsApiUser.getString("firstNames"));
            this.setLastName(gsApiUser.optString("lastName"));
        }catch (JSONException je){}

        try{
            this.setMemberId(gsApiUser.getString("id"));
        }catch (JSONException je){}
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getProviderId() {
        return providerId;
    }

    public void setProviderId(Integer providerId) {
        this.providerId = providerId;
    }

    /**
     * Linear scan over the short names, e.g. "bl" yields BL; a value matching none yields null,
     * and the ignored field is refreshed as a side effect.
     */
    public ApiUser.ApiUserProvider getApiUserProvider() {
        // the stored value is the provider's short name, not the enum constant name
        ApiUserProvider found = null;
        for(ApiUserProvider p : ApiUserProvider.values()){
            if(p.equalsName(this.apiUserProviderVal)){ found = p; break; }
        }
        this.apiUserProvider = found;
        return apiUserProvider;
    }

    /**
     * Updates both the enum and its stored string; a null argument throws from toString.
     */
    public void setApiUserProvider(ApiUser.ApiUserProvider apiUserProvider) {
        this.apiUserProvider = apiUserProvider;
        this.apiUserProviderVal = apiUserProvider.toString();
    }

    /**
     * First stored user whose short name matches, or null if none.
     */
    public static ApiUser getUserByProvider(ApiUser.ApiUserProvider provider){
        return Realm.getDefaultInstance().where(ApiUser.class).equalTo("apiUserProviderVal", provider.toString()).findFirst();
    }

    public static ApiUser getUserByProvider(Integer providerId){
        return Realm.getDefaultInstance().where(ApiUser.class).equalTo("providerId", providerId).findFirst();
    }

    /**
     * Deletes every row for the provider in one transaction; for BL the config reset runs whether
     * or not any row was found.
     */
    public static void removeUserByProvider(ApiUser.ApiUserProvider provider){

        Realm realm = Realm.getDefaultInstance();
        final RealmResults<ApiUser> users = realm.where(ApiUser.class).equalTo("apiUserProviderVal", provider.toString()).findAll();
        if(users != null){
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for(ApiUser u : users){
                        u.deleteFromRealm();
                    }
                }
            });
        }
        realm.close();

        if(provider == ApiUserProvider.BL){
            BLConfig.getInstance().reset();
        }
    }
    public static void removeUserByProvider(int providerId){

        Realm realm = Realm.getDefaultInstance();
        final RealmResults<ApiUser> users = realm.where(ApiUser.class).equalTo("providerId", providerId).findAll();
        if(users != null){
            // The provider is checked before deleting, since deleted Realm objects can no longer
            // be read; only the first matching row decides whether BLConfig is reset.
            boolean blUser = users.size() > 0 && users.first().getApiUserProvider() == ApiUserProvider.BL;
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for(ApiUser u : users){
                        u.deleteFromRealm();
                    }
                }
            });
            if(blUser){
                BLConfig.getInstance().reset();
            }
        }
        realm.close();
    }

    /**
     * True as soon as any ApiUser row exists, for any provider.
     */
    public static boolean hasAnyUserCredentials(){
        return Realm.getDefaultInstance().where(ApiUser.class).findFirst() != null;
    }

    /**
     * Builds a display name: first "Ann" and last "Lee" give "Ann Lee", empty first with last
     * "Lee" gives "Lee", and both empty or null keep the R.string.me resource text.
     */
    public String getFullName(){
        String fullName = App.instance().getResources().getString(R.string.me);

        if(getFirstName() != null && !getFirstName().isEmpty()){
            fullName = getFirstName();
            if(getLastName() != null && !getLastName().isEmpty()){
                fullName = fullName + " " + getLastName();
            }
        }else if(getLastName() != null && !getLastName().isEmpty()){
            fullName = getLastName();
        }
        return fullName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAccessToken(String token){this.accessToken = token;}
    public void setRefreshToken(String token){this.refreshToken = token;}

    public String getAccessToken(){return this.accessToken;}
    public String getRefreshToken(){return this.refreshToken;}
    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }
    public String getMetaData(){ return this.metaData; }
}
