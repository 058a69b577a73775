/*
 * Reads the event source type and source id from the fragment arguments in onCreate. It then
 * builds KinesisEventLog instances filled with the module, identity provider, source type and
 * member id. Request loggers add the URL, timing, auth details and parameters of a GSBaseRequest.
 */
package com.albelix.gsActivity.extend;

import android.os.Bundle;

import com.albelix.gsClass.api.GSBaseRequest;
import com.albelix.modal.ApiUser;
import com.albelix.utils.DateUtils;
import com.albelix.utils.EventSourceType;
import com.albelix.utils.KinesisEventLog;
import com.albelix.utils.LogManager;
import com.albelix.utils.ServerLogRequest;

import java.util.Date;

import org.parceler.Parcels;

/**
 * <p>GSBaseFragment class handles the source type and source id passed in the arguments
 * and includes methods to generate the Event Logger for the related activities.</p>
 */
public class GSBaseFragment extends BaseFragment {
    protected EventSourceType sourceType;
    protected String sourceId;
    protected ServerLogRequest.EventType logEventType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle must exist; the unwrapped source type may be null, in which case
        // getEventLogger later falls back to NATURAL.
        sourceType = Parcels.unwrap(this.getArguments().getParcelable(EventSourceType.PARCEL_KEY));
        String sId = this.getArguments().getString(LogManager.SOURCE_ID_PARCEL_KEY);
        // A missing id leaves sourceId at its current value.
        if(sId!=null){
            sourceId = sId;
        }
    }
    /**
     * A null request yields the plain logger from getEventLogger.
     */
    public KinesisEventLog getEventLoggerForRequest(GSBaseRequest request){
        KinesisEventLog logger = getEventLogger();
        if(request!=null){
            logger.addApiParam("url", request.getUrl());
            logger.addApiParam("duration",request.getExecutionTime());
            logger.addHeaderParam("authType",request.authType);
            if(request.tokenExpireTime!=null){
                logger.addHeaderParam("tokenExpiry",
                        DateUtils.getISO8601StringFromDate(new Date(request.tokenExpireTime.longValue()*1000L)));

            }
            // postParams is logged as "body" for POST and as "params" for every other method, and
            // the other key is set to null.
            if(request.getRequestMethod() == com.android.volley.Request.Method.POST){
                logger.addApiParam("body",request.postParams);
                logger.addApiParam("params", null);
            }
            else{
                logger.addApiParam("body",null);
                logger.addApiParam("params",request.postParams);
            }
            logger.addApiParam("apiVer",request.apiVer);
        }
        return logger;
    }
    public KinesisEventLog getEventLogger (){
        KinesisEventLog logger= new KinesisEventLog();
        logger.setModule(this.getModule());

        // getModule must return a module here, since its provider id is read without a null check.
        logger.addHeaderParam("externalIdentityProvider", this.getModule().getProviderIdAsString());

        // The NATURAL fallback is stored back in the field, so later loggers reuse it.
        if(sourceType == null){
            sourceType = EventSourceType.NATURAL;
        }
        logger.addHeaderParam("sourceTypeId", sourceType.getValue());

        ApiUser user = this.getGSUser();
        if(user != null) {
            // The same member id is logged under both header keys.
            logger.addHeaderParam("externalIdentityId", user.getMemberId());
            logger.addHeaderParam("memberId", user.getMemberId());
        }
        com.albelix.module.Module curModule = this.getModule();
        if(curModule!=null)
            logger.setModule(curModule);
        return logger;
    }
    protected ApiUser getGSUser(){
        // Looks up the API user for the module's identity provider; the result is null when none
        // is found.
        ApiUser user = ApiUser.getUserByProvider(Integer.valueOf(this.getModule().getIdentityProviderId()));

        if(user!=null){
            return user;
        }
        return null;
    }

}
