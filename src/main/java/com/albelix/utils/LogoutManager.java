/*
 * Logs the current user out of the active account: it posts a logout request, removes stored
 * users, clears per-user settings, credentials and stored personal messages, and may create
 * missing conversations before reporting completion. Control runs from logout to the request
 * callback, then removeAllUserForAccount and userDidRemoved, optionally createConversations, and
 * finally logoutcompleted. removeUser enters the same tail for one provider or its provider group.
 * Success is reported to the Listener only from logoutcompleted, with true and a null error, while
 * a failed request reports false unless the pending-login 404 case applies.
 */
package com.albelix.utils;

import com.albelix.accounts.SLLogoutUserApi;
import com.albelix.api.MFResponseError;
import com.albelix.aws.AWSConfig;
import com.albelix.aws.SLApiClient;
import com.albelix.config.Club;
import com.albelix.config.Config;
import com.albelix.login.CreateMissingConversations;
import com.albelix.modal.AppUser;
import com.albelix.personalComm.PCMessage;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used to remove the user and clear the data specific to the user
 */

public class LogoutManager {

    /**
     * Passing a null listener with a provider id marks a forced logout. Its event is logged here,
     * before the request is sent and before any user is removed, because forceLogoutKinesisEvent
     * needs to look the user up by provider id.
     */
    public static void logout(final String providerId, final Listener listener){
        if (listener == null && providerId != null){
            forceLogoutKinesisEvent(providerId);
        }

        SLLogoutUserApi logoutUserApi = new SLLogoutUserApi(new SLApiClient.ResultListener() {
            @Override
            public void onSuccessResponse(SLApiClient client, Object object) {
                removeAllUserForAccount(listener);
            }


            @Override
            public void onErrorResponse(SLApiClient client, MFResponseError error) {
                // A 404 for a provider whose login is still pending is handled like a successful
                // logout, so local users are removed anyway; any other error leaves local data
                // untouched.
                if (Config.getInstance().getAllPendingSLUserLogin().contains(providerId) && error.getCode() == 404){
                    removeAllUserForAccount(listener);
                }else {
                    if (listener != null){
                        listener.onLogoutCompletionHandler(false,error);
                    }
                }

            }
        });
        // Request body: id is the member id of the current account's main user when one exists,
        // externalIdentity describes the provider's user, and profile is always an empty object.
        AppUser mfUser = AppUser.getMFUserForCurrentAccount();
        if (mfUser != null) {
            logoutUserApi.addBodyParam("id", mfUser.getMemberId());
        }
        if(providerId != null) {
            logoutUserApi.addBodyParam("externalIdentity", externalIdentity(providerId));
        }
        JSONObject profile = new JSONObject();
        logoutUserApi.addBodyParam("profile",profile);
        logoutUserApi.fire();

    }


    /**
     * Returns id, providerId and a fixed type of 1 for the stored user of that provider, or an
     * empty object when no user is stored for it.
     */
    public static JSONObject externalIdentity(String providerId) {
        AppUser user = AppUser.getUserByProviderId(providerId);
        JSONObject params = new JSONObject();
        if (user != null) {
            try {
                params.put("id", user.getMemberId());
                params.put("providerId", user.getProviderId());
                params.put("type", 1);
            } catch (JSONException e) {
            }
        }

        return params;
    }

