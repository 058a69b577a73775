package com.albelix.utils;

import com.albelix.config.Club;
import com.albelix.config.Config;

import io.realm.Realm;

/*
 * the default club kept in the preferences by earlier versions gets its Club row in the realm, where
 * Config.getActiveClub() looks for it; the rest of the club (name, account) comes with the next config sync
 */
public class ClubsMigration {

    public static void migrate() {
        int clubId = Config.getInstance().getDefaultClubId();
        // 0 means no default club is kept, so there is nothing to migrate.
        if (clubId == 0) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        // The row is only created when missing, so an existing club that already has its synced
        // name and account is never replaced by the id-only one.
        if (realm.where(Club.class).equalTo("id", clubId).findFirst() == null) {
            try {
                final Club club = new Club(new org.json.JSONObject().put("id", clubId));
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(club);
                    }
                });
            } catch (org.json.JSONException e) {
            }
        }
        realm.close();
    }
}
