/*
 * Sends one HTTP request through a client shared by every instance and turns the outcome into
 * either a JSONObject or a filled MFResponseError for the subclass. The url, params, headers and
 * method live on the instance and are read once inside fire(). Each instance owns one error
 * object, created on first use and never reset, so a server title read from an error body is still
 * there when didReceiveErrorResponse fills only the empty parts. Only an unparsable url reports
 * its error on the caller's thread.
 */
package com.albelix.api;

import androidx.annotation.NonNull;

import com.android.volley.Request.Method;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the requests to the myfitapp server and the booking systems (GS, BL, Legend, InterFit).
 * <p>
 * The constructor sets the url; the caller adds params and headers and calls {@link #fire()}. fire() calls
 * {@link #willSendRequest()} first, then sends the request asynchronously. A 2xx JSON answer goes to
 * {@link #handleSuccessResponse(JSONObject)}, which tells the listener; a failure fills {@link #getError()} and goes to
 * {@link #handleErrorResponse(MFResponseError)}. Callbacks run on the HTTP client's thread.
 * Method ids follow Volley: 0 GET, 1 POST, 2 PUT, 3 DELETE. Params go in the query string, or as a form for POST/PUT.
 */
public abstract class BaseApiClient {

    public interface Listener<T> {
        void onSuccessResponse(BaseApiClient request, T response);

        void onErrorResponse(BaseApiClient request, MFResponseError error);
    }

    /**
     * One client for all requests, so connections and threads are pooled; a connect over 15
     * seconds or a read gap over 30 seconds ends in onFailure as an IOException.
     */
    private static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    protected Listener listener;
    protected String url;
    protected String providerId;
    public boolean debug = false;
    public long executionTime;
    /**
     * Insertion order is kept, so params go out in the order they were added; adding a key again
     * replaces its value in place.
     */
    public Map<String, String> postParams = new LinkedHashMap<>();

    private final Map<String, String> headers = new LinkedHashMap<>();
    private int requestMethod = Method.GET;
    private MFResponseError error;

    protected BaseApiClient(String providerId, Listener listener) {
        this.providerId = providerId;
        this.listener = listener;
    }

    public String getUrl() {
        return url;
    }

    public void addParam(String key, String value) {
        // A null value is dropped rather than sent, so an unset field just leaves its key out.
        if (value != null) {
            postParams.put(key, value);
        }
    }

    public void addParam(String key, Object value) {
        // Non-string values go out as their String.valueOf text, e.g. 12 becomes "12".
        addParam(key, value == null ? null : String.valueOf(value));
    }

    public void addHeader(String key, String value) {
        if (value != null) {
            headers.put(key, value);
        }
    }

    public void setRequestMethod(int method) {
        this.requestMethod = method;
    }

    public int getRequestMethod() {
        return requestMethod;
    }

    public long getExecutionTime() {
        return executionTime;
    }

    public MFResponseError getError() {
        if (error == null) {
            error = new MFResponseError();
        }
        return error;
    }

    public void willSendRequest() {
    }

    public abstract void handleSuccessResponse(JSONObject response);

    public abstract void handleErrorResponse(MFResponseError error);

    public abstract String getErrorMessageFor(int code);

    public abstract String getErrorTitleFor(int code);

    public void fire() {
        // Runs before the url and params are read, so subclasses can still add params here, as
        // BLLogin does with its credentials.
        willSendRequest();

        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        // A null or unparsable url becomes an UnknownHostException, mapped to 1006, without any
        // network call.
        if (httpUrl == null) {
            didReceiveErrorResponse(new UnknownHostException("no valid url: " + url), null);
            return;
        }

        RequestBody body = null;
        // POST and PUT send params as a form body; every other method appends them to the query
        // string, DELETE included, which carries no body.
        if (requestMethod == Method.POST || requestMethod == Method.PUT) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : postParams.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        } else {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> param : postParams.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
            httpUrl = urlBuilder.build();
        }

        Request.Builder builder = new Request.Builder().url(httpUrl);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        switch (requestMethod) {
            case Method.POST:
                builder.post(body);
                break;
            case Method.PUT:
                builder.put(body);
                break;
            case Method.DELETE:
                builder.delete();
                break;
            // GET and any unknown method id both end up as a GET.
            default:
                builder.get();
        }

        // executionTime, in milliseconds, covers queueing plus the round trip, up to whichever
        // callback runs.
        final long startTime = System.currentTimeMillis();
        httpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                executionTime = System.currentTimeMillis() - startTime;
                didReceiveErrorResponse(e, null);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                executionTime = System.currentTimeMillis() - startTime;
                String text = null;
                try {
                    // A missing body counts as an empty string; a failure while reading it is
                    // passed as an IOException, so it maps to 1006 or 1002, not by status.
                    text = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    didReceiveErrorResponse(e, response);
                    return;
                }
                if (debug) {
                    android.util.Log.d("BaseApiClient", url + " -> " + response.code() + " " + text);
                }
                // For a non-2xx status the body is scanned first for a server title and
                // description, which then take precedence over the default texts.
                if (!response.isSuccessful()) {
                    readServerError(text);
                    didReceiveErrorResponse(null, response);
                    return;
                }
                JSONObject json;
                try {
                    // A blank 2xx body, e.g. a 204, becomes an empty JSONObject; a 2xx body that
                    // is not JSON takes the error path and maps to 1004.
                    json = text.trim().length() == 0 ? new JSONObject() : new JSONObject(text);
                } catch (JSONException e) {
                    didReceiveErrorResponse(null, response);
                    return;
                }
                didReceiveSuccessResponse(json);
            }
        });
    }

    /** A 2xx JSON answer arrived; it goes to handleSuccessResponse. */
    protected void didReceiveSuccessResponse(JSONObject response) {
        handleSuccessResponse(response);
    }

    /**
     * Fills in the error of this request for a transport failure (e set) or an HTTP error (response set) and hands it
     * to handleErrorResponse.
     */
    public void didReceiveErrorResponse(IOException e, Response response) {
        MFResponseError error = getError();
        // Traced: unknown host, refused connection or no route gives 1006; other IOExceptions such
        // as a timeout give 1002; status 401 or 403 gives 1007; 404 gives 1008; anything else,
        // e.g. 500, gives 1004.
        if (e != null) {
            if (e instanceof UnknownHostException || e instanceof ConnectException || e instanceof NoRouteToHostException) {
                error.setCode(1006);
            } else {
                error.setCode(1002);
            }
        } else if (response != null && (response.code() == 401 || response.code() == 403)) {
            error.setCode(1007);
        } else if (response != null && response.code() == 404) {
            error.setCode(1008);
        } else {
            error.setCode(1004);
        }
        if (!error.hasErrorTitle()) {
            error.setTitle(getErrorTitleFor(error.getCode()));
        }
        if (!error.hasErrorDescription()) {
            error.setDescription(getErrorMessageFor(error.getCode()));
        }
        handleErrorResponse(error);
    }

    private void readServerError(String text) {
        try {
            // A body that is not a JSON object leaves the error texts unchanged; a missing key
            // yields null, which counts as no text.
            JSONObject json = new JSONObject(text);
            getError().setTitle(json.optString("title", null));
            getError().setDescription(json.optString("description", null));
        } catch (JSONException e) {
        }
    }
}