    /**
     * Requires an active club. Every external user stored under its account id is removed by
     * provider id, and the shared tail runs even when the list is empty.
     */
    public static void removeAllUserForAccount(Listener listener){
        String accountId = Config.getInstance().getActiveClub().getAccountId();
        List<AppUser> users = AppUser.getAllExternalUsersAccounts(accountId);
        for (AppUser user : users) {
            AppUser.removeUserByProvider(user.getProviderId());
        }
        userDidRemoved(listener);
    }
    /**
     * Shared tail of every logout path: settings, notifications and credentials are cleared first,
     * and the app installation is flagged and asked to update.
     */
    private static void userDidRemoved(final Listener listener) {

        Config.getInstance().clearUser();
        Config.getInstance().clearAllConversationNotification();
        Config.updateNeedToUpdateAppInstallation(true);
        AppSyncDataProvider.updateAppInstallationIfNeeded();

        AWSConfig.getInstance().clearCredentials();

        // Read after clearUser. When it yields a member id, that id's sync times and every
        // PCMessage whose to field equals it are deleted; otherwise both deletions are skipped.
        String userID = Config.getInstance().getCurrentUser().getMemberId();
        if (userID != null){
            AppSyncConversationMessageProvider.sharedInstance.removeAllSyncTime(userID);

            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.where(PCMessage.class).equalTo("to",userID).findAll().deleteAllFromRealm();
                    }
                });
            } finally {
                // The conversation step sits in finally, so it and the completion report still run
                // if opening Realm or the transaction throws, before that exception propagates.
                if(realm != null) {
                    realm.close();
                }

                // Conversations are created only when the main user and active club exist and
                // hasCreatedMissingConversationsFor is false for that member; every other case
                // completes at once.
                AppUser mfUser = AppUser.getMFUserForCurrentAccount();
                Club currentclub = Config.getInstance().getActiveClub();
                if (mfUser != null && currentclub != null){
                    if (!Config.hasCreatedMissingConversationsFor(mfUser.getMemberId())){
                        createConversations(currentclub.getAccountId(),mfUser.getMemberId(), listener);
                    }else {
                        logoutcompleted(listener);
                    }
                }else {
                    logoutcompleted(listener);
                }



            }

        }else {
            AppUser mfUser = AppUser.getMFUserForCurrentAccount();
            Club currentclub = Config.getInstance().getActiveClub();
            if (mfUser != null && currentclub != null){
                if (!Config.hasCreatedMissingConversationsFor(mfUser.getMemberId())){
                    createConversations(currentclub.getAccountId(),mfUser.getMemberId(), listener);
                }else {
                    logoutcompleted(listener);
                }
            }else {
                logoutcompleted(listener);
            }
        }



    }

    /**
     * If providerId belongs to the stored provider group, the whole group is removed: with group
     * [a, b, c], providerId b removes a, b and c. Otherwise only providerId is removed.
     */
    public static void removeUser(String providerId,Listener listener) {

        boolean deleted = false;
        ArrayList<String> providerIdGroup = Config.getInstance().getGLLProviderGroup();
        if (providerIdGroup != null && providerIdGroup.size() >0){
          String pId =  findFromGLLProviderGroup(providerIdGroup,providerId);
          if (pId!=null){
              deleted = true;
              for (String pid : providerIdGroup){
                  AppUser.removeUserByProvider(pid);
              }
          }
        }

        if (!deleted){
            AppUser.removeUserByProvider(providerId);
        }
        userDidRemoved(listener);
    }

    /**
     * Returns providerId itself when an equal entry exists, otherwise null; used only as a
     * membership test.
     */
    private static String findFromGLLProviderGroup(ArrayList<String> providerIdGroup, String providerId) {
        for (String pId : providerIdGroup){
            if (pId.equals(providerId)) {
                return providerId;
            }
        }
        return null;
    }


    public interface Listener<E> {
        void onLogoutCompletionHandler(Boolean success,MFResponseError error);
    }


    /**
     * Both the success and error callbacks finish the logout, so a failed creation never blocks
     * it. Only success records the member, so later logouts skip this step.
     */
    public static void createConversations(String accountId, String memberId, final Listener listener) {
        new CreateMissingConversations(accountId,memberId, new SLApiClient.ResultListener() {
            @Override
            public void onSuccessResponse(SLApiClient client, Object object) {
                AppUser mfUser = AppUser.getMFUserForCurrentAccount();

                if (mfUser != null){
                    Config.didCreatedMissingConversationsFor(mfUser.getMemberId());
                }
                logoutcompleted(listener);
            }

            @Override
            public void onErrorResponse(SLApiClient client, MFResponseError error) {
                logoutcompleted(listener);
            }
        }).fire();
    }

    public  static void logoutcompleted(Listener listener) {
        // The message subscription is restarted before the listener hears of completion.
        AppSyncConversationMessageProvider.getInstance().restartSubscription();

        if (listener != null){
            listener.onLogoutCompletionHandler(true,null);
        }
    }

    /**
     * Logs only when a user exists for the provider. Provider types are matched case-sensitively:
     * gs gives GS_FORCED_LOGOUT, while null or any other type keeps FORCED_LOGOUT.
     */
    public static void forceLogoutKinesisEvent(String providerId){
        AppUser user = AppUser.getUserByProviderId(providerId);
        if (user != null){
            KinesisEventLog kinesisEventLog = new KinesisEventLog();
            kinesisEventLog.addHeaderParam("sourceTypeId", EventSourceType.NATURAL.getValue());
            kinesisEventLog.addHeaderParam("sourceId",null);
            KinesisEventLog.ServerLogEventType serverLogEventType = KinesisEventLog.ServerLogEventType.FORCED_LOGOUT;
            if (user.getProviderType() != null) {
                if (user.getProviderType().equals("legend")) {
                    serverLogEventType =  KinesisEventLog.ServerLogEventType.LEGEND_FORCED_LOGOUT;
                } else if (user.getProviderType().equals("gs")) {
                    serverLogEventType =  KinesisEventLog.ServerLogEventType.GS_FORCED_LOGOUT;
                } else if (user.getProviderType().equals("bl")) {
                    serverLogEventType =  KinesisEventLog.ServerLogEventType.BL_FORCED_LOGOUT;
                } else if (user.getProviderType().equals("ES")) {
                    serverLogEventType =  KinesisEventLog.ServerLogEventType.ES_FORCED_LOGOUT;
                }
            }
            kinesisEventLog.addHeaderParam("eventType", serverLogEventType.getValue());
            kinesisEventLog.save();
            kinesisEventLog.submit();

        }
    }

}
