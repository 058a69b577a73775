/*
 * Each instance carries the state of a single call: headers, JSON body, url, timing, status and a
 * lazily created error. One static OkHttp client with fixed timeouts is shared by all instances.
 * Subclasses supply the path and override the handle methods. The private send and
 * didReceiveErrorResponse turn every outcome, including a bad url or an unreadable body, into a
 * call of one of the two handle methods.
 */
package com.albelix.aws;

import androidx.annotation.NonNull;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.config.Config;
import com.albelix.config.ConfigSync;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the requests to the SL API: url = Config.getSlApiUrl() + "/" + getPath(), method httpMethodName, body params
 * sent as one JSON object; with no SL API address stored yet, fire() syncs the club's config first. It calls
 * willSendRequest() and sends asynchronously; a 2xx JSON answer goes to
 * handleSuccessResponse, a failure fills getError() (code, and the server's code/title/message when it sends them) and
 * goes to handleErrorResponse. The subclasses tell the listener; callbacks run on the HTTP client's thread.
 */
public abstract class SLApiClient {

    public interface ResultListener<T> {
        void onSuccessResponse(SLApiClient request, T response);

        void onErrorResponse(SLApiClient request, MFResponseError error);
    }

    /**
     * Shared by every request: 15 s to connect and 30 s to read.
     */
    private static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    protected ResultListener listener;
    protected String httpMethodName = "GET";
    public long executionTime;
    public int httpStatus;

    /**
     * Keeps insertion order; adding a key twice keeps the later value.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final JSONObject bodyParams = new JSONObject();
    private MFResponseError error;
    private String url;

    public SLApiClient(ResultListener listener) {
        this.listener = listener;
    }

    public String getPath() {
        return "";
    }

    public String getUrl() {
        return url;
    }

    public void addHeader(String key, String value) {
        // A null value adds no header, so when no identity is known the request goes out without
        // identityId.
        if (value != null) {
            headers.put(key, value);
        }
    }

    public void addBodyParam(String key, Object value) {
        try {
            // org.json removes the key when the value is null and rejects non-finite numbers; in
            // either case the key is simply left out.
            bodyParams.put(key, value);
        } catch (JSONException e) {
        }
    }

    public MFResponseError getError() {
        // Created on first use and then kept, so the error handed to handleErrorResponse is the
        // same object a subclass reads through getError().
        if (error == null) {
            error = new MFResponseError();
        }
        return error;
    }

    public void willSendRequest() {
        // A subclass that overrides this without calling super sends no identityId header.
        addHeader("identityId", AWSConfig.getInstance().getIdentityId());
    }

    public void handleSuccessResponse(JSONObject response) {
    }

    public void handleErrorResponse(MFResponseError error) {
    }

    public String getErrorMessageFor(int code) {
        return App.instance().getString(R.string.default_unknown_error_message);
    }

    public String getErrorTitleFor(int code) {
        return App.instance().getString(R.string.default_unknown_error_title);
    }

    public void fire() {
        // The sync's outcome is not checked. On failure send still runs, the url starts with
        // "null/", HttpUrl.parse rejects it, and the request ends with code 1006.
        if (Config.getInstance().getSlApiUrl() == null) {
            // no club config yet (a first start): it brings the SL API address, then this request goes
            new ConfigSync(new BaseApiClient.Listener<Config>() {
                @Override
                public void onSuccessResponse(BaseApiClient request, Config config) {
                    send();
                }

                @Override
                public void onErrorResponse(BaseApiClient request, MFResponseError error) {
                    send();
                }
            }).fire();
            return;
        }
        send();
    }

    private void send() {
        willSendRequest();

        // Rebuilt on every send, so getUrl() returns null until the first send.
        url = Config.getInstance().getSlApiUrl() + "/" + getPath();
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            didReceiveErrorResponse(new UnknownHostException("no valid url: " + url), null, null);
            return;
        }

        Request.Builder builder = new Request.Builder().url(httpUrl);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        // OkHttp allows no body on GET, so body params go only with other methods, sent as "{}"
        // when none were added.
        if ("GET".equals(httpMethodName)) {
            builder.get();
        } else {
            builder.method(httpMethodName, RequestBody.create(bodyParams.toString(), JSON));
        }

        // Timed from enqueue, so executionTime includes time spent waiting in the client's queue.
        final long startTime = System.currentTimeMillis();
        httpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                executionTime = System.currentTimeMillis() - startTime;
                didReceiveErrorResponse(e, null, null);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                executionTime = System.currentTimeMillis() - startTime;
                httpStatus = response.code();
                String text;
                try {
                    text = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    didReceiveErrorResponse(e, response, null);
                    return;
                }
                // The raw text is passed on so that a server error body can override the code,
                // title and message.
                if (!response.isSuccessful()) {
                    didReceiveErrorResponse(null, response, text);
                    return;
                }
                JSONObject json;
                try {
                    // A blank 2xx body counts as an empty object. A non-blank body that is not a
                    // JSON object is reported without a body, so it falls through to code 1004.
                    json = text.trim().length() == 0 ? new JSONObject() : new JSONObject(text);
                } catch (JSONException e) {
                    didReceiveErrorResponse(null, response, null);
                    return;
                }
                handleSuccessResponse(json);
            }
        });
    }

    /**
     * Picks a code from the cause, lets a JSON error body override it, then fills any title or
     * description still empty from the subclass. For example, a 404 with body
     * {"code":2001,"title":"Full"} gives code 2001, title Full and a description from
     * getErrorMessageFor(2001). A 404 with a non-JSON body keeps 1008.
     */
    private void didReceiveErrorResponse(IOException e, Response response, String body) {
        MFResponseError error = getError();
        if (e != null) {
            // Failures to reach the host map to 1006. Any other I/O failure, including a timeout
            // or an error while reading the body, maps to 1002.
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
        if (body != null) {
            try {
                JSONObject json = new JSONObject(body);
                error.setCode(json.optInt("code", error.getCode()));
                error.setTitle(json.optString("title", null));
                error.setDescription(json.optString("message", null));
            } catch (JSONException ignored) {
            }
        }
        if (!error.hasErrorTitle()) {
            error.setTitle(getErrorTitleFor(error.getCode()));
        }
        if (!error.hasErrorDescription()) {
            error.setDescription(getErrorMessageFor(error.getCode()));
        }
        handleErrorResponse(error);
    }
}
