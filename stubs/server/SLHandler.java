/*
 * Part of the stand-in for the club's servers (see StubServer): the SL API (users, their clubs and reservations,
 * event types, partner tokens, the licence check, the trainer cockpit login, shop front, the app's event records).
 * Data: "sl" in the data file.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SLHandler extends StubHandler {

    SLHandler(StubServer server) {
        super(server, StubServer.SL);
    }

    @Override
    protected Object answer(Call call) throws JSONException {
        JSONObject sl = section("sl");
        String[] p = call.path;
        JSONArray users = list(sl, "users");

        if (call.is("POST", "user")) {
            JSONObject user = new JSONObject();
            user.put("id", newId("u"));
            user.put("accountId", call.param("accountId"));
            user.put("appInstallations", call.body.optJSONArray("appInstallations"));
            users.put(user);
            return user;
        }
        if (call.is("POST", "user", "login") || call.is("POST", "user", "logout")) {
            return externalLogin(call, users);
        }
        if (p.length >= 2 && p[0].equals("user") && find(users, "id", p[1]) == null) {
            return error(call, 404, "Unknown user", "No user " + p[1]);
        }
        if (call.is("GET", "user", "*")) {
            return find(users, "id", p[1]);
        }
        if (call.is("POST", "user", "*", "consent")) {
            find(users, "id", p[1]).put("consent", call.body);
            return new JSONObject().put("success", true);
        }
        if (call.is("GET", "user", "*", "clubs")) {
            return new JSONObject().put("data", list(sl, "clubs"));
        }
        if (call.is("GET", "user", "*", "reservations")) {
            return reservations(sl, p[1], call.param("dateFrom"), call.param("dateTo"));
        }
        if (call.is("POST", "user", "*", "reservations")) {
            JSONObject event = find(sl.optJSONArray("eventDetails"), "id", call.param("eventId"));
            if (event == null) {
                return error(call, 404, "Unknown event", "No event " + call.param("eventId"));
            }
            JSONObject reservation = new JSONObject();
            reservation.put("id", newId("r"));
            reservation.put("userId", p[1]);
            reservation.put("eventId", event.getString("id"));
            list(sl, "reservations").put(reservation);
            return reservation;
        }
        if (call.is("DELETE", "user", "*", "reservations", "*")) {
            return remove(list(sl, "reservations"), "id", p[3]) ? new JSONObject().put("success", true) : null;
        }
        if ((call.is("POST", "user", "*", "partnerProfile") || call.is("PUT", "user", "*", "partnerProfile"))) {
            find(users, "id", p[1]).put("partnerProfile", call.body.opt("partnerProfile"));
            return new JSONObject().put("success", true);
        }
        if (call.is("POST", "conversations", "user", "*")) {
            if (find(users, "id", p[2]) == null) {
                return error(call, 404, "Unknown user", "No user " + p[2]);
            }
            list(sl, "conversations").put(new JSONObject().put("userId", p[2]).put("accountId", call.param("accountId")));
            return new JSONObject().put("success", true);
        }
        if (call.is("POST", "eventTypes")) {
            return new JSONObject().put("config", sl.optJSONObject("eventConfig")).put("data", list(sl, "eventTypes"));
        }
        if (call.is("GET", "eventTypes", "*", "events")) {
            return eventTypeSchedule(sl, p[1]);
        }
        if (call.is("GET", "eventTypes", "*")) {
            JSONObject event = find(sl.optJSONArray("eventTypes"), "id", p[1]);
            return event == null ? null : new JSONObject().put("config", sl.optJSONObject("eventConfig")).put("data", event);
        }
        if (call.is("POST", "partner", "token")) {
            JSONObject token = new JSONObject();
            token.put("token", newId("token-" + call.param("providerId") + "-"));
            token.put("forceLogout", false);
            return token;
        }
        if (call.is("POST", "subscription")) {
            return subscription(sl, call);
        }
        if (call.is("POST", "partner", "*", "profile")) {
            return partnerProfile(call, sl);
        }
        if (call.is("POST", "licence", "check")) {
            // the licence check always refuses
            JSONObject refusal = new JSONObject();
            refusal.put("granted", false);
            // its message: "sl.licenceMessage" when the data has one (null: none)
            JSONObject message = sl.has("licenceMessage") ? sl.optJSONObject("licenceMessage")
                    : new JSONObject().put("title", "No licence").put("body", "This feature is not licensed.");
            refusal.put("message", message);
            return refusal;
        }
        if (call.is("POST", "cockpit", "login")) {
            JSONObject trainer = find(sl.optJSONArray("trainers"), "username", call.param("username"));
            if (trainer == null || !trainer.optString("password").equals(call.param("password"))
                    || !trainer.optString("accountId").equals(String.valueOf(call.header("accountId")))) {
                return error(call, 401, "Login failed", "Wrong username or password");
            }
            JSONObject answer = new JSONObject(trainer.toString());
            answer.remove("password");
            return answer;
        }
        if (call.is("POST", "kinesis", "records")) {
            JSONArray records = call.body.optJSONArray("records");
            for (int i = 0; records != null && i < records.length(); i++) {
                list(sl, "records").put(records.get(i));
            }
            return new JSONObject().put("success", true);
        }
        if (call.is("GET", "messages", "user", "*")) {
            return newMessages(sl, p[2], call.param("createdAfter"));
        }
        // shop front: pages, their filters, widgets and tags as stored
        if (call.is("GET", "shopfront", "*")) {
            JSONObject shopfront = find(sl.optJSONArray("shopfronts"), "id", p[1]);
            if (shopfront == null) {
                return null;
            }
            JSONArray widgets = new JSONArray();
            JSONArray widgetIds = list(shopfront, "widgetIds");
            for (int i = 0; i < widgetIds.length(); i++) {
                JSONObject widget = find(sl.optJSONArray("widgets"), "id", widgetIds.getString(i));
                if (widget != null) {
                    widgets.put(widget(sl, widget, false));
                }
            }
            return new JSONObject(shopfront.toString()).put("widgets", widgets);
        }
        if (call.is("GET", "shopfront", "*", "filter")) {
            return filter(sl, find(sl.optJSONArray("shopfronts"), "id", p[1]));
        }
        if (call.is("GET", "shopfront-widget", "*") || call.is("GET", "shopfront-widget", "*", "livestreams")) {
            JSONObject widget = find(sl.optJSONArray("widgets"), "id", p[1]);
            return widget == null ? null : widget(sl, widget, p.length == 3);
        }
        if (call.is("GET", "tag", "*")) {
            JSONObject tag = find(sl.optJSONArray("tags"), "id", p[1]);
            return tag == null ? null : new JSONObject(tag.toString()).put("videos", streams(sl, "tagIds", p[1]));
        }
        return null;
    }

    /** The personal messages to the user created after the time (ISO strings compare in order), as AppSync lists them. */
    private static JSONObject newMessages(JSONObject sl, String userId, String createdAfter) throws JSONException {
        JSONArray items = new JSONArray();
        JSONArray messages = list(sl, "messages");
        for (int i = 0; i < messages.length(); i++) {
            JSONObject m = messages.getJSONObject(i);
            if (m.optString("to").equals(userId) && (createdAfter == null || m.optString("createdTime").compareTo(createdAfter) > 0)) {
                items.put(new JSONObject(m.toString()).put("__typename", "Message")
                        .put("conversationId_userId", m.optString("conversationId") + "_" + userId));
            }
        }
        return new JSONObject().put("items", items).put("nextToken", JSONObject.NULL);
    }

    /** A shop-front widget with its items: its streams, its tag group's tags, or (live, or asked for) the live streams. */
    private static JSONObject widget(JSONObject sl, JSONObject widget, boolean liveStreams) throws JSONException {
        JSONArray items = new JSONArray();
        if (liveStreams || widget.optBoolean("live")) {
            items = streams(sl, "isLive", "true");
        } else if (widget.has("tagGroupId")) {
            JSONArray tags = list(sl, "tags");
            for (int i = 0; i < tags.length(); i++) {
                JSONObject tag = tags.getJSONObject(i);
                if (tag.optString("tagGroupId").equals(widget.getString("tagGroupId"))) {
                    items.put(new JSONObject().put("title", tag.optString("name")).put("url", "tag/" + tag.optString("id"))
                            .put("thumbnail", tag.optJSONObject("thumbnail")));
                }
            }
        } else {
            JSONArray ids = list(widget, "streamIds");
            for (int i = 0; i < ids.length(); i++) {
                JSONObject stream = find(sl.optJSONArray("streams"), "streamId", ids.getString(i));
                if (stream != null) {
                    items.put(stream);
                }
            }
        }
        return new JSONObject(widget.toString()).put("items", items);
    }

    /** The streams whose key holds the value (or, for an array, contains it). */
    private static JSONArray streams(JSONObject sl, String key, String value) throws JSONException {
        JSONArray found = new JSONArray();
        JSONArray streams = list(sl, "streams");
        for (int i = 0; i < streams.length(); i++) {
            JSONObject stream = streams.getJSONObject(i);
            JSONArray values = stream.optJSONArray(key);
            boolean match = values == null && value.equals(stream.optString(key));
            for (int v = 0; values != null && v < values.length(); v++) {
                match |= value.equals(values.optString(v));
            }
            if (match) {
                found.put(stream);
            }
        }
        return found;
    }

    /**
     * user/login: links the external identity (body externalIdentity {id, providerId, type}) to the user "id", or to
     * the user that already holds it, or to a new user; answers the user. user/logout: unlinks it from the user "id"
     * (not found when the user does not hold it).
     */
    private JSONObject externalLogin(Call call, JSONArray users) throws JSONException {
        JSONObject identity = call.body.optJSONObject("externalIdentity");
        String userId = call.param("id");
        JSONObject user = userId == null ? null : find(users, "id", userId);
        if (userId != null && user == null) {
            return error(call, 404, "Unknown user", "No user " + userId);
        }
        if (identity == null || identity.optString("id", null) == null || identity.optString("providerId", null) == null) {
            return error(call, 400, "Bad request", "No external identity");
        }
        String providerId = identity.getString("providerId");
        if (call.path[1].equals("logout")) {
            JSONArray linked = user == null ? null : user.optJSONArray("externalIdentities");
            if (linked == null || find(linked, "providerId", providerId) == null) {
                return error(call, 404, "Not logged in", "No login for provider " + providerId);
            }
            remove(linked, "providerId", providerId);
            return new JSONObject().put("success", true);
        }
        for (int i = 0; user == null && i < users.length(); i++) {
            JSONObject holder = find(users.getJSONObject(i).optJSONArray("externalIdentities"), "providerId", providerId);
            if (holder != null && holder.optString("id").equals(identity.getString("id"))) {
                user = users.getJSONObject(i);
            }
        }
        if (user == null) {
            user = new JSONObject().put("id", newId("u"));
            users.put(user);
        }
        JSONArray linked = list(user, "externalIdentities");
        remove(linked, "providerId", providerId);
        linked.put(identity);
        if (call.body.optJSONObject("profile") != null) {
            user.put("profile", call.body.getJSONObject("profile"));
        }
        return user;
    }

    /**
     * IAPCreateSubscription: each purchase told is kept under "subscriptions" (one entry per call). Nothing here can ask
     * Google Play about the purchase token, so the subscription stays "pending" (not verified, grants nothing).
     */
    private JSONObject subscription(JSONObject sl, Call call) throws JSONException {
        JSONObject subscription = new JSONObject(call.body.toString());
        subscription.put("id", newId("sub"));
        subscription.put("status", "pending");
        subscription.put("userId", call.header("identityId"));
        list(sl, "subscriptions").put(subscription);
        return subscription;
    }

    /** The shop front's filter: one widget per tag group it filters by, holding the tags of that group. */
    private static JSONObject filter(JSONObject sl, JSONObject shopfront) throws JSONException {
        if (shopfront == null) {
            return null;
        }
        JSONArray widgets = new JSONArray();
        JSONArray groupIds = list(shopfront, "filterTagGroups");
        for (int i = 0; i < groupIds.length(); i++) {
            JSONObject group = find(sl.optJSONArray("tagGroups"), "tagGroupId", groupIds.getString(i));
            if (group == null) {
                continue;
            }
            JSONObject widget = new JSONObject(group.toString());
            JSONArray items = new JSONArray();
            JSONArray tags = list(sl, "tags");
            for (int t = 0; t < tags.length(); t++) {
                if (tags.getJSONObject(t).optString("tagGroupId").equals(groupIds.getString(i))) {
                    items.put(tags.getJSONObject(t));
                }
            }
            widget.put("items", items);
            widgets.put(widget);
        }
        return new JSONObject().put("id", shopfront.getString("id") + "-filter").put("tagFilterConfigWidgets", widgets);
    }

    /** The classes of one event type (its "events" link) as event details, with meta; 404 for an unknown type. */
    private JSONObject eventTypeSchedule(JSONObject sl, String eventTypeId) throws JSONException {
        if (find(sl.optJSONArray("eventTypes"), "id", eventTypeId) == null) {
            return null;
        }
        JSONArray details = new JSONArray();
        JSONArray events = list(sl, "eventDetails");
        for (int i = 0; i < events.length(); i++) {
            if (events.getJSONObject(i).optString("eventTypeId").equals(eventTypeId)) {
                details.put(events.getJSONObject(i));
            }
        }
        return new JSONObject().put("eventDetails", details).put("meta", new JSONObject().put("eventDetailsAvailable", details.length() > 0));
    }

    /** The user's reservations between the dates (ISO strings compare in order) as event details, with meta. */
    private JSONObject reservations(JSONObject sl, String userId, String from, String to) throws JSONException {
        JSONArray details = new JSONArray();
        JSONArray reservations = list(sl, "reservations");
        for (int i = 0; i < reservations.length(); i++) {
            JSONObject r = reservations.getJSONObject(i);
            JSONObject event = find(sl.optJSONArray("eventDetails"), "id", r.getString("eventId"));
            String start = event == null ? null : event.optString("startTime");
            if (!r.getString("userId").equals(userId) || event == null
                    || (from != null && start.compareTo(from) < 0) || (to != null && start.compareTo(to) > 0)) {
                continue;
            }
            JSONObject detail = new JSONObject(event.toString());
            detail.put("reservation", new JSONObject().put("id", r.getString("id")));
            details.put(detail);
        }
        JSONObject meta = new JSONObject();
        meta.put("startTime", from);
        meta.put("endTime", to);
        meta.put("eventDetailsAvailable", details.length() > 0);
        return new JSONObject().put("eventDetails", details).put("meta", meta);
    }

    /**
     * The member card of the partner member (data "sl.partnerMembers": providerId, username, password and the card's
     * fields) with the body's username and password: 1013 when the password no longer matches, not found without one.
     */
    private JSONObject partnerProfile(Call call, JSONObject sl) throws JSONException {
        JSONArray members = list(sl, "partnerMembers");
        for (int i = 0; i < members.length(); i++) {
            JSONObject member = members.getJSONObject(i);
            if (member.optString("providerId").equals(call.path[1]) && member.optString("username").equals(call.param("username"))) {
                if (!member.optString("password").equals(call.param("password"))) {
                    return error(call, 401, "Login expired", "Please log in again").put("code", 1013);
                }
                JSONObject card = new JSONObject(member.toString());
                card.remove("providerId");
                card.remove("username");
                card.remove("password");
                return new JSONObject().put("membercard", card).put("updateApiFrequency", sl.optLong("partnerProfileFrequency", 0));
            }
        }
        return error(call, 404, "Unknown member", "No member " + call.param("username"));
    }
}
