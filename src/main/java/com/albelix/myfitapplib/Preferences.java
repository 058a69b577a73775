/*
 * Keeps app settings in one private SharedPreferences file and shows them on a settings screen.
 * Static helpers read and write that file by key with hard-coded defaults, so other code can query
 * cache, push, developer and server-host settings without opening the activity. The activity binds
 * its XML preference screen to the same file, so values the user edits there are what the helpers
 * later read. The only click handler it attaches is the GS booking logout, which confirms in a
 * dialog, deletes the current account's gs-provider users and then removes the logout entry from
 * the screen.
 */
package com.albelix.myfitapplib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

import com.albelix.config.Config;
import com.albelix.modal.AppUser;

@SuppressWarnings("deprecation")
public class Preferences extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String TAG = "com.albelix.myfitapplib.Preferences";

    /**
     * Name of the file shared by the static helpers and the activity's preference manager;
     * changing it would leave values saved under the old name unread.
     */
    public static final String SHARED_PREFS_NAME = "MYFITAPP_PREFS";
    public static boolean isCacheActive(Context context) {
        // Defaults to true, so caching counts as on until false has been stored under this key.
        return context.getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE).getBoolean("settings_club_cache",true);
    }

    public static boolean isDeveloperEnabled(Context context) {
        // The flag is stored as an int counter, not a boolean, so any non-zero value counts as
        // enabled, including the 2 that updateAttempt can write.
        return context.getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE).getInt("settings_developer",0) != 0;
    }

    public static void enableDeveloper(Context context) {
        SharedPreferences settings = context.getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("settings_developer", 1);
        // commit writes synchronously and returns whether it succeeded; that result is not checked
        // here.
        editor.commit();
    }

    public static void updateAttempt(Context context) {
        SharedPreferences settings = context.getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
        int toggleAttempt = settings.getInt("settings_developer", 0);
        // Steps the counter: 0 stays 0, 1 becomes 2, and 2 or more resets to 0. For example, after
        // enableDeveloper, two calls go from 1 to 2 (still enabled) and then from 2 to 0
        // (disabled). A negative stored value would be incremented instead.
        if (toggleAttempt > 1 || toggleAttempt == 0)
            toggleAttempt = 0;
        else
            toggleAttempt ++;

        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("settings_developer", toggleAttempt);
        editor.commit();
    }

    public static boolean pushIsEnabled(Context context) {
        return context.getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE).getBoolean("settings_push_enabled",true);
    }

    public static String getPushScope(Context context) {
        // Returns "defaultClubOnly" when no scope has been saved; setPushScope stores any string
        // without checking it.
        return context.getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE).getString("settings_push_scope", "defaultClubOnly");
    }

    public static void setPushScope(Context context, String newScope) {
        SharedPreferences settings = context.getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("settings_push_scope", newScope);
        editor.commit();
    }

    public static String getActiveHost(Context context) {
        // The default environment string resource must parse as an integer index into server_urls,
        // or parseInt throws NumberFormatException, and an index past the array end throws too.
        // This default is computed on every call, even when a URL is already stored under
        // settings_server_url.
        Integer envIndex = Integer.parseInt(App.instance().getString(R.string.default_myfitapp_env));
        return context.getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE).getString("settings_server_url", context.getResources().getStringArray(R.array.server_urls)[envIndex]);
    }

    /**
     * Set in onCreate and used later by the logout dialog to find and remove entries.
     */
    PreferenceScreen preferenceScreen;

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before addPreferencesFromResource so the inflated preferences read and save in
        // MYFITAPP_PREFS, the same file the static helpers use, rather than the default
        // preferences file.
        getPreferenceManager().setSharedPreferencesName(SHARED_PREFS_NAME);
        addPreferencesFromResource(R.xml.preferences_screen);

        // Registered here and unregistered in onDestroy, so the listener does not outlive the
        // activity.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        preferenceScreen = getPreferenceScreen();
        PreferenceCategory accountSettingsGroup = (PreferenceCategory) preferenceScreen.findPreference ("account_settings_group");

        Preference ezBookingLogoutBtn = preferenceScreen.findPreference ("settings_ez_booking_logout");

        Preference gsBookingLogoutBtn = preferenceScreen.findPreference ("settings_gs_booking_logout");
        // findPreference returns null when the key is absent from the XML, so this call needs that
        // entry to exist; returning true marks the click as handled.
        gsBookingLogoutBtn.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                logoutFromGsBooking ();
                return true;
            }
        });
        Preference pushGroup = preferenceScreen.findPreference ("settings_push_group");

        Preference aboutVersionPrf = preferenceScreen.findPreference("about_version");
        // Shows the running app version as the summary text of the about entry.
        aboutVersionPrf.setSummary(App.instance().getVersion());

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy to balance the registration made in onCreate.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    /*
    asks for confirmation, then removes the account's gs booking users (credentials and token) and the gs booking logout entry
     */
    private void logoutFromGsBooking () {

        AlertDialog.Builder builder = new AlertDialog.Builder (this);
        // Not cancelable, so back presses and outside taps do not dismiss it; the user must pick
        // one of the two buttons.
        builder.setTitle (R.string.GS_BOOKING_LOGOUT_MSG_TITLE).setMessage (R.string.GS_BOOKING_LOGOUT_MSG_MSG).setCancelable (false)
                .setPositiveButton (R.string.GS_BOOKING_LOGOUT_MSG_OK_BTN,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Only users whose provider type is exactly "gs" are removed;
                                // other external accounts of the current account stay.
                                for (AppUser user : AppUser.getAllExternalUsersAccounts(Config.getCurrentAccountId())) {
                                    if ("gs".equals(user.getProviderType())) {
                                        AppUser.removeUserByProvider(user.getProviderId());
                                    }
                                }
                                PreferenceCategory accountSettingsGroup = (PreferenceCategory) preferenceScreen.findPreference ("account_settings_group");
                                Preference gsBookingLogoutBtn = preferenceScreen.findPreference ("settings_gs_booking_logout");
                                // Removes the entry from this screen instance only; onCreate
                                // inflates it again from the XML the next time the activity is
                                // created.
                                accountSettingsGroup.removePreference(gsBookingLogoutBtn);
                                removeAccountSectionIfNotLoggedIn ();


                            }
                        })
                .setNegativeButton (R.string.Cancel, new DialogInterface.OnClickListener () {
                    public void onClick (DialogInterface dialog, int id) {
                        // Closes the dialog without changing any users or preferences.
                        dialog.cancel ();
                    }
                });
        AlertDialog dialog = builder.create ();
        dialog.show ();
    }

    private void removeAccountSectionIfNotLoggedIn () {
        PreferenceCategory accountSettingsGroup = (PreferenceCategory) preferenceScreen.findPreference ("account_settings_group");

    }
}
