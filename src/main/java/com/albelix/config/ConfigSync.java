/*
 * Reads the config response in one pass. The account id and the personal-comms flag go into Config
 * first. Then the club row and the beacon regions are written to Realm in one transaction,
 * followed by the SL API url, the app id and the sync time. Only when all of that succeeds is a
 * beacon restart posted to the main thread and Config handed to the listener. A JSON error at any
 * step becomes error 1004, and values already written stay written.
 */
package com.albelix.config;

import android.os.Handler;
import android.os.Looper;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFBaseRequest;
import com.albelix.api.MFResponseError;
import com.albelix.beacon.BeaconRegion;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.Preferences;
import com.albelix.myfitapplib.R;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the club's app config from the myfitapp server and applies it: Config (account, licensed features, SL API
 * address, app id), the club's row and its beacon regions (they replace the stored ones and are monitored), then marks
 * the config as synced. The listener gets Config.
 */
public class ConfigSync extends MFBaseRequest {

    public ConfigSync(BaseApiClient.Listener listener) {
        super(null, listener);
        url = Preferences.getActiveHost(App.instance()) + "/mob/config/" + Config.getInstance().getDefaultClubId();
    }

    @Override
    public void handleSuccessResponse(JSONObject response) {
        try {
            JSONObject account = response.getJSONObject("account");
            Config.getInstance().setAccountId(account.getInt("id"));
            JSONArray licenses = account.getJSONArray("licenses");
            // The flag stays false unless some entry equals "FEAT_PERSONAL_COMMS" exactly, case
            // included, so an empty license list turns the feature off. Duplicate entries change
            // nothing.
            boolean personalComm = false;
            for (int i = 0; i < licenses.length(); i++) {
                if (licenses.getString(i).equals("FEAT_PERSONAL_COMMS")) {
                    personalComm = true;
                }
            }
            Config.getInstance().updateEnabledPersonalComm(personalComm);
            // The club and every region are parsed before Realm is opened. A malformed entry
            // therefore throws before the stored club and regions are touched, but after the
            // account id and flag are already updated.
            final Club club = new Club(response.getJSONObject("club"));
            JSONArray regions = response.getJSONArray("beaconRegions");
            final ArrayList<BeaconRegion> beaconRegions = new ArrayList<>();
            for (int i = 0; i < regions.length(); i++) {
                beaconRegions.add(new BeaconRegion(regions.getJSONObject(i)));
            }
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(club);
                    // Stored regions are all deleted and then the response's regions are inserted,
                    // so an empty "beaconRegions" array leaves none stored.
                    realm.where(BeaconRegion.class).findAll().deleteAllFromRealm();
                    for (BeaconRegion region : beaconRegions) {
                        realm.copyToRealm(region);
                    }
                }
            });
            // Closes the instance opened for this transaction.
            realm.close();
            // If "slApiUrl" or "appId" is missing, Realm is already updated, but the sync time is
            // not set and error 1004 is reported.
            Config.getInstance().setSlApiUrl(response.getString("slApiUrl"));
            Config.getInstance().setAppId(response.getString("appId"));
            Config.getInstance().updateConfigLastSync();
        } catch (JSONException e) {
            // The getters below ignore the code, so 1004 gets the generic unknown-error texts.
            getError().setCode(1004);
            getError().setTitle(getErrorTitleFor(1004));
            getError().setDescription(getErrorMessageFor(1004));
            handleErrorResponse(getError());
            return;
        }
        // The restart is queued on the main looper and not awaited, so the listener may hear of
        // success before monitoring restarts.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Monitoring is stopped first, then the beacon manager is initialised again.
                App.getBeaconManager().removeAllMonitoring();
                App.getBeaconManager().init();
            }
        });
        if (listener != null) {
            // The listener receives the Config singleton itself.
            listener.onSuccessResponse(this, Config.getInstance());
        }
    }

    @Override
    public void handleErrorResponse(MFResponseError error) {
        if (listener != null) {
            listener.onErrorResponse(this, error);
        }
    }

    @Override
    public String getErrorMessageFor(int code) {
        // Every code maps to the same message.
        return App.instance().getString(R.string.default_unknown_error_message);
    }

    @Override
    public String getErrorTitleFor(int code) {
        return App.instance().getString(R.string.default_unknown_error_title);
    }
}
