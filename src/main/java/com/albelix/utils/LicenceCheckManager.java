package com.albelix.utils;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.config.Config;
import com.albelix.myfitapplib.network.GetTokenForProvider;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

/**
 * Asks the SL API whether the user may do an action in a module (licence/check) and hands the answer to the listener:
 * granted -> onGrantActionSuccess; otherwise the answer's message, then its grant action: a login or web page by deep
 * link (asked again after a login it opens), the paywall, or a fresh partner token after which it asks again;
 * no grant action and no message -> cancel.
 * Nothing is granted on the client: an error or an answer without "granted" is a refusal.
 */
public class LicenceCheckManager {

    // intent extra of a login opened by a grant action: the login tells Config.loggedInSuccessfully when done
    public static final String LICENCE_CHECK_ACTION = "LICENCE_CHECK_ACTION";

    private static LicenceCheckManager instance;

    static public LicenceCheckManager getInstance() {
        if (instance == null) {
            instance = new LicenceCheckManager();
        }
        return instance;
    }

    public interface LicenceListener {
        void onGrantActionSuccess(LicenceResponse response);

        void onLicenceCancel();

        void showUserMessage(String message, String title);

        void onGrantAction(String deepLink);

        void showLoader(boolean shouldShow);

        void openPayWall(String string);
    }

    public void licenceCheck(final BaseActivity activity, final String action, final String moduleId, final JSONObject values, final LicenceListener listener) {
        listener.showLoader(true);

        MFLicenseCheckRequest request = new MFLicenseCheckRequest(new SLApiClient.ResultListener<LicenceResponse>() {
            @Override
            public void onSuccessResponse(SLApiClient request, final LicenceResponse response) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isActivityDestroyed()) {
                            return;
                        }
                        listener.showLoader(false);
                        handleResponse(activity, action, moduleId, values, response, listener);
                    }
                });
            }

            @Override
            public void onErrorResponse(SLApiClient request, final MFResponseError error) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isActivityDestroyed()) {
                            return;
                        }
                        listener.showLoader(false);
                        listener.showUserMessage(error.getDescription(), error.getTitle());
                    }
                });
            }
        });
        request.addBodyParam("action", action);
        request.addBodyParam("sourceId", moduleId);
        request.addBodyParam("values", values);
        request.fire();
    }

    private void handleResponse(final BaseActivity activity, final String action, final String moduleId, final JSONObject values, LicenceResponse response, final LicenceListener listener) {
        if (Boolean.TRUE.equals(response.isGranted())) {
            listener.onGrantActionSuccess(response);
            return;
        }

        // autoProceed: the grant action runs without presenting the message first
        boolean messageShown = false;
        if (response.hasMessageToPresent() && !Boolean.TRUE.equals(response.getAutoProceed())) {
            listener.showUserMessage(response.getMsgBody(), response.getMsgTitle());
            messageShown = true;
        }

        switch (response.getGrantType()) {
            case WEB:
            case NATIVE:
                // a login opened by the link tells Config.loggedInSuccessfully when it is done: then ask again
                Config.getInstance().loggedInSuccessfully.take(1).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean loggedIn) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!activity.isActivityDestroyed()) {
                                    licenceCheck(activity, action, moduleId, values, listener);
                                }
                            }
                        });
                    }
                });
                listener.onGrantAction(response.getGrantActionUrl());
                break;
            case OPEN_PAYWALL:
                listener.openPayWall(response.getGrantActionUrl());
                break;
            case UPDATE_TOKEN:
                updateToken(activity, action, moduleId, values, response.providerId, listener);
                break;
            default:
                if (!messageShown) {
                    listener.onLicenceCancel();
                }
                break;
        }
    }

    /*
     * the partner token of the provider is refreshed, then the licence is asked again;
     * an answer that holds a grant action instead is handled as a licence answer
     */
    private void updateToken(final BaseActivity activity, final String action, final String moduleId, final JSONObject values, String providerId, final LicenceListener listener) {
        listener.showLoader(true);

        GetTokenForProvider tokenRequest = new GetTokenForProvider(new SLApiClient.ResultListener<GetTokenForProvider>() {
            @Override
            public void onSuccessResponse(SLApiClient request, final GetTokenForProvider response) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isActivityDestroyed()) {
                            return;
                        }
                        if (response.grantAction != null) {
                            listener.showLoader(false);
                            handleResponse(activity, action, moduleId, values, response.grantAction, listener);
                        } else {
                            licenceCheck(activity, action, moduleId, values, listener);
                        }
                    }
                });
            }

            @Override
            public void onErrorResponse(SLApiClient request, final MFResponseError error) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isActivityDestroyed()) {
                            return;
                        }
                        listener.showLoader(false);
                        listener.showUserMessage(error.getDescription(), error.getTitle());
                    }
                });
            }
        });
        tokenRequest.addBodyParam("providerId", providerId != null ? providerId : values.optString("providerId", null));
        tokenRequest.fire();
    }
}
