/*
 * Part of the stand-in for the club's servers (see StubServer): the BL (BrightLime) API: auth (email/password), the
 * profile of the member last signed in, single classes. Answers in BL's envelope (Success, ErrorCode, User).
 * Data: "bl" in the data file.
 */
package server;

import org.json.JSONException;
import org.json.JSONObject;

class BLHandler extends StubHandler {

    private JSONObject signedIn;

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
            signedIn = user;
            return envelope(user);
        }
        if (call.is("GET", "profile")) {
            return signedIn == null ? failure("NOT_SIGNED_IN") : envelope(signedIn);
        }
        if (call.is("GET", "classes", "*")) {
            JSONObject item = find(bl.optJSONArray("classes"), "Id", call.path[1]);
            return item == null ? null : new JSONObject().put("data", item);
        }
        return null;
    }

    private static JSONObject envelope(JSONObject user) throws JSONException {
        JSONObject answer = new JSONObject();
        answer.put("Success", true);
        answer.put("User", user.getJSONObject("User"));
        return answer;
    }

    private static JSONObject failure(String errorCode) throws JSONException {
        return new JSONObject().put("Success", false).put("ErrorCode", errorCode);
    }
}
