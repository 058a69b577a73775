package com.albelix.utils;

import java.util.HashMap;
import java.util.Map;

/*
 * the AppSync (personal messages) clients, one per signed-in user; dropped when the app comes to the foreground so
 * that the next use picks up new credentials. The AWS AppSync SDK itself is not part of this build: no client is
 * made here, so nothing connects to AWS.
 */
public class AppSyncClientFactory {

    private static final Map<String, Object> clients = new HashMap<>();

    public static void clear() {
        clients.clear();
    }
}
