/*
 * Part of the stand-in for the club's servers (see StubServer): the trainer cockpit web site. The app posts the form
 * fields j_username/j_password; a trainer of the data ("sl" "trainers") gets the cockpit page, anyone else the login
 * page with an error (401).
 */
package server;

import org.json.JSONException;
import org.json.JSONObject;

class CockpitHandler extends StubHandler {

    CockpitHandler(StubServer server) {
        super(server, StubServer.COCKPIT);
    }

    @Override
    protected Object answer(Call call) throws JSONException {
        if (!call.method.equals("POST")) {
            return "<html><body><form method='post'><input name='j_username'/><input name='j_password' type='password'/></form></body></html>";
        }
        JSONObject trainer = find(section("sl").optJSONArray("trainers"), "username", call.param("j_username"));
        if (trainer == null || !trainer.optString("password").equals(call.param("j_password"))) {
            call.status = 401;
            return "<html><body><p>Login failed</p></body></html>";
        }
        return "<html><body><h1>Cockpit</h1><p>" + trainer.optString("name", trainer.optString("username")) + "</p></body></html>";
    }
}
