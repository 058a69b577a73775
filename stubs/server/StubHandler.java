/*
 * Part of the stand-in for the club's servers (see StubServer): the HTTP plumbing each backend family's handler shares.
 */
package server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

abstract class StubHandler implements HttpHandler {

    /** One call: method, path below the family prefix split in segments, query and form params, JSON body, headers. */
    static class Call {
        String method;
        String[] path;
        final Map<String, String> params = new LinkedHashMap<>();
        JSONObject body = new JSONObject();
        Headers headers;
        int status = 200;

        String param(String key) {
            String v = params.get(key);
            return v != null ? v : body.optString(key, null);
        }

        String header(String key) {
            return headers.getFirst(key);
        }

        /** True when the path is exactly these segments; "*" matches any one segment. */
        boolean is(String method, String... segments) {
            if (!this.method.equals(method) || path.length != segments.length) {
                return false;
            }
            for (int i = 0; i < segments.length; i++) {
                if (!segments[i].equals("*") && !segments[i].equals(path[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    protected final StubServer server;
    protected final JSONObject data;
    private final String prefix;
    private int nextId = 1;

    StubHandler(StubServer server, String prefix) {
        this.server = server;
        this.data = server.data;
        this.prefix = prefix;
    }

    /** The answer to the call (a JSONObject or a String), or null for "not found"; may set call.status. */
    protected abstract Object answer(Call call) throws JSONException;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.headers = exchange.getRequestHeaders();
        String path = exchange.getRequestURI().getPath().substring(prefix.length()).replaceAll("^/+|/+$", "");
        call.path = path.isEmpty() ? new String[0] : path.split("/");
        readParams(exchange.getRequestURI().getRawQuery(), call.params);
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = call.header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            readParams(text, call.params);
        } else if (text.trim().startsWith("{")) {
            try {
                call.body = new JSONObject(text);
            } catch (JSONException ignored) {
            }
        }

        Object answer;
        synchronized (data) {
            try {
                answer = answer(call);
            } catch (JSONException | RuntimeException e) {
                call.status = 500;
                answer = message("Server error", String.valueOf(e));
            }
        }
        if (answer == null) {
            call.status = 404;
            answer = message("Not found", "Nothing at " + exchange.getRequestURI().getPath());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(call.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void readParams(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** The family's part of the data file (created when missing). */
    protected JSONObject section(String name) throws JSONException {
        JSONObject section = data.optJSONObject(name);
        if (section == null) {
            section = new JSONObject();
            data.put(name, section);
        }
        return section;
    }

    /** An array in an object (created when missing). */
    protected static JSONArray list(JSONObject in, String name) throws JSONException {
        JSONArray array = in.optJSONArray(name);
        if (array == null) {
            array = new JSONArray();
            in.put(name, array);
        }
        return array;
    }

    /** The first object of the array whose key has this value (compared as strings), or null. */
    protected static JSONObject find(JSONArray array, String key, String value) {
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o != null && value != null && value.equals(o.optString(key, null))) {
                return o;
            }
        }
        return null;
    }

    /** Removes the objects of the array whose key has this value; true if one went. */
    protected static boolean remove(JSONArray array, String key, String value) {
        boolean removed = false;
        for (int i = array.length() - 1; i >= 0; i--) {
            JSONObject o = array.optJSONObject(i);
            if (o != null && value != null && value.equals(o.optString(key, null))) {
                array.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    /** A new id for something this server stores, e.g. "r12". */
    protected String newId(String kind) {
        return kind + (nextId++);
    }

    /** An error body with a title and a description (also as "message", as the SL API sends it). */
    protected static JSONObject message(String title, String description) {
        JSONObject o = new JSONObject();
        try {
            o.put("title", title);
            o.put("description", description);
            o.put("message", description);
        } catch (JSONException ignored) {
        }
        return o;
    }

    protected static JSONObject error(Call call, int status, String title, String description) {
        call.status = status;
        return message(title, description);
    }
}
