/*
 * A Realm-stored club keyed by its integer id.
 */
package com.albelix.config;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

public class Club extends RealmObject {

    @PrimaryKey
    private int id;
    private String name;
    private String accountId;

    public Club() {
    }

    /**
     * A missing or non-integer id throws JSONException. A missing name becomes the empty string,
     * and a missing accountId becomes null.
     */
    public Club(JSONObject json) throws JSONException {
        this.id = json.getInt("id");
        this.name = json.optString("name");
        this.accountId = json.optString("accountId", null);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAccountId() {
        return accountId;
    }
}
