/*
 * Part of the stand-in for the club's servers (see StubServer): the InterFit check-in servlet. One url; the param
 * "servletAction" names the action (authenticateAction, memberDataAction, chekinAction). The module's user/password
 * and the member's credentials or auth token must match; a login's token expires after "tokenMinutes" (default 60),
 * a pass is valid for its site's "validHours" (default 2). Data: "interfit" in the data file.
 */
package server;

import org.json.JSONException;
import org.json.JSONObject;

class InterFitHandler extends StubHandler {

    InterFitHandler(StubServer server) {
        super(server, StubServer.INTERFIT);
    }

    @Override
    protected Object answer(Call call) throws JSONException {
        JSONObject interfit = section("interfit");
        String action = String.valueOf(call.param("servletAction"));
        if (action.equals("authenticateAction")) {
            JSONObject member = find(interfit.optJSONArray("members"), "memberUser", call.param("memberUser"));
            if (!interfit.optString("user").equals(call.param("user")) || !interfit.optString("password").equals(call.param("password"))
                    || member == null || !member.optString("memberPassword").equals(call.param("memberPassword"))) {
                return error(call, 401, "Login failed", "Wrong username or password");
            }
            member.put("authToken", newId("auth-"));
            member.put("authTokenExpires", System.currentTimeMillis() + interfit.optLong("tokenMinutes", 60) * 60000);
            return memberData(member);
        }
        JSONObject member = find(interfit.optJSONArray("members"), "memberId", call.param("memberId"));
        if (member == null || !member.has("authToken") || !member.getString("authToken").equals(call.param("authToken"))) {
            return error(call, 401, "Unauthorised", "Unknown member or auth token");
        }
        if (member.optLong("authTokenExpires") < System.currentTimeMillis()) {
            return error(call, 401, "Login expired", "Please log in again");
        }
        if (action.equals("memberDataAction")) {
            return memberData(member);
        }
        if (action.equals("chekinAction")) {
            JSONObject site = find(interfit.optJSONArray("sites"), "siteId", call.param("siteId"));
            if (site == null) {
                return null;
            }
            JSONObject checkIn = new JSONObject();
            checkIn.put("checkInId", Integer.parseInt(newId("").trim()));
            checkIn.put("memberId", member.get("memberId"));
            checkIn.put("siteId", site.get("siteId"));
            // valid for the site's hours from now
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.US);
            checkIn.put("validity", format.format(new java.util.Date(System.currentTimeMillis() + site.optLong("validHours", 2) * 3600000)));
            list(interfit, "checkIns").put(checkIn);
            return checkIn;
        }
        return null;
    }

    private static JSONObject memberData(JSONObject member) throws JSONException {
        JSONObject answer = new JSONObject(member.toString());
        answer.remove("memberUser");
        answer.remove("memberPassword");
        answer.remove("authTokenExpires");
        return answer;
    }
}
