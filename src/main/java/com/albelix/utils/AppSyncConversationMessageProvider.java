package com.albelix.utils;

import com.albelix.config.Config;
import com.albelix.modal.AppUser;

/*
 * the subscription to new personal messages of the signed-in user (AppSync OnCreateMessageForUser): restarted when
 * the app comes to the foreground, after a logout, and when the club's licence enables personal messages. The AWS
 * AppSync SDK is not part of this build, so the subscription is kept as the user it is for and goes nowhere.
 */
public class AppSyncConversationMessageProvider {

    public static AppSyncConversationMessageProvider sharedInstance = new AppSyncConversationMessageProvider();

    private String subscribedUserId;

    public static AppSyncConversationMessageProvider getInstance() {
        return sharedInstance;
    }

    public void restartSubscription() {
        subscribedUserId = null;
        AppUser user = Config.getInstance().getCurrentUser();
        if (user != null && user.getMemberId() != null) {
            subscribedUserId = user.getMemberId();
        }
    }

    /*
     * forgets when the user's messages were last fetched (AppSync keeps no fetch times in this build)
     */
    public void removeAllSyncTime(String userId) {
    }
}
