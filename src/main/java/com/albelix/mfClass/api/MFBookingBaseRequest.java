package com.albelix.mfClass.api;

import com.albelix.aws.SLApiClient;

/**
 * Base of the MF booking requests (event types, event details) on the SL API.
 */
public abstract class MFBookingBaseRequest extends SLApiClient {

    public MFBookingBaseRequest(SLApiClient.ResultListener listener) {
        super(listener);
    }
}
