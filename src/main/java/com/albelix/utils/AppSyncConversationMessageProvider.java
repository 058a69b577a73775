package com.albelix.utils;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.config.Config;
import com.albelix.modal.AppUser;
import com.albelix.myfitapplib.App;
import com.albelix.personalComm.PCMessage;
import com.amazonaws.amplify.generated.graphql.ListNewMessagesByTimeQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * the subscription to new personal messages of the signed-in user (AppSync OnCreateMessageForUser): restarted when
 * the app comes to the foreground, after a logout, and when the club's licence enables personal messages. The AWS
 * AppSync SDK is not part of this build, so the subscription is kept as the user it is for; on each restart the
 * user's new messages (ListNewMessagesByTime, since the last fetch) come from the SL API over HTTP and are stored as
 * PCMessages.
 */
public class AppSyncConversationMessageProvider {

    public static AppSyncConversationMessageProvider sharedInstance = new AppSyncConversationMessageProvider();

    private String subscribedUserId;
    private final Map<String, String> lastMessageFetchTimes = new HashMap<>();

    public static AppSyncConversationMessageProvider getInstance() {
        return sharedInstance;
    }

    public void restartSubscription() {
        subscribedUserId = null;
        AppUser user = Config.getInstance().getCurrentUser();
        if (user != null && user.getMemberId() != null) {
            subscribedUserId = user.getMemberId();
            fetchNewMessages(null);
        }
    }

    public void removeAllSyncTime(String userId) {
        synchronized (lastMessageFetchTimes) {
            lastMessageFetchTimes.remove(userId);
        }
    }

    // the messages of the subscribed user created since the last fetch; stored, then passed on as PCMessages
    public void fetchNewMessages(final SLApiClient.ResultListener listener) {
        final String userId = subscribedUserId;
        if (userId == null) {
            return;
        }
        final String fetchTime = DateUtils.getISO8601StringFromDateWithMilliSec(new Date());
        final String since;
        synchronized (lastMessageFetchTimes) {
            since = lastMessageFetchTimes.get(userId);
        }
        new SLApiClient(listener) {
            @Override
            public String getPath() {
                return "messages/user/" + userId + (since != null ? "?createdAfter=" + since : "");
            }

            @Override
            public void handleSuccessResponse(JSONObject response) {
                final ArrayList<PCMessage> messages = new ArrayList<>();
                try {
                    JSONArray items = response.getJSONArray("items");
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        messages.add(new PCMessage(new ListNewMessagesByTimeQuery.Item(item.optString("__typename", "Message"),
                                item.optString("id", null), item.optString("conversationId_userId", null),
                                item.optString("conversationId", null), item.optString("from", null), item.optString("to", null),
                                item.optString("messageParts", null), item.has("sendNotification") ? item.optBoolean("sendNotification") : null,
                                item.optString("createdTime", null), item.optString("campaignId", null),
                                item.optString("extCampaignId", null), item.optString("extMessageId", null),
                                item.optString("receivedTime", null), item.optString("readTime", null))));
                    }
                } catch (JSONException e) {
                    getError().setCode(1005);
                    handleErrorResponse(getError());
                    return;
                }
                App.getRealmInstance().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        for (PCMessage message : messages) {
                            realm.copyToRealmOrUpdate(message);
                        }
                    }
                });
                synchronized (lastMessageFetchTimes) {
                    lastMessageFetchTimes.put(userId, fetchTime);
                }
                if (listener != null) {
                    listener.onSuccessResponse(this, messages);
                }
            }

            @Override
            public void handleErrorResponse(MFResponseError error) {
                if (listener != null) {
                    listener.onErrorResponse(this, error);
                }
            }
        }.fire();
    }
}
