/*
 * Part of the stand-in for the club's servers (see StubServer): the GS (Gladstone) booking API under "/api":
 * token, top-ups, the member's bookings, activity prices. A call needs the club's apiKey and the member's user/pw
 * headers or a token this server issued. Data: "gs" in the data file.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GSHandler extends StubHandler {

    GSHandler(StubServer server) {
        super(server, StubServer.GS);
    }

    @Override
    protected Object answer(Call call) throws JSONException {
        JSONObject gs = section("gs");
        if (call.path.length < 2 || !call.path[0].equals("api")) {
            return null;
        }
        JSONObject user = member(gs, call);
        if (user == null) {
            return error(call, 401, "Invalid login", "Wrong user, password or token");
        }
        if (call.is("GET", "api", "token")) {
            JSONObject token = new JSONObject();
            token.put("token", newId("jwt-" + user.getString("memberId") + "-"));
            token.put("memberId", user.getString("memberId"));
            list(gs, "tokens").put(token);
            return new JSONObject().put("jwtToken", token.getString("token"))
                    .put("timeValidUntil", System.currentTimeMillis() / 1000 + 3600);
        }
        if (call.is("GET", "api", "gettopups")) {
            return new JSONObject().put("responseDocType", "GETTOPUPS_RESPONSE").put("topUps", list(gs, "topUps"));
        }
        if (call.is("GET", "api", "booking", "list")) {
            JSONArray mine = new JSONArray();
            JSONArray bookings = list(gs, "bookings");
            for (int i = 0; i < bookings.length(); i++) {
                if (bookings.getJSONObject(i).optString("memberId").equals(user.getString("memberId"))) {
                    mine.put(bookings.getJSONObject(i));
                }
            }
            return new JSONObject().put("responseDocType", "BOOKING_LIST").put("bookings", mine);
        }
        if (call.is("GET", "api", "activity", "price") || call.is("POST", "api", "activity", "price")) {
            JSONObject activity = find(gs.optJSONArray("activities"), "id", call.param("activityId"));
            if (activity == null) {
                return new JSONObject().put("responseDocType", "GET_PRICE_FAILED");
            }
            int count = call.param("count") == null ? 1 : Integer.parseInt(call.param("count"));
            JSONObject answer = new JSONObject();
            answer.put("responseDocType", "GET_PRICE_OK");
            answer.put("price", String.format(java.util.Locale.ROOT, "%.2f", activity.getDouble("price") * count));
            answer.put("priceDescription", count + " x " + activity.optString("name"));
            answer.put("payOption", user.optJSONObject("payOption"));
            answer.put("addonOptions", activity.optJSONArray("addonOptions"));
            return answer;
        }
        return null;
    }

    /** The member the call is made for: apiKey must match, then user/pw headers, else a token it issued (Authorization: Bearer). */
    private JSONObject member(JSONObject gs, Call call) throws JSONException {
        if (gs.has("apiKey") && !gs.getString("apiKey").equals(call.header("apiKey"))) {
            return null;
        }
        JSONArray users = list(gs, "users");
        if (call.header("user") != null) {
            JSONObject user = find(users, "user", call.header("user"));
            return user != null && user.optString("pw").equals(call.header("pw")) ? user : null;
        }
        String auth = call.header("Authorization");
        JSONObject token = auth == null ? null : find(gs.optJSONArray("tokens"), "token", auth.replaceFirst("^Bearer ", ""));
        return token == null ? null : find(users, "memberId", token.getString("memberId"));
    }
}
