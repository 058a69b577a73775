/*
 * Holds the payload of the onCreateMessageForUser subscription as an immutable value object. The
 * constructor sets all twelve fields once, and each is read through an accessor of the same name
 * with no get prefix. Callers must pass values in the constructor's order; since many are adjacent
 * Strings, a swapped pair still compiles.
 */
package com.amazonaws.amplify.generated.graphql;

/*
 * the app's AppSync subscription onCreateMessageForUser (generated from the app's own GraphQL schema): a personal message
 * created for the subscribed user. Only the message type, with the fields PCMessage reads.
 */
public final class OnCreateMessageForUserSubscription {

    public static class OnCreateMessageForUser {
        /**
         * __typename holds the GraphQL type name that the server reports for the object.
         */
        final String __typename;
        final String id;
        final String conversationId_userId;
        final String conversationId;
        final String from;
        final String to;
        /**
         * messageParts is kept as one raw string; any splitting or parsing is up to the reader.
         */
        final String messageParts;
        /**
         * This is a Boolean rather than a boolean, so it can be null, and unboxing it in a
         * condition would then throw NullPointerException.
         */
        final Boolean sendNotification;
        final String createdTime;
        final String campaignId;
        final String extCampaignId;
        final String extMessageId;

        /**
         * Values are stored as given, with no null checks, so any field may be null.
         */
        public OnCreateMessageForUser(String __typename, String id, String conversationId_userId, String conversationId, String from,
                    String to, String messageParts, Boolean sendNotification, String createdTime, String campaignId,
                    String extCampaignId, String extMessageId) {
            this.__typename = __typename;
            this.id = id;
            this.conversationId_userId = conversationId_userId;
            this.conversationId = conversationId;
            this.from = from;
            this.to = to;
            this.messageParts = messageParts;
            this.sendNotification = sendNotification;
            this.createdTime = createdTime;
            this.campaignId = campaignId;
            this.extCampaignId = extCampaignId;
            this.extMessageId = extMessageId;
        }

        public String __typename() {
            return __typename;
        }

        public String id() {
            return id;
        }

        public String conversationId_userId() {
            return conversationId_userId;
        }

        public String conversationId() {
            return conversationId;
        }

        public String from() {
            return from;
        }

        public String to() {
            return to;
        }

        public String messageParts() {
            return messageParts;
        }

        public Boolean sendNotification() {
            return sendNotification;
        }

        public String createdTime() {
            return createdTime;
        }

        public String campaignId() {
            return campaignId;
        }

        public String extCampaignId() {
            return extCampaignId;
        }

        public String extMessageId() {
            return extMessageId;
        }
    }
}
