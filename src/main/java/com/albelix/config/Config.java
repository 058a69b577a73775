/*
 * Reads and writes the app's persisted settings through one SharedPreferences file, fetched anew
 * on every call, and writes each change with commit(), so it is on disk when the call returns.
 * Most getters return null, 0, false or an empty string when the key was never set; a few keys get
 * an account or member id appended, so each id has its own entry. The singleton also caches the
 * current MF user in memory until clearUser() and holds a subject that login code can signal
 * through. Club data comes from Realm, not from preferences.
 */
package com.albelix.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.albelix.modal.AppUser;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

/**
 * The app's settings and session state, kept in the SharedPreferences "com.myfitapp.config" (shared with BLConfig)
 * so that they outlive the process.
 */
public class Config {

    /**
     * Created lazily by getInstance(); the public constructor still allows other instances, which
     * would each have their own cached user.
     */
    private static Config instance;

    private static final String configLastSyncKey = "CONFIG_IS_LAST_SYNC_KEY";
    private static final String appIdKey = "appId";
    private static final String uuidKey = "uuid";
    private static final String accountIdKey = "accountId";
    private static final String slAppInstallationIdKey = "slAppInstallationId";
    private static final String appInstallationIdKey = "appInstallationId";
    private static final String endPointArnForSNSKey = "endPointArnForSNS";
    private static final String needToUpdateAppInstallationKey = "needToUpdateAppInstallation";
    private static final String defaultClubIdKey = "defaultClubId";
    private static final String fixedClubKey = "fixedClub";
    private static final String pendingSLUserLoginKey = "pendingSLUserLogin";
    private static final String gllProviderGroupKey = "gllProviderGroup";
    private static final String syncBLUserIdStatusKey = "syncBLUserIdStatus";
    private static final String syncGSUserIdStatusKey = "syncGSUserIdStatus";
    private static final String trainerUserObjKey = "trainerUserObj_";
    private static final String conversationNotificationsKey = "conversationNotifications";
    private static final String createdMissingConversationsKey = "createdMissingConversations_";
    private static final String enabledPersonalCommKey = "enabledPersonalComm";
    private static final String slApiUrlKey = "slApiUrl";
    private static final String gsApiKey = "gsApi";
    private static final String gsApiKeyKey = "gsApiKey";
    private static final String legendBaseUrlKey = "legendBaseUrl";
    private static final String legendOAuthUrlKey = "legendOAuthUrl";
    private static final String legendAccessTokenUrlKey = "legendAccessTokenUrl";
    private static final String legendClientKeyKey = "legendClientKey";
    private static final String legendSecretKeyKey = "legendSecretKey";
    private static final String sessionGUIDKey = "sessionGUID";
    private static final String guidSetTimeKey = "guidSetTime";
    private static final String appCloseTimeKey = "appCloseTime";
    private static final String userConsentDirtyKey = "userConsentDirty";
    private static final String selectedLanguageKey = "selectedLanguage";

    /**
     * Cached MF user of the current account; it stays until clearUser(), so a change of account or
     * login must clear it or readers keep the old user.
     */
    private AppUser currentUser;

    // a login asked for by the licence check has succeeded (BaseLoginActivity)
    public PublishSubject<Boolean> loggedInSuccessfully = PublishSubject.create();

    static public Config getInstance() {
        if( instance == null ) {
            instance = new Config();
        }

        return instance;
    }

    public Config() {
    }

    private static SharedPreferences getPreferences() {
        return App.instance().getSharedPreferences("com.myfitapp.config", Context.MODE_PRIVATE);
    }

    // identity

    public static String getAppId() {
        return getPreferences().getString(appIdKey, null);
    }

    public void setAppId(String appId) {
        // commit() writes synchronously and blocks the calling thread until the file is written.
        getPreferences().edit().putString(appIdKey, appId).commit();
    }

    public static String getAppIdentifier() {
        // Read from the app's resources, so it is fixed per build and never stored.
        return App.instance().getString(R.string.app_identifier);
    }

