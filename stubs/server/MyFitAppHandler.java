/*
 * Part of the stand-in for the club's servers (see StubServer): the myfitapp server (home screen, info articles,
 * location finder, beacons, deep links, provider settings, the app's event logs). Data: "myfitapp" in the data file.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MyFitAppHandler extends StubHandler {

    MyFitAppHandler(StubServer server) {
        super(server, StubServer.MYFITAPP);
    }

    @Override
    protected Object answer(Call call) throws JSONException {
        JSONObject mf = section("myfitapp");
        String[] p = call.path;

        if (call.is("GET", "mob", "homeScreen", "*")) {
            return homeScreen(mf, p[2]);
        }
        if (call.is("GET", "mob", "config", "*")) {
            JSONObject club = data.optJSONObject("club");
            if (club == null || !club.optString("id").equals(p[2])) {
                return null;
            }
            JSONObject account = new JSONObject().put("id", club.optInt("accountId"));
            account.put("licenses", club.optJSONArray("licenses") != null ? club.optJSONArray("licenses") : new JSONArray());
            JSONObject answer = new JSONObject().put("account", account);
            answer.put("club", new JSONObject().put("id", club.optInt("id")).put("name", club.optString("name"))
                    .put("accountId", club.optString("accountId")));
            answer.put("slApiUrl", server.getUrl(StubServer.SL));
            answer.put("appId", club.optString("appId"));
            return answer.put("beaconRegions", beaconRegions(mf));
        }
        if (call.is("GET", "info", "item", "*")) {
            JSONObject item = find(mf.optJSONArray("infoItems"), "id", p[2]);
            if (item == null) {
                return null;
            }
            JSONObject answer = new JSONObject();
            answer.put("data", item);
            answer.put("config", mf.optJSONObject("infoConfig"));
            return answer;
        }
        if (call.is("GET", "locationFinder", "nearest")) {
            return new JSONObject().put("data", nearest(list(mf, "locations"), call.param("lat"), call.param("lng")));
        }
        if (call.is("GET", "beacon", "config")) {
            JSONArray beacons = mf.optJSONArray("beacons");
            for (int i = 0; beacons != null && i < beacons.length(); i++) {
                JSONObject b = beacons.getJSONObject(i);
                if (b.optString("uuid").equalsIgnoreCase(String.valueOf(call.param("uuid")))
                        && b.optString("major").equals(call.param("major")) && b.optString("minor").equals(call.param("minor"))) {
                    return b;
                }
            }
            return null;
        }
        if (call.is("POST", "beacon", "configs")) {
            return beaconConfigs(mf, call.param("beacons"));
        }
        if (call.is("GET", "IdentityProviderPub", "getProviderSettings", "*")) {
            JSONObject provider = find(mf.optJSONArray("providers"), "guid", p[2]);
            return provider == null ? null : new JSONObject().put("data", provider);
        }
        if (call.is("GET", "Gladstone", "createDeepLink")) {
            // the link carries the params it was asked for
            StringBuilder link = new StringBuilder(server.getUrl(StubServer.MYFITAPP) + "/link/" + newId("l") + "?");
            for (String key : call.params.keySet()) {
                link.append(key).append('=').append(call.params.get(key)).append('&');
            }
            return new JSONObject().put("url", link.substring(0, link.length() - 1));
        }
        if (call.is("POST", "AppLogin", "addUserAccount")) {
            return addUserAccount(mf, call);
        }
        // logs the app sends: stored in order under "logs"
        if (call.is("POST", "AppLogin", "log") || call.is("GET", "logEvent", "logAppEventV2")
                || call.is("POST", "logEvent", "logAppEventV2") || call.is("GET", "events", "gslog.php")) {
            JSONObject entry = new JSONObject(call.params);
            entry.put("path", String.join("/", p));
            list(mf, "logs").put(entry);
            return new JSONObject().put("responseStatus", "OK");
        }
        return null;
    }

    /** Links a booking system account (externalId under providerId) to the club's app user: stored under "userAccounts". */
    private static JSONObject addUserAccount(JSONObject mf, Call call) throws JSONException {
        if (call.param("providerId") == null) {
            return error(call, 400, "Bad request", "providerId is needed");
        }
        JSONArray accounts = list(mf, "userAccounts");
        remove(accounts, "providerId", call.param("providerId"));
        JSONObject account = new JSONObject(call.params);
        accounts.put(account);
        return new JSONObject().put("responseStatus", "OK");
    }

    private JSONObject homeScreen(JSONObject mf, String clubId) throws JSONException {
        JSONObject club = data.optJSONObject("club");
        JSONObject answer = new JSONObject();
        int errorId = 0;
        if (club == null || !club.optString("id").equals(clubId)) {
            errorId = 3;
        } else if (!club.optBoolean("accountActive", true)) {
            errorId = 4;
        } else if (!club.optBoolean("active", true)) {
            errorId = 6;
        } else if (mf.optJSONObject("homeScreen") == null) {
            errorId = 5;
        }
        if (errorId != 0) {
            answer.put("responseStatus", "ERROR");
            answer.put("errorId", errorId);
            return answer;
        }
        JSONObject home = mf.getJSONObject("homeScreen");
        answer.put("responseStatus", "OK");
        JSONObject account = new JSONObject();
        account.put("id", club.optInt("accountId"));
        account.put("licenses", club.optJSONArray("licenses") != null ? club.optJSONArray("licenses") : new JSONArray());
        answer.put("account", account);
        for (String key : new String[]{"layoutAttr", "theme", "tiles"}) {
            answer.put(key, home.opt(key));
        }
        // the GS settings (module type 7) are those of this server's GS
        JSONObject gs = data.optJSONObject("gs");
        if (gs != null) {
            JSONObject gsSettings = new JSONObject();
            gsSettings.put("baseUrl", server.getUrl(StubServer.GS));
            gsSettings.put("apiKey", gs.optString("apiKey"));
            gsSettings.put("apiCapabilities", gs.optJSONObject("apiCapabilities"));
            gsSettings.put("loginSettings", gs.optJSONObject("loginSettings"));
            answer.put("modTypeSettings", new JSONObject().put("7", gsSettings));
        }
        return answer;
    }

    /** The regions of the club's beacons, one a uuid (with its major), named after the beacon's location. */
    private static JSONArray beaconRegions(JSONObject mf) throws JSONException {
        JSONArray regions = new JSONArray();
        JSONArray beacons = list(mf, "beacons");
        for (int i = 0; i < beacons.length(); i++) {
            JSONObject b = beacons.getJSONObject(i);
            if (find(regions, "uuid", b.getString("uuid")) == null) {
                JSONObject location = find(mf.optJSONArray("locations"), "id", b.optString("locationId"));
                regions.put(new JSONObject().put("uuid", b.getString("uuid")).put("major", b.getInt("major"))
                        .put("name", location != null ? location.optString("name") : b.optString("id")));
            }
        }
        return regions;
    }

    /** GetBeaconConfig: the configs (events to fire) of the beacons seen, given as [{uuid, major, minor}]. */
    private static JSONObject beaconConfigs(JSONObject mf, String seen) throws JSONException {
        JSONArray configs = new JSONArray();
        JSONArray beacons = list(mf, "beacons");
        JSONArray asked = seen == null ? new JSONArray() : new JSONArray(seen);
        for (int i = 0; i < asked.length(); i++) {
            JSONObject a = asked.getJSONObject(i);
            for (int j = 0; j < beacons.length(); j++) {
                JSONObject b = beacons.getJSONObject(j);
                if (b.optString("uuid").equalsIgnoreCase(a.optString("uuid"))
                        && b.optString("major").equals(a.optString("major")) && b.optString("minor").equals(a.optString("minor"))) {
                    configs.put(b);
                }
            }
        }
        return new JSONObject().put("data", configs);
    }

    /** The locations ordered by distance from lat/lng (as stored when no position is given). */
    private static JSONArray nearest(JSONArray locations, String lat, String lng) throws JSONException {
        JSONArray sorted = new JSONArray();
        java.util.List<JSONObject> all = new java.util.ArrayList<>();
        for (int i = 0; i < locations.length(); i++) {
            all.add(locations.getJSONObject(i));
        }
        if (lat != null && lng != null) {
            final double la = Double.parseDouble(lat);
            final double ln = Double.parseDouble(lng);
            all.sort(java.util.Comparator.comparingDouble(
                    o -> Math.pow(o.optDouble("lat") - la, 2) + Math.pow(o.optDouble("lng") - ln, 2)));
        }
        for (JSONObject o : all) {
            sorted.put(o);
        }
        return sorted;
    }
}
