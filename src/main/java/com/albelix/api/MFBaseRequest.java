package com.albelix.api;

/**
 * Base of the requests to the myfitapp server; each subclass sets its url from Preferences.getActiveHost(), or is
 * given it.
 */
public abstract class MFBaseRequest extends BaseApiClient {

    public MFBaseRequest(String url, BaseApiClient.Listener listener) {
        super(null, listener);
        this.url = url;
    }
}