    public static String getUUID() {
        String uuid = getPreferences().getString(uuidKey, null);
        // Generated on the first call and then persisted, so later launches get the same id until
        // the app data is cleared.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            getPreferences().edit().putString(uuidKey, uuid).commit();
        }
        return uuid;
    }

    public static String getCurrentAccountId() {
        // Stored as text although setAccountId takes an int, e.g. 42 is kept as "42"; null until
        // an account is set.
        return getPreferences().getString(accountIdKey, null);
    }

    public void setAccountId(int accountId) {
        getPreferences().edit().putString(accountIdKey, String.valueOf(accountId)).commit();
    }

    public static String getSLAppInstallationId() {
        return getPreferences().getString(slAppInstallationIdKey, null);
    }

    public String getAppInstallationId() {
        return getPreferences().getString(appInstallationIdKey, null);
    }

    public String getEndPointArnForSNS() {
        return getPreferences().getString(endPointArnForSNSKey, null);
    }

    public static void updateNeedToUpdateAppInstallation(boolean needToUpdate) {
        // A stored flag; SLLoginUserApi.afterLogin sets it to true.
        getPreferences().edit().putBoolean(needToUpdateAppInstallationKey, needToUpdate).commit();
    }

    // club and account

    public int getDefaultClubId() {
        // 0 when no club has been chosen.
        return getPreferences().getInt(defaultClubIdKey, 0);
    }

    public Club getActiveClub() {
        Realm realm = Realm.getDefaultInstance();
        // Looks up the club whose id is the default club id, so with none chosen it searches for
        // id 0.
        Club club = realm.where(Club.class).equalTo("id", getDefaultClubId()).findFirst();
        if (club != null) {
            // The copy is detached from Realm, so it stays readable after the instance is closed
            // below; null when no club matches.
            club = realm.copyFromRealm(club);
        }
        realm.close();
        return club;
    }

    public boolean isFixedClub() {
        return getPreferences().getBoolean(fixedClubKey, false);
    }

    // users

    public AppUser getCurrentUser() {
        if (currentUser == null) {
            // Stays null when the current account has no MF user, and the next call looks again.
            currentUser = AppUser.getMFUserForCurrentAccount();
        }
        return currentUser;
    }

    public void clearUser() {
        currentUser = null;
    }

    public Set<String> getAllPendingSLUserLogin() {
        // The returned set belongs to the preferences and must not be changed in place; store a
        // changed copy instead.
        return getPreferences().getStringSet(pendingSLUserLoginKey, new HashSet<String>());
    }

    public ArrayList<String> getGLLProviderGroup() {
        // Copied into a list, so the order is whatever the set gives and carries no meaning.
        return new ArrayList<>(getPreferences().getStringSet(gllProviderGroupKey, new HashSet<String>()));
    }

    public void updateSyncBLUserIdStatus(boolean synced) {
        getPreferences().edit().putBoolean(syncBLUserIdStatusKey, synced).commit();
    }

    public void updateSyncGSUserIdStatus(boolean synced) {
        getPreferences().edit().putBoolean(syncGSUserIdStatusKey, synced).commit();
    }

    public String getTrainerUserObj(String accountId) {
        // One entry per account, e.g. account "42" uses the key "trainerUserObj_42"; an empty
        // string means none is stored.
        return getPreferences().getString(trainerUserObjKey + accountId, "");
    }

    public void setTrainerUserObj(String accountId, String json) {
        getPreferences().edit().putString(trainerUserObjKey + accountId, json).commit();
    }

    public void removeTrainerUserObj(String accountId) {
        getPreferences().edit().remove(trainerUserObjKey + accountId).commit();
    }

    // personal communication

    public void clearAllConversationNotification() {
        getPreferences().edit().remove(conversationNotificationsKey).commit();
    }

    public static boolean hasCreatedMissingConversationsFor(String memberId) {
        // Per-member flag, false until didCreatedMissingConversationsFor marks that member.
        return getPreferences().getBoolean(createdMissingConversationsKey + memberId, false);
    }

    public static void didCreatedMissingConversationsFor(String memberId) {
        getPreferences().edit().putBoolean(createdMissingConversationsKey + memberId, true).commit();
    }

    public void updateEnabledPersonalComm(boolean enabled) {
        getPreferences().edit().putBoolean(enabledPersonalCommKey, enabled).commit();
    }

    // booking systems

    public String getSlApiUrl() {
        return getPreferences().getString(slApiUrlKey, null);
    }

    public void setSlApiUrl(String url) {
        getPreferences().edit().putString(slApiUrlKey, url).commit();
    }

    public String getGSApi() {
        return getPreferences().getString(gsApiKey, null);
    }

    public void setGSApi(String gsApi) {
        getPreferences().edit().putString(gsApiKey, gsApi).commit();
    }

    public String getGSApiKey() {
        return getPreferences().getString(gsApiKeyKey, null);
    }

    public void setGSApiKey(String apiKey) {
        getPreferences().edit().putString(gsApiKeyKey, apiKey).commit();
    }

    public void setLegendBaseUrl(String url) {
        getPreferences().edit().putString(legendBaseUrlKey, url).commit();
    }

    public void setLegendOAuthUrl(String url) {
        getPreferences().edit().putString(legendOAuthUrlKey, url).commit();
    }

    public void setLegendAccessTokenUrl(String url) {
        getPreferences().edit().putString(legendAccessTokenUrlKey, url).commit();
    }

    public void setLegendClientkey(String key) {
        getPreferences().edit().putString(legendClientKeyKey, key).commit();
    }

    public void setLegendSecretKey(String key) {
        getPreferences().edit().putString(legendSecretKeyKey, key).commit();
    }

    // session and app life cycle

    public void setSessionGUID() {
        // GUID and time go in one commit, so the two are written together; the time is in
        // milliseconds.
        getPreferences().edit()
                .putString(sessionGUIDKey, UUID.randomUUID().toString())
                .putLong(guidSetTimeKey, new Date().getTime())
                .commit();
    }

    public String getSessionGUID() {
        return getPreferences().getString(sessionGUIDKey, null);
    }

    public Long getGUIDSetTime() {
        // 0 when no session GUID was ever set.
        return getPreferences().getLong(guidSetTimeKey, 0);
    }

    public void setAppCloseTime() {
        getPreferences().edit().putLong(appCloseTimeKey, new Date().getTime()).commit();
    }

    public Long getAppCloseTime() {
        return getPreferences().getLong(appCloseTimeKey, 0);
    }

    public boolean didExpireConfig() {
        // Stamps are in seconds, as updateConfigLastSync writes them. Traced: stamp 1,000 and now
        // 1,700 gives 700 > 600, so expired; a config never synced has stamp 0 and is always
        // expired.
        long lastSync = getPreferences().getLong(configLastSyncKey, 0);
        long current  = System.currentTimeMillis()/1000;

        long diff = current - lastSync;

        // allow 10 minutes - 10 *60 = 600 seconds
        if (diff > 600) { return true; }
        return false;
    }

    public void updateConfigLastSync() {
        // Must stay in seconds to match didExpireConfig.
        getPreferences().edit().putLong(configLastSyncKey, System.currentTimeMillis() / 1000L).commit();
    }

    public boolean getUserConsentDirty() {
        return getPreferences().getBoolean(userConsentDirtyKey, false);
    }

    // language

    public String getSelectedLanguage() {
        return getPreferences().getString(selectedLanguageKey, null);
    }

    /**
     * Returns the context with the selected language applied (the context itself if none is selected).
     */
    public Context setLocale(Context base) {
        String language = getSelectedLanguage();
        // With no selected language both the context and the default locale are left untouched.
        if (language == null) {
            return base;
        }

        Locale locale = new Locale(language);
        // Also changes the process-wide default locale, which affects formatting everywhere, not
        // only this context.
        Locale.setDefault(locale);

        Resources res = base.getResources();
        Configuration configuration = new Configuration(res.getConfiguration());
        configuration.setLocale(locale);
        // Layout direction follows the locale, so a right-to-left language also mirrors layouts.
        configuration.setLayoutDirection(locale);
        res.updateConfiguration(configuration, res.getDisplayMetrics());

        // Only the returned context carries the new configuration; its resources resolve in the
        // selected language.
        return base.createConfigurationContext(configuration);
    }
}
