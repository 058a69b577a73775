/*
 * Part of the stand-in for the club's servers (see StubServer): the BL (BrightLime) API: auth (email/password, gives the
 * member a Token), the profile of the member whose token the call carries (Authorization: Bearer), single classes.
 * Answers in BL's envelope (Success, ErrorCode, User). Data: "bl" in the data file.
 */
package server;

import org.json.JSONException;
import org.json.JSONObject;

class BLHandler extends StubHandler {

    BLHandler(StubServer server) {
        super(server, StubServer.BL);
    }

    @Override
    protected Object answer(Call call) throws JSONException {
        JSONObject bl = section("bl");
        if (call.is(call.method, "auth")) {
            if (call.header("apikey") != null && !call.header("apikey").equals(bl.optString("apiKey"))) {
                return error(call, 401, "Unauthorised", "Wrong api key");
            }
            JSONObject user = find(bl.optJSONArray("users"), "email", call.param("email") != null ? call.param("email") : call.param("username"));
            if (user == null || !user.optString("password").equals(call.param("password"))) {
                return failure("INVALID_LOGIN");
            }
            JSONObject token = new JSONObject().put("token", newId("bl-token-")).put("email", user.getString("email"));
            list(bl, "tokens").put(token);
            return envelope(user, token.getString("token"));
        }
        if (call.is("GET", "profile")) {
            String auth = call.header("Authorization");
            JSONObject token = auth == null ? null : find(bl.optJSONArray("tokens"), "token", auth.replaceFirst("^Bearer ", ""));
            JSONObject user = token == null ? null : find(bl.optJSONArray("users"), "email", token.getString("email"));
            return user == null ? failure("NOT_SIGNED_IN") : envelope(user, token.getString("token"));
        }
        if (call.is("GET", "classes", "*")) {
            JSONObject item = find(bl.optJSONArray("classes"), "Id", call.path[1]);
            return item == null ? null : new JSONObject().put("data", item);
        }
        return null;
    }

    private static JSONObject envelope(JSONObject user, String token) throws JSONException {
        JSONObject answer = new JSONObject();
        answer.put("Success", true);
        answer.put("User", new JSONObject(user.getJSONObject("User").toString()).put("Token", token));
        return answer;
    }

    private static JSONObject failure(String errorCode) throws JSONException {
        return new JSONObject().put("Success", false).put("ErrorCode", errorCode);
    }
}
