package com.albelix.api;

/**
 * Base of the requests to the myfitapp server; each subclass sets its url from Preferences.getActiveHost().
 */
public abstract class MFBaseRequest extends BaseApiClient {

    public MFBaseRequest(String providerId, BaseApiClient.Listener listener) {
        super(providerId, listener);
    }
}
