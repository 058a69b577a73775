package com.albelix.aws;

import com.albelix.modal.AppUser;

/**
 * Holds the credentials the SL API requests are made with: the identity of the MF user of the current account,
 * looked up once and kept until clearCredentials() (called when that user is created or logged out).
 */
public class AWSConfig {

    private static AWSConfig instance;

    private String identityId;

    public static synchronized AWSConfig getInstance() {
        if (instance == null) {
            instance = new AWSConfig();
        }
        return instance;
    }

    public synchronized String getIdentityId() {
        if (identityId == null) {
            AppUser user = AppUser.getMFUserForCurrentAccount();
            if (user != null) {
                identityId = user.getMemberId();
            }
        }
        return identityId;
    }

    public synchronized void clearCredentials() {
        identityId = null;
    }
}
