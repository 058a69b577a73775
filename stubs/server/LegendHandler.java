/*
 * Part of the stand-in for the club's servers (see StubServer): the Legend API: session reservations and waiting
 * lists, orders (items, vouchers, paying with the stored card), the contact's payment methods. Every call needs
 * "Authorization: Bearer <token>" with a token of a contact in the data. Data: "legend" in the data file.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LegendHandler extends StubHandler {

    LegendHandler(StubServer server) {
        super(server, StubServer.LEGEND);
    }

    @Override
    protected Object answer(Call call) throws JSONException {
        JSONObject legend = section("legend");
        String[] p = call.path;
        String auth = call.header("Authorization");
        JSONObject contact = auth == null ? null : find(legend.optJSONArray("contacts"), "token", auth.replaceFirst("^Bearer ", ""));
        if (contact == null) {
            return error(call, 401, "Unauthorised", "Missing or unknown access token");
        }
        String contactId = contact.getString("identifier");

        if (p.length >= 2 && p[0].equals("sessions")) {
            if (find(legend.optJSONArray("sessions"), "identifier", p[1]) == null) {
                return null;
            }
            String kind = p.length >= 3 && p[2].equals("waitinglist") ? "waitingList" : "reservations";
            JSONArray stored = list(legend, kind);
            if (call.is("POST", "sessions", "*", "reservations") || call.is("POST", "sessions", "*", "waitinglist")) {
                JSONObject entry = new JSONObject();
                entry.put("identifier", newId(kind.equals("reservations") ? "r" : "w"));
                entry.put("sessionId", p[1]);
                entry.put("contactId", contactId);
                stored.put(entry);
                if (kind.equals("reservations")) {
                    addToCart(legend, contactId, find(legend.optJSONArray("sessions"), "identifier", p[1]), entry);
                }
                return entry;
            }
            if (call.is("GET", "sessions", "*", "reservations") || call.is("GET", "sessions", "*", "waitinglist")) {
                JSONArray mine = new JSONArray();
                for (int i = 0; i < stored.length(); i++) {
                    JSONObject e = stored.getJSONObject(i);
                    if (e.getString("sessionId").equals(p[1]) && e.getString("contactId").equals(contactId)) {
                        mine.put(e);
                    }
                }
                return new JSONObject().put("data", mine);
            }
            if (call.is("DELETE", "sessions", "*", "reservations", "*") || call.is("DELETE", "sessions", "*", "waitinglist", "*")) {
                JSONObject entry = find(stored, "identifier", p[3]);
                if (entry == null || !entry.getString("contactId").equals(contactId)) {
                    return null;
                }
                remove(stored, "identifier", p[3]);
                return new JSONObject();
            }
            return null;
        }
        if (p.length >= 2 && p[0].equals("orders")) {
            JSONObject order = find(legend.optJSONArray("orders"), "identifier", p[1]);
            if (order == null || !order.optString("contactId").equals(contactId)) {
                return null;
            }
            JSONArray items = list(order, "orderItems");
            if (call.is("GET", "orders", "*")) {
                return new JSONObject().put("data", order);
            }
            if (call.is("DELETE", "orders", "*", "orderitems", "*")) {
                // an item that holds a reservation takes it along
                JSONObject item = find(items, "identifier", p[3]);
                JSONObject ordered = item == null ? null : item.optJSONObject("orderedItem");
                if (ordered != null && ordered.has("reservationIdentifier")) {
                    remove(list(legend, "reservations"), "identifier", ordered.getString("reservationIdentifier"));
                }
                return remove(items, "identifier", p[3]) ? new JSONObject() : null;
            }
            if (call.is("DELETE", "orders", "*", "orderitems", "*", "payments", "vouchers")) {
                JSONObject item = find(items, "identifier", p[3]);
                if (item == null || !item.has("voucher")) {
                    return null;
                }
                item.remove("voucher");
                return new JSONObject().put("identifier", item.getString("identifier"));
            }
            if (call.is("POST", "orders", "*", "payments", "storedcard")) {
                // paid with the contact's stored card; without one (or with nothing to pay) no payment is made
                if (list(contact, "paymentMethods").length() == 0 || items.length() == 0 || order.optBoolean("paid")) {
                    return new JSONObject();
                }
                order.put("paid", true);
                return new JSONObject().put("identifier", newId("p")).put("orderId", p[1]);
            }
            return null;
        }
        if (call.is("DELETE", "contacts", "current", "paymentmethods", "*")) {
            return remove(list(contact, "paymentMethods"), "identifier", p[3]) ? new JSONObject() : null;
        }
        return null;
    }

    /** A reservation goes into the contact's open (unpaid) order as an item holding it; a new order when none is open. */
    private void addToCart(JSONObject legend, String contactId, JSONObject session, JSONObject reservation) throws JSONException {
        JSONArray orders = list(legend, "orders");
        JSONObject order = null;
        for (int i = 0; i < orders.length() && order == null; i++) {
            JSONObject o = orders.getJSONObject(i);
            if (o.optString("contactId").equals(contactId) && !o.optBoolean("paid")) {
                order = o;
            }
        }
        if (order == null) {
            order = new JSONObject().put("identifier", newId("o")).put("contactId", contactId);
            orders.put(order);
        }
        JSONObject ordered = new JSONObject();
        ordered.put("reservationIdentifier", reservation.getString("identifier"));
        ordered.put("identifier", session.getString("identifier"));
        ordered.put("name", session.optString("name"));
        ordered.put("itemType", "Session");
        ordered.put("startDate", session.optString("start"));
        list(order, "orderItems").put(new JSONObject().put("identifier", newId("oi")).put("orderedItem", ordered));
    }
}
